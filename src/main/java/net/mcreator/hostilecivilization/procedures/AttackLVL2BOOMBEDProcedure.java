/*
 * On every entity tick, this picks out players standing in an overworld biome and may stage an
 * underground ambush on them. Players holding any of three listed advancements, or worlds on
 * Peaceful, skip the ambush. Otherwise a player with the lvl_2 advancement at Y 25 or lower faces
 * a tiny per-tick chance. A hit queues a chain of delayed server tasks: a chat warning, then three
 * TNTX_3 blocks, each paired with a redstone block, placed around wherever the player is at that
 * moment.
 */
package net.mcreator.hostilecivilization.procedures;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.items.ItemHandlerHelper;

@EventBusSubscriber
public class AttackLVL2BOOMBEDProcedure {
	/**
	 * Called before each entity's tick on both logical sides, so the checks below run for every
	 * loaded entity every tick.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Lets other procedures run the same logic without an event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only players whose current block position lies in a biome tagged minecraft:is_overworld
		// go on.
		if (entity instanceof Player && (world.getBiome(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()))).is(TagKey.create(Registries.BIOME, ResourceLocation.parse("minecraft:is_overworld")))) {
			// Each advancement test yields false unless the entity is a ServerPlayer on a
			// ServerLevel, so on the client only the Peaceful check can pick this branch and the
			// ambush branch never matches.
			if ((entity instanceof ServerPlayer _plr0 && _plr0.level() instanceof ServerLevel
					? _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:easy_click"))).isDone()
					: false) || (entity instanceof ServerPlayer _plr1 && _plr1.level() instanceof ServerLevel ? _plr1.getAdvancements().getOrStartProgress(_plr1.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:stop_attack"))).isDone() : false)
					|| (entity instanceof ServerPlayer _plr2 && _plr2.level() instanceof ServerLevel ? _plr2.getAdvancements().getOrStartProgress(_plr2.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:lite_version"))).isDone() : false) || world.getDifficulty() == Difficulty.PEACEFUL) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.REDSTONE_ORE).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else if ((entity instanceof ServerPlayer _plr3 && _plr3.level() instanceof ServerLevel
					? _plr3.getAdvancements().getOrStartProgress(_plr3.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:lvl_2"))).isDone()
					: false) && entity.getY() <= 25) {
				// Ten nested rolls multiply to 0.5 × 0.5 × 0.1 × 0.25 × 0.25 × 0.4 × 0.3 × 0.3 ×
				// 0.5 × 0.5 ≈ 0.0000070 per tick. That is about one hit in 142,000 ticks, roughly
				// two hours of play at 20 ticks per second.
				if (Math.random() < 0.5) {
					if (Math.random() < 0.5) {
						if (Math.random() < 0.1) {
							if (Math.random() < 0.25) {
								if (Math.random() < 0.25) {
									if (Math.random() < 0.4) {
										if (Math.random() < 0.3) {
											if (Math.random() < 0.3) {
												if (Math.random() < 0.5) {
													if (Math.random() < 0.5) {
														// The warning shows after 40 ticks; the nested 100,
														// 20 and 20 tick delays then place the three pairs
														// at ticks 140, 160 and 180 after the hit.
														HostileCivilizationMod.queueServerWork(40, () -> {
															if (entity instanceof Player _player) {
																if (!_player.level().isClientSide())
																	_player.displayClientMessage(Component.literal("You are underground. The castaways have planted explosives near you, run!"), false);
															}
															HostileCivilizationMod.queueServerWork(100, () -> {
																// Offsets use entity.getX/getY/getZ when each task
																// runs, so the blocks land relative to where the
																// player is then, not where the roll happened. Flag
																// 3 updates neighbours and sends the change to
																// clients.
																world.setBlock(BlockPos.containing(8 + entity.getX(), entity.getY() + -7, entity.getZ() + -8), HostileCivilizationModBlocks.TNTX_3.get().defaultBlockState(), 3);
																// Each redstone block sits directly above its TNTX_3
																// block; the other two pairs repeat this one block
																// apart in Y.
																world.setBlock(BlockPos.containing(8 + entity.getX(), entity.getY() + -6, entity.getZ() + -8), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
																HostileCivilizationMod.queueServerWork(20, () -> {
																	world.setBlock(BlockPos.containing(-8 + entity.getX(), entity.getY() + 6, entity.getZ() + 10), HostileCivilizationModBlocks.TNTX_3.get().defaultBlockState(), 3);
																	world.setBlock(BlockPos.containing(-8 + entity.getX(), entity.getY() + 7, entity.getZ() + 10), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
																	HostileCivilizationMod.queueServerWork(20, () -> {
																		world.setBlock(BlockPos.containing(9 + entity.getX(), entity.getY() + -9, entity.getZ() + 7), HostileCivilizationModBlocks.TNTX_3.get().defaultBlockState(), 3);
																		world.setBlock(BlockPos.containing(9 + entity.getX(), entity.getY() + -8, entity.getZ() + 7), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
																	});
																});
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
		}
	}
}
