/*
 * Drives a pathfinding mob to chase and strike the first player found near it who is not in
 * creative or spectator mode. canUse picks and stores that player, and start sets it as the mob's
 * target and begins pathing. tick then re-paths, keeps looking at the player and hits it when it
 * is close and in sight, while stop clears the stored player and halts navigation.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

class AdvancedForceAttackPlayerGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private Player targetPlayer;

    public AdvancedForceAttackPlayerGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        // Claiming MOVE and LOOK lets the goal selector hold back other goals that need movement
        // or look control while this one runs.
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // The search box is the mob's block grown 32 blocks in each direction. The first eligible
        // player in list order wins, not the nearest one.
        List<Player> players = mob.level().getEntitiesOfClass(Player.class, new AABB(mob.blockPosition()).inflate(32));
        for (Player player : players) {
            if (!player.isCreative() && !player.isSpectator()) {
                targetPlayer = player;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        return targetPlayer != null && targetPlayer.isAlive() && !targetPlayer.isCreative() && !targetPlayer.isSpectator();
    }

    @Override
    public void start() {
        mob.setTarget(targetPlayer);
        mob.getNavigation().moveTo(targetPlayer, speed);
    }

    @Override
    public void tick() {
        // A target who switches to creative or spectator mid-chase ends the chase on this tick.
        if (targetPlayer == null || targetPlayer.isCreative() || targetPlayer.isSpectator()) {
            this.stop();
            return;
        }

        mob.getLookControl().setLookAt(targetPlayer);
        mob.getNavigation().moveTo(targetPlayer, speed);

        // Attack when within reach and in line of sight
        if (mob.distanceToSqr(targetPlayer) < 4.0D && mob.hasLineOfSight(targetPlayer)) {
            // distanceToSqr under 4.0 means less than 2 blocks away, and doHurtTarget runs on
            // every tick this holds.
            mob.doHurtTarget(targetPlayer);
        }
    }

    @Override
    public void stop() {
        targetPlayer = null;
        mob.getNavigation().stop();
    }
}
