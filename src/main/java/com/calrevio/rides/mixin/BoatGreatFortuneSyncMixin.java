/*
 * Adds a boolean entry to every boat's synced entity data and exposes it through the boat sync
 * interface. The entry starts false when the data is defined. After a boat's save data is loaded,
 * it is set from whether the boat has great fortune, so entity-data syncing can carry the flag to
 * clients for the hitbox renderer.
 */
package com.calrevio.rides.mixin;

import com.calrevio.rides.MinecartEnchantmentData;
import com.calrevio.rides.enchantment.boat.BoatGreatFortuneSync;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.vehicle.AbstractBoat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractBoat.class)
public abstract class BoatGreatFortuneSyncMixin implements BoatGreatFortuneSync {
    /**
     * A single accessor ID registered against AbstractBoat and shared by all boats.
     */
    @Unique
    private static final EntityDataAccessor<Boolean> RZEROSRIDES_BOAT_GREAT_FORTUNE =
            SynchedEntityData.defineId(AbstractBoat.class, EntityDataSerializers.BOOLEAN);

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void rzerosrides$defineBoatGreatFortuneData(SynchedEntityData.Builder builder, CallbackInfo ci) {
        // The entry must be defined here, while the entity data is being built, before get or set
        // can use the accessor.
        builder.define(RZEROSRIDES_BOAT_GREAT_FORTUNE, false);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void rzerosrides$loadBoatGreatFortuneData(CompoundTag tag, CallbackInfo ci) {
        // Runs at the tail, after the rest of the save data has been read. The cast through Object
        // lets the mixin reach the boat it is merged into.
        AbstractBoat boat = (AbstractBoat) (Object) this;
        this.rzerosrides$setSyncedBoatGreatFortune(MinecartEnchantmentData.hasGreatFortune(boat));
    }

    @Override
    public boolean rzerosrides$hasSyncedBoatGreatFortune() {
        AbstractBoat boat = (AbstractBoat) (Object) this;
        // Returns false until something sets the flag, because that is the value it was defined
        // with.
        return boat.getEntityData().get(RZEROSRIDES_BOAT_GREAT_FORTUNE);
    }

    @Override
    public void rzerosrides$setSyncedBoatGreatFortune(boolean active) {
        AbstractBoat boat = (AbstractBoat) (Object) this;
        boat.getEntityData().set(RZEROSRIDES_BOAT_GREAT_FORTUNE, active);
    }
}
