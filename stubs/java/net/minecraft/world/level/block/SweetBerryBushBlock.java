// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A sweet berry bush with its age (0 to 3). */
public class SweetBerryBushBlock extends Block {
	public static final IntegerProperty AGE = BlockStateProperties.AGE_3;

	public SweetBerryBushBlock(BlockBehaviour.Properties properties) {
		super(properties.randomTicks().noCollission());
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(AGE);
	}

	/** One stage older on about one random tick in 5. */
	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		int age = state.getValue(AGE);
		if (age < AGE.getMax() && random.nextInt(5) == 0)
			level.setBlock(pos, state.setValue(AGE, age + 1), UPDATE_CLIENTS);
	}
}
