// Stand-in for the game.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
}
