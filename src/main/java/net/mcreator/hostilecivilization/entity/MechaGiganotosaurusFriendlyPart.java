package net.mcreator.hostilecivilization.entity;

/**
 * A named hitbox of the friendly mecha giganotosaurus; see MechaPartEntity.
 */
public class MechaGiganotosaurusFriendlyPart extends MechaPartEntity<MechaGiganotosaurusFriendlyEntity> {
	public MechaGiganotosaurusFriendlyPart(MechaGiganotosaurusFriendlyEntity parent, String name, float damageMultiplier) {
		super(parent, name, damageMultiplier);
	}
}
