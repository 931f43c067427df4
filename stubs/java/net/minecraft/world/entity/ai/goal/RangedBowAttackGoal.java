// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

/** A bow holder draws while it sees its target and shoots after 20 ticks of drawing, then waits the interval. */
public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
	private final T mob;
	private final double speedModifier;
	private final int attackIntervalMin;
	private final float attackRadiusSqr;
	private int attackTime = -1, seeTime;

	public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.attackIntervalMin = attackIntervalMin;
		this.attackRadiusSqr = attackRadius * attackRadius;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		return mob.getTarget() != null && isHoldingBow();
	}

	protected boolean isHoldingBow() {
		return mob.getMainHandItem().getItem() instanceof BowItem || mob.getOffhandItem().getItem() instanceof BowItem;
	}

	@Override
	public boolean canContinueToUse() {
		return (canUse() || !mob.getNavigation().isDone()) && isHoldingBow();
	}

	@Override
	public void start() {
		mob.setAggressive(true);
	}

	@Override
	public void stop() {
		mob.setAggressive(false);
		seeTime = 0;
		attackTime = -1;
		mob.stopUsingItem();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	@Override
	public void tick() {
		LivingEntity target = mob.getTarget();
		if (target == null)
			return;
		double d = mob.distanceToSqr(target);
		boolean canSee = mob.getSensing().hasLineOfSight(target);
		if (canSee != seeTime > 0)
			seeTime = 0;
		seeTime += canSee ? 1 : -1;
		// This stub never strafes, while Minecraft's goal strafes around the target and may back
		// away once it is in range and has been seen for 20 ticks.
		if (d <= attackRadiusSqr && seeTime >= 20)
			mob.getNavigation().stop();
		else
			mob.getNavigation().moveTo(target, speedModifier);
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		if (mob.isUsingItem()) {
			if (!canSee && seeTime < -60) {
				mob.stopUsingItem();
			} else if (canSee && mob.getTicksUsingItem() >= 20) {
				float f = mob.getTicksUsingItem() / 20.0F;
				mob.stopUsingItem();
				mob.performRangedAttack(target, Math.min(1.0F, (f * f + f * 2.0F) / 3.0F));
				attackTime = attackIntervalMin;
			}
		} else if (--attackTime <= 0 && seeTime >= -60) {
			mob.startUsingItem(mob.getMainHandItem().getItem() instanceof BowItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
		}
	}
}
