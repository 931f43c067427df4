/*
 * On every entity tick, decides whether a player standing in an overworld-tagged biome triggers a
 * rare night-time wave of hostile mobs. Exits are tried in order: three opt-out advancements,
 * Peaceful difficulty and daytime each end the check with the same spruce-wood call. At night, a
 * player holding the lvl_4 advancement must pass eleven nested random rolls. Success schedules a
 * delayed first spawn, and from inside that task a larger second wave. A player at night without
 * lvl_4 gets the same spruce-wood call as the exits.
 */
package net.mcreator.hostilecivilization.procedures;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber
public class CastawayAttackLVL4Procedure {
	/**
	 * This handler runs for every ticking entity, not just players. The null and Player tests in
	 * execute reject everything else before any biome or advancement lookup.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * This entry point is for callers with no event. It passes a null event, which the private
	 * overload never reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The biome is read at the block containing the player's position. A biome without the
		// minecraft:is_overworld tag skips everything, so the rolls below are never reached there.
		if (entity instanceof Player && world.getBiome(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())).is(TagKey.create(Registries.BIOME, ResourceLocation.parse("minecraft:is_overworld")))) {
			// Advancement checks pass only for a ServerPlayer in a ServerLevel; for any other
			// Player the ternary gives false. Holding easy_click, stop_attack or lite_version
			// stops the chain here, in that order, before difficulty or time is read.
			if ((entity instanceof ServerPlayer _plr ? _plr.level() instanceof ServerLevel && _plr.getAdvancements().getOrStartProgress(_plr.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:easy_click"))).isDone() : false)) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if ((entity instanceof ServerPlayer _plr ? _plr.level() instanceof ServerLevel && _plr.getAdvancements().getOrStartProgress(_plr.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:stop_attack"))).isDone() : false)) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if ((entity instanceof ServerPlayer _plr ? _plr.level() instanceof ServerLevel && _plr.getAdvancements().getOrStartProgress(_plr.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:lite_version"))).isDone() : false)) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (world.getDifficulty() == Difficulty.PEACEFUL) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if ((world instanceof Level _lvl ? _lvl.isDay() : false)) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (!(world instanceof Level _lvl ? _lvl.isDay() : false)) {
				// Only a player holding lvl_4 can trigger a wave. The else at the end of this if
				// pairs with this test, not with the dice.
				if ((entity instanceof ServerPlayer _plr ? _plr.level() instanceof ServerLevel && _plr.getAdvancements().getOrStartProgress(_plr.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:lvl_4"))).isDone() : false)) {
					// All eleven rolls must succeed on the same tick: 0.5 × 0.2 × 0.4 × 0.4 × 0.4
					// × 0.2 × 0.15 × 0.4 × 0.4 × 0.7 × 0.5 ≈ 0.0000108. That is about one success
					// per 93,000 night ticks, or roughly 77 minutes of night at 20 ticks per
					// second. A roll that fails at any depth does nothing, not even the
					// spruce-wood call.
					if (Math.random() < 0.5) {
						if (Math.random() < 0.2) {
							if (Math.random() < 0.4) {
								if (Math.random() < 0.4) {
									if (Math.random() < 0.4) {
										if (Math.random() < 0.2) {
											if (Math.random() < 0.15) {
												if (Math.random() < 0.4) {
													if (Math.random() < 0.4) {
														if (Math.random() < 0.7) {
															if (Math.random() < 0.5) {
																// The first task waits 40 before it runs. Both
																// lambdas capture world and the player entity, so
																// coordinates are read when each task runs and
																// follow the player's position at that moment. The
																// spawns still go into the level captured at roll
																// time.
																HostileCivilizationMod.queueServerWork(40, () -> {
																	if (world instanceof ServerLevel _level) {
																		// Spawns one AGNAR_CLASS_A 60 blocks above the
																		// player as MOB_SUMMONED. spawn can return null, so
																		// the guard is needed before its velocity is set to
																		// zero.
																		Entity entityToSpawn = HostileCivilizationModEntities.AGNAR_CLASS_A.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY() + 60, entity.getZ()), MobSpawnType.MOB_SUMMONED);
																		if (entityToSpawn != null) {
																			entityToSpawn.setDeltaMovement(0, 0, 0);
																		}
																	}
																	// This task is queued from inside the first one, so
																	// the second wave comes 320 after the first spawn
																	// and 360 after the roll. It is queued even when
																	// world is not a ServerLevel and the first spawn was
																	// skipped.
																	HostileCivilizationMod.queueServerWork(320, () -> {
																		if (world instanceof ServerLevel _level) {
																			// Eight identical blocks each spawn one
																			// CASTAWAYLVL_3MODEL_7 at the same point: 40 along
																			// X, 100 up and 35 along Z from the player. For
																			// example, a player at (0, 64, 0) gets all eight at
																			// (40, 164, 35).
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get().spawn(_level, BlockPos.containing(entity.getX() + 40, entity.getY() + 100, entity.getZ() + 35), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get().spawn(_level, BlockPos.containing(entity.getX() + 40, entity.getY() + 100, entity.getZ() + 35), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get().spawn(_level, BlockPos.containing(entity.getX() + 40, entity.getY() + 100, entity.getZ() + 35), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get().spawn(_level, BlockPos.containing(entity.getX() + 40, entity.getY() + 100, entity.getZ() + 35), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get().spawn(_level, BlockPos.containing(entity.getX() + 40, entity.getY() + 100, entity.getZ() + 35), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get().spawn(_level, BlockPos.containing(entity.getX() + 40, entity.getY() + 100, entity.getZ() + 35), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get().spawn(_level, BlockPos.containing(entity.getX() + 40, entity.getY() + 100, entity.getZ() + 35), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get().spawn(_level, BlockPos.containing(entity.getX() + 40, entity.getY() + 100, entity.getZ() + 35), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			// The last four blocks spawn CASTAWAYLVL_3MODEL_2
																			// mobs at a nearer shared point, 20 blocks along
																			// each axis. The second wave therefore totals twelve
																			// mobs.
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get().spawn(_level, BlockPos.containing(entity.getX() + 20, entity.getY() + 20, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get().spawn(_level, BlockPos.containing(entity.getX() + 20, entity.getY() + 20, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get().spawn(_level, BlockPos.containing(entity.getX() + 20, entity.getY() + 20, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																		if (world instanceof ServerLevel _level) {
																			Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get().spawn(_level, BlockPos.containing(entity.getX() + 20, entity.getY() + 20, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
																			if (entityToSpawn != null) {
																				entityToSpawn.setDeltaMovement(0, 0, 0);
																			}
																		}
																	});
																});
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					// A player at night without lvl_4 lands here and gets the same zero-count
					// spruce-wood stack as every exit branch above.
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
						_setstack.setCount(0);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				}
			}
		}
	}
}
