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

	/** How the minecart item and its dispenser make a cart of a stack. */
	public static <T extends AbstractMinecart> T createMinecart(Level level, double x, double y, double z, EntityType<T> type, EntitySpawnReason reason, ItemStack stack, Player player) {
		T minecart = type.create(level, reason);
		minecart.setPos(x, y, z);
		EntityType.createDefaultStackConfig(level, stack, player).accept(minecart);
		return minecart;
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); }
	protected void readAdditionalSaveData(CompoundTag tag) {}

	/** Moves; then a moving rideable cart with no rider picks up a non-player that rides nothing. */
	public void tick() {
		super.tick();
		if (!isRideable() || getDeltaMovement().horizontalDistanceSqr() < 0.01) return;
		for (Entity entity : level().getEntities(this, getBoundingBox().inflate(0.2, 0.0, 0.2), e -> !(e instanceof Player || e instanceof AbstractMinecart))) {
			if (!isVehicle() && !entity.isPassenger()) entity.startRiding(this);
		}
	}

	public abstract ItemStack getPickResult();
	public boolean isRideable() { return false; }
}
