package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Trap leaves, sold by the trap shop; no behaviour yet.
 */
public class TrapLeavesBlock extends Block {
	public TrapLeavesBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).strength(0.2f).noOcclusion());
	}
}
