// Stand-in for the game.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class MinecartChest extends AbstractMinecart implements Container {
	/**
	 * Slots hold stacks directly, with no loot table unpacking as in the game.
	 */
	private final SimpleContainer items = new SimpleContainer(27);

	public MinecartChest(EntityType<?> type, Level level) { super(type, level); }
	public int getContainerSize() { return items.getContainerSize(); }
	public ItemStack getItem(int slot) { return items.getItem(slot); }
	public void setItem(int slot, ItemStack stack) { items.setItem(slot, stack); }
	protected Item getDropItem() { return Items.CHEST_MINECART; }
	public ItemStack getPickResult() { return new ItemStack(Items.CHEST_MINECART); }
}
