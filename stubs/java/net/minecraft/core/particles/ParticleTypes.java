// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

/** The vanilla particles the mod names, registered under minecraft:<name>. */
public class ParticleTypes {
	/**
	 * Only the particles listed here exist, so asking the particle registry for any other vanilla
	 * id gives null here, whereas the game registers every vanilla particle.
	 */
	public static final SimpleParticleType ASH = register("ash", false);
	public static final SimpleParticleType BUBBLE_POP = register("bubble_pop", false);
	public static final SimpleParticleType CLOUD = register("cloud", false);
	public static final SimpleParticleType COMPOSTER = register("composter", false);
	public static final SimpleParticleType CRIT = register("crit", false);
	public static final SimpleParticleType DAMAGE_INDICATOR = register("damage_indicator", false);
	public static final SimpleParticleType DRAGON_BREATH = register("dragon_breath", false);
	public static final SimpleParticleType DRIPPING_WATER = register("dripping_water", false);
	public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark", false);
	public static final SimpleParticleType ENCHANT = register("enchant", false);
	public static final SimpleParticleType ENCHANTED_HIT = register("enchanted_hit", false);
	public static final SimpleParticleType END_ROD = register("end_rod", false);
	public static final SimpleParticleType EXPLOSION = register("explosion", false);
	public static final SimpleParticleType EXPLOSION_EMITTER = register("explosion_emitter", true);
	public static final SimpleParticleType FALLING_NECTAR = register("falling_nectar", false);
	public static final SimpleParticleType FLAME = register("flame", false);
	public static final SimpleParticleType FLASH = register("flash", false);
	public static final SimpleParticleType GLOW = register("glow", false);
	public static final SimpleParticleType HAPPY_VILLAGER = register("happy_villager", false);
	public static final SimpleParticleType HEART = register("heart", false);
	public static final SimpleParticleType LARGE_SMOKE = register("large_smoke", false);
	public static final SimpleParticleType LAVA = register("lava", false);
	public static final SimpleParticleType POOF = register("poof", false);
	public static final SimpleParticleType PORTAL = register("portal", false);
	public static final SimpleParticleType SCRAPE = register("scrape", false);
	public static final SimpleParticleType SMOKE = register("smoke", false);
	public static final SimpleParticleType SOUL = register("soul", false);
	public static final SimpleParticleType SOUL_FIRE_FLAME = register("soul_fire_flame", false);
	public static final SimpleParticleType SPLASH = register("splash", false);
	public static final SimpleParticleType SPORE_BLOSSOM_AIR = register("spore_blossom_air", false);
	public static final SimpleParticleType SWEEP_ATTACK = register("sweep_attack", false);
	public static final SimpleParticleType TOTEM_OF_UNDYING = register("totem_of_undying", false);
	public static final SimpleParticleType WITCH = register("witch", false);
	/**
	 * These two carry no codec, unlike the game's block and falling_dust types, whose options are
	 * encoded through the particle type.
	 */
	public static final ParticleType<BlockParticleOption> BLOCK = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "block", new ParticleType<BlockParticleOption>(false) {
	});
	public static final ParticleType<BlockParticleOption> FALLING_DUST = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "falling_dust", new ParticleType<BlockParticleOption>(false) {
	});

	protected static SimpleParticleType register(String id, boolean overrideLimiter) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, id, new SimpleParticleType(overrideLimiter));
	}
}
