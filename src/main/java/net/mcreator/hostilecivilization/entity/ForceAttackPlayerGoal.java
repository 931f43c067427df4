/*
 * A goal that makes a pathfinding mob chase and hit a player within 64 blocks. canUse takes the
 * first player the box query returns, start sets the target and path, and tick re-paths every tick
 * and attacks when in reach. The goal runs while that player stays alive.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

class ForceAttackPlayerGoal extends Goal {
	private final PathfinderMob mob;
	private final double speed;
	private Player targetPlayer;

	public ForceAttackPlayerGoal(PathfinderMob mob, double speed) {
		this.mob = mob;
		this.speed = speed;
	}

	@Override
    public boolean canUse() {
 		List<Player> players = mob.level().getEntitiesOfClass(Player.class, new AABB(mob.blockPosition()).inflate(64.0));
       
	   if (!players.isEmpty()) {
			// Takes the first player found with no filter, so creative or spectator players can be
			// chosen.
			targetPlayer = players.get(0);
			return true;
		}
		return false;
	}

	@Override
	public boolean canContinueToUse() {
		return targetPlayer != null && targetPlayer.isAlive();
	}

	@Override
	public void start() {
		mob.setTarget(targetPlayer);
		mob.getNavigation().moveTo(targetPlayer, speed);
	}

	@Override
	public void tick() {
		 if (targetPlayer != null) {
            mob.getNavigation().moveTo(targetPlayer, speed);
            // A squared distance under 4 means closer than 2 blocks; this goal adds no cooldown,
            // so doHurtTarget is called on every tick in reach.
            if (mob.distanceToSqr(targetPlayer) < 4.0 && mob.hasLineOfSight(targetPlayer)) {
                mob.doHurtTarget(targetPlayer);
			}
		}
	}

	@Override
	public void stop() {
		targetPlayer = null;
	}
}
