// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

/** A trident: held in use while charging. (no projectile physics in the stand-in) */
public class TridentItem extends Item {
	public TridentItem(Properties properties) {
		super(properties);
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 72000;
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		return UseAnim.SPEAR;
	}
}
