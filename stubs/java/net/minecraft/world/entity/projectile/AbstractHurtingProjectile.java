// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A projectile that flies straight without gravity, speeding up by its acceleration each tick (with 0.95 inertia). */
public abstract class AbstractHurtingProjectile extends Projectile {
	/**
	 * No save or load override exists here, so accelerationPower resets to 0.1 on reload. The game
	 * stores it, and a reloaded projectile keeps its acceleration.
	 */
	public double accelerationPower = 0.1;

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
		super(type, level);
	}

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, Level level) {
		this(type, level);
		setPos(x, y, z);
	}

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, Vec3 movement, Level level) {
		this(type, x, y, z, level);
		assignDirectionalMovement(movement, accelerationPower);
	}

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner, Vec3 movement, Level level) {
		this(type, owner.getX(), owner.getY(), owner.getZ(), movement, level);
		setOwner(owner);
	}

	private void assignDirectionalMovement(Vec3 movement, double acceleration) {
		setDeltaMovement(movement.normalize().scale(acceleration));
		this.hasImpulse = true;
		this.accelerationPower = acceleration;
	}

	protected float getInertia() {
		return 0.95F;
	}

	@Override
	public void tick() {
		super.tick();
		if (isRemoved())
			return;
		Vec3 m = getDeltaMovement();
		setDeltaMovement(m.add(m.normalize().scale(accelerationPower)).scale(isInWater() ? 0.8F : getInertia()));
	}
}
