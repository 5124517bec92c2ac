/*
 * Takes over vehicle destruction for minecarts and boats that carry any of the mod's enchantment
 * data, so the dropped item keeps that data. Such a vehicle is killed. When entity drops are
 * enabled, it drops its item with the vehicle's custom name and enchantment data copied onto it.
 * The vanilla destroy is then cancelled.
 */
package com.calrevio.rides.mixin;

import com.calrevio.rides.MinecartEnchantmentData;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VehicleEntity.class)
public abstract class MinecartDropMixin {
    @Inject(method = "destroy(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/item/Item;)V", at = @At("HEAD"), cancellable = true)
    private void rzerosrides$dropEnchantedMinecart(ServerLevel level, Item dropItem, CallbackInfo ci) {
        VehicleEntity self = (VehicleEntity) (Object) this;
        // Reads as (neither minecart nor boat) or (no data); in either case vanilla destruction
        // runs unchanged.
        if (!(self instanceof AbstractMinecart) && !(self instanceof AbstractBoat) || !MinecartEnchantmentData.hasAny(self)) {
            return;
        }
        self.kill(level);

        // With doEntityDrops off, the vehicle is still removed, just without an item.
        if (level.getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) {
            ItemStack drop = new ItemStack(dropItem);
            drop.set(DataComponents.CUSTOM_NAME, self.getCustomName());
            MinecartEnchantmentData.copyToStack(self, drop);
            self.spawnAtLocation(level, drop);
        }
        // Cancelling skips the vanilla destroy body, so the vehicle is not killed again and no
        // second, plain item is dropped.
        ci.cancel();
    }
}
