// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;

public abstract class Entity {
	private final EntityType<?> type;
	private final Level level;
	protected final SynchedEntityData entityData;
	private CompoundTag persistentData = new CompoundTag();
	protected float width, height;
	private double x, y, z;
	private AABB box;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private boolean removed;
	private Component customName;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		width = type.width;
		height = type.height;
		// Only the subclass's entries are defined; the game first defines its own shared flags,
		// air and other base entries.
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		entityData = builder.build();
		setPos(0.0, 0.0, 0.0);
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) {}
	protected void readAdditionalSaveData(CompoundTag tag) {}
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

	@Deprecated
	public final void hurt(DamageSource source, float amount) {
		if (level instanceof ServerLevel serverLevel) hurtServer(serverLevel, source, amount);
	}

	/**
	 * Writes only the NeoForge persistent data; the game also writes position, motion, rotation,
	 * name and more.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) { tag.put("NeoForgeData", persistentData); return tag; }

	public void load(CompoundTag tag) {
		persistentData = tag.getCompound("NeoForgeData");
		readAdditionalSaveData(tag);
	}

	/**
	 * Moves straight by the motion and ignores blocks; the game moves entities with collision.
	 */
	public void tick() { setPos(x + deltaMovement.x, y + deltaMovement.y, z + deltaMovement.z); }

	public void setPos(double x, double y, double z) {
		this.x = x; this.y = y; this.z = z;
		box = new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	public boolean startRiding(Entity vehicle) {
		// No dismount, capacity or cycle checks here, which the game makes before mounting.
		if (vehicle == this.vehicle || NeoForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, true)).isCanceled()) return false;
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		if (stack.isEmpty()) return null;
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}

	public Entity getRootVehicle() { return vehicle == null ? this : vehicle.getRootVehicle(); }
	public boolean isPassengerOfSameVehicle(Entity entity) { return getRootVehicle() == entity.getRootVehicle(); }
	public boolean isPassenger() { return vehicle != null; }
	public boolean isVehicle() { return !passengers.isEmpty(); }
	public void kill(ServerLevel level) { discard(); }
	public void discard() { removed = true; }
	public boolean isRemoved() { return removed; }
	public boolean isAlive() { return !removed; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	public DamageSources damageSources() { return level.damageSources(); }
	public CompoundTag getPersistentData() { return persistentData; }
	public SynchedEntityData getEntityData() { return entityData; }
	public Component getCustomName() { return customName; }
	public void setCustomName(Component name) { customName = name; }
	public final AABB getBoundingBox() { return box; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 movement) { deltaMovement = movement; }
	public final double getX() { return x; }
	public final double getY() { return y; }
	public final double getZ() { return z; }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
}
