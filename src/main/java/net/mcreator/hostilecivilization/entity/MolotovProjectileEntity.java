package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.procedures.MolotovProjectileProjectileHitsLivingEntityProcedure;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Thrown molotov. A living entity it hits gets its procedure (fire, damage, glass-break sound,
 * flames); on a block it just breaks.
 */
public class MolotovProjectileEntity extends ThrownWeaponEntity {
	public MolotovProjectileEntity(EntityType<? extends MolotovProjectileEntity> type, Level world) {
		super(type, world);
	}

	public MolotovProjectileEntity(EntityType<? extends MolotovProjectileEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected Item getDefaultItem() {
		return HostileCivilizationModItems.MOLOTOV.get();
	}

	@Override
	protected void onHitEntity(EntityHitResult result) {
		super.onHitEntity(result);
		if (!this.level().isClientSide())
			MolotovProjectileProjectileHitsLivingEntityProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), result.getEntity());
	}

	/**
	 * Throws a molotov where the thrower looks (its head direction, so a mob aims at what it looks
	 * at) at 1.5 blocks per tick times power, and adds it to the level.
	 */
	public static MolotovProjectileEntity shoot(Level world, LivingEntity entity, RandomSource random, float power) {
		MolotovProjectileEntity molotov = new MolotovProjectileEntity(HostileCivilizationModEntities.MOLOTOV_PROJECTILE.get(), entity, world);
		molotov.shootFromRotation(entity, entity.getXRot(), entity.getYHeadRot(), 0.0F, power * 1.5F, 1.0F);
		world.addFreshEntity(molotov);
		world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.SPLASH_POTION_THROW, SoundSource.NEUTRAL, 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
		return molotov;
	}
}
