// Stand-in for the game.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class DamageSources {
	private final Registry<DamageType> damageTypes;

	public DamageSources(RegistryAccess registries) { damageTypes = registries.lookupOrThrow(Registries.DAMAGE_TYPE); }

	/** Made public by NeoForge. */
	public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
		return new DamageSource(damageTypes.get(key.location()).orElseThrow(() -> new IllegalStateException("Missing damage type " + key.location())), entity);
	}

	/**
	 * Resolved anew on each call; the game builds this source once in its constructor.
	 */
	public DamageSource flyIntoWall() { return source(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("fly_into_wall")), null); }
}
