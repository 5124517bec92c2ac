// Stand-in for the game.
package net.minecraft.core.component;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.enchantment.*;

public class DataComponents {
	/**
	 * A bare marker here, with no codec or registry entry.
	 */
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>() {};
	public static final DataComponentType<Enchantable> ENCHANTABLE = new DataComponentType<>() {};
	public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>() {};
}
