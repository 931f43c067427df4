package net.mcreator.hostilecivilization.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Portal of the space_b_43 dimension; a placeholder, as no dimension data ships.
 */
public class SpaceB43dimensionPortalBlock extends Block {
	public SpaceB43dimensionPortalBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.GLASS).strength(-1f, 3600000f).noCollission().noOcclusion());
	}
}
