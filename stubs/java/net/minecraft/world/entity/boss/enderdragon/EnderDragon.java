// Stand-in for the game: the ender dragon with its head part.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
	public final EnderDragonPart head;

	public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
		super(type, level);
		setHealth(200.0F);
		head = new EnderDragonPart(this, 1.0F, 1.0F);
		setPos(0.0, 0.0, 0.0);
	}

	@Override
	public void setPos(double x, double y, double z) {
		super.setPos(x, y, z);
		if (head != null) head.setPos(x, y + 4.0, z - 6.5);
	}

	public EnderDragonPart[] getSubEntities() { return new EnderDragonPart[] {head}; }

	/** Other parts than the head take a quarter; only players and #always_hurts_ender_dragons take health, yet the hit counts. */
	public boolean hurt(ServerLevel level, EnderDragonPart part, DamageSource source, float damage) {
		if (part != head) damage = damage / 4.0F + Math.min(damage, 1.0F);
		if (damage < 0.01F) return false;
		if (source.getEntity() instanceof Player || source.is(TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("always_hurts_ender_dragons")))) {
			super.hurtServer(level, source, damage);
		}
		return true;
	}
}
