// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

/** A crossbow: held in use while loading. (no projectile physics in the stand-in) */
public class CrossbowItem extends Item {
	public CrossbowItem(Properties properties) {
		super(properties);
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 72000;
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		return UseAnim.CROSSBOW;
	}
}
