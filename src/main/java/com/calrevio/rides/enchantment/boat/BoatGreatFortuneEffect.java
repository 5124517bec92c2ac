/*
 * Runs each server tick for boats carrying Great Fortune and turns fast boats into rams. Speed
 * comes from the boat's own position change since the previous tick, kept in its persistent data.
 * Above 0.2 blocks per tick, boats in a box stretched ahead of the boat take 5 damage, and living
 * targets then take damage and knockback that grow with the items the boat holds.
 * getActiveExtendedCollisionBox offers the same box using the boat's velocity, without touching
 * the stored position.
 */
package com.calrevio.rides.enchantment.boat;

import com.calrevio.rides.MinecartEnchantmentData;
import com.calrevio.rides.RzerosRides;
import com.calrevio.rides.VehicleImpactDamage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import org.jetbrains.annotations.Nullable;

@EventBusSubscriber(modid = RzerosRides.MOD_ID)
public final class BoatGreatFortuneEffect {
	private static final String LAST_X = "rzerosrides_boat_great_fortune_last_x";
	private static final String LAST_Z = "rzerosrides_boat_great_fortune_last_z";
	private static final String POSITION_READY = "rzerosrides_boat_great_fortune_position_ready";
	private static final String LAST_TICK = "rzerosrides_boat_great_fortune_last_tick";

	private static final double MIN_TRIGGER_SPEED = 0.2;
	private static final double MIN_TRIGGER_SPEED_SQR = MIN_TRIGGER_SPEED * MIN_TRIGGER_SPEED;
	private static final double FORWARD_EXTENSION = 1.0;
	private static final double SIDE_EXTENSION = 0.2;

	private BoatGreatFortuneEffect() {
	}

	@SubscribeEvent
	public static void applyBoatCollisionDamage(EntityTickEvent.Pre event) {
		if (!(event.getEntity() instanceof AbstractBoat boat) || !(boat.level() instanceof ServerLevel level)) {
			return;
		}
		if (!MinecartEnchantmentData.hasGreatFortune(boat)) {
			return;
		}

		Vec3 movement = observeMovement(boat);
		if (movement.horizontalDistanceSqr() < MIN_TRIGGER_SPEED_SQR) {
			return;
		}

		AABB collisionBox = extendedCollisionBox(boat);
		Vec3 direction = forwardDirection(boat);

		// Other boats are handled first; if a struck boat also has Great Fortune this boat is
		// destroyed, dropping its pick item, and the tick ends before any living target is hit.
		for (AbstractBoat target : level.getEntitiesOfClass(
				AbstractBoat.class,
				collisionBox,
				other -> other != boat && other.isAlive() && !boat.isPassengerOfSameVehicle(other)
		)) {
			boolean targetHasGreatFortune = MinecartEnchantmentData.hasGreatFortune(target);
			target.hurt(boat.damageSources().flyIntoWall(), 5.0F);

			if (targetHasGreatFortune && boat.isAlive()) {
				boat.destroy(level, boat.getPickResult().getItem());
			}
			if (!boat.isAlive()) {
				return;
			}
		}

		int itemCount = boat instanceof Container container ? countItems(container) : 0;
		// With 27 items: damage 30 + 27 × 0.30092594 ≈ 38.125 and knockback 3 + 27 / 432 = 3.0625;
		// an empty or non-container boat gives 30 and 3.
		float damage = 30.0F + itemCount * 0.30092594F;
		double knockback = 3.0 + itemCount / 432.0;

		for (LivingEntity target : VehicleImpactDamage.findLivingTargets(level, boat, collisionBox)) {
			VehicleImpactDamage.hurt(level, boat, target, damage);
			// Passing the negated heading pushes the target along the boat's direction of travel.
			target.knockback(knockback, -direction.x, -direction.z);
		}
	}

	public static @Nullable AABB getActiveExtendedCollisionBox(AbstractBoat boat) {
		if (horizontalMovement(boat).horizontalDistanceSqr() < MIN_TRIGGER_SPEED_SQR) {
			return null;
		}
		return extendedCollisionBox(boat);
	}

	private static AABB extendedCollisionBox(AbstractBoat boat) {
		Vec3 forward = forwardDirection(boat);
		// Perpendicular to forward in the horizontal plane; the box grows 1 block ahead and 0.2 to
		// each side.
		Vec3 side = new Vec3(-forward.z, 0.0, forward.x);
		return boat.getBoundingBox()
				.expandTowards(forward.scale(FORWARD_EXTENSION))
				.expandTowards(side.scale(SIDE_EXTENSION))
				.expandTowards(side.scale(-SIDE_EXTENSION));
	}

	private static Vec3 observeMovement(AbstractBoat boat) {
		CompoundTag data = boat.getPersistentData();
		Vec3 movement = Vec3.ZERO;

		// Movement counts only when the stored position is from exactly the previous tick, so the
		// first tick after spawning or after any gap reports zero and cannot trigger.
		if (data.getBoolean(POSITION_READY) && data.getInt(LAST_TICK) == boat.tickCount - 1) {
			movement = new Vec3(
					boat.getX() - data.getDouble(LAST_X),
					0.0,
					boat.getZ() - data.getDouble(LAST_Z)
			);
		}

		data.putDouble(LAST_X, boat.getX());
		data.putDouble(LAST_Z, boat.getZ());
		data.putInt(LAST_TICK, boat.tickCount);
		data.putBoolean(POSITION_READY, true);
		return movement;
	}

	private static Vec3 horizontalMovement(AbstractBoat boat) {
		Vec3 movement = boat.getDeltaMovement();
		return new Vec3(movement.x, 0.0, movement.z);
	}

	private static Vec3 forwardDirection(AbstractBoat boat) {
		float yaw = boat.getYRot() * Mth.DEG_TO_RAD;
		// Yaw 0 points to +Z and yaw 90 points to -X.
		return new Vec3(-Mth.sin(yaw), 0.0, Mth.cos(yaw));
	}

	private static int countItems(Container container) {
		int count = 0;
		for (int slot = 0; slot < container.getContainerSize(); slot++) {
			count += container.getItem(slot).getCount();
		}
		return count;
	}
}
