// Stand-in for the game.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public interface Registry<T> {
	Optional<Holder.Reference<T>> get(ResourceLocation id);
}
