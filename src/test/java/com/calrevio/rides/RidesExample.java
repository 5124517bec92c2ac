/*
 * Runs a small scene and prints what happened. A Great Fortune minecart moving 0.5 blocks a tick
 * heads for a zombie and a plain minecart, both placed 1.2 blocks ahead. After one tick the cart
 * is broken, and every dropped item is listed with its item id and enchantment ids. Entities are
 * placed through the dispenser path, so the mod's hooks see them as in play.
 */
package com.calrevio.rides;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

/** The mod's start here: a Great Fortune minecart rams a zombie and a minecart, then breaks. */
public final class RidesExample {
	public static void main(String[] args) {
		// Loads the mod before any entity is built, so placement already goes through its hooks.
		ModLoader.load();
		ServerLevel level = new ServerLevel();
		Minecart cart = place(level, EntityType.MINECART, greatFortune(level, Items.MINECART), 0.0, 0.5);
		Zombie zombie = place(level, EntityType.ZOMBIE, ItemStack.EMPTY, 1.2, 0.0);
		Minecart emptyCart = place(level, EntityType.MINECART, new ItemStack(Items.MINECART), 1.2, 0.0);
		level.tick();
		// The zombie starts at 20 health, so the damage shown is 20 minus what is left; z is its
		// knockback speed along the track.
		System.out.printf("zombie: %.1f damage, knocked back at %.2f blocks a tick%n", 20.0F - zombie.getHealth(), zombie.getDeltaMovement().z);
		System.out.printf("empty minecart: %.1f damage, broken: %b%n", emptyCart.getDamage() / 10.0F, !emptyCart.isAlive());
		// Breaking the cart should drop its item with the enchantments carried back, which the
		// listing below shows.
		cart.hurt(level.damageSources().flyIntoWall(), 5.0F);
		level.getAllEntities().forEach(entity -> {
			if (entity instanceof ItemEntity drop) System.out.println("dropped " + drop.getItem().getItem().builtInRegistryHolder().key().location()
					+ " enchanted with " + drop.getItem().get(DataComponents.ENCHANTMENTS).keySet().stream().map(e -> e.unwrapKey().orElseThrow().location()).toList());
		});
	}

	/** Places an entity as the dispensers place vehicles. */
	static <T extends Entity> T place(ServerLevel level, EntityType<T> type, ItemStack item, double z, double speed) {
		T entity = type.create(level, EntitySpawnReason.DISPENSER);
		entity.setPos(0.0, 0.0, z);
		entity.setDeltaMovement(new Vec3(0.0, 0.0, speed));
		// The setup consumer runs before the entity is added and with no player, as for a
		// dispenser; the mod's mixin wraps it to copy the stack's enchantments.
		EntityType.createDefaultStackConfig(level, item, null).accept(entity);
		level.addFreshEntity(entity);
		return entity;
	}

	/** An item enchanted with Great Fortune, as the enchanting table leaves it. */
	static ItemStack greatFortune(ServerLevel level, Item item) {
		// Starts from an empty set and adds level 1 of the enchantment found by key; orElseThrow
		// stops the run if the registry has no such entry.
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		enchantments.set(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(MinecartEnchantments.GREAT_FORTUNE.location()).orElseThrow(), 1);
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
		return stack;
	}
}
