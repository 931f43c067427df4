/*
 * Primes an explosive at the given block. It plays the TNT fuse sound, removes the block and emits
 * eight puffs of smoke spaced by chained delays of 10. Separately, it queues an explosion of power
 * 28 with a delay of 80. Every delayed step goes through HostileCivilizationMod.queueServerWork
 * and reuses the captured world and coordinates.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class TNTX12REDSTONEProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				// On the server the sound is broadcast to nearby players, while the client branch
				// only plays it locally.
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.tnt.primed")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.tnt.primed")), SoundSource.NEUTRAL, 1, 1, false);
			}
		}
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
		// Flag 3 updates neighbours and sends the change to clients. The block is gone before the
		// explosion, which relies only on the stored coordinates.
		world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		// Each puff queues the next, so the delays add up. Puffs fall at 0, 10 and so on up to 70,
		// and the last one comes 10 before the explosion at 80.
		HostileCivilizationMod.queueServerWork(10, () -> {
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
			HostileCivilizationMod.queueServerWork(10, () -> {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
				HostileCivilizationMod.queueServerWork(10, () -> {
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
					HostileCivilizationMod.queueServerWork(10, () -> {
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
						HostileCivilizationMod.queueServerWork(10, () -> {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
							HostileCivilizationMod.queueServerWork(10, () -> {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
								HostileCivilizationMod.queueServerWork(10, () -> {
									if (world instanceof ServerLevel _level)
										_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
								});
							});
						});
					});
				});
			});
		});
		// This is queued from the original call, so its delay of 80 counts from priming, not from
		// any puff.
		HostileCivilizationMod.queueServerWork(80, () -> {
			if (world instanceof Level _level && !_level.isClientSide()) {
				// The level type is checked again when the task runs. The source entity is null,
				// the power is 28 and the interaction is TNT.
				_level.explode(null, x, y, z, 28, Level.ExplosionInteraction.TNT);
			}
		});
	}
}
