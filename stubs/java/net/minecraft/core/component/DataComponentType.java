// Stand-in for the game: the type of an item component.
package net.minecraft.core.component;

public interface DataComponentType<T> {
}
