// Stand-in for the game: makes damage sources of the registered damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSources {
	private final Registry<DamageType> damageTypes;

	public DamageSources(RegistryAccess registries) { damageTypes = registries.lookupOrThrow(Registries.DAMAGE_TYPE); }

	/** Private in the game, made public by NeoForge. */
	public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
		return new DamageSource(damageTypes.get(key.location()).orElseThrow(() -> new IllegalStateException("Missing damage type " + key.location())), entity);
	}

	public DamageSource flyIntoWall() { return source(DamageTypes.FLY_INTO_WALL, null); }
}
