/*
 * Exposes MinecartTNT's explode method through a Mixin invoker, so other code can detonate a cart
 * directly.
 */
package com.calrevio.rides.mixin;

import net.minecraft.world.entity.vehicle.MinecartTNT;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(MinecartTNT.class)
public interface MinecartTNTAccessor {
    /**
     * Cast a MinecartTNT to this interface to call it; the double is forwarded unchanged to
     * explode.
     */
    @Invoker("explode")
    void rzerosrides$explodeImmediately(double cartVelocity);
}
