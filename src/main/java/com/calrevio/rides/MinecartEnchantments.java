/*
 * Holds the registry key that names the mod's great_fortune enchantment, which is used to look the
 * enchantment up in a level's enchantment registry.
 */
package com.calrevio.rides;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public final class MinecartEnchantments {
	public static final ResourceKey<Enchantment> GREAT_FORTUNE = ResourceKey.create(
			Registries.ENCHANTMENT,
			ResourceLocation.fromNamespaceAndPath(RzerosRides.MOD_ID, "great_fortune")
	);

	private MinecartEnchantments() {
	}
}
