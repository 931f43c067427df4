/*
 * When the spawned entity is an AtomicBombEntity, this warns the whole server with a four-line
 * chat banner, plays a priming sound and a mod sound at the spawn point, and throws up two bursts
 * of large smoke. The level is tested against ServerLevel and Level separately. On the client only
 * the local sounds play, while on the server the banner, the positional sounds and the particles
 * all run.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.AtomicBombEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AtomicBombOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof AtomicBombEntity) {
			if(world instanceof ServerLevel _level) {
                MinecraftServer _mcServ = _level.getServer();
                // getServer may return null, and then the banner is skipped because there is no
                // player list to send it to.
                if (_mcServ != null) {
                    Component message = Component.literal(" ")
                            // 警告框框
                            .append(Component.literal("------------------------------------------").withStyle(ChatFormatting.DARK_RED))
                            .append(Component.literal("\n"))
                            // 核心警告文字
                            .append(Component.literal("  WARNING! AN ATOMIC BOMB HAS BEEN PLANTED!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
                            .append(Component.literal("\n"))
                            // 倒计时提示
                            .append(Component.literal("  DETONATION IN 15 SECONDS! GET OUT OF THE AREA!").withStyle(ChatFormatting.YELLOW, ChatFormatting.ITALIC))
                            .append(Component.literal("\n"))
                            // 闭合警告框框
                            .append(Component.literal("------------------------------------------").withStyle(ChatFormatting.DARK_RED));

                    // The false overlay flag sends the banner to chat for every connected player
                    // rather than to the action bar.
                    _mcServ.getPlayerList().broadcastSystemMessage(message, false);
                }
            }
			if (world instanceof Level _level) {
				// On the server a null player excludes no one, so all nearby clients hear it; on
				// the client playLocalSound plays it only for this player.
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), SoundEvents.TNT_PRIMED, SoundSource.NEUTRAL, 1, 1);
					// 寻找你的自定义声音注册对象
					SoundEvent customSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "nuclears1"));
					if (customSound != null) {
						_level.playSound(null, BlockPos.containing(x, y, z), customSound, SoundSource.NEUTRAL, 1, 1);
					}
				} else {
					_level.playLocalSound(x, y, z, SoundEvents.TNT_PRIMED, SoundSource.NEUTRAL, 1, 1, false);
					// 寻找你的自定义声音注册对象
					SoundEvent customSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "nuclears1"));
					if (customSound != null) {
						_level.playLocalSound(x, y, z, customSound, SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
			// Each burst is 200 particles spread up to 3 blocks on each axis at speed 0.5; the
			// second, centred 2 blocks higher, makes the cloud taller.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 200, 3, 3, 3, 0.5);
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y + 2, z, 200, 3, 3, 3, 0.5);
		}
	}
}
