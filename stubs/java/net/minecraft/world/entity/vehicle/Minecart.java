// Stand-in for the game.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Minecart extends AbstractMinecart {
	public Minecart(EntityType<?> type, Level level) { super(type, level); }
	public boolean isRideable() { return true; }
	protected Item getDropItem() { return Items.MINECART; }
	public ItemStack getPickResult() { return new ItemStack(Items.MINECART); }
}
