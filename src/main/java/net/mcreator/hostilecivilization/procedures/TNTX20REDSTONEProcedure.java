/*
 * Runs a charge's fuse from a world position alone, with no entity check: it plays the TNT priming
 * sound, turns the block at the coordinates into air, sends smoke in bursts from a chain of queued
 * tasks, and then queues a TNT-style explosion of power 36 at the same point. The smoke chain and
 * the explosion are queued separately. The smoke stops after the last nested task, at a cumulative
 * delay of 70, and the blast fires at a delay of 80.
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

public class TNTX20REDSTONEProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// On a server level, playSound with a null player sends the sound to nearby players; on a
		// client level, playLocalSound plays it only for that client.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.tnt.primed")), SoundSource.NEUTRAL, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.tnt.primed")), SoundSource.NEUTRAL, 1,
						1, false);
			}
		}
		// Only a ServerLevel sends particles to clients: 30 smoke particles spread up to 3 blocks
		// on each axis around a point 2 blocks above the coordinates, at speed 0.5.
		if (world instanceof ServerLevel _level)
			_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
		// Flag 3 updates neighbours and syncs clients; the queued tasks capture only the world and
		// coordinates, so they still run once the block is air.
		world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		// Each nested task is queued only when its parent runs, so the delays add up: seven bursts
		// fire at cumulative delays 10, 20, … 70.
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
		// This is queued straight from this call, so its delay of 80 is not added to the smoke
		// chain; the isClientSide check keeps the explosion off a client level.
		HostileCivilizationMod.queueServerWork(80, () -> {
			if (world instanceof Level _level) {
				if (!_level.isClientSide())
					_level.explode(null, x, y, z, 36, Level.ExplosionInteraction.TNT);
			}
		});
	}
}
