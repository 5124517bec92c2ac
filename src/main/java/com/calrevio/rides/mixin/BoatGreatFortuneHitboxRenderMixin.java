/*
 * Adds a cyan outline of a boat's extended collision box to the client's debug hitbox drawing,
 * after the vanilla hitbox has been drawn. It draws only for boats whose synced entity-data flag
 * is set. The box shape comes from the same method the boat effect uses.
 */
package com.calrevio.rides.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calrevio.rides.enchantment.boat.BoatGreatFortuneEffect;
import com.calrevio.rides.enchantment.boat.BoatGreatFortuneSync;

import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderDispatcher.class)
public abstract class BoatGreatFortuneHitboxRenderMixin {
    @Inject(method = "renderHitbox", at = @At("TAIL"))
    private static void rzerosrides$renderBoatGreatFortuneHitbox(PoseStack poseStack, VertexConsumer buffer, Entity entity,
                                                                 float partialTick, float red, float green, float blue, CallbackInfo ci) {
        // Checks the flag that the sync mixin keeps in the boat's entity data.
        if (!(entity instanceof AbstractBoat boat)
                || !(boat instanceof BoatGreatFortuneSync sync)
                || !sync.rzerosrides$hasSyncedBoatGreatFortune()) {
            return;
        }

        AABB box = BoatGreatFortuneEffect.getActiveExtendedCollisionBox(boat);
        // There is nothing to draw when the effect returns null for the boat's current state.
        if (box == null) {
            return;
        }

        // The box is in world coordinates; subtracting the boat's position moves it into the
        // entity-relative space that the hitbox pose stack draws in.
        AABB localBox = box.move(-boat.getX(), -boat.getY(), -boat.getZ());
        // The colour arguments are red 0, green 1, blue 1 and alpha 1, giving an opaque cyan line.
        ShapeRenderer.renderLineBox(poseStack, buffer, localBox, 0.0F, 1.0F, 1.0F, 1.0F);
    }
}
