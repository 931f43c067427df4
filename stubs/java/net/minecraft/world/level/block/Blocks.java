// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/** The vanilla blocks the mod names (and the spawner its spawner handling needs), registered under minecraft:<name>. */
public class Blocks {
	public static final Block AIR = register("air", new AirBlock(Properties.of().air().replaceable()));
	public static final Block VOID_AIR = register("void_air", new AirBlock(Properties.of().air().replaceable()));
	public static final Block CAVE_AIR = register("cave_air", new AirBlock(Properties.of().air().replaceable()));
	public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F, 6.0F)));
	/**
	 * A plain Block, with no snowy property, and it does not spread to dirt as Minecraft's grass
	 * block does.
	 */
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F, 0.6F)));
	public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F, 0.5F)));
	public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of().strength(0.5F, 0.5F)));
	public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().strength(2.0F, 6.0F)));
	public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", new Block(Properties.of().strength(2.0F, 6.0F)));
	public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F)));
	public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().strength(50.0F, 1200.0F)));
	public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().liquid().noCollission().replaceable().strength(100.0F)));
	public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().liquid().noCollission().replaceable().strength(100.0F).lightLevel(s -> 15)));
	/**
	 * Both fires are plain Blocks in this stub, unlike Minecraft's fire blocks, so they neither
	 * spread nor burn out.
	 */
	public static final Block FIRE = register("fire", new Block(Properties.of().noCollission().replaceable().instabreak().lightLevel(s -> 15)));
	public static final Block SOUL_FIRE = register("soul_fire", new Block(Properties.of().noCollission().replaceable().instabreak().lightLevel(s -> 10)));
	/**
	 * A plain Block, so it cannot be primed, unlike Minecraft's TNT block.
	 */
	public static final Block TNT = register("tnt", new Block(Properties.of().instabreak()));
	public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block SPRUCE_PLANKS = register("spruce_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block BIRCH_PLANKS = register("birch_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block JUNGLE_PLANKS = register("jungle_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block ACACIA_PLANKS = register("acacia_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block DARK_OAK_PLANKS = register("dark_oak_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block MANGROVE_PLANKS = register("mangrove_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block CHERRY_PLANKS = register("cherry_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block CRIMSON_PLANKS = register("crimson_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block WARPED_PLANKS = register("warped_planks", new Block(Properties.of().strength(2.0F, 3.0F)));
	public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block SPRUCE_TRAPDOOR = register("spruce_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block BIRCH_TRAPDOOR = register("birch_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block JUNGLE_TRAPDOOR = register("jungle_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block ACACIA_TRAPDOOR = register("acacia_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block DARK_OAK_TRAPDOOR = register("dark_oak_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block MANGROVE_TRAPDOOR = register("mangrove_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block CHERRY_TRAPDOOR = register("cherry_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block CRIMSON_TRAPDOOR = register("crimson_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block WARPED_TRAPDOOR = register("warped_trapdoor", new TrapDoorBlock(Properties.of().strength(3.0F, 3.0F)));
	public static final Block IRON_TRAPDOOR = register("iron_trapdoor", new TrapDoorBlock(Properties.of().strength(5.0F, 5.0F).requiresCorrectToolForDrops()));
	public static final Block IRON_DOOR = register("iron_door", new DoorBlock(Properties.of().strength(5.0F, 5.0F).requiresCorrectToolForDrops()));
	public static final Block SPRUCE_WOOD = register("spruce_wood", new Block(Properties.of().strength(2.0F, 2.0F)));
	public static final Block BARRIER = register("barrier", new Block(Properties.of().strength(-1.0F, 3600000.8F).noLootTable()));
	/**
	 * A plain Block, without Minecraft's slowing of entities inside a cobweb.
	 */
	public static final Block COBWEB = register("cobweb", new Block(Properties.of().noCollission().strength(4.0F)));
	public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops()));
	public static final Block GOLD_BLOCK = register("gold_block", new Block(Properties.of().strength(3.0F, 6.0F).requiresCorrectToolForDrops()));
	public static final Block DIAMOND_BLOCK = register("diamond_block", new Block(Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops()));
	public static final Block EMERALD_BLOCK = register("emerald_block", new Block(Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops()));
	public static final Block NETHERITE_BLOCK = register("netherite_block", new Block(Properties.of().strength(50.0F, 1200.0F).requiresCorrectToolForDrops()));
	/**
	 * A plain Block with no lit state, whereas Minecraft's redstone ore lights up when touched.
	 */
	public static final Block REDSTONE_ORE = register("redstone_ore", new Block(Properties.of().strength(3.0F, 3.0F).requiresCorrectToolForDrops()));
	public static final Block END_PORTAL_FRAME = register("end_portal_frame", new Block(Properties.of().strength(-1.0F, 3600000.0F)));
	/**
	 * A plain Block here, so nothing is teleported; END_GATEWAY below is the same.
	 */
	public static final Block END_PORTAL = register("end_portal", new Block(Properties.of().noCollission().strength(-1.0F, 3600000.0F)));
	public static final Block END_GATEWAY = register("end_gateway", new Block(Properties.of().noCollission().strength(-1.0F, 3600000.0F)));
	public static final Block BEACON = register("beacon", new Block(Properties.of().strength(3.0F, 3.0F).lightLevel(s -> 15)));
	/**
	 * Both sponges are plain Blocks, so no water is absorbed as it is in Minecraft.
	 */
	public static final Block SPONGE = register("sponge", new Block(Properties.of().strength(0.6F, 0.6F)));
	public static final Block WET_SPONGE = register("wet_sponge", new Block(Properties.of().strength(0.6F, 0.6F)));
	public static final Block STONE_BRICKS = register("stone_bricks", new Block(Properties.of().strength(1.5F, 6.0F)));
	public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks", new Block(Properties.of().strength(1.5F, 6.0F)));
	public static final Block CRACKED_STONE_BRICKS = register("cracked_stone_bricks", new Block(Properties.of().strength(1.5F, 6.0F)));
	public static final Block CHISELED_STONE_BRICKS = register("chiseled_stone_bricks", new Block(Properties.of().strength(1.5F, 6.0F)));
	public static final Block POLISHED_BLACKSTONE_BRICKS = register("polished_blackstone_bricks", new Block(Properties.of().strength(1.5F, 6.0F)));
	public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks", new Block(Properties.of().strength(3.5F, 6.0F)));
	public static final Block CRACKED_DEEPSLATE_BRICKS = register("cracked_deepslate_bricks", new Block(Properties.of().strength(3.5F, 6.0F)));
	/**
	 * The wall, stairs and slab here are plain Blocks without the state properties Minecraft gives
	 * them, such as facing, half or slab type.
	 */
	public static final Block COBBLED_DEEPSLATE_WALL = register("cobbled_deepslate_wall", new Block(Properties.of().strength(3.5F, 6.0F)));
	public static final Block COBBLED_DEEPSLATE_STAIRS = register("cobbled_deepslate_stairs", new Block(Properties.of().strength(3.5F, 6.0F)));
	public static final Block COBBLED_DEEPSLATE_SLAB = register("cobbled_deepslate_slab", new Block(Properties.of().strength(3.5F, 6.0F)));
	public static final Block NETHER_BRICKS = register("nether_bricks", new Block(Properties.of().strength(2.0F, 6.0F)));
	public static final Block RED_NETHER_BRICKS = register("red_nether_bricks", new Block(Properties.of().strength(2.0F, 6.0F)));
	public static final Block BRICKS = register("bricks", new Block(Properties.of().strength(2.0F, 6.0F)));
	public static final Block BRICK_STAIRS = register("brick_stairs", new Block(Properties.of().strength(2.0F, 6.0F)));
	public static final Block BRICK_SLAB = register("brick_slab", new Block(Properties.of().strength(2.0F, 6.0F)));
	public static final Block SMOOTH_STONE_SLAB = register("smooth_stone_slab", new Block(Properties.of().strength(2.0F, 6.0F)));
	public static final Block END_STONE = register("end_stone", new Block(Properties.of().strength(3.0F, 9.0F)));
	public static final Block END_STONE_BRICKS = register("end_stone_bricks", new Block(Properties.of().strength(3.0F, 9.0F)));
	public static final Block MAGMA_BLOCK = register("magma_block", new Block(Properties.of().strength(0.5F, 0.5F).lightLevel(s -> 3)));
	public static final Block ICE = register("ice", new Block(Properties.of().strength(0.5F, 0.5F).friction(0.98F)));
	/**
	 * A plain Block, with no age property and no growth, unlike Minecraft's cactus.
	 */
	public static final Block CACTUS = register("cactus", new Block(Properties.of().strength(0.4F, 0.4F)));
	public static final Block SEA_PICKLE = register("sea_pickle", new Block(Properties.of().instabreak().noOcclusion()));
	public static final Block STRUCTURE_VOID = register("structure_void", new Block(Properties.of().noCollission().replaceable().instabreak().noLootTable()));
	public static final Block STRUCTURE_BLOCK = register("structure_block", new Block(Properties.of().strength(-1.0F, 3600000.0F).noLootTable()));
	public static final Block JIGSAW = register("jigsaw", new Block(Properties.of().strength(-1.0F, 3600000.0F).noLootTable()));
	/**
	 * The command blocks, structure block and jigsaw here are plain Blocks with no block entity,
	 * so they hold and run nothing.
	 */
	public static final Block COMMAND_BLOCK = register("command_block", new Block(Properties.of().strength(-1.0F, 3600000.0F).noLootTable()));
	public static final Block REPEATING_COMMAND_BLOCK = register("repeating_command_block", new Block(Properties.of().strength(-1.0F, 3600000.0F).noLootTable()));
	public static final Block CHAIN_COMMAND_BLOCK = register("chain_command_block", new Block(Properties.of().strength(-1.0F, 3600000.0F).noLootTable()));
	/**
	 * Each bed is a plain Block, with no facing, no head or foot part and no sleeping.
	 */
	public static final Block WHITE_BED = register("white_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block ORANGE_BED = register("orange_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block MAGENTA_BED = register("magenta_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block LIGHT_BLUE_BED = register("light_blue_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block YELLOW_BED = register("yellow_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block LIME_BED = register("lime_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block PINK_BED = register("pink_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block GRAY_BED = register("gray_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block LIGHT_GRAY_BED = register("light_gray_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block CYAN_BED = register("cyan_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block PURPLE_BED = register("purple_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block BLUE_BED = register("blue_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block BROWN_BED = register("brown_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block GREEN_BED = register("green_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block RED_BED = register("red_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	public static final Block BLACK_BED = register("black_bed", new Block(Properties.of().strength(0.2F, 0.2F).noOcclusion()));
	/**
	 * These six are plain Blocks with no block entity or menu, unlike Minecraft, where furnaces,
	 * dispensers, enchanting tables and ender chests keep block entities and the crafting table
	 * opens a menu.
	 */
	public static final Block FURNACE = register("furnace", new Block(Properties.of().strength(3.5F, 3.5F)));
	public static final Block BLAST_FURNACE = register("blast_furnace", new Block(Properties.of().strength(3.5F, 3.5F)));
	public static final Block SMOKER = register("smoker", new Block(Properties.of().strength(3.5F, 3.5F)));
	public static final Block DISPENSER = register("dispenser", new Block(Properties.of().strength(3.5F, 3.5F)));
	public static final Block CRAFTING_TABLE = register("crafting_table", new Block(Properties.of().strength(2.5F, 2.5F)));
	public static final Block ENCHANTING_TABLE = register("enchanting_table", new Block(Properties.of().strength(5.0F, 1200.0F)));
	public static final Block ENDER_CHEST = register("ender_chest", new Block(Properties.of().strength(22.5F, 600.0F)));
	public static final Block CHEST = register("chest", new ChestBlock(Properties.of().strength(2.5F, 2.5F)));
	public static final Block TRAPPED_CHEST = register("trapped_chest", new ChestBlock(Properties.of().strength(2.5F, 2.5F)));
	public static final Block BARREL = register("barrel", new BarrelBlock(Properties.of().strength(2.5F, 2.5F)));
	public static final Block SPAWNER = register("spawner", new SpawnerBlock(Properties.of().strength(5.0F).noOcclusion()));
	public static final Block ANVIL = register("anvil", new FallingBlock(Properties.of().strength(5.0F, 1200.0F)));
	public static final Block CHIPPED_ANVIL = register("chipped_anvil", new FallingBlock(Properties.of().strength(5.0F, 1200.0F)));
	public static final Block DAMAGED_ANVIL = register("damaged_anvil", new FallingBlock(Properties.of().strength(5.0F, 1200.0F)));
	/**
	 * Both torches are plain Blocks without the facing property or support check of Minecraft's
	 * torches.
	 */
	public static final Block TORCH = register("torch", new Block(Properties.of().noCollission().instabreak().lightLevel(s -> 14)));
	public static final Block WALL_TORCH = register("wall_torch", new Block(Properties.of().noCollission().instabreak().lightLevel(s -> 14)));
	/**
	 * A plain Block, with none of the powered or facing state of Minecraft's button; the lever
	 * below is the same.
	 */
	public static final Block OAK_BUTTON = register("oak_button", new Block(Properties.of().noCollission().strength(0.5F)));
	public static final Block REPEATER = register("repeater", new Block(Properties.of().instabreak()));
	public static final Block WITHER_SKELETON_SKULL = register("wither_skeleton_skull", new Block(Properties.of().strength(1.0F, 1.0F)));
	public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new SweetBerryBushBlock(Properties.of()));
	public static final Block LEVER = register("lever", new Block(Properties.of().noCollission().strength(0.5F)));
	/**
	 * Both pistons are plain Blocks and push nothing.
	 */
	public static final Block PISTON = register("piston", new Block(Properties.of().strength(1.5F)));
	public static final Block STICKY_PISTON = register("sticky_piston", new Block(Properties.of().strength(1.5F)));
	public static final Block SOUL_SAND = register("soul_sand", new Block(Properties.of().strength(0.5F).speedFactor(0.4F)));
	public static final Block TARGET = register("target", new Block(Properties.of().strength(0.5F)));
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

	/** A mob spawner block with its SpawnerBlockEntity. */
	private static final class SpawnerBlock extends Block implements EntityBlock {
		SpawnerBlock(Properties properties) {
			super(properties);
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new SpawnerBlockEntity(pos, state);
		}
	}
}
