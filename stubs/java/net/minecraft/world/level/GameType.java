// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

/** A game mode. */
public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public boolean isSurvival() {
		return this == SURVIVAL || this == ADVENTURE;
	}

	public boolean isCreative() {
		return this == CREATIVE;
	}

	public void updatePlayerAbilities(Abilities abilities) {
		abilities.instabuild = this == CREATIVE;
		abilities.mayfly = this == CREATIVE || this == SPECTATOR;
		abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
		abilities.mayBuild = this == SURVIVAL || this == CREATIVE;
		if (!abilities.mayfly)
			abilities.flying = false;
	}
}
