// Stand-in for the game: the item of a boat or raft.
package net.minecraft.world.item;

public class BoatItem extends Item {
}
