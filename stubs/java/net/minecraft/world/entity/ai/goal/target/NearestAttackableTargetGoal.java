// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

/** Targets the nearest entity of a class within follow range that passes the conditions (checked at a random interval). */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	@Nullable
	protected LivingEntity target;
	protected TargetingConditions targetConditions;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, 10, mustSee, false, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this(mob, targetType, 10, mustSee, mustReach, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> selector) {
		this(mob, targetType, 10, mustSee, false, selector);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
		super(mob, mustSee, mustReach);
		this.targetType = targetType;
		this.randomInterval = reducedTickDelay(randomInterval);
		setFlags(EnumSet.of(Flag.TARGET));
		this.targetConditions = TargetingConditions.forCombat().range(getFollowDistance()).selector(selector);
		if (!mustSee)
			targetConditions.ignoreLineOfSight();
	}

	@Override
	public boolean canUse() {
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0)
			return false;
		findTarget();
		return target != null;
	}

	protected AABB getTargetSearchArea(double distance) {
		return mob.getBoundingBox().inflate(distance, 4.0, distance);
	}

	protected void findTarget() {
		targetConditions.range(getFollowDistance());
		target = null;
		double best = Double.MAX_VALUE;
		// Vanilla asks the level for the nearest player when the target type is a player class,
		// and otherwise measures from the mob's eye height; this stub scans every entity of the
		// class and measures from its feet.
		for (T e : mob.level().getEntitiesOfClass(targetType, getTargetSearchArea(getFollowDistance()), e -> true)) {
			double d = mob.distanceToSqr(e);
			if (d < best && canAttack(e, targetConditions)) {
				best = d;
				target = e;
			}
		}
	}

	@Override
	public void start() {
		mob.setTarget(target);
		super.start();
	}

	public void setTarget(@Nullable LivingEntity target) {
		this.target = target;
	}
}
