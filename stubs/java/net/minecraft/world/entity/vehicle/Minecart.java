// Stand-in for the game: the rideable minecart.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Minecart extends AbstractMinecart {
	public Minecart(EntityType<?> type, Level level) { super(type, level); }
	@Override public boolean isRideable() { return true; }
	@Override protected Item getDropItem() { return Items.MINECART; }
	@Override public ItemStack getPickResult() { return new ItemStack(Items.MINECART); }
}
