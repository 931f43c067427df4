/*
 * A stone-sounding block that, once something places it, passes its own coordinates to
 * BlockRemoverBlockIsPlacedByProcedure. The vanilla placement handling runs first.
 */
package net.mcreator.hostilecivilization.block;

import net.mcreator.hostilecivilization.procedures.BlockRemoverBlockIsPlacedByProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Placed by a player, its procedure clears the column from here down 30 blocks, itself included,
 * and keeps bedrock.
 */
public class BlockRemoverBlock extends Block {
	public BlockRemoverBlock() {
		// Hardness 1 with blast resistance 10.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(1f, 10f));
	}

	@Override
	public void setPlacedBy(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.setPlacedBy(world, pos, blockstate, entity, itemstack);
		// The integer position is passed as doubles. Neither the placer nor the item reaches the
		// procedure, so the result is the same whoever places the block.
		BlockRemoverBlockIsPlacedByProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
	}
}
