/*
 * Replaces the column under the placed position with air, from y down to y − 30 (31 blocks),
 * leaving bedrock in place through the continue; flag 3 updates neighbours and clients.
 */
package net.mcreator.hostilecivilization.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRemoverBlockIsPlacedByProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		for (int index0 = 0; index0 <= 30; index0++) {
			{
				BlockPos _pos = BlockPos.containing(x, y - index0, z);
				BlockState _bs = world.getBlockState(_pos);
				if (_bs.is(Blocks.BEDROCK))
					continue;
				world.setBlock(_pos, Blocks.AIR.defaultBlockState(), 3);
			}
		}
	}
}
