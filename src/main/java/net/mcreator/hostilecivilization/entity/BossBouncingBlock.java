package net.mcreator.hostilecivilization.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Turns the block at the given position into a falling block entity launched
 * with the given velocity. The falling block drops no item.
 */
public class BossBouncingBlock {

    public static void spawn(ServerLevel level, BlockPos pos, double vx, double vy, double vz) {
        BlockState state = level.getBlockState(pos);
        // Air has nothing to launch.
        if (state.isAir()) return;

        // fall() takes the block out of the world and spawns the entity. The velocity set next
        // replaces its starting motion.
        FallingBlockEntity entity = FallingBlockEntity.fall(level, pos, state);
        entity.setDeltaMovement(vx, vy, vz);

        entity.dropItem = false;
        entity.time = 1;

    }

    private BossBouncingBlock() {
    }
}
