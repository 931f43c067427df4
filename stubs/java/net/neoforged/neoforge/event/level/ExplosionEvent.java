// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted around an explosion. */
public abstract class ExplosionEvent extends Event {
	private final Level level;
	private final Explosion explosion;

	protected ExplosionEvent(Level level, Explosion explosion) {
		this.level = level;
		this.explosion = explosion;
	}

	public Level getLevel() {
		return level;
	}

	public Explosion getExplosion() {
		return explosion;
	}

	/** Before anything happens; cancel to stop the explosion. */
	public static class Start extends ExplosionEvent implements ICancellableEvent {
		public Start(Level level, Explosion explosion) {
			super(level, explosion);
		}
	}

	/** After the reached blocks and entities are known; both lists may be changed. */
	public static class Detonate extends ExplosionEvent {
		private final List<Entity> entityList;

		public Detonate(Level level, Explosion explosion, List<Entity> entityList) {
			super(level, explosion);
			this.entityList = entityList;
		}

		public List<BlockPos> getAffectedBlocks() {
			return getExplosion().getToBlow();
		}

		public List<Entity> getAffectedEntities() {
			return entityList;
		}
	}
}
