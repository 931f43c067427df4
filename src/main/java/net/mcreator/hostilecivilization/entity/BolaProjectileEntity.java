/*
 * A thrown projectile that slows the living entity it hits, crediting the effect to its thrower.
 * One constructor takes only a type and level; the other also takes the shooter.
 */
package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Thrown bola: it tangles the legs of the living entity it hits, which gets Slowness V for 5
 * seconds.
 */
public class BolaProjectileEntity extends ThrownWeaponEntity {
	/**
	 * 100 ticks is 5 seconds at 20 ticks per second.
	 */
	private static final int SLOW_TICKS = 100;
	/**
	 * Amplifiers count from 0, so 4 is Slowness V.
	 */
	private static final int SLOW_AMPLIFIER = 4;

	public BolaProjectileEntity(EntityType<? extends BolaProjectileEntity> type, Level world) {
		super(type, world);
	}

	public BolaProjectileEntity(EntityType<? extends BolaProjectileEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected Item getDefaultItem() {
		return HostileCivilizationModItems.BOLA.get();
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		// Runs after the parent hit handling, on the server only; a hit on a non-living entity
		// adds no effect.
		if (!this.level().isClientSide() && result.getEntity() instanceof LivingEntity target)
			target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, SLOW_TICKS, SLOW_AMPLIFIER), this.getOwner());
	}
}
