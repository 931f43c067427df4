// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.world.entity.player.Player;

/** A player made progress on or earned an advancement. */
public abstract class AdvancementEvent extends PlayerEvent {
	private final AdvancementHolder advancement;

	protected AdvancementEvent(Player player, AdvancementHolder advancement) {
		super(player);
		this.advancement = advancement;
	}

	public AdvancementHolder getAdvancement() {
		return advancement;
	}

	public static class AdvancementEarnEvent extends AdvancementEvent {
		public AdvancementEarnEvent(Player player, AdvancementHolder advancement) {
			super(player, advancement);
		}
	}

	/**
	 * Unlike NeoForge's event, which also reports whether the criterion was granted or revoked,
	 * this stub has no progress type.
	 */
	public static class AdvancementProgressEvent extends AdvancementEvent {
		private final AdvancementProgress progress;
		private final String criterion;

		public AdvancementProgressEvent(Player player, AdvancementHolder advancement, AdvancementProgress progress, String criterion) {
			super(player, advancement);
			this.progress = progress;
			this.criterion = criterion;
		}

		public AdvancementProgress getAdvancementProgress() {
			return progress;
		}

		public String getCriterionName() {
			return criterion;
		}
	}
}
