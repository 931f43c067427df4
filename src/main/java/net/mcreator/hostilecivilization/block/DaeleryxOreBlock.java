package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Daeleryx ore; the Daeleryx event finds it by id in the cave structures. Stone, hardness 3.
 */
public class DaeleryxOreBlock extends Block {
	public DaeleryxOreBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(3f, 3f));
	}
}
