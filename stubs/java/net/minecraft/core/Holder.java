// Stand-in for the game.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.tags.*;

public interface Holder<T> {
	T value();
	Optional<ResourceKey<T>> unwrapKey();
	boolean is(TagKey<T> tag);

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
		public ResourceKey<T> key() { return key; }
		public T value() { return value; }
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
		/**
		 * Reads data pack tag files here; the game checks tags bound at load.
		 */
		public boolean is(TagKey<T> tag) { return WorldLoader.tag(tag.registry().location().getPath(), tag.location()).contains(key.location()); }
	}
}
