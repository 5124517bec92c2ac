/*
 * Carries this mod's enchantments between a vehicle item and the entity placed from it, keeping
 * them as path-to-level integers in a compound under ROOT in the entity's persistent data.
 * copyFromStack writes that compound and then pushes the Great Fortune flag into the vehicle's
 * sync interface, while copyToStack rebuilds the item's enchantments from it. Both paths first
 * fold the boat_great_fortune key into the Great Fortune key, and hasGreatFortune still accepts
 * either key.
 */
package com.calrevio.rides;

import com.calrevio.rides.enchantment.boat.BoatGreatFortuneSync;
import com.calrevio.rides.enchantment.minecart.MinecartGreatFortuneSync;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class MinecartEnchantmentData {
	public static final String ROOT = "rzerosrides_enchantments";
	private static final String GREAT_FORTUNE_PATH = MinecartEnchantments.GREAT_FORTUNE.location().getPath();
	private static final String LEGACY_BOAT_GREAT_FORTUNE_PATH = "boat_great_fortune";

	private MinecartEnchantmentData() {
	}

	/**
	 * Only enchantments whose key is in this mod's namespace are kept, stored by path, so an item
	 * with Sharpness and this mod's Great Fortune 1 yields one entry; holders without a key are
	 * skipped, and an empty result leaves any existing ROOT as it was.
	 */
	public static void copyFromStack(ItemStack stack, Entity vehicle) {
		CompoundTag data = new CompoundTag();
		ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
		for (Holder<Enchantment> enchantment : enchantments.keySet()) {
			enchantment.unwrapKey().ifPresent(enchantmentKey -> {
				if (enchantmentKey.location().getNamespace().equals(RzerosRides.MOD_ID)) {
					data.putInt(enchantmentKey.location().getPath(), enchantments.getLevel(enchantment));
				}
			});
		}
		normalizeLegacyGreatFortune(data);

		if (!data.isEmpty()) {
			vehicle.getPersistentData().put(ROOT, data);
		}

		if (vehicle instanceof AbstractMinecart && vehicle instanceof MinecartGreatFortuneSync sync) {
			sync.rzerosrides$setSyncedGreatFortune(hasGreatFortune(vehicle));
		} else if (vehicle instanceof AbstractBoat && vehicle instanceof BoatGreatFortuneSync sync) {
			sync.rzerosrides$setSyncedBoatGreatFortune(hasGreatFortune(vehicle));
		}
	}

	public static boolean hasGreatFortune(Entity vehicle) {
		CompoundTag data = vehicle.getPersistentData().getCompound(ROOT);
		// A missing ROOT or key reads as 0, so a vehicle with no stored data reports false.
		return data.getInt(GREAT_FORTUNE_PATH) > 0 || data.getInt(LEGACY_BOAT_GREAT_FORTUNE_PATH) > 0;
	}

	public static boolean hasAny(Entity vehicle) {
		return !vehicle.getPersistentData().getCompound(ROOT).isEmpty();
	}

	public static void copyToStack(Entity vehicle, ItemStack stack) {
		CompoundTag data = vehicle.getPersistentData().getCompound(ROOT);
		normalizeLegacyGreatFortune(data);
		// Starts empty and replaces the stack's enchantments whole, so the stack ends with only
		// the stored ones; paths with no registered enchantment are dropped.
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		Registry<Enchantment> registry = vehicle.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
		for (String path : data.getAllKeys()) {
			registry.get(ResourceLocation.fromNamespaceAndPath(RzerosRides.MOD_ID, path)).ifPresent(enchantment -> enchantments.set(enchantment, data.getInt(path)));
		}
		stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
	}

	/**
	 * Keeps the higher level: boat_great_fortune 2 with Great Fortune 1 becomes Great Fortune 2,
	 * and the boat_great_fortune key is always removed.
	 */
	private static void normalizeLegacyGreatFortune(CompoundTag data) {
		int legacyLevel = data.getInt(LEGACY_BOAT_GREAT_FORTUNE_PATH);
		if (legacyLevel > data.getInt(GREAT_FORTUNE_PATH)) {
			data.putInt(GREAT_FORTUNE_PATH, legacyLevel);
		}
		data.remove(LEGACY_BOAT_GREAT_FORTUNE_PATH);
	}
}
