/*
 * Plain block with metal sounds, hardness 5 and blast resistance 50.
 */
package net.mcreator.hostilecivilization.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Cobblestonecr2Block extends Block {

    public Cobblestonecr2Block() {
        super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(5f, 50f));}


    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Returning 15 makes the block absorb all light passing through, like a fully opaque
        // block.
        return 15;
    }

}
