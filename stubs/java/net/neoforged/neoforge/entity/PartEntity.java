// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.entity;

import net.minecraft.world.entity.Entity;

/** A sub-entity of a multipart parent: same type and level as the parent, counts as the parent, never saved. */
public abstract class PartEntity<T extends Entity> extends Entity {
	private final T parent;

	public PartEntity(T parent) {
		super(parent.getType(), parent.level());
		this.parent = parent;
	}

	public T getParent() {
		return parent;
	}

	@Override
	public boolean is(Entity other) {
		return this == other || parent == other;
	}

	@Override
	public boolean shouldBeSaved() {
		return false;
	}
}
