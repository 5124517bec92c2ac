// Stand-in for the game.
package net.minecraft.world.entity.vehicle;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class AbstractMinecart extends VehicleEntity {
	protected AbstractMinecart(EntityType<?> type, Level level) { super(type, level); }

	protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); }
	protected void readAdditionalSaveData(CompoundTag tag) {}

	public void tick() {
		super.tick();
		if (!isRideable() || getDeltaMovement().horizontalDistanceSqr() < 0.01) return;
		// Unlike the game, iron golems are not excluded from being picked up.
		for (Entity entity : level().getEntities(this, getBoundingBox().inflate(0.2, 0.0, 0.2), e -> !(e instanceof Player || e instanceof AbstractMinecart))) {
			if (!isVehicle() && !entity.isPassenger()) entity.startRiding(this);
		}
	}

	public abstract ItemStack getPickResult();
	public boolean isRideable() { return false; }
}
