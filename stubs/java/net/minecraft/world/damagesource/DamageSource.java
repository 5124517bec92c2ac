// Stand-in for the game.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSource {
	private final Holder<DamageType> type;
	/**
	 * One entity only; the game keeps direct and causing entities apart.
	 */
	private final Entity entity;

	public DamageSource(Holder<DamageType> type, Entity entity) { this.type = type; this.entity = entity; }
	public Entity getEntity() { return entity; }
	public boolean is(TagKey<DamageType> tag) { return type.is(tag); }
}
