// Stand-in for the game.
package net.minecraft.core.component;

import java.util.*;

public final class DataComponentPatch {
	public static class Builder {
		/**
		 * Public here; the game keeps it private.
		 */
		public final Map<DataComponentType<?>, Object> values = new HashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) { values.put(type, value); return this; }
	}
}
