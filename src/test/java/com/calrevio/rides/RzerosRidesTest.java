package com.calrevio.rides;

import static com.calrevio.rides.RidesExample.greatFortune;
import static org.junit.jupiter.api.Assertions.*;

import com.calrevio.rides.enchantment.boat.BoatGreatFortuneSync;
import com.calrevio.rides.enchantment.minecart.MinecartGreatFortuneSync;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MinecartItem;
import net.minecraft.world.item.enchantment.Enchantable;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in game loads it: mixins woven, mod constructed, subscribers registered. */
class RzerosRidesTest {
	private final ServerLevel level = new ServerLevel();

	@BeforeAll
	static void loadMods() {
		ModLoader.load();
	}

	private <T extends AbstractMinecart> T cart(EntityType<T> type, ItemStack stack, double z, double speed) {
		T cart = AbstractMinecart.createMinecart(level, 0.0, 0.0, z, type, EntitySpawnReason.DISPENSER, stack, null);
		cart.setDeltaMovement(new Vec3(0.0, 0.0, speed));
		level.addFreshEntity(cart);
		return cart;
	}

	/** Placed as the boat dispenser places one. */
	private Boat boat(ItemStack stack, double z, double speed) {
		Boat boat = EntityType.OAK_BOAT.create(level, EntitySpawnReason.DISPENSER);
		boat.setPos(0.0, 0.0, z);
		boat.setDeltaMovement(new Vec3(0.0, 0.0, speed));
		EntityType.createDefaultStackConfig(level, stack, null).accept(boat);
		level.addFreshEntity(boat);
		return boat;
	}

	private <T extends Entity> T spawn(T entity, double z) {
		entity.setPos(0.0, 0.0, z);
		level.addFreshEntity(entity);
		return entity;
	}

	private Zombie zombie(double z) {
		Zombie zombie = spawn(new Zombie(EntityType.ZOMBIE, level), z);
		zombie.setHealth(1000.0F);
		return zombie;
	}

	private List<ItemStack> drops() {
		List<ItemStack> drops = new ArrayList<>();
		level.getAllEntities().forEach(entity -> {
			if (entity instanceof ItemEntity item) drops.add(item.getItem());
		});
		return drops;
	}

	private static int greatFortuneLevel(ItemStack stack) {
		ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
		return enchantments.keySet().stream().filter(e -> e.unwrapKey().orElseThrow().equals(MinecartEnchantments.GREAT_FORTUNE))
				.mapToInt(enchantments::getLevel).sum();
	}

	@Test
	void loadingMakesEveryVehicleItemEnchantable() {
		for (Item item : Items.REGISTRY.listElements().map(Holder::value).toList()) {
			boolean vehicle = item instanceof MinecartItem || item instanceof BoatItem;
			assertEquals(vehicle ? new Enchantable(1) : null, new ItemStack(item).get(DataComponents.ENCHANTABLE));
		}
	}

	@Test
	void vehicleItemsAreEnchantableOnlyWhileUnenchanted() {
		ItemStack minecart = new ItemStack(Items.MINECART);
		minecart.set(DataComponents.ENCHANTABLE, null);
		assertTrue(minecart.isEnchantable());
		assertFalse(greatFortune(level, Items.OAK_BOAT).isEnchantable());
		ItemStack stick = new ItemStack(Items.STICK);
		assertFalse(stick.isEnchantable());
		stick.set(DataComponents.ENCHANTABLE, new Enchantable(1));
		assertTrue(stick.isEnchantable());
	}

	@Test
	void enchantingTableClearsRowsWithoutClue() {
		EnchantmentMenu menu = new EnchantmentMenu(level);
		SimpleContainer slots = new SimpleContainer(2);
		ItemStack stick = new ItemStack(Items.STICK);
		stick.set(DataComponents.ENCHANTABLE, new Enchantable(1));
		slots.setItem(0, stick);
		menu.slotsChanged(slots);
		assertArrayEquals(new int[3], menu.costs);
		assertEquals(2, menu.broadcasts);
		slots.setItem(0, new ItemStack(Items.MINECART));
		menu.slotsChanged(slots);
		assertArrayEquals(new int[] {3, 7, 9}, menu.costs);
		assertNotEquals(-1, menu.enchantClue[0]);
		assertEquals(3, menu.broadcasts);
	}

	@Test
	void loadingRebuildsTheSyncedFlag() {
		CompoundTag fortune = cart(EntityType.MINECART, greatFortune(level, Items.MINECART), 0.0, 0.0).saveWithoutId(new CompoundTag());
		CompoundTag plain = boat(new ItemStack(Items.OAK_BOAT), 0.0, 0.0).saveWithoutId(new CompoundTag());
		Minecart cart = EntityType.MINECART.create(level, EntitySpawnReason.DISPENSER);
		cart.load(fortune);
		assertTrue(((MinecartGreatFortuneSync) cart).rzerosrides$hasSyncedGreatFortune());
		cart.load(plain);
		assertFalse(((MinecartGreatFortuneSync) cart).rzerosrides$hasSyncedGreatFortune());
		Boat boat = EntityType.OAK_BOAT.create(level, EntitySpawnReason.DISPENSER);
		boat.load(fortune);
		assertTrue(((BoatGreatFortuneSync) boat).rzerosrides$hasSyncedBoatGreatFortune());
		boat.load(plain);
		assertFalse(((BoatGreatFortuneSync) boat).rzerosrides$hasSyncedBoatGreatFortune());
	}

	/** The corners of the cyan boxes drawn with the entity's debug hitbox. */
	private static List<float[]> cyanBoxes(Entity entity) {
		List<float[]> corners = new ArrayList<>();
		float[] vertex = new float[3];
		new EntityRenderDispatcher().render(entity, 0.0F, new PoseStack(), new VertexConsumer() {
			@Override
			public VertexConsumer addVertex(float x, float y, float z) {
				vertex[0] = x;
				vertex[1] = y;
				vertex[2] = z;
				return this;
			}

			@Override
			public VertexConsumer setColor(float red, float green, float blue, float alpha) {
				if (red == 0.0F && green == 1.0F && blue == 1.0F) corners.add(vertex.clone());
				return this;
			}
		});
		return corners;
	}

	@Test
	void debugHitboxShowsTheExtendedBoxAtSpeed() {
		assertEquals(0.49F + 1.0F, cyanBoxes(cart(EntityType.MINECART, greatFortune(level, Items.MINECART), 0.0, 0.2)).get(1)[2], 1.0E-4F);
		assertEquals(0.6875F + 1.0F, cyanBoxes(boat(greatFortune(level, Items.OAK_BOAT), 0.0, 0.3)).get(1)[2], 1.0E-4F);
		assertEquals(List.of(), cyanBoxes(cart(EntityType.MINECART, greatFortune(level, Items.MINECART), 0.0, 0.19)));
		assertEquals(List.of(), cyanBoxes(boat(new ItemStack(Items.OAK_BOAT), 0.0, 0.3)));
	}

	@Test
	void placedVehicleTakesTheItemsEnchantments() {
		Minecart cart = cart(EntityType.MINECART, greatFortune(level, Items.MINECART), 0.0, 0.0);
		assertTrue(MinecartEnchantmentData.hasGreatFortune(cart) && ((MinecartGreatFortuneSync) cart).rzerosrides$hasSyncedGreatFortune());
		Boat boat = boat(greatFortune(level, Items.OAK_BOAT), 0.0, 0.0);
		assertTrue(MinecartEnchantmentData.hasGreatFortune(boat) && ((BoatGreatFortuneSync) boat).rzerosrides$hasSyncedBoatGreatFortune());
		assertFalse(MinecartEnchantmentData.hasAny(cart(EntityType.MINECART, new ItemStack(Items.MINECART), 0.0, 0.0)));
	}

	@Test
	void brokenEnchantedVehicleDropsItsEnchantedNamedItemOnce() {
		ItemStack stack = greatFortune(level, Items.MINECART);
		stack.set(DataComponents.CUSTOM_NAME, Component.literal("Rammer"));
		cart(EntityType.MINECART, stack, 0.0, 0.0).hurt(level.damageSources().flyIntoWall(), 5.0F);
		assertEquals(1, drops().size());
		assertEquals(1, greatFortuneLevel(drops().get(0)));
		assertEquals("Rammer", drops().get(0).get(DataComponents.CUSTOM_NAME).getString());
	}

	@Test
	void breakingFollowsEntityDropsAndLegacyData() {
		level.getGameRules().set(GameRules.RULE_DOENTITYDROPS, false);
		cart(EntityType.MINECART, greatFortune(level, Items.MINECART), 0.0, 0.0).hurt(level.damageSources().flyIntoWall(), 5.0F);
		assertEquals(List.of(), drops());
		level.getGameRules().set(GameRules.RULE_DOENTITYDROPS, true);
		cart(EntityType.MINECART, new ItemStack(Items.MINECART), 0.0, 0.0).hurt(level.damageSources().flyIntoWall(), 5.0F);
		assertEquals(Items.MINECART, drops().get(0).getItem());
		assertEquals(0, greatFortuneLevel(drops().get(0)));
		Boat legacy = boat(new ItemStack(Items.OAK_BOAT), 0.0, 0.0);
		CompoundTag enchantments = new CompoundTag();
		enchantments.putInt("boat_great_fortune", 2);
		legacy.getPersistentData().put(MinecartEnchantmentData.ROOT, enchantments);
		legacy.hurt(level.damageSources().flyIntoWall(), 5.0F);
		assertEquals(2, greatFortuneLevel(drops().get(1)));
	}

	@Test
	void greatFortuneCartRamsCartsAndMobsAlongItsTravel() {
		MinecartChest rammer = cart(EntityType.CHEST_MINECART, greatFortune(level, Items.CHEST_MINECART), 0.0, 0.5);
		rammer.setItem(0, new ItemStack(Items.STICK, 64));
		Minecart other = cart(EntityType.MINECART, new ItemStack(Items.MINECART), 1.2, 0.0);
		Zombie zombie = zombie(1.0);
		level.tick();
		assertEquals(5.0F * 10.0F, other.getDamage());
		assertEquals(1000.0F - 30.0F - 64 * 0.30092594F, zombie.getHealth(), 1.0E-3F);
		assertEquals(3.0 + 64 / 432.0, zombie.getDeltaMovement().z, 1.0E-6);
	}

	@Test
	void cartRamsNothingWhenSlowOrPlainAndSparesItsRider() {
		Minecart slow = cart(EntityType.MINECART, greatFortune(level, Items.MINECART), 0.0, 0.19);
		Minecart plain = cart(EntityType.MINECART, new ItemStack(Items.MINECART), 10.0, 0.5);
		Minecart ridden = cart(EntityType.MINECART, greatFortune(level, Items.MINECART), 20.0, 0.5);
		Player rider = spawn(new Player(level) {}, 20.0);
		assertTrue(rider.startRiding(ridden));
		List<Zombie> zombies = List.of(zombie(1.0), zombie(11.0));
		level.tick();
		zombies.forEach(zombie -> assertEquals(1000.0F, zombie.getHealth()));
		assertEquals(20.0F, rider.getHealth());
		assertEquals(0.0F, slow.getDamage() + plain.getDamage());
	}

	@Test
	void greatFortuneCartPicksUpNoMobButAPlayerBoards() {
		Minecart fortune = cart(EntityType.MINECART, greatFortune(level, Items.MINECART), 0.0, 0.1);
		Minecart plain = cart(EntityType.MINECART, new ItemStack(Items.MINECART), 10.0, 0.1);
		Zombie walker = zombie(0.3);
		Zombie rider = zombie(10.3);
		level.tick();
		assertFalse(walker.isPassenger());
		assertTrue(rider.isPassenger());
		assertTrue(new Player(level) {}.startRiding(fortune));
	}

	@Test
	void greatFortuneBoatRamsAndBreaksOnAnotherGreatFortuneBoat() {
		Boat rammer = boat(greatFortune(level, Items.OAK_BOAT), 0.0, 0.5);
		Boat plain = boat(new ItemStack(Items.OAK_BOAT), 1.8, 0.0);
		Zombie zombie = zombie(1.8);
		level.tick();
		level.tick();
		assertEquals(50.0F, plain.getDamage());
		assertEquals(1000.0F - 30.0F, zombie.getHealth());
		Boat fortune = boat(greatFortune(level, Items.OAK_BOAT), 2.8, 0.0);
		Zombie spared = zombie(2.8);
		level.tick();
		assertFalse(fortune.isAlive() || rammer.isAlive());
		assertEquals(1000.0F, spared.getHealth());
	}

	@Test
	void greatFortuneCartHurtsTheDragonOnceATickThroughItsHead() {
		cart(EntityType.MINECART, greatFortune(level, Items.MINECART), 0.0, 1.5);
		EnderDragon dragon = spawn(new EnderDragon(EntityType.ENDER_DRAGON, level), 9.0);
		level.tick();
		assertEquals(200.0F - 30.0F, dragon.getHealth());
	}
}
