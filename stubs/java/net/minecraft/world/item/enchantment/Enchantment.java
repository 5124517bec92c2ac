// Stand-in for the game: an enchantment as its data file declares it; supported_items is an item id or #tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

public record Enchantment(String supportedItems) {
	public boolean isSupportedItem(ItemStack stack) {
		ResourceLocation id = ResourceLocation.parse(supportedItems.replace("#", ""));
		return supportedItems.startsWith("#") ? stack.is(TagKey.create(Registries.ITEM, id)) : stack.getItem().builtInRegistryHolder().key().location().equals(id);
	}
}
