package net.mcreator.hostilecivilization.entity;

/**
 * A named hitbox of the hostile mecha giganotosaurus; see MechaPartEntity.
 */
public class MechaGiganotosaurusPart extends MechaPartEntity<MechaGiganotosaurusEntity> {
	public MechaGiganotosaurusPart(MechaGiganotosaurusEntity parent, String name, float damageMultiplier) {
		super(parent, name, damageMultiplier);
	}
}
