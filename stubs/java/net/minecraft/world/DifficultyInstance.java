// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world;

/** The local difficulty at a place and time. */
public class DifficultyInstance {
	private final Difficulty base;
	private final float effectiveDifficulty;

	public DifficultyInstance(Difficulty base, long dayTime, long chunkInhabitedTime, float moonPhase) {
		this.base = base;
		this.effectiveDifficulty = base == Difficulty.PEACEFUL ? 0 : base.getId() * 0.75F + Math.min(dayTime / 1440000.0F, 0.25F);
	}

	public Difficulty getDifficulty() {
		return base;
	}

	public float getEffectiveDifficulty() {
		return effectiveDifficulty;
	}

	public boolean isHard() {
		return effectiveDifficulty >= Difficulty.HARD.ordinal();
	}

	public boolean isHarderThan(float v) {
		return effectiveDifficulty > v;
	}

	public float getSpecialMultiplier() {
		return effectiveDifficulty < 2.0F ? 0.0F : effectiveDifficulty > 4.0F ? 1.0F : (effectiveDifficulty - 2.0F) / 2.0F;
	}
}
