// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

/** The spawn category of an entity type. */
public enum MobCategory {
	MONSTER(70, false), CREATURE(10, true), AMBIENT(15, true), AXOLOTLS(5, true), UNDERGROUND_WATER_CREATURE(5, true), WATER_CREATURE(5, true), WATER_AMBIENT(20, true), MISC(-1, true);

	private final int max;
	private final boolean isFriendly;

	MobCategory(int max, boolean isFriendly) {
		this.max = max;
		this.isFriendly = isFriendly;
	}

	public int getMaxInstancesPerChunk() {
		return max;
	}

	public boolean isFriendly() {
		return isFriendly;
	}

	public String getName() {
		return name().toLowerCase();
	}
}
