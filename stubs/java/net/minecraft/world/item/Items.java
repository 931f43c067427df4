// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The vanilla items the mod names, registered under minecraft:<name>. */
public class Items {
	public static final Item AIR = registerBlock("air", Blocks.AIR);
	public static final Item STONE = registerBlock("stone", Blocks.STONE);
	public static final Item DIRT = registerBlock("dirt", Blocks.DIRT);
	public static final Item COBBLESTONE = registerBlock("cobblestone", Blocks.COBBLESTONE);
	public static final Item OBSIDIAN = registerBlock("obsidian", Blocks.OBSIDIAN);
	public static final Item TNT = registerBlock("tnt", Blocks.TNT);
	public static final Item REDSTONE_BLOCK = registerBlock("redstone_block", Blocks.REDSTONE_BLOCK);
	public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties().stacksTo(1)));
	public static final Item LAVA_BUCKET = register("lava_bucket", new Item(new Item.Properties().stacksTo(1)));
	public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item(new Item.Properties().durability(64)));

	protected static Item registerBlock(String id, Block block) {
		return register(id, new BlockItem(block, new Item.Properties()));
	}

	protected static <T extends Item> T register(String id, T item) {
		return Registry.register(BuiltInRegistries.ITEM, id, item);
	}
}
