// Stand-in for the game: exploding only removes it.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class MinecartTNT extends AbstractMinecart {
	public MinecartTNT(EntityType<?> type, Level level) { super(type, level); }
	protected void explode(double velocity) { discard(); }
}
