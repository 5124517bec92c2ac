/*
 * After the enchanting table recomputes its offers, clears the cost of every row whose clue is -1,
 * meaning no previewed enchantment, so that row offers nothing.
 */
package com.calrevio.rides.mixin;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.EnchantmentMenu;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EnchantmentMenu.class)
public abstract class EnchantmentMenuMixin {
    @Shadow @Final public int[] costs;
    @Shadow @Final public int[] enchantClue;

    @Inject(method = "slotsChanged", at = @At("TAIL"))
    private void rzerosrides$hideUnavailableRows(Container inventory, CallbackInfo ci) {
        boolean changed = false;
        // costs and enchantClue are indexed by the same row.
        for (int i = 0; i < costs.length; i++) {
            if (enchantClue[i] == -1 && costs[i] != 0) {
                costs[i] = 0;
                changed = true;
            }
        }
        // Sends the new costs to the viewing client only when at least one row changed.
        if (changed) {
            ((EnchantmentMenu) (Object) this).broadcastChanges();
        }
    }
}
