// Stand-in for the game.
package net.minecraft.world.entity.vehicle;

import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class AbstractBoat extends VehicleEntity {
	private final Supplier<Item> dropItem;

	protected AbstractBoat(EntityType<? extends AbstractBoat> type, Level level, Supplier<Item> dropItem) {
		super(type, level);
		this.dropItem = dropItem;
	}

	/**
	 * Defines none of the game's boat data, such as paddle states.
	 */
	protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); }
	protected void readAdditionalSaveData(CompoundTag tag) {}
	protected final Item getDropItem() { return dropItem.get(); }
	public final ItemStack getPickResult() { return new ItemStack(getDropItem()); }
}
