// Stand-in for the game.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
	/**
	 * Only these five items are registered, in a plain list rather than the game's item registry.
	 */
	public static final List<Item> REGISTRY = new ArrayList<>();
	public static final Item AIR = register("air", new Item());
	public static final Item STICK = register("stick", new Item());
	public static final Item MINECART = register("minecart", new MinecartItem());
	public static final Item CHEST_MINECART = register("chest_minecart", new MinecartItem());
	public static final Item OAK_BOAT = register("oak_boat", new BoatItem());

	private static Item register(String name, Item item) {
		item.builtInRegistryHolder = new Holder.Reference<>(ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name)), item);
		REGISTRY.add(item);
		return item;
	}
}
