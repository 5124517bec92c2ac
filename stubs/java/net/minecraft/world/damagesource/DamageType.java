// Stand-in for the game: a damage type as its data file declares it.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
