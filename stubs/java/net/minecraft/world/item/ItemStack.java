// Stand-in for the game.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	/**
	 * The count is fixed once made, while the game's stacks can grow, shrink and split.
	 */
	private final int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
		components = new HashMap<>(this.item.components());
	}

	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return components.containsKey(type) ? get(type) : defaultValue; }

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }

	public boolean isEnchantable() {
		ItemEnchantments enchantments = get(DataComponents.ENCHANTMENTS);
		return components.containsKey(DataComponents.ENCHANTABLE) && enchantments != null && enchantments.isEmpty();
	}
}
