// Stand-in for the game.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;

public class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
	private final Map<Holder<Enchantment>, Integer> levels;

	private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) { this.levels = levels; }
	public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }
	public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
	public boolean isEmpty() { return levels.isEmpty(); }

	public static class Mutable {
		private final Map<Holder<Enchantment>, Integer> levels;

		public Mutable(ItemEnchantments enchantments) { levels = new LinkedHashMap<>(enchantments.levels); }

		/**
		 * Levels above 255 are stored as given here, while the game caps them at 255.
		 */
		public void set(Holder<Enchantment> enchantment, int level) {
			if (level <= 0) levels.remove(enchantment);
			else levels.put(enchantment, level);
		}

		public ItemEnchantments toImmutable() { return new ItemEnchantments(Map.copyOf(levels)); }
	}
}
