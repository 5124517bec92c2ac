// Stand-in for the game.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EnderDragon extends LivingEntity {
	public final EnderDragonPart head;

	public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
		super(type, level);
		setHealth(200.0F);
		head = new EnderDragonPart(this, 1.0F, 1.0F);
		setPos(0.0, 0.0, 0.0);
	}

	public void setPos(double x, double y, double z) {
		super.setPos(x, y, z);
		if (head != null) head.setPos(x, y + 4.0, z - 6.5);
	}

	public EnderDragonPart[] getSubEntities() { return new EnderDragonPart[] {head}; }

	/**
	 * Leaves out the game's dragon phases, which can change or block damage before this point.
	 */
	public boolean hurt(ServerLevel level, EnderDragonPart part, DamageSource source, float damage) {
		if (part != head) damage = damage / 4.0F + Math.min(damage, 1.0F);
		if (damage < 0.01F) return false;
		TagKey<DamageType> alwaysHurts = TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("always_hurts_ender_dragons"));
		if (source.getEntity() instanceof Player || source.is(alwaysHurts)) super.hurtServer(level, source, damage);
		return true;
	}
}
