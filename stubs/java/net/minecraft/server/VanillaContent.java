// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

/** The vanilla tags and the facts about vanilla content that the stand-in's boot needs. */
final class VanillaContent {
	private static final Set<EntityType<?>> LIVING = Set.of(EntityType.ARMOR_STAND, EntityType.CHICKEN, EntityType.COD, EntityType.COW, EntityType.IRON_GOLEM, EntityType.PIG,
			EntityType.POLAR_BEAR, EntityType.RABBIT, EntityType.SALMON, EntityType.SHEEP, EntityType.SKELETON, EntityType.SNOW_GOLEM, EntityType.TROPICAL_FISH, EntityType.VILLAGER, EntityType.WITHER,
			EntityType.WOLF, EntityType.ZOMBIE);

	private VanillaContent() {
	}

	static boolean isLiving(EntityType<?> type) {
		return LIVING.contains(type);
	}

	/** Every solid, occluding vanilla block is a valid spawn; grass and dirt take animals. */
	static void bootstrap() {
		for (Block b : BuiltInRegistries.BLOCK) {
			if (b.defaultBlockState().blocksMotion() && b.defaultBlockState().canOcclude() && b != net.minecraft.world.level.block.Blocks.BEDROCK)
				BuiltInRegistries.BLOCK.addToTag(BlockTags.VALID_SPAWN, BuiltInRegistries.BLOCK.getKey(b));
		}
		BuiltInRegistries.BLOCK.addToTag(BlockTags.ANIMALS_SPAWNABLE_ON, BuiltInRegistries.BLOCK.getKey(net.minecraft.world.level.block.Blocks.GRASS_BLOCK));
		BuiltInRegistries.BLOCK.addToTag(BlockTags.INCORRECT_FOR_NETHERITE_TOOL);
	}
}
