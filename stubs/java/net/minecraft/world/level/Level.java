// Stand-in for the game.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public abstract class Level {
	private final RegistryAccess registryAccess = WorldLoader.load();
	private final DamageSources damageSources = new DamageSources(registryAccess);
	private final List<Entity> entities = new ArrayList<>();
	private long gameTime;

	public RegistryAccess registryAccess() { return registryAccess; }
	public DamageSources damageSources() { return damageSources; }
	public long getGameTime() { return gameTime; }
	public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }
	/**
	 * No join event is posted here, unlike NeoForge.
	 */
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities) {
			found.add(entity);
			if (entity instanceof EnderDragon dragon) found.addAll(List.of(dragon.getSubEntities()));
		}
		found.removeIf(e -> e == except || e.isRemoved() || !e.getBoundingBox().intersects(box) || !predicate.test(e));
		return found;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
		return (List<T>) getEntities(null, box, e -> type.isInstance(e) && predicate.test((T) e));
	}

	public void tick() {
		gameTime++;
		entities.removeIf(Entity::isRemoved);
		for (Entity entity : List.copyOf(entities)) {
			entity.tickCount++;
			// Only the Pre event is posted; NeoForge also posts a Post event after the tick, and
			// the game ticks passengers through their vehicle.
			if (!entity.isRemoved() && !NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) entity.tick();
		}
	}
}
