// Stand-in for the game: the minecart with a chest.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class MinecartChest extends AbstractMinecart implements Container {
	private final SimpleContainer items = new SimpleContainer(27);

	public MinecartChest(EntityType<?> type, Level level) { super(type, level); }
	@Override public int getContainerSize() { return items.getContainerSize(); }
	@Override public ItemStack getItem(int slot) { return items.getItem(slot); }
	@Override public void setItem(int slot, ItemStack stack) { items.setItem(slot, stack); }
	@Override protected Item getDropItem() { return Items.CHEST_MINECART; }
	@Override public ItemStack getPickResult() { return new ItemStack(Items.CHEST_MINECART); }
}
