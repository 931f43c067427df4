/*
 * Announces and marks the spawn of an AgnarClassEEntity, doing nothing for a null entity or any
 * other type. On a server level it broadcasts a warning about hardened blocks to every online
 * player, plays the TNT fuse sound at the entity and sends two large-smoke bursts. A client level
 * only hears the sound locally.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.AgnarClassEEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AgnarClassEOnSpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof AgnarClassEEntity) {
			if (world instanceof ServerLevel _level) {
				MinecraftServer _mCserver = _level.getServer();
				if (_mCserver != null)
					_mCserver.getPlayerList().broadcastSystemMessage(Component.literal("AGNAR WILL OBLITERATE HARDENED BLOCKS IN 15 SECONDS!"), false);
			}
			// A null player argument means no nearby listener is skipped on the server, while
			// playLocalSound reaches only the current client.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), SoundEvents.TNT_PRIMED, SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), SoundEvents.TNT_PRIMED, SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			// Each call emits 200 large-smoke particles spread 3 blocks on each axis. Together the
			// two calls stack one cloud 2 blocks above the other.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.LARGE_SMOKE, entity.getX(), entity.getY(), entity.getZ(), 200, 3, 3, 3, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.LARGE_SMOKE, entity.getX(), (entity.getY() + 2), entity.getZ(), 200, 3, 3, 3, 0.5);
		}
	}
}
