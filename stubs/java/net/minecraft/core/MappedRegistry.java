// Stand-in for the game.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
	private final List<Holder.Reference<T>> holders = new ArrayList<>();

	public Holder.Reference<T> register(ResourceKey<T> key, T value) {
		holders.add(new Holder.Reference<>(key, value));
		return holders.get(holders.size() - 1);
	}

	public Optional<Holder.Reference<T>> get(ResourceLocation id) { return listElements().filter(h -> h.key().location().equals(id)).findFirst(); }
	public Stream<Holder.Reference<T>> listElements() { return holders.stream(); }
}
