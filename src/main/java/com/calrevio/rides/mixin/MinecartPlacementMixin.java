/*
 * Adds a step to the game's item-to-entity setup so that a placed minecart or boat also gets the
 * placing stack's enchantment data. The injection runs when createDefaultStackConfig returns. It
 * swaps the returned consumer for one that runs the game's own setup first and then the copy, so
 * both happen on the same freshly created entity before it joins the level.
 */
package com.calrevio.rides.mixin;

import com.calrevio.rides.MinecartEnchantmentData;

import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityType.class)
public abstract class MinecartPlacementMixin {
    /**
     * Minecart and boat items and their dispensers all configure the placed vehicle here.
     */
    @Inject(method = "createDefaultStackConfig", at = @At("RETURN"), cancellable = true)
    private static <T extends Entity> void rzerosrides$copyEnchantmentsToVehicle(Level level, ItemStack stack, Player player,
                                                                                  CallbackInfoReturnable<Consumer<T>> cir) {
        // The injection must be cancellable for setReturnValue to be allowed, and andThen keeps
        // the game's setup, such as the custom name, ahead of the copy.
        cir.setReturnValue(cir.getReturnValue().andThen(entity -> {
            // Any subclass of AbstractMinecart or AbstractBoat gets the copy; other entities
            // placed through this factory, such as the tests' zombies, keep only the game's setup.
            if (entity instanceof AbstractMinecart || entity instanceof AbstractBoat) {
                MinecartEnchantmentData.copyFromStack(stack, entity);
            }
        }));
    }
}
