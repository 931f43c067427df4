// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/** The attribute suppliers of the living entity types: the vanilla ones, then the mod's from EntityAttributeCreationEvent. */
public class DefaultAttributes {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	static {
		// Unlike vanilla, which has a supplier for every living entity type, this stub fills in
		// only the types listed here. getSupplier throws for any other vanilla type, such as a
		// creeper.
		put(EntityType.ARMOR_STAND, LivingEntity.createLivingAttributes().build());
		put(EntityType.CHICKEN, net.minecraft.world.entity.animal.Chicken.createAttributes().build());
		put(EntityType.COD, net.minecraft.world.entity.animal.Cod.createAttributes().build());
		put(EntityType.COW, net.minecraft.world.entity.animal.Cow.createAttributes().build());
		put(EntityType.IRON_GOLEM, net.minecraft.world.entity.animal.IronGolem.createAttributes().build());
		put(EntityType.PIG, net.minecraft.world.entity.animal.Pig.createAttributes().build());
		put(EntityType.POLAR_BEAR, net.minecraft.world.entity.animal.PolarBear.createAttributes().build());
		put(EntityType.RABBIT, net.minecraft.world.entity.animal.Rabbit.createAttributes().build());
		put(EntityType.SALMON, net.minecraft.world.entity.animal.Salmon.createAttributes().build());
		put(EntityType.SHEEP, net.minecraft.world.entity.animal.Sheep.createAttributes().build());
		put(EntityType.SKELETON, net.minecraft.world.entity.monster.Skeleton.createAttributes().build());
		put(EntityType.SNOW_GOLEM, net.minecraft.world.entity.animal.SnowGolem.createAttributes().build());
		put(EntityType.TROPICAL_FISH, net.minecraft.world.entity.animal.TropicalFish.createAttributes().build());
		put(EntityType.VILLAGER, net.minecraft.world.entity.npc.Villager.createAttributes().build());
		put(EntityType.WITHER, net.minecraft.world.entity.boss.wither.WitherBoss.createAttributes().build());
		put(EntityType.WOLF, net.minecraft.world.entity.animal.Wolf.createAttributes().build());
		put(EntityType.ZOMBIE, net.minecraft.world.entity.monster.Zombie.createAttributes().build());
	}

	public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
		AttributeSupplier s = SUPPLIERS.get(type);
		if (s == null)
			throw new IllegalStateException("No attributes registered for " + EntityType.getKey(type));
		return s;
	}

	public static boolean hasSupplier(EntityType<?> type) {
		return SUPPLIERS.containsKey(type);
	}

	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		SUPPLIERS.put(type, supplier);
	}
}
