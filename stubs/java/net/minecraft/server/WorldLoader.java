// Stand-in for the game: fills registries and tags from the data packs on the class path.
package net.minecraft.server;

import com.google.gson.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

public final class WorldLoader {
	/** "registry/namespace:path" of a tag to its entries; vanilla's #minecraft:boats holds the boat here. */
	private static final Map<String, List<String>> TAGS = new HashMap<>(Map.of("item/minecraft:boats", new ArrayList<>(List.of("minecraft:oak_boat"))));
	private static RegistryAccess registries;

	public static synchronized RegistryAccess load() {
		if (registries != null) return registries;
		MappedRegistry<Enchantment> enchantments = new MappedRegistry<>();
		MappedRegistry<DamageType> damageTypes = new MappedRegistry<>();
		damageTypes.register(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("fly_into_wall")), new DamageType("flyIntoWall"));
		try {
			for (URL url : Collections.list(WorldLoader.class.getClassLoader().getResources("data"))) {
				Path root = Path.of(url.toURI());
				try (Stream<Path> walk = Files.walk(root)) {
					for (Path file : walk.filter(path -> path.toString().endsWith(".json")).toList()) {
						// namespace, kind, name; a tag's name is its registry and path
						String[] parts = root.relativize(file).toString().replace(".json", "").split("/", 3);
						JsonObject json = new JsonParser().parse(Files.readString(file)).getAsJsonObject();
						ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[2]);
						switch (parts[1]) {
							case "tags" -> json.getAsJsonArray("values").forEach(value -> TAGS.computeIfAbsent(
									parts[2].replaceFirst("/", "/" + parts[0] + ":"), tag -> new ArrayList<>()).add(value.getAsString()));
							case "enchantment" -> enchantments.register(ResourceKey.create(Registries.ENCHANTMENT, id), new Enchantment(json.get("supported_items").getAsString()));
							case "damage_type" -> damageTypes.register(ResourceKey.create(Registries.DAMAGE_TYPE, id), new DamageType(json.get("message_id").getAsString()));
						}
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Data packs could not be read", e);
		}
		Map<ResourceKey<?>, Registry<?>> byKey = Map.of(Registries.ITEM, Items.REGISTRY, Registries.ENCHANTMENT, enchantments, Registries.DAMAGE_TYPE, damageTypes);
		return registries = new RegistryAccess() {
			@SuppressWarnings("unchecked")
			public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
				return (Registry<E>) byKey.get(key);
			}
		};
	}

	public static boolean isTagged(String registry, ResourceLocation tag, ResourceLocation id) {
		for (String entry : TAGS.getOrDefault(registry + "/" + tag, List.of())) {
			if (entry.startsWith("#") ? isTagged(registry, ResourceLocation.parse(entry.substring(1)), id) : ResourceLocation.parse(entry).equals(id)) return true;
		}
		return false;
	}
}
