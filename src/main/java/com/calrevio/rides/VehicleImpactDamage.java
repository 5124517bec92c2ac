/*
 * Finds living entities struck by a vehicle and damages them. Dragon parts resolve to their
 * dragon, which takes damage through its head part with the mod's vehicle_impact type, at most
 * once per game tick per vehicle; other targets take fly-into-wall damage.
 */
package com.calrevio.rides;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.phys.AABB;

public final class VehicleImpactDamage {
	private static final String LAST_DRAGON_HIT_TICK = "rzerosrides_last_dragon_hit_tick";
	public static final ResourceKey<DamageType> VEHICLE_IMPACT = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			ResourceLocation.fromNamespaceAndPath(RzerosRides.MOD_ID, "vehicle_impact")
	);

	private VehicleImpactDamage() {
	}

	public static List<LivingEntity> findLivingTargets(ServerLevel level, Entity vehicle, AABB collisionBox) {
		List<LivingEntity> targets = new ArrayList<>();
		// Identity set, so a dragon whose several parts overlap the box is returned only once.
		Set<LivingEntity> seen = Collections.newSetFromMap(new IdentityHashMap<>());
		for (Entity entity : level.getEntities(vehicle, collisionBox,
				target -> target instanceof LivingEntity || target instanceof EnderDragonPart)) {
			LivingEntity target = entity instanceof EnderDragonPart dragonPart ? dragonPart.parentMob : (LivingEntity) entity;
			// Dead targets and entities riding the same vehicle are left out.
			if (target.isAlive() && !vehicle.isPassengerOfSameVehicle(target) && seen.add(target)) {
				targets.add(target);
			}
		}
		return targets;
	}

	public static boolean hurt(ServerLevel level, Entity vehicle, LivingEntity target, float damage) {
		if (target instanceof EnderDragon dragon) {
			// The dragon is hit at most once per game tick by the same vehicle.
			long tickMarker = level.getGameTime() + 1L;
			if (vehicle.getPersistentData().getLong(LAST_DRAGON_HIT_TICK) == tickMarker) {
				return false;
			}
			boolean hit = dragon.hurt(
					level,
					dragon.head,
					vehicle.damageSources().source(VEHICLE_IMPACT, vehicle),
					damage
			);
			// Only a hit that landed marks the tick, so a refused hit can be tried again by a
			// later call in the same tick.
			if (hit) {
				vehicle.getPersistentData().putLong(LAST_DRAGON_HIT_TICK, tickMarker);
			}
			return hit;
		}

		return target.hurtServer(level, vehicle.damageSources().flyIntoWall(), damage);
	}
}
