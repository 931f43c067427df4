package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Ally upgrade: carried, it strengthens the owner's allies (AllyUpgrade). Metal, hardness 5.
 */
public class AllysUpgradeBlock extends Block {
	public AllysUpgradeBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 6f));
	}
}
