// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;

/** Decides whether an entity may change blocks, overriding the mobGriefing rule. */
public class EntityMobGriefingEvent extends EntityEvent {
	private boolean canGrief;

	public EntityMobGriefingEvent(Entity entity, boolean canGrief) {
		super(entity);
		this.canGrief = canGrief;
	}

	public boolean canGrief() {
		return canGrief;
	}

	public void setCanGrief(boolean canGrief) {
		this.canGrief = canGrief;
	}
}
