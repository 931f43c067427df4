// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** A lightning strike: on its first tick it hits the entities around it, then it is gone. */
public class LightningBolt extends Entity {
	private int life = 2;
	private boolean visualOnly;
	@Nullable
	private ServerPlayer cause;
	private final Set<Entity> hitEntities = new HashSet<>();

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	public void setVisualOnly(boolean visualOnly) {
		this.visualOnly = visualOnly;
	}

	public void setCause(@Nullable ServerPlayer cause) {
		this.cause = cause;
	}

	@Nullable
	public ServerPlayer getCause() {
		return cause;
	}

	@Override
	public void tick() {
		super.tick();
		if (life == 2 && !visualOnly && level() instanceof ServerLevel server) {
			List<Entity> near = level().getEntities(this, getBoundingBox().inflate(3.0, 6.0, 3.0), Entity::isAlive);
			for (Entity e : near)
				if (hitEntities.add(e))
					e.thunderHit(server, this);
		}
		if (--life < 0)
			discard();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
	}
}
