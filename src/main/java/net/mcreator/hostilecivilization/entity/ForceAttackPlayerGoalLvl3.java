package net.mcreator.hostilecivilization.entity;

import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * Same chase as ForceAttackPlayerGoal, but it skips creative and spectator players when choosing.
 * It also drops a target that switches to either mode.
 */
class ForceAttackPlayerGoalLvl3 extends Goal {
	private final PathfinderMob mob;
	private final double speed;
	private Player targetPlayer;

	public ForceAttackPlayerGoalLvl3(PathfinderMob mob, double speed) {
		this.mob = mob;
		this.speed = speed;
	}

	@Override
	public boolean canUse() {
		// Search for players within range (e.g., 64 blocks)
		List<Player> players = mob.level().getEntitiesOfClass(Player.class, new AABB(mob.blockPosition()).inflate(64.0));
		for (Player player : players) {
			// Check if player is not in creative or spectator mode
			if (!player.isCreative() && !player.isSpectator()) {
				targetPlayer = player;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean canContinueToUse() {
		// Continue only if the player is still alive, not creative, and not spectator
		return targetPlayer != null && targetPlayer.isAlive() && !targetPlayer.isCreative() && !targetPlayer.isSpectator();
	}

	@Override
	public void start() {
		// Set attack target and move towards player
		mob.setTarget(targetPlayer);
		mob.getNavigation().moveTo(targetPlayer, speed);
	}

	@Override
	public void tick() {
		if (targetPlayer != null && !targetPlayer.isCreative() && !targetPlayer.isSpectator()) {
			mob.getNavigation().moveTo(targetPlayer, speed);
			// A squared distance under 4 means within 2 blocks.
			if (mob.distanceToSqr(targetPlayer) < 4.0 && mob.hasLineOfSight(targetPlayer)) {
				mob.doHurtTarget(targetPlayer);
			}
		} else {
			// Stop the goal if player is no longer valid
			stop();
		}
	}

	@Override
	public void stop() {
		// Reset the target when the goal ends
		targetPlayer = null;
	}
}
