/*
 * Gives carts that have the great fortune enchantment a ramming attack on the server, and stops
 * anything but players from boarding them. Each tick, before the cart's own update, two passes run
 * that share one speed threshold and the same item-scaled damage. The first pass uses a short box
 * ahead of the cart to hit other carts and then living entities. The second uses a longer box
 * swept over this tick's movement and hits only ender dragons. The box builder is public so the
 * client hitbox renderer can draw the same shape.
 */
package com.calrevio.rides.enchantment.minecart;

import com.calrevio.rides.MinecartEnchantmentData;
import com.calrevio.rides.RzerosRides;
import com.calrevio.rides.VehicleImpactDamage;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityMountEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = RzerosRides.MOD_ID)
public final class MinecartGreatFortuneEffect {
    /**
     * Horizontal speed, in blocks per tick, below which neither pass runs.
     */
    private static final double MIN_TRIGGER_SPEED = 0.2D;
    /**
     * Compared against horizontalDistanceSqr so the check needs no square root.
     */
    private static final double MIN_TRIGGER_SPEED_SQR = MIN_TRIGGER_SPEED * MIN_TRIGGER_SPEED;
    /**
     * How far, in blocks, both boxes reach ahead of the cart along its direction of travel.
     */
    private static final double FORWARD_EXTENSION = 1.0D;
    /**
     * How far both boxes widen to each side, at right angles to travel.
     */
    private static final double SIDE_EXTENSION = 0.2D;

    private MinecartGreatFortuneEffect() {
    }

    /**
     * Both passes, once a tick; a cart broken by the first deals no further hits.
     */
    @SubscribeEvent
    public static void applyMinecartCollisionDamage(EntityTickEvent.Pre event) {
        if (event.getEntity() instanceof AbstractMinecart minecart) {
            applyExtendedCollisionBox(minecart);
            if (minecart.isAlive()) {
                applyDragonCollisionSweep(minecart);
            }
        }
    }

    /**
     * Carts pick up mobs by mounting them.
     */
    @SubscribeEvent
    public static void cancelAutomaticBoarding(EntityMountEvent event) {
        if (event.isMounting() && event.getEntityBeingMounted() instanceof AbstractMinecart minecart
                && preventsAutomaticBoarding(minecart, event.getEntityMounting())) {
            event.setCanceled(true);
        }
    }

    /**
     * Players may always board; any other entity is refused only on an enchanted cart, so plain
     * carts keep vanilla boarding.
     */
    public static boolean preventsAutomaticBoarding(AbstractMinecart minecart, Entity entity) {
        return !(entity instanceof Player) && MinecartEnchantmentData.hasGreatFortune(minecart);
    }

    public static void applyExtendedCollisionBox(AbstractMinecart minecart) {
        // Runs only on the server and only for enchanted carts.
        if (!(minecart.level() instanceof ServerLevel level) || !MinecartEnchantmentData.hasGreatFortune(minecart)) {
            return;
        }
        AABB collisionHitbox = getActiveExtendedCollisionBox(minecart);
        // Null means the cart is moving slower than the trigger speed.
        if (collisionHitbox == null) {
            return;
        }

        Vec3 direction = horizontalMovement(minecart).normalize();
        // Collects other live carts in the box, leaving out this cart and any cart it shares a
        // vehicle with.
        List<AbstractMinecart> minecarts = level.getEntitiesOfClass(
                AbstractMinecart.class,
                collisionHitbox,
                other -> other != minecart && other.isAlive() && !minecart.isPassengerOfSameVehicle(other)
        );
        for (AbstractMinecart hitMinecart : minecarts) {
            hitMinecart.hurt(minecart.damageSources().flyIntoWall(), 5.0F);
            // If this cart is no longer alive after a hit, stop here so a destroyed cart deals no
            // more damage.
            if (!minecart.isAlive()) {
                return;
            }
        }
        int storedItemCount = minecart instanceof Container container ? countItems(container) : 0;
        // Example: 1728 stored items give 30 + 1728 × 0.30092594 ≈ 550 damage and a knockback of 3
        // + 1728 / 432 = 7. A cart with no container gives 30 and 3.
        float damage = 30.0F + storedItemCount * 0.30092594F;
        double knockback = 3.0D + storedItemCount / (12.0D * 36.0D);
        for (LivingEntity target : VehicleImpactDamage.findLivingTargets(level, minecart, collisionHitbox)) {
            boolean damaged = VehicleImpactDamage.hurt(level, minecart, target, damage);
            // A dragon that took no damage is not pushed, but every other target is pushed even
            // when the hurt call returned false.
            if (target instanceof EnderDragon && !damaged) {
                continue;
            }
            // knockback pushes opposite to the vector it receives, so the negated direction sends
            // the target along the cart's path.
            target.knockback(knockback, -direction.x, -direction.z);
        }
    }

    public static void applyDragonCollisionSweep(AbstractMinecart minecart) {
        if (!(minecart.level() instanceof ServerLevel level) || !MinecartEnchantmentData.hasGreatFortune(minecart)) {
            return;
        }
        Vec3 movement = horizontalMovement(minecart);
        if (movement.horizontalDistanceSqr() < MIN_TRIGGER_SPEED_SQR) {
            return;
        }
        Vec3 direction = movement.normalize();
        // Unlike the first box, this one also covers the whole distance moved this tick. For
        // example, 0.5 blocks per tick along x reaches 1.5 blocks ahead.
        AABB sweptHitbox = sweptDragonCollisionBox(minecart, movement, direction);

        int storedItemCount = minecart instanceof Container container ? countItems(container) : 0;
        float damage = 30.0F + storedItemCount * 0.30092594F;
        double knockback = 3.0D + storedItemCount / (12.0D * 36.0D);
        for (LivingEntity target : VehicleImpactDamage.findLivingTargets(level, minecart, sweptHitbox)) {
            // Only ender dragons are handled here, and one is pushed only when the hit landed.
            if (target instanceof EnderDragon && VehicleImpactDamage.hurt(level, minecart, target, damage)) {
                target.knockback(knockback, -direction.x, -direction.z);
            }
        }
    }

    public static AABB getActiveExtendedCollisionBox(AbstractMinecart minecart) {
        Vec3 movement = horizontalMovement(minecart);
        if (movement.horizontalDistanceSqr() < MIN_TRIGGER_SPEED_SQR) {
            return null;
        }

        Vec3 direction = movement.normalize();
        // Turns the travel direction a quarter turn in the horizontal plane: travel along +x gives
        // a side vector along +z.
        Vec3 side = new Vec3(-direction.z, 0.0D, direction.x);
        // expandTowards grows only the faces on the side its vector points to. The two opposite
        // side calls therefore widen the box both ways, while its length grows only forward.
        // Moving along +x gives 1 block more in +x and 0.2 blocks more each way in z.
        return minecart.getBoundingBox()
                .expandTowards(direction.scale(FORWARD_EXTENSION))
                .expandTowards(side.scale(SIDE_EXTENSION))
                .expandTowards(side.scale(-SIDE_EXTENSION));
    }

    private static AABB sweptDragonCollisionBox(AbstractMinecart minecart, Vec3 movement, Vec3 direction) {
        Vec3 side = new Vec3(-direction.z, 0.0D, direction.x);
        return minecart.getBoundingBox()
                .expandTowards(movement.add(direction.scale(FORWARD_EXTENSION)))
                .expandTowards(side.scale(SIDE_EXTENSION))
                .expandTowards(side.scale(-SIDE_EXTENSION));
    }

    private static Vec3 horizontalMovement(AbstractMinecart minecart) {
        Vec3 movement = minecart.getDeltaMovement();
        // Vertical motion is dropped, so slopes and falls neither trigger the effect nor tilt the
        // boxes.
        return new Vec3(movement.x, 0.0D, movement.z);
    }

    private static int countItems(Container container) {
        int count = 0;
        // Sums stack sizes over every slot; empty slots add zero, so an empty container counts as
        // 0.
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            count += container.getItem(slot).getCount();
        }
        return count;
    }
}
