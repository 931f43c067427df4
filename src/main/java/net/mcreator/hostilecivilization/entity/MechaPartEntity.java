package net.mcreator.hostilecivilization.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.PartEntity;

/**
 * One hitbox of a mecha giganotosaurus: a box its parent places around a segment of its body.
 * Damage dealt to it goes to the parent, scaled by the part's multiplier (the head takes more,
 * the tail less). It can be hit, counts as its parent, and is never saved.
 */
public abstract class MechaPartEntity<T extends Entity> extends PartEntity<T> {
	public final String name;
	private final float damageMultiplier;

	protected MechaPartEntity(T parent, String name, float damageMultiplier) {
		super(parent);
		this.name = name;
		this.damageMultiplier = damageMultiplier;
	}

	/** Sets the box to the one around segment a-b grown by radius on every side. */
	public void place(Vec3 a, Vec3 b, double radius) {
		Vec3 center = a.add(b).scale(0.5D);
		this.setPos(center.x, center.y, center.z);
		// After setPos, which would size the box from the entity type.
		this.setBoundingBox(new AABB(a, b).inflate(radius));
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		return this.getParent().hurt(source, amount * this.damageMultiplier);
	}

	@Override
	public boolean isPickable() {
		return true;
	}

	@Override
	public boolean is(Entity entity) {
		return this == entity || this.getParent() == entity;
	}

	@Override
	public boolean shouldBeSaved() {
		return false;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
	}
}
