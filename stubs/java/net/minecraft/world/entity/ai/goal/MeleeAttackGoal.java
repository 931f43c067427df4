// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

/** Chases the target (navigation records it) and hits it when within melee range, with a cooldown. */
public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextPathRecalculation, ticksUntilNextAttack;
	private final int attackInterval = 20;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		// Minecraft's goal checks this at most once every 20 game ticks and also needs a path to
		// the target or melee range; this stub needs only a living target.
		LivingEntity target = mob.getTarget();
		return target != null && target.isAlive();
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity target = mob.getTarget();
		if (target == null || !target.isAlive())
			return false;
		// Without following unseen targets, Minecraft's goal simply stops once navigation is done,
		// and otherwise also requires the target to be inside the mob's restriction area.
		if (!followingTargetEvenIfNotSeen && mob.getNavigation().isDone() && !mob.isWithinMeleeAttackRange(target))
			return false;
		return !(target instanceof Player p) || !p.isSpectator() && !p.isCreative();
	}

	@Override
	public void start() {
		LivingEntity target = mob.getTarget();
		if (target != null)
			mob.getNavigation().moveTo(target, speedModifier);
		mob.setAggressive(true);
		ticksUntilNextPathRecalculation = 0;
		ticksUntilNextAttack = 0;
	}

	@Override
	public void stop() {
		LivingEntity target = mob.getTarget();
		if (target instanceof Player p && (p.isSpectator() || p.isCreative()))
			mob.setTarget(null);
		mob.setAggressive(false);
		mob.getNavigation().stop();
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
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		if (--ticksUntilNextPathRecalculation <= 0 && (followingTargetEvenIfNotSeen || mob.getSensing().hasLineOfSight(target))) {
			// Minecraft adds extra delay when the target is far or no path is found, and passes
			// the result through adjustedTickDelay; this stub uses a flat 4 to 10 ticks.
			ticksUntilNextPathRecalculation = 4 + mob.getRandom().nextInt(7);
			mob.getNavigation().moveTo(target, speedModifier);
		}
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		checkAndPerformAttack(target);
	}

	protected void checkAndPerformAttack(LivingEntity target) {
		if (canPerformAttack(target)) {
			resetAttackCooldown();
			mob.swing(InteractionHand.MAIN_HAND);
			mob.doHurtTarget(target);
		}
	}

	protected void resetAttackCooldown() {
		ticksUntilNextAttack = adjustedTickDelay(attackInterval);
	}

	protected boolean isTimeToAttack() {
		return ticksUntilNextAttack <= 0;
	}

	protected boolean canPerformAttack(LivingEntity target) {
		return isTimeToAttack() && mob.isWithinMeleeAttackRange(target) && mob.getSensing().hasLineOfSight(target);
	}

	protected int getTicksUntilNextAttack() {
		return ticksUntilNextAttack;
	}
}
