// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

/** The sounds of a block; the stand-in keeps only the name. */
public record SoundType(String name, float volume, float pitch) {
	public static final SoundType EMPTY = new SoundType("empty", 1, 1);
	public static final SoundType WOOD = new SoundType("wood", 1, 1);
	public static final SoundType GRAVEL = new SoundType("gravel", 1, 1);
	public static final SoundType GRASS = new SoundType("grass", 1, 1);
	public static final SoundType STONE = new SoundType("stone", 1, 1);
	public static final SoundType METAL = new SoundType("metal", 1, 1.5F);
	public static final SoundType GLASS = new SoundType("glass", 1, 1);
	public static final SoundType WOOL = new SoundType("wool", 1, 1);
	public static final SoundType SAND = new SoundType("sand", 1, 1);
	public static final SoundType NETHER_BRICKS = new SoundType("nether_bricks", 1, 1);
	public static final SoundType ANVIL = new SoundType("anvil", 0.3F, 1);
	public static final SoundType AMETHYST = new SoundType("amethyst", 1, 1);

	/**
	 * Builds a new event from the name on each call, where the game returns fixed events; the id
	 * made for AMETHYST differs from the game's.
	 */
	public SoundEvent getBreakSound() {
		return SoundEvent.createVariableRangeEvent(net.minecraft.resources.ResourceLocation.withDefaultNamespace("block." + name + ".break"));
	}

	public SoundEvent getPlaceSound() {
		return SoundEvent.createVariableRangeEvent(net.minecraft.resources.ResourceLocation.withDefaultNamespace("block." + name + ".place"));
	}

	public float getVolume() {
		return volume;
	}

	public float getPitch() {
		return pitch;
	}
}
