// Stand-in for the game.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
	/** How often the menu was sent to the client. */
	public int broadcasts;

	public void broadcastChanges() { broadcasts++; }
}
