/*
 * Gives a rune user 400 ticks (20 seconds) of strength at amplifier 4 (level V) and of slowness at
 * amplifier 2 (level III), both with hidden particles. It then puts the rune on a 1800-tick
 * (90-second) cooldown.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class RuneARightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 400, 4, false, false));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 2, false, false));
		// The cooldown is set on both client and server, while the effects are added only on the
		// server.
		if (entity instanceof Player _player)
			_player.getCooldowns().addCooldown((HostileCivilizationModItems.RUNE_A.get()), 1800);
	}
}
