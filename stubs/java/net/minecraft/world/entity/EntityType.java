// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
	public static final EntityType<Minecart> MINECART = new EntityType<>(Minecart::new, 0.98F, 0.7F);
	public static final EntityType<MinecartChest> CHEST_MINECART = new EntityType<>(MinecartChest::new, 0.98F, 0.7F);
	public static final EntityType<Boat> OAK_BOAT = new EntityType<>((type, level) -> new Boat(type, level, () -> Items.OAK_BOAT), 1.375F, 0.5625F);
	public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, 0.6F, 1.95F);
	public static final EntityType<EnderDragon> ENDER_DRAGON = new EntityType<>(EnderDragon::new, 16.0F, 8.0F);
	public static final EntityType<Player> PLAYER = new EntityType<>((type, level) -> new Player(level) {}, 0.6F, 1.8F);
	final float width, height;
	private final BiFunction<EntityType<T>, Level, T> factory;

	public EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	public static <T extends Entity> Consumer<T> createDefaultStackConfig(Level level, ItemStack stack, Player player) {
		// Copies only the custom name; the game also applies the stack's entity data component.
		return entity -> {
			if (stack.get(DataComponents.CUSTOM_NAME) != null) entity.setCustomName(stack.get(DataComponents.CUSTOM_NAME));
		};
	}

	/**
	 * Never null here and ignores the reason; the game gives null for a disabled type.
	 */
	public T create(Level level, EntitySpawnReason reason) { return factory.apply(this, level); }
}
