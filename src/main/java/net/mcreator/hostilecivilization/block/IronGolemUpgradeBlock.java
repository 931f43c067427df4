package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Iron golem upgrade: held and used on an iron golem, it strengthens it
 * (IronGolemUpgradeHandler). Metal, hardness 5.
 */
public class IronGolemUpgradeBlock extends Block {
	public IronGolemUpgradeBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 6f));
	}
}
