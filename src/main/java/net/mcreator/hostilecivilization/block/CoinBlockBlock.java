package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Block of coins, counted as currency by the shops. Metal, hardness 5, blast resistance 6.
 */
public class CoinBlockBlock extends Block {
	public CoinBlockBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 6f));
	}
}
