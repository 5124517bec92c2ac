// Stand-in for the game: registries and tags from the data packs on the class path.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.enchantment.*;

public final class WorldLoader {
	private static final Map<ResourceKey<?>, Holder.Reference<?>> LOADED = new HashMap<>();
	private static final Map<String, List<ResourceLocation>> TAGS = new HashMap<>();

	/**
	 * Looks entries up lazily on each request; the game loads and freezes every registry once when
	 * a world loads.
	 */
	public static RegistryAccess load() {
		return new RegistryAccess() {
			@SuppressWarnings("unchecked")
			public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> registry) {
				return id -> Optional.ofNullable(entry(ResourceKey.create((ResourceKey<Registry<E>>) registry, id)));
			}
		};
	}

	/** An enchantment or damage type, read from data/<namespace>/<registry>/<path>.json when first asked for. */
	@SuppressWarnings("unchecked")
	private static synchronized <T> Holder.Reference<T> entry(ResourceKey<T> key) {
		String registry = key.registry().getPath();
		return (Holder.Reference<T>) LOADED.computeIfAbsent(key, k -> read(key.location().getNamespace(), registry, key.location().getPath()).stream().findFirst()
				.map(json -> new Holder.Reference<>(key, (T) (registry.equals("enchantment") ? new Enchantment(json.get("supported_items").getAsString())
						: new DamageType(json.get("message_id").getAsString())))).orElse(null));
	}

	public static synchronized List<ResourceLocation> tag(String registry, ResourceLocation tag) {
		List<ResourceLocation> ids = TAGS.get(registry + "/" + tag);
		if (ids != null) return ids;
		ids = new ArrayList<>();
		for (JsonObject json : read(tag.getNamespace(), "tags/" + registry, tag.getPath())) {
			// Every pack's list is appended and replace is ignored; the game lets a replace flag
			// drop earlier lists and also accepts object entries.
			for (JsonElement value : json.getAsJsonArray("values")) {
				String id = value.getAsString();
				if (id.startsWith("#")) ids.addAll(tag(registry, ResourceLocation.parse(id.substring(1))));
				else ids.add(ResourceLocation.parse(id));
			}
		}
		TAGS.put(registry + "/" + tag, ids);
		return ids;
	}

	private static List<JsonObject> read(String namespace, String kind, String path) {
		List<JsonObject> files = new ArrayList<>();
		try {
			for (URL url : Collections.list(WorldLoader.class.getClassLoader().getResources("data/" + namespace + "/" + kind + "/" + path + ".json"))) {
				try (Reader reader = new InputStreamReader(url.openStream())) {
					files.add(new JsonParser().parse(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return files;
	}
}
