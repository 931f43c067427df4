// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityInvulnerabilityCheckEvent;

/**
 * Anything in a level: position, motion (applied each tick, stopped by a solid block below), level,
 * UUID, tags, persistent data, custom name, passengers and vehicle, removal.
 */
public abstract class Entity implements net.neoforged.neoforge.common.extensions.IEntityExtension {
	public static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	private Vec3 position = Vec3.ZERO;
	@Nullable
	private AABB bb;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	public float yRotO, xRotO;
	public double xo, yo, zo, xOld, yOld, zOld;
	private boolean onGround;
	public boolean horizontalCollision, verticalCollision;
	public boolean hurtMarked, hasImpulse, noPhysics, noCulling;
	public float fallDistance;
	public int tickCount;
	public int invulnerableTime;
	private RemovalReason removalReason;
	private final Set<String> tags = new HashSet<>();
	private CompoundTag persistentData;
	private Component customName;
	private boolean customNameVisible, noGravity, invulnerable, silent, glowingTag, invisible, swimming;
	private int remainingFireTicks;
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private EntityDimensions dimensions;
	private Pose pose = Pose.STANDING;
	public int portalCooldown;
	private java.util.Collection<net.minecraft.world.entity.item.ItemEntity> capturedDrops;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.dimensions = type.getDimensions();
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected abstract void readAdditionalSaveData(CompoundTag tag);

	protected abstract void addAdditionalSaveData(CompoundTag tag);

	public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public Level getCommandSenderWorld() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	@Nullable
	public MinecraftServer getServer() {
		return level.getServer();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public net.minecraft.core.RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	/** The type's registry id, or null for a type that is not saved (players). */
	@Nullable
	public String getEncodeId() {
		// Only players are left out here; vanilla gives null for any type marked as not
		// serializable.
		return type == EntityType.PLAYER ? null : EntityType.getKey(type).toString();
	}

	public MobCategory getClassification(boolean forSpawnCount) {
		return type.getCategory();
	}

	public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> getAddEntityPacket(net.minecraft.server.level.ServerEntity serverEntity) {
		return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this, serverEntity);
	}

	public RandomSource getRandom() {
		return random;
	}

	public DamageSources damageSources() {
		return level.damageSources();
	}

	// position and motion

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public double getX(double scale) {
		return position.x + getBbWidth() * scale;
	}

	public double getY(double scale) {
		return position.y + getBbHeight() * scale;
	}

	public double getZ(double scale) {
		return position.z + getBbWidth() * scale;
	}

	public double getRandomX(double scale) {
		return getX((2.0 * random.nextDouble() - 1.0) * scale);
	}

	public double getRandomY() {
		return getY(random.nextDouble());
	}

	public double getRandomZ(double scale) {
		return getZ((2.0 * random.nextDouble() - 1.0) * scale);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position);
	}

	public BlockPos getOnPos() {
		return BlockPos.containing(position.x, position.y - 0.2, position.z);
	}

	public BlockState getBlockStateOn() {
		return level.getBlockState(getOnPos());
	}

	public BlockState getInBlockState() {
		return level.getBlockState(blockPosition());
	}

	public net.minecraft.world.level.ChunkPos chunkPosition() {
		return new net.minecraft.world.level.ChunkPos(blockPosition());
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
		this.bb = null;
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public void setPosRaw(double x, double y, double z) {
		setPos(x, y, z);
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.xo = this.xOld = x;
		this.yo = this.yOld = y;
		this.zo = this.zOld = z;
		setYRot(yRot);
		setXRot(xRot);
		this.yRotO = yRot;
		this.xRotO = xRot;
	}

	public void moveTo(double x, double y, double z) {
		moveTo(x, y, z, yRot, xRot);
	}

	public void moveTo(Vec3 pos) {
		moveTo(pos.x, pos.y, pos.z);
	}

	public void moveTo(BlockPos pos, float yRot, float xRot) {
		moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot);
	}

	public void absMoveTo(double x, double y, double z, float yRot, float xRot) {
		moveTo(x, y, z, yRot, xRot);
	}

	public void absMoveTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public void teleportTo(double x, double y, double z) {
		moveTo(x, y, z);
	}

	public boolean teleportTo(ServerLevel target, double x, double y, double z, Set<?> relative, float yRot, float xRot) {
		if (target != level) {
			if (NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent(this, target.dimension())).isCanceled())
				return false;
			// The same instance moves to the target level; vanilla creates a copy of a non-player
			// entity there and removes the old one.
			level.removeEntityFromLevel(this);
			this.level = target;
			moveTo(x, y, z, yRot, xRot);
			target.addFreshEntity(this);
		} else {
			moveTo(x, y, z, yRot, xRot);
		}
		return true;
	}

	public void teleportRelative(double dx, double dy, double dz) {
		teleportTo(getX() + dx, getY() + dy, getZ() + dz);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 v) {
		this.deltaMovement = v;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public void addDeltaMovement(Vec3 v) {
		setDeltaMovement(deltaMovement.add(v));
	}

	public void push(double x, double y, double z) {
		setDeltaMovement(deltaMovement.add(x, y, z));
		this.hasImpulse = true;
	}

	public void push(Vec3 v) {
		push(v.x, v.y, v.z);
	}

	public void push(Entity other) {
		double dx = other.getX() - getX(), dz = other.getZ() - getZ();
		double d = Math.max(Math.abs(dx), Math.abs(dz));
		if (d >= 0.01) {
			// Vanilla weakens the push further by 1/sqrt(d) once d is above 1 and skips entities
			// riding each other; here dx = 4, dz = 0 gives d = 4, sqrt 2 and a push of 0.1 rather
			// than vanilla's 0.05.
			d = Math.sqrt(d);
			dx = dx / d * 0.05;
			dz = dz / d * 0.05;
			push(-dx, 0, -dz);
			other.push(dx, 0, dz);
		}
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public float getYHeadRot() {
		return yRot;
	}

	public void setYHeadRot(float rot) {
	}

	public void setYBodyRot(float rot) {
	}

	public float getViewYRot(float partialTick) {
		return yRot;
	}

	public float getViewXRot(float partialTick) {
		return xRot;
	}

	public Vec3 getLookAngle() {
		return Vec3.directionFromRotation(xRot, yRot);
	}

	public Vec3 getViewVector(float partialTick) {
		return getLookAngle();
	}

	public Vec3 getForward() {
		return Vec3.directionFromRotation(0, yRot);
	}

	public Direction getDirection() {
		int i = Mth.floor(yRot / 90.0 + 0.5) & 3;
		return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[i];
	}

	public Direction getMotionDirection() {
		return getDirection();
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public double getGravity() {
		return noGravity ? 0 : getDefaultGravity();
	}

	protected double getDefaultGravity() {
		return 0;
	}

	protected void applyGravity() {
		double g = getGravity();
		if (g != 0 && !onGround)
			setDeltaMovement(deltaMovement.add(0, -g, 0));
	}

	/**
	 * Moves by the given motion. The stand-in has no collision shapes: a move down stops on top of
	 * the first non-air block that the feet would enter.
	 */
	public void move(MoverType type, Vec3 motion) {
		if (noPhysics) {
			setPos(position.add(motion));
			return;
		}
		Vec3 target = position.add(motion);
		boolean landed = false;
		// Upward and sideways motion is never blocked and horizontalCollision is never set,
		// whereas vanilla collides on every axis.
		if (motion.y < 0) {
			int from = Mth.floor(position.y - 1.0E-6), to = Mth.floor(target.y);
			for (int y = from; y >= to; y--) {
				BlockPos p = BlockPos.containing(target.x, y, target.z);
				if (level.getBlockState(p).blocksMotion() && y + 1 <= position.y + 1.0E-6) {
					target = new Vec3(target.x, y + 1, target.z);
					landed = true;
					break;
				}
			}
		} else if (onGround && motion.y == 0) {
			landed = level.getBlockState(BlockPos.containing(target.x, target.y - 0.01, target.z)).blocksMotion();
		}
		double fall = position.y - target.y;
		setPos(target);
		this.verticalCollision = landed;
		boolean wasOnGround = onGround;
		this.onGround = landed;
		if (landed) {
			if (!wasOnGround)
				checkFallDamage(fall, true, level.getBlockState(getOnPos()), getOnPos());
			setDeltaMovement(deltaMovement.x, 0, deltaMovement.z);
		} else if (fall > 0) {
			fallDistance += (float) fall;
		}
	}

	protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
		if (onGround) {
			// The landing block's own fall handling is skipped and causeFallDamage is called
			// directly, so blocks that soften a fall in vanilla make no difference here.
			if (fallDistance > 0)
				causeFallDamage(fallDistance, 1.0F, damageSources().fall());
			fallDistance = 0;
		}
	}

	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		// Vanilla first passes the fall on to any passengers; this stub ignores it.
		return false;
	}

	public void resetFallDistance() {
		fallDistance = 0;
	}

	// size

	public EntityDimensions getDimensions(Pose pose) {
		return dimensions;
	}

	public void refreshDimensions() {
		this.dimensions = getDimensions(pose);
		this.bb = null;
	}

	public float getBbWidth() {
		return dimensions.width();
	}

	public float getBbHeight() {
		return dimensions.height();
	}

	/** The box around the position and size, or the one last set (until the entity moves). */
	public AABB getBoundingBox() {
		if (bb != null)
			return bb;
		float w = getBbWidth() / 2;
		return new AABB(position.x - w, position.y, position.z - w, position.x + w, position.y + getBbHeight(), position.z + w);
	}

	public void setBoundingBox(AABB box) {
		this.bb = box;
	}

	public AABB getBoundingBoxForCulling() {
		return getBoundingBox();
	}

	public float getEyeHeight() {
		return getBbHeight() * 0.85F;
	}

	public double getEyeY() {
		return position.y + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(position.x, getEyeY(), position.z);
	}

	public Vec3 getEyePosition(float partialTick) {
		return getEyePosition();
	}

	public Pose getPose() {
		return pose;
	}

	public void setPose(Pose pose) {
		this.pose = pose;
	}

	public boolean isShiftKeyDown() {
		// Sneaking is read from the pose, so setShiftKeyDown also sets the pose and any other pose
		// clears sneaking; vanilla keeps a separate synced flag.
		return pose == Pose.CROUCHING;
	}

	public void setShiftKeyDown(boolean down) {
		this.pose = down ? Pose.CROUCHING : Pose.STANDING;
	}

	public boolean isCrouching() {
		return isShiftKeyDown();
	}

	public boolean isSteppingCarefully() {
		return isShiftKeyDown();
	}

	public boolean isSprinting() {
		// Sprinting is not stored: setSprinting does nothing and this is always false, unlike
		// vanilla's synced flag.
		return false;
	}

	public void setSprinting(boolean sprinting) {
	}

	// distance

	public double distanceToSqr(double x, double y, double z) {
		return position.distanceToSqr(x, y, z);
	}

	public double distanceToSqr(Vec3 v) {
		return position.distanceToSqr(v);
	}

	public double distanceToSqr(Entity e) {
		return distanceToSqr(e.position());
	}

	public float distanceTo(Entity e) {
		return (float) Math.sqrt(distanceToSqr(e));
	}

	public boolean closerThan(Entity e, double d) {
		return distanceToSqr(e) < d * d;
	}

	// ticking

	/** One game tick: keeps the last position and moves by the motion. */
	public void tick() {
		baseTick();
		// Vanilla's Entity.tick only runs baseTick and leaves movement to subclasses; here every
		// non-living entity also gets gravity and moves by its motion.
		if (!(this instanceof LivingEntity)) {
			applyGravity();
			if (deltaMovement.lengthSqr() > 0 || !onGround)
				move(MoverType.SELF, deltaMovement);
		}
	}

	public void baseTick() {
		this.xo = this.xOld = position.x;
		this.yo = this.yOld = position.y;
		this.zo = this.zOld = position.z;
		this.yRotO = yRot;
		this.xRotO = xRot;
		if (portalCooldown > 0)
			portalCooldown--;
		if (remainingFireTicks > 0) {
			// Fire-immune entities burn down one tick at a time, where vanilla takes four per
			// tick, and neither water nor lava is checked, so water does not put the fire out and
			// lava neither ignites nor hurts.
			if (!fireImmune() && remainingFireTicks % 20 == 0 && !level.isClientSide())
				hurt(damageSources().onFire(), 1.0F);
			remainingFireTicks--;
		}
		if (position.y < level.getMinBuildHeight() - 64)
			onBelowWorld();
		tickCount++;
	}

	protected void onBelowWorld() {
		discard();
	}

	public void rideTick() {
		setDeltaMovement(Vec3.ZERO);
		tick();
		if (vehicle != null)
			vehicle.positionRider(this);
	}

	public final void positionRider(Entity passenger) {
		positionRider(passenger, Entity::setPos);
	}

	protected void positionRider(Entity passenger, MoveFunction move) {
		// Riders sit at three quarters of the vehicle's height, e.g. 1.5 above the feet of a
		// 2-tall vehicle, not at vanilla's per-type attachment points.
		if (hasPassenger(passenger))
			move.accept(passenger, getX(), getY() + getBbHeight() * 0.75, getZ());
	}

	protected boolean canAddPassenger(Entity passenger) {
		return passengers.isEmpty();
	}

	protected boolean canRide(Entity vehicle) {
		return !isShiftKeyDown();
	}

	// damage

	public boolean hurt(DamageSource source, float amount) {
		// Answers true whenever the entity is not invulnerable, while vanilla's base hurt only
		// marks the entity hurt and returns false.
		return !isInvulnerableTo(source);
	}

	public boolean isInvulnerableTo(DamageSource source) {
		// Vanilla also counts fire damage on a fire-immune entity and fall damage on a fall-immune
		// type as invulnerable; this stub does not.
		boolean base = isRemoved() || invulnerable && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY) && !source.isCreativePlayer();
		return NeoForge.EVENT_BUS.post(new EntityInvulnerabilityCheckEvent(this, source, base)).isInvulnerable();
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean fireImmune() {
		return type.fireImmune();
	}

	public boolean ignoreExplosion(net.minecraft.world.level.Explosion explosion) {
		return false;
	}

	public void igniteForSeconds(float seconds) {
		igniteForTicks(Mth.floor(seconds * 20));
	}

	public void igniteForTicks(int ticks) {
		if (remainingFireTicks < ticks)
			remainingFireTicks = ticks;
	}

	public void setRemainingFireTicks(int ticks) {
		this.remainingFireTicks = ticks;
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	public void clearFire() {
		remainingFireTicks = 0;
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public void thunderHit(ServerLevel level, net.minecraft.world.entity.LightningBolt bolt) {
		igniteForSeconds(8);
		hurt(damageSources().lightningBolt(), 5.0F);
	}

	public void kill() {
		remove(RemovalReason.KILLED);
	}

	// life

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	@Nullable
	public RemovalReason getRemovalReason() {
		return removalReason;
	}

	public void remove(RemovalReason reason) {
		setRemoved(reason);
	}

	public void setRemoved(RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
		// Here the vehicle is dropped for every reason, where vanilla stops riding only when the
		// reason destroys the entity, and the level is not told of the removal.
		ejectPassengers();
		stopRiding();
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void onAddedToLevel() {
	}

	public void onRemovedFromLevel() {
	}

	// tags, data, name

	public Set<String> getTags() {
		return tags;
	}

	public boolean addTag(String tag) {
		return tags.size() < 1024 && tags.add(tag);
	}

	public boolean removeTag(String tag) {
		return tags.remove(tag);
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	@Nullable
	public Component getCustomName() {
		return customName;
	}

	public void setCustomName(@Nullable Component name) {
		this.customName = name;
	}

	public boolean hasCustomName() {
		return customName != null;
	}

	public void setCustomNameVisible(boolean visible) {
		this.customNameVisible = visible;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public Component getName() {
		return customName != null ? customName : getTypeName();
	}

	protected Component getTypeName() {
		return type.getDescription();
	}

	public Component getDisplayName() {
		return getName();
	}

	public String getScoreboardName() {
		return uuid.toString();
	}

	public void sendSystemMessage(Component message) {
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	protected void playStepSound(BlockPos pos, BlockState state) {
	}

	public boolean isSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public boolean isCurrentlyGlowing() {
		return glowingTag;
	}

	public void setGlowingTag(boolean glowing) {
		this.glowingTag = glowing;
	}

	public boolean hasGlowingTag() {
		return glowingTag;
	}

	public SoundSource getSoundSource() {
		return SoundSource.NEUTRAL;
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		if (!silent)
			level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
	}

	public void playSound(SoundEvent sound) {
		playSound(sound, 1.0F, 1.0F);
	}

	// riding

	public boolean startRiding(Entity vehicle) {
		return startRiding(vehicle, false);
	}

	public boolean startRiding(Entity vehicle, boolean force) {
		if (vehicle == this || this.vehicle == vehicle || !force && (!canRide(vehicle) || !vehicle.canAddPassenger(this)))
			return false;
		stopRiding();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.positionRider(this);
		return true;
	}

	public void stopRiding() {
		if (vehicle != null) {
			Entity v = vehicle;
			vehicle = null;
			v.passengers.remove(this);
		}
	}

	public void removeVehicle() {
		stopRiding();
	}

	public void ejectPassengers() {
		for (Entity p : new ArrayList<>(passengers))
			p.stopRiding();
	}

	public List<Entity> getPassengers() {
		return List.copyOf(passengers);
	}

	@Nullable
	public Entity getFirstPassenger() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	@Nullable
	public LivingEntity getControllingPassenger() {
		return passengers.isEmpty() || !(passengers.get(0) instanceof LivingEntity l) ? null : l;
	}

	public boolean hasPassenger(Entity e) {
		return passengers.contains(e);
	}

	public boolean isVehicle() {
		return !passengers.isEmpty();
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	@Nullable
	public Entity getVehicle() {
		return vehicle;
	}

	public Entity getRootVehicle() {
		Entity e = this;
		while (e.vehicle != null)
			e = e.vehicle;
		return e;
	}

	public boolean hasIndirectPassenger(Entity e) {
		for (Entity p : passengers)
			if (p == e || p.hasIndirectPassenger(e))
				return true;
		return false;
	}

	// parts (NeoForge)

	public boolean isMultipartEntity() {
		return false;
	}

	@Nullable
	public net.neoforged.neoforge.entity.PartEntity<?>[] getParts() {
		return null;
	}

	// misc queries

	public boolean is(Entity other) {
		return this == other;
	}

	public boolean isAlliedTo(Entity other) {
		return false;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isPickable() {
		return false;
	}

	public boolean isPushable() {
		return false;
	}

	public boolean isPushedByFluid() {
		return true;
	}

	public boolean isInWater() {
		// Only the fluid in the block at the feet counts, while vanilla tracks water contact over
		// the whole box each tick.
		return level.getFluidState(blockPosition()).is(net.minecraft.tags.FluidTags.WATER);
	}

	public boolean isInLava() {
		return level.getFluidState(blockPosition()).is(net.minecraft.tags.FluidTags.LAVA);
	}

	public boolean isUnderWater() {
		return level.getFluidState(BlockPos.containing(getEyePosition())).is(net.minecraft.tags.FluidTags.WATER);
	}

	public boolean isInWaterOrRain() {
		// Rain and bubble columns are not checked in this stub.
		return isInWater();
	}

	public boolean isInWaterOrBubble() {
		return isInWater();
	}

	public boolean isEyeInFluid(net.minecraft.tags.TagKey<net.minecraft.world.level.material.Fluid> tag) {
		BlockPos eye = BlockPos.containing(getEyePosition());
		net.minecraft.world.level.material.FluidState f = level.getFluidState(eye);
		return f.is(tag) && getEyeY() < eye.getY() + f.getOwnHeight() + 0.11111111;
	}

	/** How high the fluid of the tag stands above the feet, 0 when not in it. */
	public double getFluidHeight(net.minecraft.tags.TagKey<net.minecraft.world.level.material.Fluid> tag) {
		double height = 0;
		BlockPos feet = blockPosition();
		for (int y = feet.getY(); y <= Mth.floor(getY() + getBbHeight()); y++) {
			net.minecraft.world.level.material.FluidState f = level.getFluidState(new BlockPos(feet.getX(), y, feet.getZ()));
			if (f.is(tag))
				height = Math.max(height, y + f.getOwnHeight() - getY());
		}
		return height;
	}

	public boolean isSwimming() {
		return swimming;
	}

	public void setSwimming(boolean swimming) {
		this.swimming = swimming;
	}

	public boolean isInWall() {
		return level.getBlockState(BlockPos.containing(getEyePosition())).blocksMotion();
	}

	public boolean canChangeDimensions(Level from, Level to) {
		return true;
	}

	public boolean shouldBeSaved() {
		return !isRemoved() && !isPassenger();
	}

	public boolean isAttackable() {
		return true;
	}

	public boolean skipAttackInteraction(Entity attacker) {
		return false;
	}

	public net.minecraft.world.InteractionResult interact(Player player, net.minecraft.world.InteractionHand hand) {
		return net.minecraft.world.InteractionResult.PASS;
	}

	public net.minecraft.world.InteractionResult interactAt(Player player, Vec3 vec, net.minecraft.world.InteractionHand hand) {
		return net.minecraft.world.InteractionResult.PASS;
	}

	@Nullable
	public net.minecraft.world.entity.item.ItemEntity spawnAtLocation(ItemStack stack) {
		return spawnAtLocation(stack, 0.0F);
	}

	@Nullable
	public net.minecraft.world.entity.item.ItemEntity spawnAtLocation(ItemLike item) {
		return spawnAtLocation(new ItemStack(item), 0.0F);
	}

	@Nullable
	public net.minecraft.world.entity.item.ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
		if (stack.isEmpty() || level.isClientSide())
			return null;
		net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
		item.setDefaultPickUpDelay();
		if (capturedDrops != null)
			capturedDrops.add(item);
		else
			level.addFreshEntity(item);
		return item;
	}

	/** While a collection is set, spawnAtLocation puts the drops there instead of into the level. */
	@Nullable
	public java.util.Collection<net.minecraft.world.entity.item.ItemEntity> captureDrops(@Nullable java.util.Collection<net.minecraft.world.entity.item.ItemEntity> drops) {
		java.util.Collection<net.minecraft.world.entity.item.ItemEntity> old = capturedDrops;
		capturedDrops = drops;
		return old;
	}

	public void handleEntityEvent(byte id) {
	}

	public void setSharedFlagOnFire(boolean onFire) {
	}

	public int getMaxAirSupply() {
		return 300;
	}

	public int getAirSupply() {
		// Always the maximum; setAirSupply and setTicksFrozen ignore their values, unlike vanilla,
		// which stores air and frozen ticks.
		return getMaxAirSupply();
	}

	public void setAirSupply(int air) {
	}

	public void setTicksFrozen(int ticks) {
	}

	public int getTicksFrozen() {
		return 0;
	}

	public boolean isFreezing() {
		return false;
	}

	// saving

	/** Writes the entity with its id, as a chunk would save it. */
	public boolean save(CompoundTag tag) {
		return !isPassenger() && saveAsPassenger(tag);
	}

	/** Writes the entity with its id even when it rides something; false for a removed or unsaved entity. */
	public boolean saveAsPassenger(CompoundTag tag) {
		// A removed entity is refused even when unloaded to its chunk, which vanilla still writes
		// because that reason should be saved.
		if (isRemoved() || !shouldBeSaved() && !isPassenger() || getEncodeId() == null)
			return false;
		tag.putString("id", getEncodeId());
		saveWithoutId(tag);
		return true;
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		ListTag pos = new ListTag();
		pos.add(DoubleTag.valueOf(getX()));
		pos.add(DoubleTag.valueOf(getY()));
		pos.add(DoubleTag.valueOf(getZ()));
		tag.put("Pos", pos);
		ListTag motion = new ListTag();
		motion.add(DoubleTag.valueOf(deltaMovement.x));
		motion.add(DoubleTag.valueOf(deltaMovement.y));
		motion.add(DoubleTag.valueOf(deltaMovement.z));
		tag.put("Motion", motion);
		tag.putFloat("Yaw", yRot);
		tag.putFloat("Pitch", xRot);
		tag.putUUID("UUID", uuid);
		tag.putBoolean("NoGravity", noGravity);
		tag.putBoolean("Invulnerable", invulnerable);
		// Fall distance, air, on-ground, silence, glowing and portal cooldown are not written,
		// unlike in vanilla.
		tag.putInt("Fire", remainingFireTicks);
		if (customName != null)
			tag.putString("CustomName", customName.getString());
		if (!tags.isEmpty()) {
			ListTag t = new ListTag();
			tags.forEach(s -> t.add(net.minecraft.nbt.StringTag.valueOf(s)));
			tag.put("Tags", t);
		}
		if (persistentData != null)
			tag.put("NeoForgeData", persistentData.copy());
		addAdditionalSaveData(tag);
		if (!passengers.isEmpty()) {
			ListTag list = new ListTag();
			for (Entity p : passengers) {
				CompoundTag pt = new CompoundTag();
				if (p.saveAsPassenger(pt))
					list.add(pt);
			}
			if (!list.isEmpty())
				tag.put("Passengers", list);
		}
		return tag;
	}

	public void load(CompoundTag tag) {
		ListTag pos = tag.getList("Pos", 6);
		if (pos.size() == 3)
			moveTo(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
		ListTag motion = tag.getList("Motion", 6);
		if (motion.size() == 3)
			setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
		if (tag.hasUUID("UUID"))
			uuid = tag.getUUID("UUID");
		noGravity = tag.getBoolean("NoGravity");
		invulnerable = tag.getBoolean("Invulnerable");
		remainingFireTicks = tag.getInt("Fire");
		if (tag.contains("CustomName"))
			customName = Component.literal(tag.getString("CustomName"));
		tags.clear();
		ListTag t = tag.getList("Tags", 8);
		for (int i = 0; i < t.size(); i++)
			tags.add(t.getString(i));
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData").copy();
		readAdditionalSaveData(tag);
	}

	/** Moves a passenger to where its vehicle puts it. */
	@FunctionalInterface
	public interface MoveFunction {
		void accept(Entity entity, double x, double y, double z);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", " + position + "]";
	}

	/** Why an entity left its level. */
	public enum RemovalReason {
		KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

		private final boolean destroy, save;

		RemovalReason(boolean destroy, boolean save) {
			this.destroy = destroy;
			this.save = save;
		}

		public boolean shouldDestroy() {
			return destroy;
		}

		public boolean shouldSave() {
			return save;
		}
	}
}
