// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** A thrown splash potion: on impact its effects reach the living entities within 4 blocks, weaker with distance. */
public class ThrownPotion extends ThrowableItemProjectile {
	public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
		super(type, level);
	}

	public ThrownPotion(Level level, LivingEntity owner) {
		super(EntityType.POTION, owner, level);
	}

	public ThrownPotion(Level level, double x, double y, double z) {
		super(EntityType.POTION, x, y, z, level);
	}

	@Override
	protected Item getDefaultItem() {
		return Items.SPLASH_POTION;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.05;
	}

	@Override
	protected void onHit(HitResult hit) {
		super.onHit(hit);
		if (level().isClientSide())
			return;
		// Unlike vanilla, only the splash effects are handled here: there is no lingering cloud,
		// no water-bottle effect, no particles, and the entity hit directly does not get full
		// strength.
		PotionContents contents = getItem().getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
		for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(4.0, 2.0, 4.0), LivingEntity::isAffectedByPotions)) {
			double d = distanceToSqr(e);
			if (d >= 16.0)
				continue;
			double scale = 1.0 - Math.sqrt(d) / 4.0;
			for (MobEffectInstance fx : contents.getAllEffects()) {
				// Instant effects such as healing last one tick, so the check below drops them
				// here, while vanilla applies them at once, scaled by distance.
				int duration = (int) (scale * fx.getDuration() + 0.5);
				if (duration > 20)
					e.addEffect(new MobEffectInstance(fx.getEffect(), duration, fx.getAmplifier(), fx.isAmbient(), fx.isVisible()), getOwner());
			}
		}
		discard();
	}
}
