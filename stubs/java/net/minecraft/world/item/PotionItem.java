// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

/** A drinkable potion: drunk (32 ticks), it gives its effects and leaves a glass bottle. */
public class PotionItem extends Item {
	public PotionItem(Properties properties) {
		super(properties);
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 32;
	}

	@Override
	public UseAnim getUseAnimation(ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		if (!level.isClientSide())
			for (MobEffectInstance e : stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).getAllEffects())
				entity.addEffect(e);
		stack.consume(1, entity);
		if (entity instanceof Player p && p.getAbilities().instabuild)
			return stack;
		if (stack.isEmpty())
			return new ItemStack(Items.GLASS_BOTTLE);
		if (entity instanceof Player p)
			p.getInventory().add(new ItemStack(Items.GLASS_BOTTLE));
		return stack;
	}
}
