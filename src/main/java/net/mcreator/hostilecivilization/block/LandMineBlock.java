package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Land mine, sold by the trap shop; no behaviour yet.
 */
public class LandMineBlock extends Block {
	public LandMineBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(1f, 1f));
	}
}
