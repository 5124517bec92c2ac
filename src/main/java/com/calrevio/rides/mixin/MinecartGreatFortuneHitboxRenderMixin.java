/*
 * Adds a cyan outline of a minecart's extended collision box to the client's debug hitbox drawing,
 * after the vanilla hitbox has been drawn. It draws only for carts whose synced entity-data flag
 * is set. The box comes from the same method that the server-side ramming pass uses, so the
 * outline matches the region that pass checks.
 */
package com.calrevio.rides.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.calrevio.rides.enchantment.minecart.MinecartGreatFortuneEffect;
import com.calrevio.rides.enchantment.minecart.MinecartGreatFortuneSync;

import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntityRenderDispatcher.class)
public abstract class MinecartGreatFortuneHitboxRenderMixin {
    @Inject(method = "renderHitbox", at = @At("TAIL"))
    private static void rzerosrides$renderGreatFortuneHitbox(PoseStack poseStack, VertexConsumer buffer, Entity entity,
                                                             float partialTick, float red, float green, float blue, CallbackInfo ci) {
        // Checks the flag that the sync mixin keeps in the cart's entity data.
        if (!(entity instanceof AbstractMinecart minecart)
                || !(minecart instanceof MinecartGreatFortuneSync sync)
                || !sync.rzerosrides$hasSyncedGreatFortune()) {
            return;
        }

        AABB box = MinecartGreatFortuneEffect.getActiveExtendedCollisionBox(minecart);
        // Null means the cart is moving slower than the effect's trigger speed, so nothing is
        // drawn.
        if (box == null) {
            return;
        }

        // The box is in world coordinates; subtracting the cart's position moves it into the
        // entity-relative space that the hitbox pose stack draws in.
        AABB localBox = box.move(-minecart.getX(), -minecart.getY(), -minecart.getZ());
        // The colour arguments are red 0, green 1, blue 1 and alpha 1, giving an opaque cyan line.
        ShapeRenderer.renderLineBox(poseStack, buffer, localBox, 0.0F, 1.0F, 1.0F, 1.0F);
    }
}
