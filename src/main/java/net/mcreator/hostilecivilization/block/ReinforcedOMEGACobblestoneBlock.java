package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Cobblestone with hardness 8 and the blast resistance 170 its shop label gives.
 */
public class ReinforcedOMEGACobblestoneBlock extends Block {
	public ReinforcedOMEGACobblestoneBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(8f, 170f));
	}
}
