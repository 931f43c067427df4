/*
 * A plain block with no behaviour of its own; everything about it comes from the vanilla
 * properties set in its constructor.
 */
package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Block of mossarite. Metal, hardness 5, blast resistance 6.
 */
public class MossariteBlockBlock extends Block {
	public MossariteBlockBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 6f));
	}
}
