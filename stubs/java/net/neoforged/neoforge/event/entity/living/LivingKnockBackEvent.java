// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

/** A living entity is knocked back; strength and direction may change. */
public class LivingKnockBackEvent extends LivingEvent implements ICancellableEvent {
	private float strength;
	private double ratioX, ratioZ;
	private final float originalStrength;

	public LivingKnockBackEvent(LivingEntity target, float strength, double ratioX, double ratioZ) {
		super(target);
		this.strength = this.originalStrength = strength;
		this.ratioX = ratioX;
		this.ratioZ = ratioZ;
	}

	public float getStrength() {
		return strength;
	}

	public void setStrength(float strength) {
		this.strength = strength;
	}

	public double getRatioX() {
		return ratioX;
	}

	public void setRatioX(double ratioX) {
		this.ratioX = ratioX;
	}

	public double getRatioZ() {
		return ratioZ;
	}

	public void setRatioZ(double ratioZ) {
		this.ratioZ = ratioZ;
	}

	public float getOriginalStrength() {
		return originalStrength;
	}
}
