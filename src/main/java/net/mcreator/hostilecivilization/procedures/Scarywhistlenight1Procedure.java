/*
 * Runs on every entity tick, and for players only it rolls a chain of twelve random chances. If
 * all of them pass during the day, the player is given an item stack. At night, a mod whistle
 * sound plays six blocks along the X axis from the player. The public execute overload lets other
 * code run the same logic without an event.
 */
package net.mcreator.hostilecivilization.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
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
public class Scarywhistlenight1Procedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// The event's entity supplies both the level and the entity, on whichever side the tick
		// runs.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The && chain stops at the first failed roll, and all twelve must pass. The combined
		// chance is 0.5×0.4×0.1×0.3×0.5×0.4×0.5×0.5×0.8×0.75×0.5×0.3 = 0.000027, about once in
		// 37,000 player ticks.
		if ((entity instanceof Player) && (Math.random() < 0.5) && (Math.random() < 0.4) && (Math.random() < 0.1) && (Math.random() < 0.3) && (Math.random() < 0.5)
				&& (Math.random() < 0.4) && (Math.random() < 0.5) && (Math.random() < 0.5) && (Math.random() < 0.8) && (Math.random() < 0.75)
				&& (Math.random() < 0.5) && (Math.random() < 0.3)) {
			// A world that is not a Level falls through to the night branch.
			if (world instanceof Level _lvl ? _lvl.isDay() : false) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(Blocks.POLISHED_BLACKSTONE_BRICKS).copy();
					_setstack.setCount(0);
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			} else {
				if (!(world instanceof Level _lvl ? _lvl.isDay() : false)) {
					if (world instanceof Level _level) {
						// On the server the sound is broadcast to nearby players, while on the
						// client it is only played locally. Each side rolls its chances on its
						// own.
						if (!_level.isClientSide()) {
							// The position is offset by +6 on X. Volume is 2 and pitch is 1.
							_level.playSound(null, BlockPos.containing(entity.getX() + 6, entity.getY(), entity.getZ()),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:scarywhistlenight1")), SoundSource.NEUTRAL, 2, 1);
						} else {
							_level.playLocalSound(entity.getX() + 6, entity.getY(), entity.getZ(),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:scarywhistlenight1")), SoundSource.NEUTRAL, 2, 1, false);
						}
					}
				}
			}
		}
	}
}
