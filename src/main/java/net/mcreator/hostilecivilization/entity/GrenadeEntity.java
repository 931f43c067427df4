package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A grenade: explodes where it first hits (an entity or a block), with the power of its level. The
 * blast counts as TNT for the block rules and as its thrower's for the mod's destruction switch.
 */
public abstract class GrenadeEntity extends ThrownWeaponEntity {
	protected GrenadeEntity(EntityType<? extends GrenadeEntity> type, Level world) {
		super(type, world);
	}

	protected GrenadeEntity(EntityType<? extends GrenadeEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	/** Explosion power; TNT is 4. */
	protected abstract float power();

	@Override
	protected void impact(Vec3 at) {
		this.level().explode(this, at.x, at.y, at.z, this.power(), Level.ExplosionInteraction.TNT);
	}
}
