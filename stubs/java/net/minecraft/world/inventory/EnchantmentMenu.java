// Stand-in for the game: no bookshelves.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public class EnchantmentMenu extends AbstractContainerMenu {
	public final int[] costs = new int[3];
	public final int[] enchantClue = {-1, -1, -1};
	private final Level level;

	public EnchantmentMenu(Level level) { this.level = level; }

	public void slotsChanged(Container container) {
		ItemStack stack = container.getItem(0);
		Arrays.fill(costs, 0);
		Arrays.fill(enchantClue, -1);
		if (stack.isEmpty() || !stack.isEnchantable()) return;
		if (stack.get(DataComponents.ENCHANTABLE) != null) {
			int roll = 9; // the game's roll without bookshelves, at its top
			costs[0] = Math.max(roll / 3, 1);
			costs[1] = roll * 2 / 3 + 1;
			costs[2] = roll;
			Registry<Enchantment> enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
			List<ResourceLocation> table = WorldLoader.tag("enchantment", ResourceLocation.withDefaultNamespace("in_enchanting_table"));
			// The game picks each slot's clue at random from cost and enchantability; here every
			// slot gets the first supported tag entry's index.
			table.stream().filter(id -> enchantments.get(id).orElseThrow().value().isSupportedItem(stack)).findFirst().ifPresent(id -> Arrays.fill(enchantClue, table.indexOf(id)));
		}
		broadcastChanges();
	}
}
