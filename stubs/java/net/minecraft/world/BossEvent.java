// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

/** A boss bar: id, name, progress (0 to 1), colour, overlay and its screen effects. */
public abstract class BossEvent {
	private final UUID id;
	protected Component name;
	protected float progress = 1.0F;
	protected BossBarColor color;
	protected BossBarOverlay overlay;
	protected boolean darkenScreen, playBossMusic, createWorldFog;

	public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
		this.id = id;
		this.name = name;
		this.color = color;
		this.overlay = overlay;
	}

	public UUID getId() {
		return id;
	}

	public Component getName() {
		return name;
	}

	public void setName(Component name) {
		this.name = name;
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public BossBarColor getColor() {
		return color;
	}

	public void setColor(BossBarColor color) {
		this.color = color;
	}

	public BossBarOverlay getOverlay() {
		return overlay;
	}

	public void setOverlay(BossBarOverlay overlay) {
		this.overlay = overlay;
	}

	public BossEvent setDarkenScreen(boolean v) {
		this.darkenScreen = v;
		return this;
	}

	public BossEvent setPlayBossMusic(boolean v) {
		this.playBossMusic = v;
		return this;
	}

	public BossEvent setCreateWorldFog(boolean v) {
		this.createWorldFog = v;
		return this;
	}

	/** The colour of a bar. */
	public enum BossBarColor {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
	}

	/** How a bar is divided. */
	public enum BossBarOverlay {
		PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
	}
}
