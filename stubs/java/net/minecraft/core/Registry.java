// Stand-in for the game: a registry of the game's objects.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
	Optional<Holder.Reference<T>> get(ResourceLocation id);
	int getId(T value);
	Stream<Holder.Reference<T>> listElements();
}
