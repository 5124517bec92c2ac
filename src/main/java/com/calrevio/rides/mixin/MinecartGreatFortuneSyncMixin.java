/*
 * Adds a boolean entry to every minecart's synced entity data and exposes it through the minecart
 * sync interface. The entry starts false when the data is defined. After a cart's save data is
 * loaded, it is set from whether the cart has great fortune, so entity-data syncing can carry the
 * flag to clients, where the hitbox renderer reads it.
 */
package com.calrevio.rides.mixin;

import com.calrevio.rides.MinecartEnchantmentData;
import com.calrevio.rides.enchantment.minecart.MinecartGreatFortuneSync;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.vehicle.AbstractMinecart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractMinecart.class)
public abstract class MinecartGreatFortuneSyncMixin implements MinecartGreatFortuneSync {
    /**
     * A single accessor ID registered against AbstractMinecart and shared by all minecarts.
     */
    @Unique
    private static final EntityDataAccessor<Boolean> RZEROSRIDES_GREAT_FORTUNE = SynchedEntityData.defineId(
            AbstractMinecart.class,
            EntityDataSerializers.BOOLEAN
    );

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void rzerosrides$defineGreatFortuneData(SynchedEntityData.Builder builder, CallbackInfo ci) {
        // The entry must be defined here, while the entity data is being built, before get or set
        // can use the accessor.
        builder.define(RZEROSRIDES_GREAT_FORTUNE, false);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void rzerosrides$loadGreatFortuneData(CompoundTag tag, CallbackInfo ci) {
        // Runs at the tail, after the rest of the save data has been read. The cast through Object
        // lets the mixin reach the cart it is merged into.
        AbstractMinecart minecart = (AbstractMinecart) (Object) this;
        this.rzerosrides$setSyncedGreatFortune(MinecartEnchantmentData.hasGreatFortune(minecart));
    }

    @Override
    public boolean rzerosrides$hasSyncedGreatFortune() {
        AbstractMinecart minecart = (AbstractMinecart) (Object) this;
        // Returns false until something sets the flag, because that is the value it was defined
        // with.
        return minecart.getEntityData().get(RZEROSRIDES_GREAT_FORTUNE);
    }

    @Override
    public void rzerosrides$setSyncedGreatFortune(boolean active) {
        AbstractMinecart minecart = (AbstractMinecart) (Object) this;
        minecart.getEntityData().set(RZEROSRIDES_GREAT_FORTUNE, active);
    }
}
