// Stand-in for the game: a boat or raft.
package net.minecraft.world.entity.vehicle;

import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class AbstractBoat extends VehicleEntity {
	private final Supplier<Item> dropItem;

	protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level, Supplier<Item> dropItem) {
		super(type, level);
		this.dropItem = dropItem;
	}

	@Override protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); }
	@Override protected void readAdditionalSaveData(CompoundTag tag) {}
	@Override protected final Item getDropItem() { return dropItem.get(); }
	@Override public final ItemStack getPickResult() { return new ItemStack(getDropItem()); }
}
