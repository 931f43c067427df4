/*
 * Runs a one-time, five-wave raid in the End that begins when a player picks up an elytra lying
 * above Y 50 there, if the config allows it. The pickup handler cancels the pickup, blinds the
 * player and opens a menu, and five seconds later calls startEndRaid, which picks an arena,
 * teleports the player and queues wave 1. From then on the server tick handler drives the raid
 * through shared static fields: it recounts Masked mobs, checks that the player is still in the
 * End, fires the wave-3 TNT rain, the wave-4 storm countdown and the final-wave lightning, and
 * advances the wave counter. Victory, the player's death or the player leaving the End sets a
 * persistent flag in the overworld's saved data and clears the static state with resetEndRaid, so
 * only one raid runs at a time and no raid starts once the flag is set.
 */
package net.mcreator.hostilecivilization;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.entity.Masked6Entity;
import net.mcreator.hostilecivilization.entity.Masked7Entity;
import net.mcreator.hostilecivilization.entity.Masked8Entity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.world.inventory.FlashbangguiMenu;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * All raid state is held in static fields, so at most one raid exists per server process, and
 * every handler and queued task reads and writes these same fields.
 */
public class RaidEnd {
	// Состояние End Raid
	private static boolean endRaidActive = false;
	/**
	 * The level the raid runs in. startEndRaid sets it and resetEndRaid nulls it, so every handler
	 * checks it for null before use.
	 */
	private static ServerLevel endRaidLevel;
	/**
	 * Arena position chosen by findSafeLandForArena: the air block on top of the ground. The
	 * player is teleported one block above it, and the mob-count box and the TNT drops are centred
	 * on it.
	 */
	private static BlockPos endRaidCenter;
	/**
	 * Current wave, 0 until wave 1 spawns. startEndRaid's queued task sets 1, the tick handler
	 * steps it to 2, 3 and 4, the storm's queued task sets 5, and the next step to 6 exceeds
	 * MAX_WAVES and ends the raid in victory.
	 */
	private static int endRaidWave = 0;
	/**
	 * Number of living Masked near the arena, recounted every tick by updateEndRaidMobsRemaining;
	 * a wave counts as cleared when this reaches 0.
	 */
	private static int endRaidMobsRemaining = 0;
	/**
	 * Only this player is teleported, struck by the storm, judged on death or on leaving the End,
	 * and rewarded.
	 */
	private static UUID endRaidPlayerUUID = null;
	/**
	 * Wall-clock time in milliseconds from System.currentTimeMillis when the last wave spawned;
	 * the next wave waits 30000 ms from it, measured in real time rather than in game ticks.
	 */
	private static long lastWaveSpawnTime = 0;
	private static final long TIME_BETWEEN_WAVES = 600;

	/**
	 * Going past this count ends the raid: the step from wave 5 to 6 triggers the victory branch.
	 */
	private static final int MAX_WAVES = 5;
	/**
	 * Scales the TNT scatter: falling TNT lands within ±37.5 blocks of the centre (0.5 × 50 ×
	 * 1.5), and the wave-3 rain within ±50 blocks (0.5 × 50 × 2.0).
	 */
	private static final int ARENA_RADIUS = 50; // Радиус арении
	// ТНТ дождь
	private static long lastTNTSpawnTime = 0;
	private static final long TNT_SPAWN_INTERVAL = 60;
	/**
	 * Set once the 200-TNT rain of wave 3 has fired, so it fires a single time per raid; later
	 * wave-3 ticks drop small batches instead.
	 */
	private static boolean tntApocalypseTriggered = false;
	private static Map<UUID, BlockPos> elytraPickupLocations = new HashMap<>();

	/**
	 * True only after a defeat, and giveElytraReward withholds the reward while it is set.
	 * resetEndRaid leaves it as it is; startEndRaid clears it.
	 */
	private static boolean elytraWasDestroyed = false;
	// Флешбанг эффект
	private static boolean flashbangThrown = false;
	// Первоначальная волна
	private static boolean firstWaveSpawned = false;
	// Отсчёт перед грозой в 4-й волне
	private static boolean wave4CountdownStarted = false;
	/**
	 * Ticks since the wave-4 countdown began; 200 ticks (10 seconds at 20 ticks per second)
	 * triggers the storm.
	 */
	private static int wave4CountdownTicks = 0;
	/**
	 * Set when the storm strikes, which keeps the wave-4 block from running the countdown again
	 * during the 3 seconds before wave 5 is set.
	 */
	private static boolean wave4LightningStruck = false;
	// Молнии
	private static long lastLightningSpawnTime = 0;
	private static final long LIGHTNING_SPAWN_INTERVAL = 80;
	/**
	 * Turns on the 4-second lightning-and-TNT bursts once the wave-4 storm has fired; they run
	 * only while the wave is 5 or higher.
	 */
	private static boolean lightningApocalypseTriggered = false;

	// ===== ОПРЕДЕЛЕНИЕ СОБЫТИЙ В РАМКАХ FORGE =====
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
	private static class RaidEndForgeBusEvents {
		/**
		 * Static fields outlive a single server run within the same JVM, for example when a
		 * single-player world is closed and reopened, so the raid state is cleared before the new
		 * server starts.
		 */
		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
			resetEndRaid();
		}

		/**
		 * Turns the first qualifying elytra pickup into the raid trigger. It acts only in the End,
		 * above Y 50, with the raid enabled in the config, no raid running and the persistent flag
		 * unset; every other pickup proceeds normally.
		 */
		@SubscribeEvent
		public static void onItemPickup(ItemEntityPickupEvent.Pre event) {
			// Only server-side players trigger anything, and the pattern also yields the
			// ServerPlayer that menus, effects and messages need.
			if (event.getPlayer() instanceof ServerPlayer player) {
				// The stack is read from the item entity itself, so shrinking it below changes the
				// item lying on the ground.
				ItemStack stack = event.getItemEntity().getItem();

				// Проверяем, поднимает ли игрок элитры
				if (stack.getItem() == Items.ELYTRA) {
					// Проверяем, в энде ли происходит подбор
					if (player.level() instanceof ServerLevel level) {
						// Elytra picked up in any other dimension are left alone.
						if (level.dimension() == Level.END) {
							// Uses the item entity's block position, not the player's. Its Y
							// decides the height check, and the same position later centres the
							// arena search. Example: an elytra at Y 51 qualifies, one at Y 50 does
							// not.
							BlockPos pickupPos = event.getItemEntity().blockPosition();

							// Проверяем, что элитры пикнуты над землей (в арении энда)
							if (pickupPos.getY() > 50) {

								// Проверяем, включен ли End Raid в конфиге
								if (!MobConfigHandler.isEndRaidEnabled()) {
									return; // Рейд выключен в конфиге
								}

								// Проверяем, был ли уже рейд; during a raid an elytra is picked up normally
								if (hasRaidOccurred(level) || endRaidActive) {
									return; // Рейд уже был
								}

								// Убираем элитры из мира
								event.setCanPickup(TriState.FALSE); // Блокируем подбор
								// Cancelling the pickup alone would leave the item on the ground;
								// shrinking the one-item stack to 0 removes the elytra from play,
								// so the raid holds it until victory, or until startEndRaid hands
								// it back when no raid can start.
								event.getItemEntity().getItem().shrink(1); // Уменьшаем стак


								// The blindness, menu and sound happen now, while the raid itself
								// waits 100 ticks (5 seconds at 20 ticks per second) in the queued
								// task below.
								triggerFlashbangEffect(level, player, pickupPos);

								// Получаем UUID игрока
								UUID playerUUID = player.getUUID();

								// Отложенный запуск рейда через 5 секунд
								HostileCivilizationMod.queueServerWork(100, () -> {
									// Закрываем GUI игрока
									player.closeContainer();

									// Запускаем рейд
									startEndRaid(level, pickupPos, playerUUID);
								});
							}
						}
					}
				}
			}
		}

		/**
		 * Drives the raid once per server tick, after the tick finishes. Order matters: the mob
		 * count is refreshed first so every later check sees the current count, and
		 * checkPlayerDimension may reset the raid, after which the later blocks see the cleared
		 * values (wave 0, firstWaveSpawned false, lightningApocalypseTriggered false) and do
		 * nothing.
		 */
		@SubscribeEvent
		public static void onServerTick(ServerTickEvent.Post event) {
			// Nothing runs unless a raid is active with both its level and its centre set.
			if (endRaidActive && endRaidLevel != null && endRaidCenter != null) {
				// Обновляем количество мобов
				updateEndRaidMobsRemaining();

				// Проверяем, не вышел ли игрок из энда
				checkPlayerDimension();

				// 4-я волна: 10-секундный отсчёт до грозы, затем финальная волна
				if (endRaidWave == 4 && endRaidMobsRemaining <= 0 && firstWaveSpawned && !wave4LightningStruck) {
					// Runs once per storm: the 10-second warning goes only to the raid player, and
					// it is skipped if that player is offline.
					if (!wave4CountdownStarted) {
						wave4CountdownStarted = true;
						wave4CountdownTicks = 0;
						ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
						if (player != null) {
							player.sendSystemMessage(
									Component.literal(" ")
											.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
											.append(Component.literal("\n"))
											.append(Component.literal("⚡ WARNING! STORM INCOMING! ⚡").withStyle(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE))
											.append(Component.literal("\n"))
											.append(Component.literal("Find shelter! Lightning in 10 seconds!").withStyle(ChatFormatting.YELLOW, ChatFormatting.ITALIC))
											.append(Component.literal("\n"))
											.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
							);
						}
					}

					// The countdown counts ticks, so it follows game time, while the wave timers
					// use wall-clock milliseconds.
					wave4CountdownTicks++;

					// Раз в секунду сообщаем, сколько осталось
					if (wave4CountdownTicks % 20 == 0) {
						// Example: at tick 20 this is 10 - 1 = 9, at tick 180 it is 1, and at tick
						// 200 it is 0, so the player sees 9 down to 1 and then NOW!.
						int secondsLeft = 10 - wave4CountdownTicks / 20;
						if (secondsLeft > 0) {
							ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
							if (player != null) {
								player.sendSystemMessage(Component.literal("⚡ LIGHTNING IN: " + secondsLeft + " ⚡").withStyle(ChatFormatting.RED, ChatFormatting.BOLD), false);
							}
						} else if (secondsLeft == 0) {
							ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
							if (player != null) {
								player.sendSystemMessage(Component.literal("⚡⚡⚡ NOW! ⚡⚡⚡").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);
							}
						}
					}

					// At 200 ticks the storm fires and the flags switch the raid to its final
					// phase: wave4LightningStruck stops this block from repeating, and
					// lightningApocalypseTriggered with lastLightningSpawnTime starts the 4-second
					// burst timer from this moment.
					if (wave4CountdownTicks >= 200) {
						spawnLightningStorm();
						wave4LightningStruck = true;
						wave4CountdownStarted = false;
						lightningApocalypseTriggered = true;
						lastLightningSpawnTime = System.currentTimeMillis();

						// Через 3 секунды запускаем финальную волну
						HostileCivilizationMod.queueServerWork(60, () -> {
							// Wave 5 starts 60 ticks (3 seconds) after the storm. The check drops
							// the task if the raid ended in between, for example because the
							// player was killed by the storm.
							if (endRaidActive) {
								endRaidWave = 5;
								spawnEndRaidWave(5);
								// Starts the 30-second wait that the victory step checks once wave
								// 5 is cleared.
								lastWaveSpawnTime = System.currentTimeMillis();
							}
						});
					}
				}

				// В финальной волне каждые 4 секунды - молнии и ТНТ
				if (lightningApocalypseTriggered && endRaidWave >= 5 && System.currentTimeMillis() - lastLightningSpawnTime >= 4000) {
					// Example: a storm at time T sets the timer to T, wave 5 starts at about T+3
					// s, the first burst fires at T+4 s, and bursts follow every 4 s until the
					// raid ends.
					spawnRandomLightningWithTNT();
					lastLightningSpawnTime = System.currentTimeMillis();
				}

				// Во время 3-й волны - ТНТ апокалипсис, затем ТНТ каждые 3 секунды
				if (endRaidWave == 3 && firstWaveSpawned) {
					// The first tick of wave 3 with firstWaveSpawned set drops the 200-TNT rain.
					// lastTNTSpawnTime still holds the raid start time, which is more than 3000 ms
					// back because waves 1 and 2 each end with a 30-second wait, so the first
					// small batch follows on the next tick and later batches every 3000 ms. The
					// wave stays 3 until the next wave begins, so drops continue through the pause
					// after it is cleared.
					if (!tntApocalypseTriggered) {
						// При старте 3-й волны запускаем ТНТ апокалипсис
						spawnTNTApocalypse();
						tntApocalypseTriggered = true;
					} else if (System.currentTimeMillis() - lastTNTSpawnTime >= 3000) {
						// Каждые 3 секунды (3000 мс) спавним 3-6 ТНТ
						spawnFallingTNT();
						lastTNTSpawnTime = System.currentTimeMillis();
					}
				}

				// Если все мобы убиты и прошло 30 секунд - следующая волна (4-я волна переходит в 5-ю через грозу)
				if (endRaidMobsRemaining <= 0 && firstWaveSpawned && endRaidWave != 4) {
					// Measured from lastWaveSpawnTime, so the 30 seconds include the time spent
					// fighting. A wave that took longer than 30 s to clear moves on as soon as the
					// count reaches 0.
					if (System.currentTimeMillis() - lastWaveSpawnTime >= 30000) {
						// Example: after wave 3 the counter becomes 4, which spawns nothing here;
						// on the next tick the wave-4 block finds no Masked left and starts the
						// storm countdown. After wave 5 the counter becomes 6, which exceeds
						// MAX_WAVES and ends the raid.
						endRaidWave++;

						// Only waves 2 and 3 spawn through this path, because wave 4 belongs to
						// the storm block and wave 5 to the storm's queued task. On the victory
						// branch the flag, the reward and the reset come in that order because
						// resetEndRaid nulls the level and player UUID that the first two read.
						if (endRaidWave <= MAX_WAVES && endRaidWave != 4) {
							if (endRaidWave != 5) {
								spawnEndRaidWave(endRaidWave);
								lastWaveSpawnTime = System.currentTimeMillis();
							}
						} else if (endRaidWave > MAX_WAVES) {
							// Конец рейда - победа!
							endRaidLevel.getServer().getPlayerList().broadcastSystemMessage(
									Component.literal(" ")
											.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
											.append(Component.literal("\n"))
											.append(Component.literal("VICTORY!").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
											.append(Component.literal("\n"))
											.append(Component.literal("The Masked have been defeated!").withStyle(ChatFormatting.GREEN, ChatFormatting.ITALIC))
											.append(Component.literal("\n"))
											.append(Component.literal("The Elytra is yours!").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD))
											.append(Component.literal("\n"))
											.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)),
									false
							);

							// Отмечаем, что рейд произошел
							markRaidAsCompleted(endRaidLevel);

							// Даем игроку награду
							giveElytraReward();

							// Сбрасываем рейд
							resetEndRaid();
						}
					}
				}
			}
		}

		/**
		 * Ends the raid in defeat when the raid player dies, whatever killed them and in any
		 * level. markRaidAsCompleted runs before resetEndRaid because the reset nulls
		 * endRaidLevel, which it needs; the persistent flag then stops any later raid in this
		 * world.
		 */
		@SubscribeEvent
		public static void onLivingDeath(LivingDeathEvent event) {
			if (endRaidActive && endRaidLevel != null && event.getEntity() instanceof Player) {
				// A death of any other player during the raid changes nothing.
				if (endRaidPlayerUUID != null && event.getEntity().getUUID().equals(endRaidPlayerUUID)) {
					// Игрок умер - DEFEAT
					endRaidLevel.getServer().getPlayerList().broadcastSystemMessage(
							Component.literal(" ")
									.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
									.append(Component.literal("\n"))
									.append(Component.literal("DEFEAT").withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
									.append(Component.literal("\n"))
									.append(Component.literal("The Masked have taken control!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC))
									.append(Component.literal("\n"))
									.append(Component.literal("Elytra has been taken by the Masked!").withStyle(ChatFormatting.GRAY))
									.append(Component.literal("\n"))
									.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)),
							false
					);

					// Отмечаем, что рейд произошел
					markRaidAsCompleted(endRaidLevel);

					// Помечаем, что элитры уничтожены
					elytraWasDestroyed = true;

					resetEndRaid();
				}
			}
		}

		/**
		 * While a raid is active, every explosion in any level removes the seven Masked classes
		 * from its affected-entity list, so the raid's TNT damages the player but not those mobs.
		 * Drommers and all other entities are still hit.
		 */
		@SubscribeEvent
		public static void onExplosion(ExplosionEvent.Detonate event) {
			// Во время рейда взрывы не задевают масков
			if (endRaidActive && endRaidLevel != null) {
				event.getAffectedEntities().removeIf(entity -> {
					if (entity instanceof Masked1Entity || entity instanceof Masked2Entity ||
							entity instanceof Masked3Entity || entity instanceof Masked4Entity ||
							entity instanceof Masked6Entity || entity instanceof Masked7Entity ||
							entity instanceof Masked8Entity) {
						return true; // Масков исключаем из взрыва
					}
					return false; // Остальные получают урон как обычно
				});
			}
		}
	}

	// ===== ВСПОМОГАТЕЛЬНЫЕ МЕТОДЫ =====

	private static boolean hasRaidOccurred(ServerLevel level) {
		// Храним в мире (сохраняется)
		DimensionDataStorage storage = level.getServer().overworld().getDataStorage();
		// The flag lives in the overworld's data storage under one fixed name, so it is a single
		// value for the whole world, whichever level is passed in. computeIfAbsent loads it from
		// disk through RaidStatusData.load, or creates a fresh one with the flag false on first
		// use.
		RaidStatusData data = storage.computeIfAbsent(new SavedData.Factory<>(RaidStatusData::new, RaidStatusData::load), "hostile_civilization_raid_status");
		return data.hasRaidOccurred();
	}

	/**
	 * Sets the persistent flag that blocks every later raid in this world; both the pickup handler
	 * and startEndRaid check it.
	 */
	private static void markRaidAsCompleted(ServerLevel level) {
		DimensionDataStorage storage = level.getServer().overworld().getDataStorage();
		RaidStatusData data = storage.computeIfAbsent(new SavedData.Factory<>(RaidStatusData::new, RaidStatusData::load), "hostile_civilization_raid_status");
		data.setRaidOccurred(true);
		data.setDirty();
	}

	// Данные для сохранения статуса рейда
	public static class RaidStatusData extends SavedData {
		/**
		 * Saved under the key RaidOccurred; false for a world that has never had a raid.
		 */
		private boolean raidOccurred = false;

		public RaidStatusData() {
			super();
		}

		/**
		 * Rebuilds the data from disk; a tag without the key gives false from getBoolean, so it
		 * loads as no raid yet.
		 */
		public static RaidStatusData load(CompoundTag tag, HolderLookup.Provider provider) {
			RaidStatusData data = new RaidStatusData();
			data.raidOccurred = tag.getBoolean("RaidOccurred");
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
			// Writes the same key that load reads, and the two must match or the flag would come
			// back false after a restart.
			tag.putBoolean("RaidOccurred", raidOccurred);
			return tag;
		}

		public boolean hasRaidOccurred() {
			return raidOccurred;
		}

		public void setRaidOccurred(boolean occurred) {
			this.raidOccurred = occurred;
			// setDirty makes the storage write this data on the next save; without it the change
			// would stay in memory only.
			setDirty();
		}
	}

	// ===== ОСНОВНЫЕ МЕТОДЫ ЛОГИКИ =====

	private static void startEndRaid(ServerLevel level, BlockPos center, UUID playerUUID) {
		// This stops a second queued start while a raid is already running, or once one has run
		// (the check below); its elytra, taken at pickup, is given back.
		if (endRaidActive || hasRaidOccurred(level)) {
			ServerPlayer queuedPlayer = level.getServer().getPlayerList().getPlayer(playerUUID);
			if (queuedPlayer != null) {
				queuedPlayer.addItem(new ItemStack(Items.ELYTRA));
			}
			return;
		}

		// Проверяем, был ли уже рейд (двойная проверка)
		if (hasRaidOccurred(level)) return;

		// Marked active before the arena search; the failure branch below turns it off again if no
		// arena is found.
		endRaidActive = true;
		endRaidLevel = level;

		// Находим подходящую землю для арении
		BlockPos groundCenter = findSafeLandForArena(level, center);
		// Null means neither the ring search nor the fallback at the End's origin found ground.
		// Nothing persistent is recorded, so a later elytra pickup can try again.
		if (groundCenter == null) {
			// Не нашли подходящего места - отменяем
			endRaidActive = false;
			ServerPlayer player = level.getServer().getPlayerList().getPlayer(playerUUID);
			if (player != null) {
				player.sendSystemMessage(Component.literal("No safe place found for arena!").withStyle(ChatFormatting.RED));
				player.addItem(new ItemStack(Items.ELYTRA)); // no raid: the elytra taken at pickup is given back
			}
			return;
		}

		// From here on every per-raid field is reset explicitly, including elytraWasDestroyed,
		// which resetEndRaid leaves as it was.
		endRaidCenter = groundCenter;
		endRaidWave = 0;
		endRaidMobsRemaining = 0;
		endRaidPlayerUUID = playerUUID;
		// All three wall-clock timers start now; lastWaveSpawnTime is set again when wave 1
		// actually spawns.
		lastWaveSpawnTime = System.currentTimeMillis();
		lastTNTSpawnTime = System.currentTimeMillis();
		lastLightningSpawnTime = System.currentTimeMillis();
		elytraWasDestroyed = false;
		tntApocalypseTriggered = false;
		lightningApocalypseTriggered = false;
		firstWaveSpawned = false;
		wave4CountdownStarted = false;
		wave4CountdownTicks = 0;
		wave4LightningStruck = false;

		ServerPlayer player = level.getServer().getPlayerList().getPlayer(playerUUID);
		if (player != null) {
			// Телепортируем игрока на арению
			player.teleportTo(endRaidCenter.getX() + 0.5, endRaidCenter.getY() + 1, endRaidCenter.getZ() + 0.5);
			player.sendSystemMessage(Component.literal("You have been summoned to the arena!").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
		}

		// Сообщение о начале рейда
		level.getServer().getPlayerList().broadcastSystemMessage(
				Component.literal(" ")
						.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
						.append(Component.literal("\n"))
						.append(Component.literal("WARNING!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE))
						.append(Component.literal("\n"))
						.append(Component.literal("Masked have taken over the elytra!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC))
						.append(Component.literal("\n"))
						.append(Component.literal("THE MASKED ARMY IS COMING!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
						.append(Component.literal("\n"))
						.append(Component.literal("Fight for the Elytra or die trying!").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
						.append(Component.literal("\n"))
						.append(Component.literal("Death = lose Elytra FOREVER!").withStyle(ChatFormatting.GRAY))
						.append(Component.literal("\n"))
						.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)),
				false
		);

		// Запускаем первую волну (отложенно через 3 секунды)
		HostileCivilizationMod.queueServerWork(60, () -> {
			// Wave 1 comes 60 ticks (3 seconds) later, and the active check drops the task if the
			// raid ended in between. firstWaveSpawned is set only here, and it gates wave
			// progression, the TNT and the storm in the tick handler.
			if (endRaidActive) {
				endRaidWave = 1;
				spawnEndRaidWave(1);
				firstWaveSpawned = true;
				lastWaveSpawnTime = System.currentTimeMillis();
			}
		});
	}

	/**
	 * Searches rings around shipPos for ground the arena can stand on: 11 rings of radius 0, 10,
	 * up to 100, each sampled at 24 angles 15° apart. In each column it scans Y 80 down to 40,
	 * takes only the topmost solid block, and tests the air block above it with isPlatformSafe at
	 * radius 3. A hit in a ring below radius 30 returns at once; otherwise the first ring with any
	 * hit returns its candidate nearest to shipPos.
	 */
	private static BlockPos findSafeLandForArena(ServerLevel level, BlockPos shipPos) {
		// Ищем подходящую землю вокруг корабля
		int searchRadius = 100; // Ищем в радиусе 100 блоков
		int minYSearch = 40;    // Минимальный Y для поиска (ниже корабля)
		int maxYSearch = 80;    // Максимальный Y для поиска

		Random random = new Random();
		List<BlockPos> validPositions = new ArrayList<>();

		// Ищем по кольцам от корабля наружу
		for (int radius = 0; radius <= searchRadius; radius += 10) {
			for (int angle = 0; angle < 360; angle += 15) {
				double rad = Math.toRadians(angle);
				int searchX = (int) (shipPos.getX() + Math.cos(rad) * radius);
				int searchZ = (int) (shipPos.getZ() + Math.sin(rad) * radius);

				// Ищем подходящий Y (проверяем только верхний твердый блок)
				for (int y = maxYSearch; y >= minYSearch; y--) {
					BlockPos checkPos = new BlockPos(searchX, y, searchZ);

					// Проверяем, твердый ли блок
					if (level.getBlockState(checkPos).isSolidRender(level, checkPos)) {
						BlockPos spawnPos = checkPos.above();

						// Проверяем, что есть достаточно места для платформы
						if (isPlatformSafe(level, spawnPos, 3)) {
							validPositions.add(spawnPos);
							if (radius < 30) { // Близко к кораблю - лучше
								return spawnPos;
							}
						}
						// Stops at the first solid block even when the platform test failed, so
						// only the surface of each column is tried, never a cave floor below it.
						break;
					}
				}
			}

			// Если нашли хоть что-то подходящее - возвращаем лучшее
			if (!validPositions.isEmpty()) {
				// distSqr compares full 3D distance, so the height difference to shipPos counts as
				// much as the horizontal distance.
				return validPositions.stream()
						.min((p1, p2) -> Double.compare(
								p1.distSqr(shipPos),
								p2.distSqr(shipPos)))
						.orElse(null);
			}
		}

		// Если не нашли подходящего места, ищем в центре энда
		BlockPos endSpawn = new BlockPos(0, 64, 0);

		// Пытаемся найти землю
		for (int y = 80; y >= 40; y--) {
			// Fallback column at x 0, z 0. Unlike the ring search it does not stop at the first
			// solid block: it tries every solid block from Y 80 down to 40, with a stricter
			// radius-5 platform test (60 of 121 cells solid).
			BlockPos checkPos = new BlockPos(endSpawn.getX(), y, endSpawn.getZ());
			if (level.getBlockState(checkPos).isSolidRender(level, checkPos)) {
				BlockPos spawnPos = checkPos.above();
				if (isPlatformSafe(level, spawnPos, 5)) {
					return spawnPos;
				}
			}
		}

		// Если ничего не нашли - null
		return null;
	}

	// Вспомогательный метод для проверки безопасности платформы
	private static boolean isPlatformSafe(ServerLevel level, BlockPos centerPos, int radius) {
		int solidBlockCount = 0;
		// Integer division rounds down: radius 3 gives 7 × 7 = 49 cells and needs 24 solid; radius
		// 5 gives 121 cells and needs 60.
		int requiredBlocks = (radius * 2 + 1) * (radius * 2 + 1) / 2; // Половина платформы должна быть твердой

		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				// Checks the layer one block below centerPos, the ground that anything at
				// centerPos would stand on.
				BlockPos checkPos = centerPos.offset(x, -1, z);
				if (level.getBlockState(checkPos).isSolidRender(level, checkPos)) {
					solidBlockCount++;
				}
			}
		}

		// Также проверяем, что есть место для спавна мобов
		boolean hasSpace = level.isEmptyBlock(centerPos) &&
				level.isEmptyBlock(centerPos.above());

		// centerPos and the block above it must both be air, so a two-block-tall player or mob
		// fits there.
		return solidBlockCount >= requiredBlocks && hasSpace;
	}

	/**
	 * Builds the list of mob types for the wave, announces the wave, spawns each listed mob near
	 * the raid player's current position with glowing, strength, speed and a nearest-player target
	 * goal, then stores the list size in endRaidMobsRemaining, which the next tick replaces with a
	 * live recount. Wave 5 also spawns three Drommers, which are not in the list and which the
	 * recount never includes.
	 */
	private static void spawnEndRaidWave(int wave) {
		List<EntityType<? extends PathfinderMob>> mobsToSpawn = new ArrayList<>();
		Random random = new Random();

		// Количество мобов в зависимости от волны
		int mobCount = getMobsForWave(wave);
		// Counts Masked 7 picks so a wave can cap them: a roll of 5 past the cap is rerolled once
		// over 0 to 4, which never yields 5 again, so waves 2 and 3 hold at most two Masked 7.
		int masked7Count = 0; // Для ограничения Masked 7
		int masked8Count = 0; // Для ограничения Masked 8

		// Генерируем мобов для волны
		for (int i = 0; i < mobCount; i++) {
			if (wave == 1) {
				// 1 волна: только масков 1-4
				int mobType = random.nextInt(4); // 0-3
				switch (mobType) {
					case 0: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_1.get()); break;
					case 1: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_2.get()); break;
					case 2: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_3.get()); break;
					case 3: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_4.get()); break;
				}
			} else if (wave == 2) {
				// 2 волна: все масков 1-7
				int mobType = random.nextInt(6); // 0-5
				// Ограничиваем Masked 7
				if (mobType == 5 && masked7Count >= 2) {
					mobType = random.nextInt(5); // 0-4 (исключаем 7)
				}
				switch (mobType) {
					case 0: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_1.get()); break;
					case 1: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_2.get()); break;
					case 2: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_3.get()); break;
					case 3: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_4.get()); break;
					case 4: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_6.get()); break;
					case 5:
						mobsToSpawn.add(HostileCivilizationModEntities.MASKED_7.get());
						masked7Count++;
						break;
				}
			} else if (wave == 3) {
				// 3 волна: первые 20 - Masked 8, остальные - обычные маски
				if (masked8Count < 20) {
					// Wave 3: the first 20 of its 60 entries are all Masked 8; the remaining 40
					// follow the wave-2 draw with the same cap of two Masked 7.
					mobsToSpawn.add(HostileCivilizationModEntities.MASKED_8.get());
					masked8Count++;
				} else {
					// После достижения лимита - обычные масков
					int mobType = random.nextInt(6); // 0-5
					if (mobType == 5 && masked7Count >= 2) {
						mobType = random.nextInt(5); // 0-4 (исключаем 7)
					}
					switch (mobType) {
						case 0: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_1.get()); break;
						case 1: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_2.get()); break;
						case 2: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_3.get()); break;
						case 3: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_4.get()); break;
						case 4: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_6.get()); break;
						case 5:
							mobsToSpawn.add(HostileCivilizationModEntities.MASKED_7.get());
							masked7Count++;
							break;
					}
				}
			} else if (wave == 4) {
				// 4 волна: первые 35 - Masked 8, остальные - обычные маски
				if (masked8Count < 35) {
					mobsToSpawn.add(HostileCivilizationModEntities.MASKED_8.get());
					masked8Count++;
				} else {
					// После достижения лимита - обычные масков
					int mobType = random.nextInt(6); // 0-5
					if (mobType == 5 && masked7Count >= 3) {
						mobType = random.nextInt(5); // 0-4 (исключаем 7)
					}
					switch (mobType) {
						case 0: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_1.get()); break;
						case 1: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_2.get()); break;
						case 2: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_3.get()); break;
						case 3: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_4.get()); break;
						case 4: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_6.get()); break;
						case 5:
							mobsToSpawn.add(HostileCivilizationModEntities.MASKED_7.get());
							masked7Count++;
							break;
					}
				}
			} else if (wave == 5) {
				// 5 волна: первые 2 - Masked 7, остальные - случайные маски
				if (masked7Count < 2) {
					// Если еще не достигли лимита Masked 7
					mobsToSpawn.add(HostileCivilizationModEntities.MASKED_7.get());
					// Wave 5: the first two of its 110 entries are Masked 7, and the other 108
					// draw from six types in which slot 5 is Masked 8, so the wave holds exactly
					// two Masked 7.
					masked7Count++;
				} else {
					// После достижения лимита - случайные маски, включая Masked 8
					int mobType = random.nextInt(6); // 0-5 для полного ассортимента
					switch (mobType) {
						case 0: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_1.get()); break;
						case 1: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_2.get()); break;
						case 2: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_3.get()); break;
						case 3: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_4.get()); break;
						case 4: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_6.get()); break;
						case 5: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_8.get()); break;
					}
				}
			}
		}

		// Логика спавна в зависимости от волны
		if (wave == 5) {
			// ===== 5 ВОЛНА - СПАВН 3 DROMMER'ОВ =====

			// Сообщение о спавне Drommer'ов
			endRaidLevel.getServer().getPlayerList().broadcastSystemMessage(
					Component.literal(" ")
							.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD))
							.append(Component.literal("\n"))
							.append(Component.literal("FINAL WAVE!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE))
							.append(Component.literal("\n"))
							.append(Component.literal("DROMMER IS COMING!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC))
							.append(Component.literal("\n"))
							.append(Component.literal(mobCount + " enemies to defeat!").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
							.append(Component.literal("\n"))
							.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD)),
					false
			);

			// Спавним 3 Drommer'а
			ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
			// Drommers are placed around the player's current block, or around the arena centre if
			// the player is offline.
			BlockPos playerPos = (player != null) ? player.blockPosition() : endRaidCenter;

			// Спавним их вокруг игрока
			for (int i = 0; i < 3; i++) {
				// Позиция вокруг игрока
				double angle = (i * 120) * Math.PI / 180; // 0, 120, 240 градусов
				// Example: i = 1 gives 120°, so the target column lies 25 × cos 120° = -12.5 and
				// 25 × sin 120° ≈ 21.65 blocks from the player, truncated to whole blocks once the
				// player's coordinates are added.
				double distance = 25.0; // 25 блоков от игрока
				double spawnX = playerPos.getX() + Math.cos(angle) * distance;
				double spawnZ = playerPos.getZ() + Math.sin(angle) * distance;

				// Ищем позицию для спавна
				BlockPos drommerSpawnPos = findEndStoneSpawnPosNearPlayer(endRaidLevel, new BlockPos((int)spawnX, playerPos.getY(), (int)spawnZ), playerPos);

				// With no End stone or obsidian near the 25-block mark, the Drommer goes 15 blocks
				// out along the same angle at the player's own Y, with no ground check.
				if (drommerSpawnPos == null) {
					// Если не нашли, спавним ближе к игроку
					drommerSpawnPos = playerPos.offset((int)(Math.cos(angle) * 15.0), 0, (int)(Math.sin(angle) * 15.0));
				}

				// Создаем Drommer'а
				PathfinderMob drommer = HostileCivilizationModEntities.DROMMER.get().create(endRaidLevel);
				// create may return null, in which case that Drommer is skipped.
				if (drommer != null) {
					drommer.setPos(drommerSpawnPos.getX() + 0.5, drommerSpawnPos.getY(), drommerSpawnPos.getZ() + 0.5);
					drommer.finalizeSpawn(endRaidLevel, endRaidLevel.getCurrentDifficultyAt(drommerSpawnPos), MobSpawnType.EVENT, null);

					// Делаем Drommer'ов сильнее и подсвечиваем
					drommer.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0, true, false));
					// The amplifier wave - 1 is 4 here, which is Strength V. 999999 ticks is about
					// 13.9 hours at 20 ticks per second; the last two arguments make each effect
					// ambient and hide its particles.
					drommer.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 999999, wave-1, true, false));
					drommer.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 0, true, false));

					// Clears every existing target goal and adds a single one at priority 1 that
					// picks the nearest player, with line of sight required (third argument true);
					// the goalSelector, and so movement and attacking, is left as it was.
					drommer.targetSelector.removeAllGoals(goal -> true);
					drommer.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(drommer, Player.class, true));

					endRaidLevel.addFreshEntity(drommer);
				}
			}

		} else {
			// ===== ОБЫЧНЫЕ ВОЛНЫ =====

			// Сообщение о волне
			endRaidLevel.getServer().getPlayerList().broadcastSystemMessage(
					Component.literal(" ")
							.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD))
							.append(Component.literal("\n"))
							.append(Component.literal("WAVE ").withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
							.append(Component.literal(String.valueOf(wave)).withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD))
							.append(Component.literal("\n"))
							.append(Component.literal(mobCount + " Masked incoming!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC))
							.append(Component.literal("\n"))
							.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)),
					false
			);
		}

		// Спавним на открытом воздухе в радиусе 15-35 блоков от игрока
		for (EntityType<? extends PathfinderMob> mobType : mobsToSpawn) {
			BlockPos spawnPos = null;
			int attempts = 0;
			// Each mob gets up to 30 tries to find ground; only failed tries count, and the loop
			// ends on the first success.
			int maxAttempts = 30;

			// Ищем позицию для спавна рядом с игроком на открытом воздухе
			ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
			// The player is looked up again for every mob, so each mob spawns around wherever the
			// player stands at that moment; if the player is offline the arena centre is used.
			BlockPos playerPos = (player != null) ? player.blockPosition() : endRaidCenter;

			while (spawnPos == null && attempts < maxAttempts) {
				// Задаем случайный радиус от 15 до 35 блоков
				double angle = random.nextDouble() * Math.PI * 2;
				// Example: nextDouble 0.5 gives 15 + 10 = 25 blocks; the range runs from 15 up to,
				// but not including, 35.
				double distance = 15.0 + random.nextDouble() * 20.0; // 15-35 блоков

				double spawnX = playerPos.getX() + Math.cos(angle) * distance;
				double spawnZ = playerPos.getZ() + Math.sin(angle) * distance;

				// Ищем позицию на открытом воздухе в этом радиусе
				BlockPos testPos = findEndStoneSpawnPosNearPlayer(endRaidLevel, new BlockPos((int) spawnX, playerPos.getY(), (int) spawnZ), playerPos);
				if (testPos != null) {
					spawnPos = testPos;
				} else {
					attempts++;
				}
			}

			// After 30 failures the mob goes to a random cell -5 to 4 blocks off the player on x
			// and z (nextInt(10) - 5), at the player's Y, with no ground check.
			if (spawnPos == null) {
				// Если не нашли подходящего места, спавним рядом с игроком просто
				spawnPos = playerPos.offset(random.nextInt(10) - 5, 0, random.nextInt(10) - 5);
			}

			// Создаем моба
			PathfinderMob mob = mobType.create(endRaidLevel);
			if (mob != null) {
				mob.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
				mob.finalizeSpawn(endRaidLevel, endRaidLevel.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);

				// Добавляем подсветку
				mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0, true, false));

				// Усиление урона и скорости
				mob.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 999999, wave-1, true, false));
				mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 0, true, false));

				// Заставляем мобов атаковать игрока
				mob.targetSelector.removeAllGoals(goal -> true);
				mob.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(mob, Player.class, true));

				endRaidLevel.addFreshEntity(mob);
			}
		}

		// Устанавливаем количество мобов, которых нужно убить
		endRaidMobsRemaining = mobsToSpawn.size();
	}

	/**
	 * Wave sizes 20, 40, 60, 95 and 110; any other wave number falls back to 20.
	 */
	private static int getMobsForWave(int wave) {
		switch (wave) {
			case 1: return 20;
			case 2: return 40;
			case 3: return 60;
			case 4: return 95;
			case 5: return 110;
			default: return 20;
		}
	}

	/**
	 * Recounts living Masked of the seven classes in a box 200 × 100 × 200 blocks centred on
	 * endRaidCenter (±100 on x and z, ±50 on y). Every matching mob in the box counts, whether the
	 * raid spawned it or not, a mob that walks out of the box stops counting, and Drommers never
	 * count.
	 */
	private static void updateEndRaidMobsRemaining() {
		// Подсчитываем оставшихся мобов
		if (endRaidActive && endRaidLevel != null && endRaidCenter != null) {
			AABB searchBox = new AABB(
					endRaidCenter.getX() - 100, endRaidCenter.getY() - 50, endRaidCenter.getZ() - 100,
					endRaidCenter.getX() + 100, endRaidCenter.getY() + 50, endRaidCenter.getZ() + 100
			);

			List<LivingEntity> currentMobs = endRaidLevel.getEntitiesOfClass(LivingEntity.class, searchBox,
					entity -> (entity instanceof Masked1Entity ||
							entity instanceof Masked2Entity ||
							entity instanceof Masked3Entity ||
							entity instanceof Masked4Entity ||
							entity instanceof Masked6Entity ||
							entity instanceof Masked7Entity ||
							entity instanceof Masked8Entity) && entity.isAlive());

			endRaidMobsRemaining = currentMobs.size();

			// Сообщение о прогрессе
			if (endRaidMobsRemaining > 0 && endRaidWave > 0) {
				endRaidLevel.getServer().getPlayerList().broadcastSystemMessage(
						Component.literal("Enemies remaining: ")
								.withStyle(ChatFormatting.RED, ChatFormatting.BOLD)
								.append(Component.literal(String.valueOf(endRaidMobsRemaining))
										.withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD)),
						true
				);
			}
		}
	}

	/**
	 * Ends the raid in defeat when the raid player is online but no longer in the End. An offline
	 * player gives null from getPlayer and is not judged, so the raid keeps running while they are
	 * logged out. As on death, the flag is set before resetEndRaid nulls the level.
	 */
	private static void checkPlayerDimension() {
		if (endRaidActive && endRaidLevel != null && endRaidPlayerUUID != null) {
			ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
			if (player != null && player.level().dimension() != Level.END) {
				// Игрок вышел из энда - DEFEAT!
				endRaidLevel.getServer().getPlayerList().broadcastSystemMessage(
						Component.literal(" ")
								.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
								.append(Component.literal("\n"))
								.append(Component.literal("DEFEAT - ESCAPE!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD))
								.append(Component.literal("\n"))
								.append(Component.literal("You left the battlefield!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC))
								.append(Component.literal("\n"))
								.append(Component.literal("The Masked have taken the Elytra!").withStyle(ChatFormatting.GRAY))
								.append(Component.literal("\n"))
								.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)),
						false
				);

				// Отмечаем, что рейд произошел
				markRaidAsCompleted(endRaidLevel);

				// Помечаем, что элитры уничтожены
				elytraWasDestroyed = true;

				// Сбрасываем рейд
				resetEndRaid();
			}
		}
	}

	/**
	 * Drops 3 to 6 primed TNT 40 blocks above the arena centre and tells the raid player; nothing
	 * happens while that player is offline.
	 */
	private static void spawnFallingTNT() {
		if (endRaidLevel != null && endRaidCenter != null) {
			Random random = new Random();
			Player targetPlayer = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);

			if (targetPlayer != null) {
				// Спавним 3-6 ТНТ
				int tntCount = 3 + random.nextInt(4);

				for (int i = 0; i < tntCount; i++) {
					// Случайная позиция над центром арены на высоте 40 блоков
					double offsetX = (random.nextDouble() - 0.5) * ARENA_RADIUS * 1.5;
					double offsetZ = (random.nextDouble() - 0.5) * ARENA_RADIUS * 1.5;

					// Coordinates are truncated to whole blocks and handed to PrimedTnt as
					// integers, so each TNT starts at a block corner.
					BlockPos tntPos = new BlockPos(
							(int)(endRaidCenter.getX() + offsetX),
							endRaidCenter.getY() + 40,
							(int)(endRaidCenter.getZ() + offsetZ)
					);

					// Создаем падающий ТНТ
					PrimedTnt tnt = new PrimedTnt(endRaidLevel, tntPos.getX(), tntPos.getY(), tntPos.getZ(), null);
					tnt.setFuse(80); // 4 секунды до взрыва
					endRaidLevel.addFreshEntity(tnt);
				}

				targetPlayer.sendSystemMessage(Component.literal("💣 TNT FALLING FROM THE SKY!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
			}
		}
	}

	/**
	 * Announces the rain and spawns 200 primed TNT across ±50 blocks of the centre, 50 to 69
	 * blocks above it, each with a fuse of 60 to 99 ticks, so the explosions spread over about two
	 * seconds.
	 */
	private static void spawnTNTApocalypse() {
		if (endRaidLevel != null && endRaidCenter != null) {
			Random random = new Random();

			endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);

			// Сообщаем о ТНТ апокалипсисе
			endRaidLevel.getServer().getPlayerList().broadcastSystemMessage(
					Component.literal(" ")
							.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD))
							.append(Component.literal("\n"))
							.append(Component.literal("💣 TNT RAIN!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE))
							.append(Component.literal("\n"))
							.append(Component.literal("200 TNT FALLING FROM THE SKY!").withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC))
							.append(Component.literal("\n"))
							.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD)),
					false
			);

			// Спавним 200 ТНТ
			for (int i = 0; i < 200; i++) {
				// Случайная позиция по всей арене
				double offsetX = (random.nextDouble() - 0.5) * ARENA_RADIUS * 2.0;
				double offsetZ = (random.nextDouble() - 0.5) * ARENA_RADIUS * 2.0;

				BlockPos tntPos = new BlockPos(
						(int)(endRaidCenter.getX() + offsetX),
						endRaidCenter.getY() + 50 + random.nextInt(20),
						(int)(endRaidCenter.getZ() + offsetZ)
				);

				// Создаем падающий ТНТ
				PrimedTnt tnt = new PrimedTnt(endRaidLevel, tntPos.getX(), tntPos.getY(), tntPos.getZ(), null);

				// Разное время взрыва для хаоса
				tnt.setFuse(60 + random.nextInt(40));

				endRaidLevel.addFreshEntity(tnt);
			}
		}
	}

	private static void spawnWave3Mobs() {
		List<EntityType<? extends PathfinderMob>> mobsToSpawn = new ArrayList<>();
		Random random = new Random();

		int mobCount = 60;
		int masked7Count = 0;
		int masked8Count = 0;

		// Первые 20 - Masked 8, остальные - обычные маски
		for (int i = 0; i < mobCount; i++) {
			if (masked8Count < 20) {
				mobsToSpawn.add(HostileCivilizationModEntities.MASKED_8.get());
				masked8Count++;
			} else {
				int mobType = random.nextInt(6); // 0-5
				if (mobType == 5 && masked7Count >= 2) {
					mobType = random.nextInt(5); // 0-4 (исключаем 7)
				}
				switch (mobType) {
					case 0: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_1.get()); break;
					case 1: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_2.get()); break;
					case 2: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_3.get()); break;
					case 3: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_4.get()); break;
					case 4: mobsToSpawn.add(HostileCivilizationModEntities.MASKED_6.get()); break;
					case 5:
						mobsToSpawn.add(HostileCivilizationModEntities.MASKED_7.get());
						masked7Count++;
						break;
				}
			}
		}

		ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
		if (player == null) return;

		BlockPos playerPos = player.blockPosition();

		for (EntityType<? extends PathfinderMob> mobType : mobsToSpawn) {
			BlockPos spawnPos = null;
			int attempts = 0;
			int maxAttempts = 30;

			while (spawnPos == null && attempts < maxAttempts) {
				double angle = random.nextDouble() * Math.PI * 2;
				double distance = 15.0 + random.nextDouble() * 20.0; // 15-35 блоков

				double spawnX = playerPos.getX() + Math.cos(angle) * distance;
				double spawnZ = playerPos.getZ() + Math.sin(angle) * distance;

				BlockPos testPos = findEndStoneSpawnPosNearPlayer(endRaidLevel, new BlockPos((int) spawnX, playerPos.getY(), (int) spawnZ), playerPos);
				if (testPos != null) {
					spawnPos = testPos;
				} else {
					attempts++;
				}
			}

			if (spawnPos == null) {
				spawnPos = playerPos.offset(random.nextInt(10) - 5, 0, random.nextInt(10) - 5);
			}

			PathfinderMob mob = mobType.create(endRaidLevel);
			if (mob != null) {
				mob.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
				mob.finalizeSpawn(endRaidLevel, endRaidLevel.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);

				mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 999999, 0, true, false));
				mob.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 999999, 2, true, false));
				mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 0, true, false));

				mob.targetSelector.removeAllGoals(goal -> true);
				mob.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(mob, Player.class, true));

				endRaidLevel.addFreshEntity(mob);
			}
		}

		endRaidMobsRemaining += mobsToSpawn.size();
	}

	/**
	 * Announces the storm to everyone, then queues 300 lightning bolts around the raid player's
	 * position at this moment, each after a random delay of 0 to 59 ticks, so they land over about
	 * 3 seconds. The bolts are not visual-only, so they damage what they hit. Nothing happens if
	 * the player is offline.
	 */
	private static void spawnLightningStorm() {
		if (endRaidLevel != null && endRaidCenter != null && endRaidPlayerUUID != null) {
			ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
			if (player != null) {
				endRaidLevel.getServer().getPlayerList().broadcastSystemMessage(
						Component.literal(" ")
								.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD))
								.append(Component.literal("\n"))
								.append(Component.literal("⚡⚡⚡ LIGHTNING STORM! ⚡⚡⚡").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD, ChatFormatting.UNDERLINE))
								.append(Component.literal("\n"))
								.append(Component.literal("300 LIGHTNING STRIKES!").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC))
								.append(Component.literal("\n"))
								.append(Component.literal("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD)),
						false
				);

				BlockPos playerPos = player.blockPosition();
				Random random = new Random();

				// 300 молний вокруг игрока в течение 3 секунд
				for (int i = 0; i < 300; i++) {
					// Gaussian distance with mean 5 and spread 10; a negative draw just points the
					// bolt the opposite way, so most bolts land within about 15 blocks of the
					// player, some on the player's own column.
					double distance = random.nextGaussian() * 10.0 + 5.0;
					double angle = random.nextDouble() * Math.PI * 2;
					int offsetX = (int) (Math.cos(angle) * distance);
					int offsetZ = (int) (Math.sin(angle) * distance);
					// Bolts use the player's Y at the moment of the storm, not the ground height
					// at each spot.
					BlockPos lightningPos = playerPos.offset(offsetX, 0, offsetZ);

					int delay = random.nextInt(60);
					HostileCivilizationMod.queueServerWork(delay, () -> {
						// Each task checks that the raid is still active when it runs, so a raid
						// that ends during these 3 seconds cancels the remaining bolts.
						if (endRaidActive && endRaidLevel != null) {
							LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(endRaidLevel);
							if (lightning != null) {
								lightning.moveTo(Vec3.atBottomCenterOf(lightningPos));
								lightning.setVisualOnly(false);
								endRaidLevel.addFreshEntity(lightning);
							}
						}
					});
				}
			}
		}
	}

	/**
	 * One final-wave burst: 3 to 7 immediate bolts around the raid player plus 3 to 6 primed TNT
	 * above the arena centre, placed as in spawnFallingTNT. The tick handler calls it every 4
	 * seconds from wave 5 on; it does nothing while the player is offline.
	 */
	private static void spawnRandomLightningWithTNT() {
		if (endRaidLevel != null && endRaidCenter != null && endRaidPlayerUUID != null) {
			ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
			if (player != null) {
				BlockPos playerPos = player.blockPosition();
				Random random = new Random();

				// 3-7 молний рядом с игроком
				int lightningCount = 3 + random.nextInt(5);
				for (int i = 0; i < lightningCount; i++) {
					// Mean distance 10 with spread 15, wider than the storm's. Example: a draw of
					// 0 gives 10 blocks; a draw of -1 gives -5, which is 5 blocks in the opposite
					// direction.
					double distance = random.nextGaussian() * 15.0 + 10.0;
					double angle = random.nextDouble() * Math.PI * 2;
					int offsetX = (int) (Math.cos(angle) * distance);
					int offsetZ = (int) (Math.sin(angle) * distance);
					BlockPos lightningPos = playerPos.offset(offsetX, 0, offsetZ);

					LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(endRaidLevel);
					if (lightning != null) {
						lightning.moveTo(Vec3.atBottomCenterOf(lightningPos));
						lightning.setVisualOnly(false);
						endRaidLevel.addFreshEntity(lightning);
					}
				}

				// 3-6 ТНТ над центром арены
				int tntCount = 3 + random.nextInt(4);
				for (int i = 0; i < tntCount; i++) {
					double offsetX = (random.nextDouble() - 0.5) * ARENA_RADIUS * 1.5;
					double offsetZ = (random.nextDouble() - 0.5) * ARENA_RADIUS * 1.5;

					BlockPos tntPos = new BlockPos(
							(int)(endRaidCenter.getX() + offsetX),
							endRaidCenter.getY() + 40,
							(int)(endRaidCenter.getZ() + offsetZ)
					);

					PrimedTnt tnt = new PrimedTnt(endRaidLevel, tntPos.getX(), tntPos.getY(), tntPos.getZ(), null);
					tnt.setFuse(80);
					endRaidLevel.addFreshEntity(tnt);
				}

				player.sendSystemMessage(Component.literal("⚡💣 LIGHTNING & TNT CHAOS! ⚡💣").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD));
			}
		}
	}

	private static void spawnRandomLightning() {
		if (endRaidLevel != null && endRaidCenter != null && endRaidPlayerUUID != null) {
			ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
			if (player != null) {
				BlockPos playerPos = player.blockPosition();
				Random random = new Random();

				// 3-7 молний рядом с игроком
				int lightningCount = 3 + random.nextInt(5);
				for (int i = 0; i < lightningCount; i++) {
					double distance = random.nextGaussian() * 15.0 + 10.0;
					double angle = random.nextDouble() * Math.PI * 2;
					int offsetX = (int) (Math.cos(angle) * distance);
					int offsetZ = (int) (Math.sin(angle) * distance);
					BlockPos lightningPos = playerPos.offset(offsetX, 0, offsetZ);

					LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(endRaidLevel);
					if (lightning != null) {
						lightning.moveTo(Vec3.atBottomCenterOf(lightningPos));
						lightning.setVisualOnly(false);
						endRaidLevel.addFreshEntity(lightning);
					}
				}

				player.sendSystemMessage(Component.literal("⚡ LIGHTNING STRIKES!").withStyle(ChatFormatting.YELLOW, ChatFormatting.BOLD));
			}
		}
	}

	/**
	 * On victory, gives the elytra, 10 netherite ingots and one totem of undying to the raid
	 * player, only if they are online and elytraWasDestroyed is false. It must run before
	 * resetEndRaid, which nulls the level and UUID it reads.
	 */
	private static void giveElytraReward() {
		if (endRaidLevel != null && endRaidPlayerUUID != null) {
			ServerPlayer player = endRaidLevel.getServer().getPlayerList().getPlayer(endRaidPlayerUUID);
			if (player != null && !elytraWasDestroyed) {
				// Даем элитры, если они не были уничтожены
				ItemStack elytra = new ItemStack(Items.ELYTRA);
				player.addItem(elytra);

				// Даем дополнительные награды
				player.addItem(new ItemStack(Items.NETHERITE_INGOT, 10));
				player.addItem(new ItemStack(Items.TOTEM_OF_UNDYING, 1));
			}
		}
	}

	/**
	 * Puts every per-raid field back to its idle value, so the tick handler does nothing until the
	 * next startEndRaid. elytraWasDestroyed and the persistent flag are left as they are.
	 */
	private static void resetEndRaid() {
		endRaidActive = false;
		endRaidLevel = null;
		endRaidCenter = null;
		endRaidWave = 0;
		endRaidMobsRemaining = 0;
		endRaidPlayerUUID = null;
		lastWaveSpawnTime = 0;
		lastTNTSpawnTime = 0;
		lastLightningSpawnTime = 0;
		tntApocalypseTriggered = false;
		lightningApocalypseTriggered = false;
		firstWaveSpawned = false;
		wave4CountdownStarted = false;
		wave4CountdownTicks = 0;
		wave4LightningStruck = false;
	}

	private static BlockPos findEndStoneSpawnPos(ServerLevel level, BlockPos startPos) {
		// Ищем безопасную позицию на энд-земле или обсидиане
		for (int yOffset = -10; yOffset <= 10; yOffset++) {
			for (int xOffset = -5; xOffset <= 5; xOffset++) {
				for (int zOffset = -5; zOffset <= 5; zOffset++) {
					BlockPos checkPos = startPos.offset(xOffset, yOffset, zOffset);
					BlockState blockBelow = level.getBlockState(checkPos);
					if (blockBelow.getBlock() == Blocks.END_STONE || blockBelow.getBlock() == Blocks.OBSIDIAN) {
						BlockPos spawnPos = checkPos.above();
						if (level.isEmptyBlock(spawnPos) && level.isEmptyBlock(spawnPos.above())) {
							return spawnPos;
						}
					}
				}
			}
		}
		return null;
	}

	// Для поиска позиции рядом с игроком
	private static BlockPos findEndStoneSpawnPosNearPlayer(ServerLevel level, BlockPos startPos, BlockPos playerPos) {
		// Ищем меньший радиус рядом с игроком
		for (int yOffset = -3; yOffset <= 3; yOffset++) {
			// Scans a box 11 × 11 wide and 7 tall (847 cells) around startPos in a fixed order,
			// lowest layer first, and returns the air block on top of the first End stone or
			// obsidian that has two air blocks above it. The fixed order favours the lowest layer
			// and the negative x and z corner of the box.
			for (int xOffset = -5; xOffset <= 5; xOffset++) {
				for (int zOffset = -5; zOffset <= 5; zOffset++) {
					BlockPos checkPos = startPos.offset(xOffset, yOffset, zOffset);

					// Проверяем, что позиция не слишком далеко от игрока по высоте
					if (Math.abs(checkPos.getY() - playerPos.getY()) <= 3) {
						BlockState blockBelow = level.getBlockState(checkPos);
						// Only End stone and obsidian count as ground, so mobs never spawn on
						// blocks of any other kind.
						if (blockBelow.getBlock() == Blocks.END_STONE || blockBelow.getBlock() == Blocks.OBSIDIAN) {
							BlockPos spawnPos = checkPos.above();
							if (level.isEmptyBlock(spawnPos) && level.isEmptyBlock(spawnPos.above())) {
								return spawnPos;
							}
						}
					}
				}
			}
		}
		// Null sends the caller on to another random spot, or to its fallback position near the
		// player.
		return null;
	}

	// Флешбанг эффект
	private static void triggerFlashbangEffect(ServerLevel level, ServerPlayer player, BlockPos pos) {
		// Проигрываем звук
		if (!level.isClientSide()) {
			// Plays the sound registered as hostile_civilization:flashbangsound at the pickup
			// position; a null player argument means every nearby player hears it, the one picking
			// up included.
			level.playSound(null, pos,
					net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.get(
							ResourceLocation.parse("hostile_civilization:flashbangsound")),
					SoundSource.NEUTRAL, 1.0F, 1.0F);
		}

		// Добавляем эффект ослепления
		player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 180, 2, false, false));

		// Открываем GUI
		player.openMenu(new MenuProvider() {
			@Override
			public Component getDisplayName() {
				return Component.literal("Flashbanggui");
			}

			@Override
			public AbstractContainerMenu createMenu(int id, Inventory inventory, Player _ar) {
				// The server-side menu gets a fresh buffer carrying the pickup position; the
				// queued raid start closes it five seconds later through closeContainer.
				return new FlashbangguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
			}
		}, pos);

		// Добавляем сообщение игроку
		player.sendSystemMessage(Component.literal("TRAP! FLASHBANG!").withStyle(ChatFormatting.RED, ChatFormatting.BOLD, ChatFormatting.UNDERLINE));
	}
}
