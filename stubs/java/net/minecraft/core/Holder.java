// Stand-in for the game: a registry entry; its tags are those the loaded data packs give it.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.WorldLoader;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();
	Optional<ResourceKey<T>> unwrapKey();
	boolean is(TagKey<T> tag);

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
		public ResourceKey<T> key() { return key; }
		@Override public T value() { return value; }
		@Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
		@Override public boolean is(TagKey<T> tag) { return WorldLoader.isTagged(tag.registry().location().getPath(), tag.location(), key.location()); }
	}
}
