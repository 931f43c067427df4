/*
 * Lights a charge when a player right-clicks it with flint and steel in the main hand. The block
 * at the coordinates becomes air, the priming sound plays, smoke rises in bursts from a chain of
 * queued tasks, and a TNT-style explosion of power 36 is queued at the clicked point. Other
 * entities, and players holding anything else, leave the block untouched. The smoke chain ends at
 * a cumulative delay of 60, and the explosion is queued on its own at 80.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class TNTX20RIGHTCLICKProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call with nothing changed in the world.
		if (entity == null)
			return;
		// Only the main-hand item is tested, so flint and steel held in the off hand does not
		// light the charge.
		if (entity instanceof Player && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.FLINT_AND_STEEL) {
			// The block is cleared first with flag 3, which updates neighbours and syncs clients;
			// the later tasks hold the world and coordinates, not the block.
			world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
			// A server level broadcasts the sound to nearby players through a null-player
			// playSound; a client level plays it only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.tnt.primed")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.tnt.primed")), SoundSource.NEUTRAL,
							1, 1, false);
				}
			}
			// The first burst is 30 smoke particles around a point 2 blocks up, spread 3 on each
			// axis, at speed 0.5; only a ServerLevel sends them.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
			// Six nested tasks, each queued by its parent as it runs, give bursts at cumulative
			// delays 10 through 60.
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
			// This is independent of the smoke chain, and the client-side check means the blast
			// happens only on a server level.
			HostileCivilizationMod.queueServerWork(80, () -> {
				if (world instanceof Level _level) {
					if (!_level.isClientSide())
						_level.explode(null, x, y, z, 36, Level.ExplosionInteraction.TNT);
				}
			});
		}
	}
}
