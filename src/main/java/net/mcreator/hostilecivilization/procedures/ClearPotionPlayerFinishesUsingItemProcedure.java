/*
 * Clears every active effect from a player who has any of the three Haunted levels, then, on the
 * server, tells the player in chat that effects were cleared.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ClearPotionPlayerFinishesUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Player)) {
			// removeAllEffects removes all effects, not only Haunted ones, so once it runs the
			// later checks find no Haunted effect and at most one branch clears.
			if (((entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_1))
					&& (entity instanceof LivingEntity _entity)))
				_entity.removeAllEffects();
			if (((entity instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_2))
					&& (entity instanceof LivingEntity _entity)))
				_entity.removeAllEffects();
			if (((entity instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(HostileCivilizationModMobEffects.HAUNTED_LVL_3))
					&& (entity instanceof LivingEntity _entity)))
				_entity.removeAllEffects();
			// The message is shown to any player, even when no Haunted effect was present and
			// nothing was removed.
			if ((entity instanceof Player _player && !_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal("All effects have been cleared!"), false);
		}
	}
}
