package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Base of the mod's thrown weapons (grenades, molotov, flashbang, bola). Each flies with a thrown
 * item's gravity, is drawn by ThrownItemRenderer as the item it was thrown from, and is gone after
 * its first impact; subclasses say what the impact does.
 */
public abstract class ThrownWeaponEntity extends ThrowableItemProjectile implements ItemSupplier {
	protected ThrownWeaponEntity(EntityType<? extends ThrownWeaponEntity> type, Level world) {
		super(type, world);
	}

	/** Starts at the shooter's eyes with the shooter as owner, ready to be shot. */
	protected ThrownWeaponEntity(EntityType<? extends ThrownWeaponEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected void onHit(HitResult result) {
		// The entity or block hit is handled first (onHitEntity / onHitBlock).
		super.onHit(result);
		if (!this.level().isClientSide()) {
			this.impact(result.getLocation());
			this.discard();
		}
	}

	/** What the weapon does where it lands; server side only. */
	protected void impact(Vec3 at) {
	}

	/**
	 * A mob's throw: from its eyes toward the target's middle, aimed higher the farther the target
	 * is to make up for the drop, then added to the level.
	 */
	protected static <T extends ThrownWeaponEntity> T throwAt(T projectile, LivingEntity shooter, LivingEntity target) {
		projectile.setOwner(shooter);
		projectile.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
		double dx = target.getX() - shooter.getX();
		double dy = target.getY(0.5) - projectile.getY();
		double dz = target.getZ() - shooter.getZ();
		projectile.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.2F, 2.0F);
		shooter.level().addFreshEntity(projectile);
		return projectile;
	}
}
