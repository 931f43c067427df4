/*
 * Lights an explosive when a player uses it with flint and steel. The block is removed and the
 * fuse sound plays. Eight smoke puffs follow through chained delays of 10. An explosion of power
 * 28 is queued from the start with a delay of 80. Every delayed step runs through
 * HostileCivilizationMod.queueServerWork and reuses the captured world and coordinates.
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

public class TNTX12RIGHTCLICKProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only a Player holding flint and steel in the main hand triggers this. Any other item, an
		// empty hand or a lighter in the off hand leaves the block untouched.
		if ((entity instanceof Player) && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.FLINT_AND_STEEL) {
			// The block is cleared first, with flag 3 so that neighbours update and clients see
			// the change. The explosion later uses only the stored coordinates.
			world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
			if (world instanceof Level _level) {
				// On the server the fuse sound is broadcast to nearby players, while the client
				// branch only plays it locally.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z),
							BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.tnt.primed")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.tnt.primed")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Each puff is 30 smoke particles spread by 3 on each axis at speed 0.5, two blocks
			// above the block. Only a ServerLevel can send them.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
			// Each puff queues the next, so the delays add up. Puffs fall at 0, 10 and so on up to
			// 70, and the last one comes 10 before the explosion at 80.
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
			// This is queued alongside the first puff, so its delay of 80 counts from lighting,
			// not from any later puff.
			HostileCivilizationMod.queueServerWork(80, () -> {
				if (world instanceof Level _level && !_level.isClientSide()) {
					// The level type is checked again when the task runs. The source entity is
					// null, the power is 28 and the interaction is TNT.
					_level.explode(null, x, y, z, 28, Level.ExplosionInteraction.TNT);
				}
			});
		}
	}
}
