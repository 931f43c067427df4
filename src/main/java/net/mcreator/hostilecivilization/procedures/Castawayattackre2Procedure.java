/*
 * Runs on every entity tick and, for a player in an overworld-tagged biome at night on a
 * non-peaceful difficulty who has the HAUNTED_LVL_2 effect and none of three opt-out advancements,
 * rarely stages an ambush around them. The tick handler forwards to one private execute method,
 * which walks a chain of mutually exclusive checks. Each opt-out branch only hands the player a
 * spruce wood stack whose count was set to zero. When the random roll succeeds, nested
 * queueServerWork tasks place redstone-and-TNT pairs above the player and spawn groups of mod
 * entities. The delayed tasks hold on to the world and entity references and read the player's
 * position again each time they run.
 */
package net.mcreator.hostilecivilization.procedures;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber
public class Castawayattackre2Procedure {
	/**
	 * EntityTickEvent.Pre fires before the tick of every entity in a loaded level, not just
	 * players, so execute must reject non-players cheaply before doing any lookups.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// The entity's own level is passed as the world, so biome, difficulty, day and block
		// placement all refer to the level the entity is standing in.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it forwards null as the event, and the private
	 * overload never reads that parameter.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity ends the call before any instanceof test or position read.
		if (entity == null)
			return;
		// Because && short-circuits, the biome lookup at the entity's block position only happens
		// for players; that biome must carry the minecraft:is_overworld tag or nothing else runs.
		if ((entity instanceof Player) && world.getBiome(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())).is(TagKey.create(Registries.BIOME, ResourceLocation.parse("minecraft:is_overworld")))) {
			// The three advancement checks act as an opt-out list: completing
			// hostile_civilization:easy_click, stop_attack or lite_version sends the player into a
			// branch that ends the work, and the else chain means later ones are only tested when
			// earlier ones are incomplete. A player that is not a ServerPlayer fails all three
			// tests and falls through to the difficulty and time checks.
			if (entity instanceof ServerPlayer serverPlayer && serverPlayer.level() instanceof ServerLevel
					&& serverPlayer.getAdvancements().getOrStartProgress(serverPlayer.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:easy_click"))).isDone()) {
				if (entity instanceof Player _player) {
					// Each exit branch builds a spruce wood stack, sets its count to zero and
					// passes it to giveItemToPlayer; nothing after this branch runs on this tick.
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (entity instanceof ServerPlayer serverPlayer && serverPlayer.level() instanceof ServerLevel
					&& serverPlayer.getAdvancements().getOrStartProgress(serverPlayer.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:stop_attack"))).isDone()) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (entity instanceof ServerPlayer serverPlayer && serverPlayer.level() instanceof ServerLevel
					&& serverPlayer.getAdvancements().getOrStartProgress(serverPlayer.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:lite_version"))).isDone()) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else {
				// With no opt-out advancement complete, Peaceful difficulty is the next exit,
				// checked before the time of day.
				if ((world.getDifficulty()) == Difficulty.PEACEFUL) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
						_setstack.setCount(0);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else if (((world instanceof Level _level) && _level.isDay())) {
					if (entity instanceof Player _player) {
						ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
						_setstack.setCount(0);
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
					}
				} else {
					// Reached at night, or when the world is not a Level, since in both cases the
					// negated test is true.
					if (!((world instanceof Level _level) && _level.isDay())) {
						// Only players carrying the HAUNTED_LVL_2 effect can be attacked; without
						// it the tick does nothing further.
						if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_2))) {
							// The eight independent rolls must all pass, so the chance per
							// qualifying tick is their product: 0.5 × 0.3 × 0.1 × 0.15 × 0.5 × 0.3
							// × 0.7 × 0.6 ≈ 0.000142, about one success every 7,055 ticks, or
							// roughly six minutes at 20 ticks per second.
							if (((Math.random() < 0.5) && (Math.random() < 0.3) && (Math.random() < 0.1) && (Math.random() < 0.15) && (Math.random() < 0.5) && (Math.random() < 0.3) && (Math.random() < 0.7) && (Math.random() < 0.6))) {
								// The attack body is deferred with a delay of 40; everything
								// inside reads entity.getX/Y/Z when it runs, so positions follow
								// where the player is then, not where they were at the roll.
								HostileCivilizationMod.queueServerWork(40, () -> {
									// Two separate 0.6 rolls choose the variant: the first branch
									// runs 60% of the time, the mirrored second branch 0.4 × 0.6 =
									// 24%, and in the remaining 16% the queued task does nothing.
									if (Math.random() < 0.6) {
										// A redstone block powers the TNT directly beneath it, so
										// placing redstone at y+26 and TNT at y+25 ignites the
										// TNT; flag 3 notifies neighbours and sends the change to
										// clients, which is what lets the TNT react.
										world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 26), entity.getZ()), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
										world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 25), entity.getZ()), Blocks.TNT.defaultBlockState(), 3);
										// Each spawn is guarded by the ServerLevel test, so no
										// entities are created on a client-side level; the eleven
										// identical blocks each spawn one CASTAWAYLVL_2MODEL_7 at
										// x+30, y+100, z+20 from the player.
										if (world instanceof ServerLevel _level) {
											// EntityType.spawn may return null when the entity
											// cannot be created, which the null check below
											// handles by skipping the motion reset.
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												// Clearing the delta movement makes the spawned
												// entity start from rest, so it begins at the spawn
												// point with no inherited velocity.
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + 30), (entity.getY() + 100), (entity.getZ() + 20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										// Queued from inside the 40 task, so it runs 60 after the
										// first placement. Here TNT is placed before the redstone
										// block; either order lights the TNT, because the redstone
										// block's placement updates the TNT below it.
										HostileCivilizationMod.queueServerWork(60, () -> {
											world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 25), entity.getZ()), Blocks.TNT.defaultBlockState(), 3);
											world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 26), entity.getZ()), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
											// Queued from inside the 60 task, so the delays add
											// up: this runs 40 + 60 + 100 = 200 after the roll,
											// once both TNT placements have happened.
											HostileCivilizationMod.queueServerWork(100, () -> {
												if (world instanceof ServerLevel _level) {
													// The three MODEL_5 and two MODEL_4 spawns all use
													// x+1, y+25, one block east of the TNT position,
													// rather than the distant y+100 point used for the
													// MODEL_7 group.
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_5.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_5.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_5.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_4.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_4.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
											});
										});
									} else if (Math.random() < 0.6) {
										// Same redstone-over-TNT pair as the first variant, placed
										// at the player's current x and z when the task runs.
										world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 26), entity.getZ()), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
										world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 25), entity.getZ()), Blocks.TNT.defaultBlockState(), 3);
										if (world instanceof ServerLevel _level) {
											// Mirrored offsets: x-30 and z-20 instead of x+30 and
											// z+20, still 100 blocks above; the eleven guarded
											// blocks below each spawn one MODEL_7 there.
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										if (world instanceof ServerLevel _level) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get().spawn(_level,
													BlockPos.containing((entity.getX() + -30), (entity.getY() + 100), (entity.getZ() + -20)), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(Vec3.ZERO);
											}
										}
										// As in the first variant, this second TNT placement runs
										// 60 after the first and places TNT before redstone.
										HostileCivilizationMod.queueServerWork(60, () -> {
											world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 25), entity.getZ()), Blocks.TNT.defaultBlockState(), 3);
											world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 26), entity.getZ()), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
											// Runs 200 after the roll in total and spawns the same
											// three MODEL_5 and two MODEL_4 group at x+1, y+25,
											// independent of the mirrored MODEL_7 offsets.
											HostileCivilizationMod.queueServerWork(100, () -> {
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_5.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_5.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_5.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_4.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_4.get().spawn(_level,
															BlockPos.containing((entity.getX() + 1), (entity.getY() + 25), entity.getZ()), MobSpawnType.MOB_SUMMONED);
													if (entityToSpawn != null) {
														entityToSpawn.setDeltaMovement(Vec3.ZERO);
													}
												}
											});
										});
									}
								});
							}
						}
					}
				}
			}
		}
	}
}
