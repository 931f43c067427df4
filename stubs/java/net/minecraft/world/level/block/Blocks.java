// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/** The vanilla blocks the mod names, registered under minecraft:<name>. */
public class Blocks {
	public static final Block AIR = register("air", new AirBlock(Properties.of().air().replaceable()));
	public static final Block VOID_AIR = register("void_air", new AirBlock(Properties.of().air().replaceable()));
	public static final Block CAVE_AIR = register("cave_air", new AirBlock(Properties.of().air().replaceable()));
	public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F)));
	public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
	public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().strength(2.0F, 6.0F)));
	public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F)));
	public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().strength(50.0F, 1200.0F)));
	public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().liquid().noCollission().replaceable().strength(100.0F)));
	public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().liquid().noCollission().replaceable().strength(100.0F).lightLevel(s -> 15)));
	public static final Block FIRE = register("fire", new Block(Properties.of().noCollission().replaceable().instabreak().lightLevel(s -> 15)));
	public static final Block TNT = register("tnt", new Block(Properties.of().instabreak()));
	public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of().strength(5.0F, 6.0F)) {
		@Override
		protected boolean isSignalSource(BlockState state) {
			return true;
		}

		@Override
		protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
			return 15;
		}
	});

	protected static <T extends Block> T register(String id, T block) {
		return Registry.register(BuiltInRegistries.BLOCK, id, block);
	}
}
