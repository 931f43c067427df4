package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Second land mine block (its own id); no behaviour yet.
 */
public class LandMineeBlock extends Block {
	public LandMineeBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1f, 1f));
	}
}
