// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** The arrow; its added effects go to what it hits. */
public class Arrow extends AbstractArrow {
	/**
	 * Only effects given through addEffect reach the target; the game's arrow also applies the
	 * potion contents of its item, as tipped arrows do.
	 */
	private final List<MobEffectInstance> effects = new ArrayList<>();

	public Arrow(EntityType<? extends Arrow> type, Level level) {
		super(type, level);
	}

	public Arrow(Level level, double x, double y, double z, ItemStack pickupItem, @Nullable ItemStack weapon) {
		super(EntityType.ARROW, x, y, z, level, pickupItem, weapon);
	}

	public Arrow(Level level, LivingEntity owner, ItemStack pickupItem, @Nullable ItemStack weapon) {
		super(EntityType.ARROW, owner, level, pickupItem, weapon);
	}

	public void addEffect(MobEffectInstance effect) {
		effects.add(effect);
	}

	@Override
	protected void doPostHurtEffects(LivingEntity target) {
		super.doPostHurtEffects(target);
		for (MobEffectInstance e : effects)
			target.addEffect(new MobEffectInstance(e), getOwner());
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.ARROW);
	}
}
