// Stand-in for the game.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
	private final ItemStack item;

	/**
	 * Unlike the game, the item is given no random starting motion.
	 */
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(new EntityType<>(null, 0.25F, 0.25F), level);
		this.item = item;
		setPos(x, y, z);
	}

	public ItemStack getItem() { return item; }
}
