/*
 * Applies a molotov hit to a living target. It sets the target on fire for 100 ticks (5 seconds),
 * deals 8 magic damage, plays a glass-break sound and bursts smoke, flame and lava particles
 * around the target's middle. A null or non-living entity is ignored, and all effects centre on
 * the target's own position.
 */
package net.mcreator.hostilecivilization.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MolotovProjectileProjectileHitsLivingEntityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity instanceof LivingEntity _entity) {
			_entity.setRemainingFireTicks(100);
			if (world instanceof Level _level) {
				_entity.hurt(_level.damageSources().magic(), 8);
				_level.playSound(null, _entity.getX(), _entity.getY(), _entity.getZ(), SoundEvents.GLASS_BREAK, SoundSource.NEUTRAL, 2.5f, 0.6f);
				if (world instanceof ServerLevel _serverLevel) {
					// Particles appear at half the eye height above the feet, so an eye height of
					// 1.62 gives y + 0.81. The arguments after the count are the x, y and z spread
					// and then the speed, and the particles are sent only from a ServerLevel.
					_serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, (_entity.getX()), (_entity.getY() + (_entity.getEyeHeight() / 2)), (_entity.getZ()), 300, 1.5, 2, 1.5, 0.25);
					_serverLevel.sendParticles(ParticleTypes.FLAME, (_entity.getX()), (_entity.getY() + (_entity.getEyeHeight() / 2)), (_entity.getZ()), 250, 1, 1.5, 1, 0.2);
					_serverLevel.sendParticles(ParticleTypes.LAVA, (_entity.getX()), (_entity.getY() + (_entity.getEyeHeight() / 2)), (_entity.getZ()), 50, 0.5, 0.5, 0.5, 0.08);
				}
			}
		}
	}
}
