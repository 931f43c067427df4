// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core.registries;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

/**
 * Every registry of the stand-in, built-in and data-driven alike, kept by its key. A registry that
 * nobody declared here is made empty the first time its key is asked for.
 */
public final class BuiltInRegistries {
	private static final Map<ResourceLocation, Registry<?>> ALL = new ConcurrentHashMap<>();
	public static final Registry<SoundEvent> SOUND_EVENT = lookup(Registries.SOUND_EVENT);
	public static final Registry<Fluid> FLUID = lookup(Registries.FLUID);
	public static final Registry<MobEffect> MOB_EFFECT = lookup(Registries.MOB_EFFECT);
	public static final Registry<Block> BLOCK = lookup(Registries.BLOCK);
	public static final Registry<EntityType<?>> ENTITY_TYPE = lookup(Registries.ENTITY_TYPE);
	public static final Registry<Item> ITEM = lookup(Registries.ITEM);
	public static final Registry<Potion> POTION = lookup(Registries.POTION);
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = lookup(Registries.PARTICLE_TYPE);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = lookup(Registries.BLOCK_ENTITY_TYPE);
	public static final Registry<MenuType<?>> MENU = lookup(Registries.MENU);
	public static final Registry<Attribute> ATTRIBUTE = lookup(Registries.ATTRIBUTE);
	public static final Registry<ArmorMaterial> ARMOR_MATERIAL = lookup(Registries.ARMOR_MATERIAL);
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = lookup(Registries.DATA_COMPONENT_TYPE);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = lookup(Registries.CREATIVE_MODE_TAB);

	private BuiltInRegistries() {
	}

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> lookup(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) ALL.computeIfAbsent(key.location(), k -> new MappedRegistry<>(key));
	}

	/** The registries in the order the loader fires RegisterEvent for them. */
	public static Collection<Registry<?>> all() {
		return ALL.values();
	}
}
