package net.mcreator.hostilecivilization.potion;

import java.util.Set;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.common.EffectCure;

/**
 * Level 1 of Haunted. Its category, colour and curative list are identical to levels 2 and 3, so
 * any change must be made in all three.
 */
public class HauntedLVL1MobEffect extends MobEffect {
	public HauntedLVL1MobEffect() {
		super(MobEffectCategory.NEUTRAL, -6750208);
	}

	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	public void fillEffectCures(Set<EffectCure> cures, MobEffectInstance effectInstance) {
		// No milk or totem: only the clear potion, whose procedure ends every effect, cures it.
	}
}
