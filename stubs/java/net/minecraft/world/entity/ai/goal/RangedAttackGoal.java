// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** Goes toward the target until within the radius and seen, then calls performRangedAttack every interval while it sees it. */
public class RangedAttackGoal extends Goal {
	private final Mob mob;
	private final RangedAttackMob rangedAttackMob;
	@Nullable
	private LivingEntity target;
	private int attackTime = -1, seeTime;
	private final double speedModifier;
	private final int attackIntervalMin, attackIntervalMax;
	private final float attackRadius, attackRadiusSqr;

	public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
		this(mob, speedModifier, attackInterval, attackInterval, attackRadius);
	}

	public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
		if (!(mob instanceof Mob m))
			throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
		this.mob = m;
		this.rangedAttackMob = mob;
		this.speedModifier = speedModifier;
		this.attackIntervalMin = attackIntervalMin;
		this.attackIntervalMax = attackIntervalMax;
		this.attackRadius = attackRadius;
		this.attackRadiusSqr = attackRadius * attackRadius;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		LivingEntity t = mob.getTarget();
		if (t == null || !t.isAlive())
			return false;
		target = t;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		return canUse() || target != null && target.isAlive() && !mob.getNavigation().isDone();
	}

	@Override
	public void stop() {
		target = null;
		seeTime = 0;
		attackTime = -1;
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	@Override
	public void tick() {
		if (target == null)
			return;
		double d = mob.distanceToSqr(target.getX(), target.getY(), target.getZ());
		boolean canSee = mob.getSensing().hasLineOfSight(target);
		seeTime = canSee ? seeTime + 1 : 0;
		// Unlike the game, where the mob walks toward the target until it is in range and seen,
		// moveTo here only records a goal and the mob never moves, so the distance changes only
		// when the mob or target is moved elsewhere.
		if (d <= attackRadiusSqr && seeTime >= 5)
			mob.getNavigation().stop();
		else
			mob.getNavigation().moveTo(target, speedModifier);
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		float f = (float) Math.sqrt(d) / attackRadius;
		if (--attackTime == 0) {
			if (!canSee)
				return;
			rangedAttackMob.performRangedAttack(target, Mth.clamp(f, 0.1F, 1.0F));
			attackTime = Mth.floor(f * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
		} else if (attackTime < 0) {
			attackTime = Mth.floor(Mth.lerp(Math.sqrt(d) / attackRadius, attackIntervalMin, attackIntervalMax));
		}
	}
}
