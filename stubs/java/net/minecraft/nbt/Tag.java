// Stand-in for the game: a saved value.
package net.minecraft.nbt;

public interface Tag {
}
