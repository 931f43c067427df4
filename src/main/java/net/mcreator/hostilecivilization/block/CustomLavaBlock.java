package net.mcreator.hostilecivilization.block;

import net.mcreator.hostilecivilization.init.HostileCivilizationModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Block form of the custom lava, lit like lava; it can be replaced and drops nothing. The fluids
 * register before the blocks, so the fluid exists when this is built.
 */
public class CustomLavaBlock extends LiquidBlock {
	public CustomLavaBlock() {
		super(HostileCivilizationModFluids.CUSTOM_LAVA.get(), BlockBehaviour.Properties.of().mapColor(MapColor.FIRE).strength(100f).lightLevel(s -> 15).noCollission()
				.noLootTable().liquid().pushReaction(PushReaction.DESTROY).sound(SoundType.EMPTY).replaceable());
	}
}
