// Stand-in for the game.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
	public static final Key<BooleanValue> RULE_DOENTITYDROPS = new Key<>();
	private final Set<Key<BooleanValue>> off = new HashSet<>();

	/**
	 * Unset rules read true; the game has per-rule defaults.
	 */
	public boolean getBoolean(Key<BooleanValue> key) { return !off.contains(key); }
	public void set(Key<BooleanValue> key, boolean value) { if (value) off.remove(key); else off.add(key); }

	public static final class Key<T> {}
	public static class BooleanValue {}
}
