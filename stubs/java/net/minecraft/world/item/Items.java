// Stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Items {
	/** The game's BuiltInRegistries.ITEM. */
	public static final MappedRegistry<Item> REGISTRY = new MappedRegistry<>();
	public static final Item AIR = register("air", new Item());
	public static final Item STICK = register("stick", new Item());
	public static final Item MINECART = register("minecart", new MinecartItem());
	public static final Item CHEST_MINECART = register("chest_minecart", new MinecartItem());
	public static final Item OAK_BOAT = register("oak_boat", new BoatItem());

	private static Item register(String name, Item item) {
		item.builtInRegistryHolder = REGISTRY.register(ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name)), item);
		return item;
	}
}
