// Stand-in for the game: supported_items is an item id or #tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;

public record Enchantment(String supportedItems) {
	public boolean isSupportedItem(ItemStack stack) {
		ResourceLocation id = ResourceLocation.parse(supportedItems.replace("#", ""));
		return supportedItems.startsWith("#") ? stack.is(TagKey.create(Registries.ITEM, id)) : stack.getItem().builtInRegistryHolder().key().location().equals(id);
	}
}
