// Stand-in for the game.
package net.minecraft.world.item.enchantment;

public record Enchantable(int value) {
}
