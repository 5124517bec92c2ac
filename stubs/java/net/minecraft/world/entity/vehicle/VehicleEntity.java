// Stand-in for the game.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.component.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class VehicleEntity extends Entity {
	private float damage;

	public VehicleEntity(EntityType<?> type, Level level) { super(type, level); }

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Leaves out the game's invulnerability check and its instant removal when a creative
		// player hits.
		if (!isRemoved() && (damage += amount * 10.0F) > 40.0F) destroy(level, source);
		return true;
	}

	public void destroy(ServerLevel level, Item dropItem) {
		kill(level);
		if (level.getGameRules().getBoolean(GameRules.RULE_DOENTITYDROPS)) {
			ItemStack stack = new ItemStack(dropItem);
			stack.set(DataComponents.CUSTOM_NAME, getCustomName());
			spawnAtLocation(level, stack);
		}
	}

	protected void destroy(ServerLevel level, DamageSource source) { destroy(level, getDropItem()); }
	protected abstract Item getDropItem();
	public float getDamage() { return damage; }
}
