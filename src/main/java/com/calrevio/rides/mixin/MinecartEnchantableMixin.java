/*
 * Makes minecart and boat item stacks enchantable only while they carry no enchantments; every
 * other item keeps the vanilla result.
 */
package com.calrevio.rides.mixin;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MinecartItem;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class MinecartEnchantableMixin {
    @Inject(method = "isEnchantable", at = @At("HEAD"), cancellable = true)
    private void rzerosrides$minecartsAreEnchantable(CallbackInfoReturnable<Boolean> cir) {
        ItemStack self = (ItemStack) (Object) this;
        if (self.getItem() instanceof MinecartItem || self.getItem() instanceof BoatItem) {
            // Example: a fresh minecart item returns true. Once it has any enchantment, it returns
            // false, so this check will not allow it to be enchanted again.
            cir.setReturnValue(self.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).isEmpty());
        }
    }
}
