package net.mcreator.hostilecivilization.potion;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.ItemStack;

/**
 * Level 2 of Haunted. Its category, colour and curative list are identical to levels 1 and 3, so
 * any change must be made in all three.
 */
public class HauntedLVL2MobEffect extends MobEffect {
	public HauntedLVL2MobEffect() {
		super(MobEffectCategory.NEUTRAL, -6750208);
	}

	public boolean isDurationEffectTick(int duration, int amplifier) {
		return true;
	}

	public List<ItemStack> getCurativeItems() {
		List<ItemStack> curativeItems = new ArrayList<>();
		curativeItems.add(new ItemStack(HostileCivilizationModItems.CLEAR_POTION.get()));
		return curativeItems;
	}
}
