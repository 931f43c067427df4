// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A crop with an age (0 to 7) that grows on random ticks (no light or farmland checks). */
public class CropBlock extends Block {
	public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

	public CropBlock(BlockBehaviour.Properties properties) {
		super(properties.randomTicks().noCollission());
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(getAgeProperty());
	}

	protected IntegerProperty getAgeProperty() {
		return AGE;
	}

	public int getMaxAge() {
		return getAgeProperty().getMax();
	}

	public int getAge(BlockState state) {
		return state.getValue(getAgeProperty());
	}

	public boolean isMaxAge(BlockState state) {
		return getAge(state) >= getMaxAge();
	}

	public BlockState getStateForAge(int age) {
		return defaultBlockState().setValue(getAgeProperty(), Mth.clamp(age, 0, getMaxAge()));
	}

	/** One stage older on about one random tick in four. */
	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (!isMaxAge(state) && random.nextInt(4) == 0)
			level.setBlock(pos, getStateForAge(getAge(state) + 1), UPDATE_CLIENTS);
	}

	/** Bone meal: two to five stages at once. */
	public void growCrops(Level level, BlockPos pos, BlockState state) {
		level.setBlock(pos, getStateForAge(getAge(state) + Mth.nextInt(level.random, 2, 5)), UPDATE_CLIENTS);
	}
}
