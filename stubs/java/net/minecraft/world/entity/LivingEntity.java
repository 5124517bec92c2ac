// Stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity extends Entity {
	private float health = 20.0F;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

	/**
	 * Only subtracts the amount from health, with none of the game's armor, invulnerability time,
	 * events or death handling.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (!isAlive()) return false;
		health -= amount;
		return true;
	}

	public void knockback(double strength, double x, double z) {
		if (strength <= 0.0) return;
		Vec3 movement = getDeltaMovement();
		Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
		setDeltaMovement(new Vec3(movement.x / 2.0 - push.x, movement.y, movement.z / 2.0 - push.z));
	}

	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = health; }
	public boolean isAlive() { return super.isAlive() && health > 0.0F; }
}
