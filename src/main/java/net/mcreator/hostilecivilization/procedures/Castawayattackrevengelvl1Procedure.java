/*
 * Runs on every entity tick. For a player standing in a biome tagged minecraft:is_overworld, it
 * picks one of two outcomes. If the player has completed the easy_click, stop_attack or
 * lite_version advancement, or the level reports daytime, the player is handed a spruce wood stack
 * whose count has been set to zero, and nothing else happens. Otherwise, a player with the
 * HAUNTED_LVL_1 effect who passes a chain of random rolls starts a timed sequence: TNT is placed
 * overhead, waves of CASTAWAY_8 mobs spawn high above, an explosion goes off beside the player,
 * and a CASTAWAY_10 appears. Each stage is scheduled through nested queueServerWork callbacks, so
 * the delays add up one after another rather than running side by side.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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

/**
 * The annotation registers the class with the NeoForge event bus, so the static handler below is
 * picked up without any manual registration.
 */
@EventBusSubscriber
public class Castawayattackrevengelvl1Procedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// Forwards every pre-tick entity event together with that entity's own level. The player
		// and biome filtering happens in execute, so this call runs for all ticking entities, not
		// just players.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event to hand; it passes null for the event, which the
	 * private method never reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Returns at once on a null entity. Non-player entities fail the first test and do nothing.
	 * The biome test uses the biome at the block containing the entity's current position.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Player) && world.getBiome(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ())).is(TagKey.create(Registries.BIOME, ResourceLocation.parse("minecraft:is_overworld")))) {
			// Each advancement check can only succeed for a ServerPlayer in a ServerLevel; any
			// other case counts as not done and falls through to the next branch. The checks run
			// in the order easy_click, stop_attack, lite_version, and the first completed one
			// wins. All three of these branches and the daytime branch run the same give-item
			// code.
			if ((entity instanceof ServerPlayer _plrCldRem11 && _plrCldRem11.level() instanceof ServerLevel
					? _plrCldRem11.getAdvancements().getOrStartProgress(_plrCldRem11.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:easy_click"))).isDone()
					: false)) {
				if (entity instanceof Player _player) {
					// Builds a spruce wood stack, sets its count to zero, and then passes it to
					// ItemHandlerHelper.giveItemToPlayer.
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if ((entity instanceof ServerPlayer _plrCldRem10 && _plrCldRem10.level() instanceof ServerLevel
					? _plrCldRem10.getAdvancements().getOrStartProgress(_plrCldRem10.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:stop_attack"))).isDone()
					: false)) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if ((entity instanceof ServerPlayer _plrCldRem9 && _plrCldRem9.level() instanceof ServerLevel
					? _plrCldRem9.getAdvancements().getOrStartProgress(_plrCldRem9.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:lite_version"))).isDone()
					: false)) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if (world instanceof Level _lvl25 && _lvl25.isDay()) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.SPRUCE_WOOD).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else {
				// The eight Math.random rolls are independent and short-circuit left to right, so
				// the chance per tick is 0.5×0.3×0.1×0.15×0.5×0.3×0.7×0.5 ≈ 0.000118, roughly one
				// tick in 8,500 for a haunted player outside daytime. The daytime test is repeated
				// here, and the HAUNTED_LVL_1 effect must be present for the sequence to start.
				if (((world instanceof Level _lvl50 && _lvl50.isDay()) ? 1 : 0) == 0
						&& entity instanceof LivingEntity _entity && _entity.hasEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_1) && (Math.random() < 0.5) && (Math.random() < 0.3) && (Math.random() < 0.1) && (Math.random() < 0.15) && (Math.random() < 0.5) && (Math.random() < 0.3)
						&& (Math.random() < 0.7) && (Math.random() < 0.5)) {
					// The first stage runs after a delay of 40. Every lambda reads entity.getX/Y/Z
					// when it runs, not when it is queued, so each stage is placed around wherever
					// the player is at that moment. The same captured world and entity are reused
					// by every later stage.
					HostileCivilizationMod.queueServerWork(40, () -> {
						// Chooses between two nearly identical first-wave layouts. With
						// probability 0.6, all seven mobs spawn at offset (+30, +100, +20) from
						// the player. Otherwise, three spawn at (-30, +100, -20) and four at (+30,
						// +100, +20). All later stages are the same in both layouts.
						if ((Math.random() < 0.6)) {
							// The redstone block is placed directly above the TNT, 26 and 25
							// blocks over the player. Because the redstone goes in first, the TNT
							// is powered as soon as it is placed, which in vanilla primes it. Flag
							// 3 asks for neighbour updates and a client sync, which the powering
							// relies on.
							world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 26), entity.getZ()), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 25), entity.getZ()), Blocks.TNT.defaultBlockState(), 3);
							if (world instanceof ServerLevel _serverLevel) {
								// Each spawn is skipped unless world is a ServerLevel, and spawn
								// may return null, hence the check. The new mob's velocity is
								// zeroed so it starts at rest 100 blocks up. The seven repeated
								// blocks give seven separate mobs at the same point.
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							// Second stage, 20 after the first (60 after the trigger): five more
							// CASTAWAY_8 spawn at the same overhead offset, again positioned from
							// the player's location at that moment.
							HostileCivilizationMod.queueServerWork(20, () -> {
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								// Third stage, 100 later (160 after the trigger): a power-2
								// explosion two blocks along +x from the player, using TNT block
								// interaction. It is created only when the level is not
								// client-side, and it has no source entity.
								HostileCivilizationMod.queueServerWork(100, () -> {
									if (world instanceof Level _level1) {
										if (!_level1.isClientSide())
											_level1.explode(null, (entity.getX() + 2), entity.getY(), entity.getZ(), 2, Level.ExplosionInteraction.TNT);
									}
									// Final stage, 20 later (180 after the trigger): a single
									// CASTAWAY_10 spawns one block along +x at the player's feet
									// height, with its velocity zeroed like the others.
									HostileCivilizationMod.queueServerWork(20, () -> {
										if (world instanceof ServerLevel _serverLevel) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_10.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 1, entity.getY(), entity.getZ()), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(0, 0, 0);
											}
										}
									});
								});
							});
						} else {
							// The 0.4 layout places the redstone and TNT exactly as the 0.6 layout
							// does; only the first wave's spawn points differ.
							world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 26), entity.getZ()), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
							world.setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 25), entity.getZ()), Blocks.TNT.defaultBlockState(), 3);
							if (world instanceof ServerLevel _serverLevel) {
								// The first three mobs of this wave spawn on the opposite side of
								// the player, at offset (-30, +100, -20).
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + -30, entity.getY() + 100, entity.getZ() + -20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + -30, entity.getY() + 100, entity.getZ() + -20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + -30, entity.getY() + 100, entity.getZ() + -20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								// The remaining four mobs of this wave use the usual (+30, +100,
								// +20) offset, giving seven in total as in the other layout.
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							if (world instanceof ServerLevel _serverLevel) {
								Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
								if (entityToSpawn != null) {
									entityToSpawn.setDeltaMovement(0, 0, 0);
								}
							}
							// From here the stages match the 0.6 layout exactly: five more mobs
							// after 20, the explosion after 100 more, and CASTAWAY_10 after a
							// final 20.
							HostileCivilizationMod.queueServerWork(20, () -> {
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								if (world instanceof ServerLevel _serverLevel) {
									Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_8.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 30, entity.getY() + 100, entity.getZ() + 20), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								// Explosion stage of this layout: power 2, two blocks along +x
								// from the player's position at the time it runs, and only when
								// not client-side.
								HostileCivilizationMod.queueServerWork(100, () -> {
									if (world instanceof Level _level1) {
										if (!_level1.isClientSide())
											_level1.explode(null, (entity.getX() + 2), entity.getY(), entity.getZ(), 2, Level.ExplosionInteraction.TNT);
									}
									// Last callback in the chain; once it runs, nothing further is
									// queued for this trigger.
									HostileCivilizationMod.queueServerWork(20, () -> {
										if (world instanceof ServerLevel _serverLevel) {
											Entity entityToSpawn = HostileCivilizationModEntities.CASTAWAY_10.get().spawn(_serverLevel, BlockPos.containing(entity.getX() + 1, entity.getY(), entity.getZ()), MobSpawnType.MOB_SUMMONED);
											if (entityToSpawn != null) {
												entityToSpawn.setDeltaMovement(0, 0, 0);
											}
										}
									});
								});
							});
						}
					});
				}
			}
		}
	}
}
