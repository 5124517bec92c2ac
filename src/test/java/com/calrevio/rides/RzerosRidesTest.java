/*
 * Tests the mod's behaviour through the game's own entry points. It covers enchantability,
 * enchanting table costs, the synced Great Fortune flag, the debug hitbox, vehicle drops, ramming,
 * boarding and dragon damage. Vehicles are placed through the dispenser path from RidesExample, so
 * enchantments reach them as in play. Each test then advances the level and checks health, damage
 * values, drops or flags.
 */
package com.calrevio.rides;

import static com.calrevio.rides.RidesExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calrevio.rides.enchantment.boat.BoatGreatFortuneSync;
import com.calrevio.rides.enchantment.minecart.MinecartGreatFortuneSync;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.level.GameRules;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;

/** The mod as the stand-in game loads it: mixins woven, mod constructed on its bus, subscribers registered. */
class RzerosRidesTest {
	/**
	 * JUnit makes a new instance per test method, so each test starts with an empty level and
	 * default game rules.
	 */
	private final ServerLevel level = new ServerLevel();

	@BeforeAll
	static void loadMods() {
		ModLoader.load();
	}

	private Minecart cart(boolean greatFortune, double z, double speed) {
		return place(level, EntityType.MINECART, greatFortune ? greatFortune(level, Items.MINECART) : new ItemStack(Items.MINECART), z, speed);
	}

	private Boat boat(boolean greatFortune, double z, double speed) {
		return place(level, EntityType.OAK_BOAT, greatFortune ? greatFortune(level, Items.OAK_BOAT) : new ItemStack(Items.OAK_BOAT), z, speed);
	}

	private Zombie zombie(double z) {
		return place(level, EntityType.ZOMBIE, ItemStack.EMPTY, z, 0.0);
	}

	/**
	 * Carts and boats expose the flag through separate interfaces; any other entity fails the boat
	 * cast with ClassCastException.
	 */
	private static boolean synced(Entity vehicle) {
		return vehicle instanceof MinecartGreatFortuneSync cart ? cart.rzerosrides$hasSyncedGreatFortune()
				: ((BoatGreatFortuneSync) vehicle).rzerosrides$hasSyncedBoatGreatFortune();
	}

	@Test
	void vehicleItemsAreEnchantableOnlyWhileUnenchanted() {
		// Walks every registered item: minecart and boat items must carry enchantability 1, and
		// all other items none.
		Items.REGISTRY.forEach(item -> assertEquals(item instanceof MinecartItem || item instanceof BoatItem
				? new Enchantable(1) : null, new ItemStack(item).get(DataComponents.ENCHANTABLE)));
		ItemStack minecart = new ItemStack(Items.MINECART);
		// Clearing the component must not make a plain minecart unenchantable.
		minecart.set(DataComponents.ENCHANTABLE, null);
		assertTrue(minecart.isEnchantable());
		assertFalse(greatFortune(level, Items.OAK_BOAT).isEnchantable() || new ItemStack(Items.STICK).isEnchantable());
	}

	@Test
	void enchantingTableClearsRowsWithoutClue() {
		EnchantmentMenu menu = new EnchantmentMenu(level);
		SimpleContainer slots = new SimpleContainer(2);
		slots.setItem(0, new ItemStack(Items.STICK));
		slots.getItem(0).set(DataComponents.ENCHANTABLE, new Enchantable(1));
		// A stick made enchantable, but with nothing to offer it, must get all three costs cleared
		// to zero.
		menu.slotsChanged(slots);
		assertArrayEquals(new int[3], menu.costs);
		slots.setItem(0, new ItemStack(Items.MINECART));
		menu.slotsChanged(slots);
		assertArrayEquals(new int[] {3, 7, 9}, menu.costs);
		assertEquals(3, menu.broadcasts);
	}

	@Test
	void placingAndLoadingSetTheSyncedFlag() {
		assertTrue(synced(cart(true, 0.0, 0.0)) && synced(boat(true, 0.0, 0.0)));
		// An enchanted cart's save is loaded into a plain cart and a plain boat, so the flag must
		// follow the saved data whatever the vehicle type.
		CompoundTag saved = cart(true, 0.0, 0.0).saveWithoutId(new CompoundTag());
		for (Entity vehicle : List.of(cart(false, 0.0, 0.0), boat(false, 0.0, 0.0))) {
			assertFalse(synced(vehicle) || MinecartEnchantmentData.hasAny(vehicle));
			vehicle.load(saved);
			assertTrue(synced(vehicle));
			vehicle.load(new CompoundTag());
			assertFalse(synced(vehicle));
		}
	}

	@Test
	void debugHitboxShowsTheExtendedBoxAtSpeed() {
		List<Float> cyanCorners = new ArrayList<>();
		for (Entity vehicle : List.of(cart(true, 0.0, 0.2), boat(true, 0.0, 0.3), cart(true, 0.0, 0.19), boat(false, 0.0, 0.3))) {
			// Holds the last vertex's z, so the setColor that follows each addVertex can pair a
			// colour with its corner.
			float[] z = new float[1];
			new EntityRenderDispatcher().render(vehicle, 0.0F, new PoseStack(), new VertexConsumer() {
				public VertexConsumer addVertex(float vertexX, float vertexY, float vertexZ) {
					z[0] = vertexZ;
					return this;
				}

				public VertexConsumer setColor(float red, float green, float blue, float alpha) {
					if (red == 0.0F && green == 1.0F && blue == 1.0F) cyanCorners.add(z[0]);
					return this;
				}
			});
		}
		// Corners are relative to the entity. The 0.98-wide cart spans z -0.49 to 0.49 and the
		// 1.375-wide boat -0.6875 to 0.6875, each cyan box reaching 1.0 further on +z. The 0.19
		// cart and the plain boat add nothing.
		assertEquals(List.of(-0.49F, 0.49F + 1.0F, -0.6875F, 0.6875F + 1.0F), cyanCorners);
	}

	@Test
	void brokenVehicleDropsOneItemWithItsEnchantmentsAndName() {
		Minecart named = cart(true, 0.0, 0.0);
		named.setCustomName(Component.literal("Rammer"));
		Boat legacy = boat(false, 0.0, 0.0);
		// The boat was never placed from an enchanted item; it has only a raw level of 2 under the
		// mod's root key, and must still drop an item carrying it.
		legacy.getPersistentData().put(MinecartEnchantmentData.ROOT, new CompoundTag());
		legacy.getPersistentData().getCompound(MinecartEnchantmentData.ROOT).putInt("boat_great_fortune", 2);
		for (Entity vehicle : List.of(named, cart(false, 0.0, 0.0), legacy)) vehicle.hurt(level.damageSources().flyIntoWall(), 5.0F);
		// With entity drops off, the fourth break must drop nothing, so exactly three drops are
		// expected, in break order.
		level.getGameRules().set(GameRules.RULE_DOENTITYDROPS, false);
		cart(true, 0.0, 0.0).hurt(level.damageSources().flyIntoWall(), 5.0F);
		List<ItemStack> drops = new ArrayList<>();
		level.getAllEntities().forEach(entity -> {
			if (entity instanceof ItemEntity drop) drops.add(drop.getItem());
		});
		assertEquals(List.of(1, 0, 2), drops.stream().map(drop -> drop.get(DataComponents.ENCHANTMENTS))
				.map(enchantments -> enchantments.keySet().stream().mapToInt(enchantments::getLevel).sum()).toList());
		assertEquals("Rammer", drops.get(0).get(DataComponents.CUSTOM_NAME).getString());
	}

	@Test
	void greatFortuneCartRamsWhatItReachesAtSpeed() {
		// The chest cart carries 64 sticks, which add to both the zombie's damage and its
		// knockback below.
		MinecartChest rammer = place(level, EntityType.CHEST_MINECART, greatFortune(level, Items.CHEST_MINECART), 0.0, 0.5);
		rammer.setItem(0, new ItemStack(Items.STICK, 64));
		Minecart other = cart(false, 1.2, 0.0);
		Zombie hit = zombie(1.0);
		Player rider = place(level, EntityType.PLAYER, ItemStack.EMPTY, 30.0, 0.0);
		rider.startRiding(cart(true, 30.0, 0.5));
		List<LivingEntity> spared = List.of(zombie(11.0), zombie(21.0), rider);
		// One cart is below ramming speed (0.19) and one is unenchanted (0.5); each passes a
		// zombie one block ahead that must stay unhurt, as must the rider of the cart at 30.
		cart(true, 10.0, 0.19);
		cart(false, 20.0, 0.5);
		level.tick();
		// 5 damage shows as 50, since the vehicle's damage value grows by ten per point.
		assertEquals(5.0F * 10.0F, other.getDamage());
		// From 20 health the zombie loses 30 plus 64 × 0.30092594 (about 19.26) for the cargo,
		// ending near -29.26.
		assertEquals(20.0F - 30.0F - 64 * 0.30092594F, hit.getHealth(), 1.0E-3F);
		// 3.0 base plus 64 / 432 (about 0.148) from the cargo.
		assertEquals(3.0 + 64 / 432.0, hit.getDeltaMovement().z, 1.0E-6);
		spared.forEach(entity -> assertEquals(20.0F, entity.getHealth()));
	}

	@Test
	void greatFortuneCartPicksUpNoMobButAPlayerBoards() {
		Minecart fortune = cart(true, 0.0, 0.1);
		cart(false, 10.0, 0.1);
		List<Zombie> zombies = List.of(zombie(0.3), zombie(10.3));
		level.tick();
		assertEquals(List.of(false, true), zombies.stream().map(Entity::isPassenger).toList());
		assertTrue(place(level, EntityType.PLAYER, ItemStack.EMPTY, 0.0, 0.0).startRiding(fortune));
	}

	@Test
	void greatFortuneBoatRamsAndBreaksOnAnotherGreatFortuneBoat() {
		Boat rammer = boat(true, 0.0, 0.5);
		Boat plain = boat(false, 1.8, 0.0);
		Zombie hit = zombie(1.8);
		level.tick();
		level.tick();
		// This boat and its zombie appear only after two ticks, so the third tick brings the
		// rammer to them: both Great Fortune boats must break while that zombie stays at 20.
		Boat fortune = boat(true, 2.8, 0.0);
		Zombie spared = zombie(2.8);
		level.tick();
		assertEquals(List.of(50.0F, 20.0F - 30.0F, 20.0F), List.of(plain.getDamage(), hit.getHealth(), spared.getHealth()));
		assertFalse(fortune.isAlive() || rammer.isAlive());
	}

	@Test
	void greatFortuneCartHurtsTheDragonOnceATickThroughItsHead() {
		cart(true, 0.0, 1.5);
		EnderDragon dragon = place(level, EntityType.ENDER_DRAGON, ItemStack.EMPTY, 9.0, 0.0);
		level.tick();
		// At z 9 and 16 wide, the dragon's box starts at z 1, inside the cart's forward reach;
		// losing exactly 30 of 200 means a single hit in the tick.
		assertEquals(200.0F - 30.0F, dragon.getHealth());
	}
}
