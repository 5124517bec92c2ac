// Stand-in for the game.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	/**
	 * Starts with only an empty enchantments component, while game items carry more defaults.
	 */
	private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
	Holder.Reference<Item> builtInRegistryHolder;

	public Map<DataComponentType<?>, Object> components() { return components; }
	public Holder.Reference<Item> builtInRegistryHolder() { return builtInRegistryHolder; }
	public Item asItem() { return this; }
}
