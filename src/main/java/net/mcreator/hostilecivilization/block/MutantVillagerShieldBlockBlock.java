/*
 * Defines a plain block with metal sounds, hardness 10 and blast resistance 50 that blocks all
 * light passing through it.
 */
package net.mcreator.hostilecivilization.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MutantVillagerShieldBlockBlock extends Block {
	public MutantVillagerShieldBlockBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(10.0f, 50.0f));
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// A light-block value of 15 absorbs all light entering the block, as a solid opaque block
		// does.
		return 15;
	}
}
