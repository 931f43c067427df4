// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Who may be targeted: combat or not, range, line of sight and a selector. */
public class TargetingConditions {
	public static final TargetingConditions DEFAULT = forCombat();
	private final boolean isCombat;
	private double range = -1.0;
	private boolean checkLineOfSight = true;
	@Nullable
	private Predicate<LivingEntity> selector;

	private TargetingConditions(boolean isCombat) {
		this.isCombat = isCombat;
	}

	public static TargetingConditions forCombat() {
		return new TargetingConditions(true);
	}

	public TargetingConditions range(double range) {
		this.range = range;
		return this;
	}

	public TargetingConditions ignoreLineOfSight() {
		this.checkLineOfSight = false;
		return this;
	}

	public TargetingConditions selector(@Nullable Predicate<LivingEntity> selector) {
		this.selector = selector;
		return this;
	}

	public boolean test(@Nullable LivingEntity viewer, LivingEntity target) {
		if (viewer == target || !target.canBeSeenByAnyone() || selector != null && !selector.test(target))
			return false;
		if (viewer == null)
			return !isCombat || target.canBeSeenAsEnemy();
		if (isCombat && (!viewer.canAttack(target) || viewer.isAlliedTo(target)))
			return false;
		// Vanilla scales the range by the target's visibility and never lets it drop below 2
		// blocks; this stub uses the raw range.
		if (range > 0 && viewer.distanceToSqr(target.getX(), target.getY(), target.getZ()) > range * range)
			return false;
		return !checkLineOfSight || !(viewer instanceof Mob mob) || mob.getSensing().hasLineOfSight(target);
	}
}
