// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

/**
 * A thrown or shot entity with an owner. Each tick it moves by its motion (with its gravity) and,
 * if its path meets an entity or a block, posts ProjectileImpactEvent and then hits it.
 */
public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(@Nullable Entity owner) {
		this.cachedOwner = owner;
		this.ownerUUID = owner == null ? null : owner.getUUID();
	}

	@Nullable
	public Entity getOwner() {
		if (cachedOwner != null && !cachedOwner.isRemoved())
			return cachedOwner;
		if (ownerUUID != null && level() instanceof ServerLevel server) {
			cachedOwner = server.getEntity(ownerUUID);
			return cachedOwner;
		}
		return null;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 v = new Vec3(x, y, z).normalize().add(random.triangle(0.0, 0.0172275 * inaccuracy), random.triangle(0.0, 0.0172275 * inaccuracy), random.triangle(0.0, 0.0172275 * inaccuracy))
				.scale(velocity);
		setDeltaMovement(v);
		setYRot((float) (Mth.atan2(v.x, v.z) * Mth.RAD_TO_DEG));
		setXRot((float) (Mth.atan2(v.y, v.horizontalDistance()) * Mth.RAD_TO_DEG));
		this.yRotO = getYRot();
		this.xRotO = getXRot();
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		float x = -Mth.sin(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
		float y = -Mth.sin((xRot + zRot) * Mth.DEG_TO_RAD);
		float z = Mth.cos(yRot * Mth.DEG_TO_RAD) * Mth.cos(xRot * Mth.DEG_TO_RAD);
		shoot(x, y, z, velocity, inaccuracy);
		Vec3 m = shooter.getDeltaMovement();
		setDeltaMovement(getDeltaMovement().add(m.x, shooter.onGround() ? 0.0 : m.y, m.z));
	}

	@Override
	public void tick() {
		baseTick();
		if (!leftOwner)
			leftOwner = checkLeftOwner();
		// Here the base class moves every projectile and searches for hits. In the game,
		// Projectile.tick only tracks leaving the owner, and subclasses move themselves.
		applyGravity();
		Vec3 from = position(), to = from.add(getDeltaMovement());
		HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (hit.getType() != HitResult.Type.MISS)
			to = hit.getLocation();
		EntityHitResult entityHit = findHitEntity(from, to);
		if (entityHit != null)
			hit = entityHit;
		if (hit.getType() != HitResult.Type.MISS && !isRemoved()) {
			if (!NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)).isCanceled())
				onHit(hit);
		}
		if (!isRemoved()) {
			noPhysics = true;
			move(MoverType.SELF, getDeltaMovement());
			noPhysics = false;
		}
	}

	private boolean checkLeftOwner() {
		Entity owner = getOwner();
		return owner == null || !owner.getBoundingBox().inflate(1.0).intersects(getBoundingBox());
	}

	@Nullable
	protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
		AABB sweep = getBoundingBox().expandTowards(to.subtract(from)).inflate(1.0);
		EntityHitResult best = null;
		double bestD = Double.MAX_VALUE;
		for (Entity e : level().getEntities(this, sweep, this::canHitEntity)) {
			java.util.Optional<Vec3> at = e.getBoundingBox().inflate(0.3).clip(from, to);
			if (at.isPresent()) {
				double d = from.distanceToSqr(at.get());
				if (d < bestD) {
					bestD = d;
					best = new EntityHitResult(e, at.get());
				}
			}
		}
		return best;
	}

	protected boolean canHitEntity(Entity target) {
		if (!target.isAlive() || !target.isPickable() && !(target instanceof net.minecraft.world.entity.LivingEntity) || target.isSpectator())
			return false;
		Entity owner = getOwner();
		return owner == null || leftOwner || !owner.is(target) && !owner.isPassenger();
	}

	protected void onHit(HitResult hit) {
		if (hit.getType() == HitResult.Type.ENTITY)
			onHitEntity((EntityHitResult) hit);
		else if (hit.getType() == HitResult.Type.BLOCK)
			onHitBlock((BlockHitResult) hit);
	}

	protected void onHitEntity(EntityHitResult hit) {
	}

	protected void onHitBlock(BlockHitResult hit) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		// Only the owner's UUID is saved. The game also stores whether the projectile has left its
		// owner, so a reloaded one here cannot hit its owner until checkLeftOwner passes again.
		if (ownerUUID != null)
			tag.putUUID("Owner", ownerUUID);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.hasUUID("Owner"))
			ownerUUID = tag.getUUID("Owner");
	}
}
