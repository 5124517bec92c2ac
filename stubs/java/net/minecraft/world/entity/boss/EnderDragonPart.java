// Stand-in for the game: a part of the ender dragon (in NeoForge a PartEntity<EnderDragon>).
package net.minecraft.world.entity.boss;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonPart extends Entity {
	public final EnderDragon parentMob;

	public EnderDragonPart(EnderDragon parentMob, float width, float height) {
		super(parentMob.getType(), parentMob.level());
		this.parentMob = parentMob;
		this.width = width;
		this.height = height;
	}

	@Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return parentMob.hurt(level, this, source, amount); }
}
