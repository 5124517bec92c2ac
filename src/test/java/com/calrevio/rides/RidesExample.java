package com.calrevio.rides;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

/** The mod's start here: the stand-in game loads it, then a Great Fortune minecart rams a zombie and a minecart and is broken. */
public final class RidesExample {
	public static void main(String[] args) {
		ModLoader.load();
		ServerLevel level = new ServerLevel();
		Minecart cart = EntityType.MINECART.create(level, EntitySpawnReason.DISPENSER);
		EntityType.createDefaultStackConfig(level, greatFortune(level, Items.MINECART), null).accept(cart);
		cart.setDeltaMovement(new Vec3(0.0, 0.0, 0.5));
		Zombie zombie = new Zombie(EntityType.ZOMBIE, level);
		Minecart emptyCart = EntityType.MINECART.create(level, EntitySpawnReason.DISPENSER);
		for (Entity entity : new Entity[] {cart, zombie, emptyCart}) level.addFreshEntity(entity);
		zombie.setPos(0.0, 0.0, 1.2);
		emptyCart.setPos(0.0, 0.0, 1.2);
		level.tick();
		System.out.printf("zombie: %.1f damage, knocked back at %.2f blocks a tick%n", 20.0F - zombie.getHealth(), zombie.getDeltaMovement().z);
		System.out.printf("empty minecart: %.1f damage, %s%n", emptyCart.getDamage() / 10.0F, emptyCart.isAlive() ? "whole" : "broken");
		cart.hurt(level.damageSources().flyIntoWall(), 5.0F);
		for (Entity entity : level.getAllEntities()) {
			if (entity instanceof ItemEntity drop) {
				ItemEnchantments enchantments = drop.getItem().get(DataComponents.ENCHANTMENTS);
				System.out.println("dropped " + drop.getItem().getItem().builtInRegistryHolder().key().location() + " " + enchantments.keySet().stream()
						.map(enchantment -> enchantment.unwrapKey().orElseThrow().location() + " " + enchantments.getLevel(enchantment)).toList());
			}
		}
	}

	/** An item enchanted with Great Fortune, as the enchanting table leaves it. */
	static ItemStack greatFortune(ServerLevel level, Item item) {
		ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		enchantments.set(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(MinecartEnchantments.GREAT_FORTUNE.location()).orElseThrow(), 1);
		ItemStack stack = new ItemStack(item);
		stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
		return stack;
	}
}
