/*
 * Registers, on the mod event bus, a change to default item components that gives every minecart
 * item and boat item an enchantability of 1, so these vehicle items can receive enchantments.
 */
package com.calrevio.rides;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.MinecartItem;
import net.minecraft.world.item.enchantment.Enchantable;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

@Mod(RzerosRides.MOD_ID)
public final class RzerosRides {
	public static final String MOD_ID = "rzerosrides";

	public RzerosRides(IEventBus modBus) {
		modBus.addListener(this::makeVehiclesEnchantable);
	}

	private void makeVehiclesEnchantable(ModifyDefaultComponentsEvent event) {
		event.modifyMatching(
				item -> item instanceof MinecartItem || item instanceof BoatItem,
				components -> components.set(DataComponents.ENCHANTABLE, new Enchantable(1))
		);
	}
}
