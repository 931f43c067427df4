package net.mcreator.hostilecivilization.procedures;

import java.util.ArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class TankPazerk2naturalspawnProcedure {
	/**
	 * Returns true only when some server-side player at Y 50 or above has completed lvl_4, the
	 * highest threat level (the tanks come after the level 3 castaways, gated by lvl_3). With no
	 * players, it returns false.
	 */
	public static boolean execute(LevelAccessor world) {
		for (Entity entityiterator : new ArrayList<>(world.players())) {
			if (entityiterator instanceof ServerPlayer _plr0 && (_plr0.level() instanceof ServerLevel && _plr0.getAdvancements().getOrStartProgress(_plr0.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:lvl_4"))).isDone())
					&& entityiterator.getY() >= 50)
				return true;
		}
		return false;
	}
}
