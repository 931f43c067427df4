// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure.placement;

/** Structures spread on a grid: spacing chunks per cell, at least separation chunks apart. */
public class RandomSpreadStructurePlacement extends StructurePlacement {
	private int spacing;
	private int separation;

	public RandomSpreadStructurePlacement(int spacing, int separation) {
		if (spacing <= separation)
			throw new IllegalArgumentException("Spacing has to be larger than separation");
		this.spacing = spacing;
		this.separation = separation;
	}

	public int spacing() {
		return spacing;
	}

	public int separation() {
		return separation;
	}
}
