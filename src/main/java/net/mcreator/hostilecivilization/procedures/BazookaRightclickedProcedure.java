/*
 * Fires a bazooka shot: puts the bazooka on cooldown, gives the shooter a short resistance effect
 * and launches a large fireball that ignores damage and explodes with power 12 where it lands.
 * Only a ServerLevel spawns the shot.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BazookaRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// 600 ticks is 30 seconds at 20 ticks per second.
		if (entity instanceof Player _player)
			_player.getCooldowns().addCooldown((Item) HostileCivilizationModItems.BAZOOKA.get(), 600);
		if (world instanceof ServerLevel projectileLevel) {
			// The effect lasts 60 ticks, with ambient and visible both false.
			if (entity instanceof LivingEntity _entity)
				_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 99999, false, false));
			LargeFireball entityToSpawn = new LargeFireball(EntityType.FIREBALL, projectileLevel) {
				@Override
				public boolean hurt(DamageSource source, float amount) {
					return false;
				}

				@Override
				public boolean isAttackable() {
					return false;
				}

				@Override
				protected void onHit(HitResult result) {
					// Vanilla hit handling runs first; the explosion and discard then run only on
					// the server, and discarding removes the fireball so it cannot hit again.
					super.onHit(result);
					if (!level().isClientSide) {
						level().explode(this, getX(), getY(), getZ(), 12, Level.ExplosionInteraction.TNT);
						discard();
					}
				}
			};
			entityToSpawn.setOwner(entity);
			entityToSpawn.setPos(x, y + entity.getEyeHeight(), z);
			Vec3 lookVec = entity.getLookAngle();
			double speed = 2.5; // 飞行速度
			// shoot normalises the look vector to speed 2.5 with 0.3 inaccuracy, then 0.2 × look
			// is added, so looking straight along x gives about 2.7 blocks per tick.
			entityToSpawn.shoot(lookVec.x, lookVec.y, lookVec.z, (float) speed, 0.3f);
			Vec3 motion = new Vec3(lookVec.x * 0.2, lookVec.y * 0.2, lookVec.z * 0.2);
			entityToSpawn.setDeltaMovement(entityToSpawn.getDeltaMovement().add(motion));
			projectileLevel.addFreshEntity(entityToSpawn);
		}
	}
}
