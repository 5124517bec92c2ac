// Stand-in for the game: the minecart with TNT; exploding only removes it here.
package net.minecraft.world.entity.vehicle;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class MinecartTNT extends AbstractMinecart {
	public MinecartTNT(EntityType<?> type, Level level) { super(type, level); }
	protected void explode(double velocity) { explode(null, velocity); }

	protected void explode(DamageSource source, double velocity) {
		if (level() instanceof ServerLevel) discard();
	}
}
