/*
 * Declares every block of the mod as a deferred holder in one block registry under the
 * hostile_civilization namespace. Each constant pairs a saved id with a constructor reference; the
 * registry calls the constructor during block registration, not when this class loads, and a
 * holder's get only works after that. Other registries read these holders, as the block entity
 * type for the masked case does through MASKED_CASE.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.block.AllysUpgradeBlock;
import net.mcreator.hostilecivilization.block.BlockRemoverBlock;
import net.mcreator.hostilecivilization.block.Castaway3spawnblockBlock;
import net.mcreator.hostilecivilization.block.Cobblestonecr2Block;
import net.mcreator.hostilecivilization.block.CoinBlockBlock;
import net.mcreator.hostilecivilization.block.CustomLavaBlock;
import net.mcreator.hostilecivilization.block.DaeleryxOreBlock;
import net.mcreator.hostilecivilization.block.HeartBlockBlock;
import net.mcreator.hostilecivilization.block.IronGolemUpgradeBlock;
import net.mcreator.hostilecivilization.block.IrragnateBlockBlock;
import net.mcreator.hostilecivilization.block.LandMineBlock;
import net.mcreator.hostilecivilization.block.LandMineeBlock;
import net.mcreator.hostilecivilization.block.MaskedCaseBlock;
import net.mcreator.hostilecivilization.block.MossariteBlockBlock;
import net.mcreator.hostilecivilization.block.MutantVillagerShieldBlockBlock;
import net.mcreator.hostilecivilization.block.ReinforcedDirtBlock;
import net.mcreator.hostilecivilization.block.ReinforcedNetherBrickBlock;
import net.mcreator.hostilecivilization.block.ReinforcedOMEGACobblestoneBlock;
import net.mcreator.hostilecivilization.block.Safe2Block;
import net.mcreator.hostilecivilization.block.Safe3Block;
import net.mcreator.hostilecivilization.block.SafeBlock;
import net.mcreator.hostilecivilization.block.SpaceB43dimensionPortalBlock;
import net.mcreator.hostilecivilization.block.TNTX100Block;
import net.mcreator.hostilecivilization.block.TNTX12Block;
import net.mcreator.hostilecivilization.block.TNTX20Block;
import net.mcreator.hostilecivilization.block.TNTX3Block;
import net.mcreator.hostilecivilization.block.TNTX50Block;
import net.mcreator.hostilecivilization.block.TNTX8Block;
import net.mcreator.hostilecivilization.block.TntObsidianDestructorBlock;
import net.mcreator.hostilecivilization.block.TradeblockBlock;
import net.mcreator.hostilecivilization.block.TrapLeavesBlock;
import net.mcreator.hostilecivilization.block.TrapLeavessBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HostileCivilizationModBlocks {
	/**
	 * Must be attached to the mod event bus before block registration fires; calling get on any
	 * holder below before then fails because its value is not yet bound.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("hostile_civilization");
	/**
	 * Each id becomes hostile_civilization:<id> and is what worlds save for placed blocks, so
	 * renaming one drops those blocks from existing saves; ids must be lowercase and unique within
	 * this register, since registering the same id twice throws.
	 */
	public static final DeferredBlock<Block> CASTAWAY_3SPAWNBLOCK = REGISTRY.register("castaway_3spawnblock", Castaway3spawnblockBlock::new);
	/**
	 * The holder type is DeferredBlock<Block>, so get returns a plain Block and code that needs
	 * the TNTX3Block class must cast.
	 */
	public static final DeferredBlock<Block> TNTX_3 = REGISTRY.register("tntx_3", TNTX3Block::new);
	public static final DeferredBlock<Block> BLOCK_REMOVER = REGISTRY.register("block_remover", BlockRemoverBlock::new);
	public static final DeferredBlock<Block> TNTX_8 = REGISTRY.register("tntx_8", TNTX8Block::new);
	public static final DeferredBlock<Block> SAFE = REGISTRY.register("safe", SafeBlock::new);
	public static final DeferredBlock<Block> TNT_OBSIDIAN_DESTRUCTOR = REGISTRY.register("tnt_obsidian_destructor", TntObsidianDestructorBlock::new);
	public static final DeferredBlock<Block> REINFORCED_NETHER_BRICK = REGISTRY.register("reinforced_nether_brick", ReinforcedNetherBrickBlock::new);
	public static final DeferredBlock<Block> TNTX_12 = REGISTRY.register("tntx_12", TNTX12Block::new);
	public static final DeferredBlock<Block> TNTX_20 = REGISTRY.register("tntx_20", TNTX20Block::new);
	public static final DeferredBlock<Block> TNTX_50 = REGISTRY.register("tntx_50", TNTX50Block::new);
	public static final DeferredBlock<Block> SAFE_2 = REGISTRY.register("safe_2", Safe2Block::new);
	public static final DeferredBlock<Block> COIN_BLOCK = REGISTRY.register("coin_block", CoinBlockBlock::new);
	public static final DeferredBlock<Block> REINFORCED_OMEGA_COBBLESTONE = REGISTRY.register("reinforced_omega_cobblestone", ReinforcedOMEGACobblestoneBlock::new);
	public static final DeferredBlock<Block> TNTX_100 = REGISTRY.register("tntx_100", TNTX100Block::new);
	public static final DeferredBlock<Block> TRAP_LEAVES = REGISTRY.register("trap_leaves", TrapLeavesBlock::new);
	/**
	 * Differs from trap_leaves by one letter yet is a separate block with its own id and
	 * constructor; the same holds for land_mine and land_minee below.
	 */
	public static final DeferredBlock<Block> TRAP_LEAVESS = REGISTRY.register("trap_leavess", TrapLeavessBlock::new);
	public static final DeferredBlock<Block> LAND_MINE = REGISTRY.register("land_mine", LandMineBlock::new);
	public static final DeferredBlock<Block> LAND_MINEE = REGISTRY.register("land_minee", LandMineeBlock::new);
	public static final DeferredBlock<Block> TRADEBLOCK = REGISTRY.register("tradeblock", TradeblockBlock::new);
	public static final DeferredBlock<Block> SAFE_3 = REGISTRY.register("safe_3", Safe3Block::new);
	public static final DeferredBlock<Block> MOSSARITE_BLOCK = REGISTRY.register("mossarite_block", MossariteBlockBlock::new);
	public static final DeferredBlock<Block> HEART_BLOCK = REGISTRY.register("heart_block", HeartBlockBlock::new);
	public static final DeferredBlock<Block> IRON_GOLEM_UPGRADE = REGISTRY.register("iron_golem_upgrade", IronGolemUpgradeBlock::new);
	/**
	 * Referenced by the block entity registry, whose supplier calls MASKED_CASE.get; keeping this
	 * id and field in place keeps that type bound to its block.
	 */
	public static final DeferredBlock<Block> MASKED_CASE = REGISTRY.register("masked_case", MaskedCaseBlock::new);
	public static final DeferredBlock<Block> IRRAGNATE_BLOCK = REGISTRY.register("irragnate_block", IrragnateBlockBlock::new);
	public static final DeferredBlock<Block> ALLYS_UPGRADE = REGISTRY.register("allys_upgrade", AllysUpgradeBlock::new);
	/**
	 * Digits and underscores are valid in a resource path, so this id registers as written.
	 */
	public static final DeferredBlock<Block> SPACE_B_43DIMENSION_PORTAL = REGISTRY.register("space_b_43dimension_portal", SpaceB43dimensionPortalBlock::new);
	public static final DeferredBlock<Block> COBBLESTONECR_2 = REGISTRY.register("cobblestonecr_2", Cobblestonecr2Block::new);
	/**
	 * Field names follow the id in upper case; code refers to the field, so renaming a field alone
	 * changes nothing in saved worlds.
	 */
	public static final DeferredBlock<Block> MUTANT_VILLAGER_SHIELD_BLOCK = REGISTRY.register("mutant_villager_shield_block", MutantVillagerShieldBlockBlock::new);
	public static final DeferredBlock<Block> CUSTOM_LAVA = REGISTRY.register("custom_lava", CustomLavaBlock::new);
	public static final DeferredBlock<Block> REINFORCED_DIRT = REGISTRY.register("reinforced_dirt", ReinforcedDirtBlock::new);
	/**
	 * A new block is added as another line here; its id must be unused in this register, and the
	 * constructor reference must produce a Block.
	 */
	public static final DeferredBlock<Block> DAELERYX_ORE = REGISTRY.register("daeleryx_ore", DaeleryxOreBlock::new);
}
