// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class EntityMountEvent extends EntityEvent implements ICancellableEvent {
	private final Entity entityBeingMounted;
	private final boolean isMounting;

	/**
	 * The level is dropped here, while NeoForge keeps it for getLevel.
	 */
	public EntityMountEvent(Entity entityMounting, Entity entityBeingMounted, Level level, boolean isMounting) {
		super(entityMounting);
		this.entityBeingMounted = entityBeingMounted;
		this.isMounting = isMounting;
	}

	public Entity getEntityMounting() { return getEntity(); }
	public Entity getEntityBeingMounted() { return entityBeingMounted; }
	public boolean isMounting() { return isMounting; }
}
