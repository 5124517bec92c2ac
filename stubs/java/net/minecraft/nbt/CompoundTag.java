// Stand-in for the game.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	/**
	 * Numbers and flags are kept as boxed Java values here, not as Tag objects as in the game.
	 */
	private final Map<String, Object> values = new HashMap<>();

	public Tag put(String key, Tag tag) { return values.put(key, tag) instanceof Tag previous ? previous : null; }
	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putDouble(String key, double value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
	private Number number(String key) { return values.get(key) instanceof Number number ? number : 0; }
	public int getInt(String key) { return number(key).intValue(); }
	public long getLong(String key) { return number(key).longValue(); }
	public double getDouble(String key) { return number(key).doubleValue(); }
	public boolean getBoolean(String key) { return number(key).byteValue() != 0; }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	public Set<String> getAllKeys() { return values.keySet(); }
	public void remove(String key) { values.remove(key); }
	public boolean isEmpty() { return values.isEmpty(); }
}
