// Stand-in for the game: the item of a minecart.
package net.minecraft.world.item;

public class MinecartItem extends Item {
}
