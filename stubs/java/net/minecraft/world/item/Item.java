// Stand-in for the game: an item with its default components.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.component.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
	private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
	Holder.Reference<Item> builtInRegistryHolder;

	public Map<DataComponentType<?>, Object> components() { return components; }
	public Holder.Reference<Item> builtInRegistryHolder() { return builtInRegistryHolder; }
	@Override public Item asItem() { return this; }
}
