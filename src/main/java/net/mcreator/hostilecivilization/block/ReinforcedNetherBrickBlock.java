package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Nether brick with hardness 6 and the blast resistance 60 its shop label gives.
 */
public class ReinforcedNetherBrickBlock extends Block {
	public ReinforcedNetherBrickBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.NETHER_BRICKS).strength(6f, 60f));
	}
}
