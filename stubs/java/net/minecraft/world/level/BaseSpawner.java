// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** What a spawner spawns (its entity id); the stand-in's spawners do not spawn on their own. */
public class BaseSpawner {
	@Nullable
	private String entityId;
	@Nullable
	private Entity displayEntity;

	public void setEntityId(EntityType<?> type, @Nullable Level level, RandomSource random, BlockPos pos) {
		this.entityId = EntityType.getKey(type).toString();
		this.displayEntity = null;
	}

	/** An entity of the spawner's type, made once (not added to the level). */
	@Nullable
	public Entity getOrCreateDisplayEntity(Level level, BlockPos pos) {
		if (displayEntity == null && entityId != null)
			displayEntity = EntityType.byString(entityId).map(t -> (Entity) t.create(level)).orElse(null);
		return displayEntity;
	}

	public void save(CompoundTag tag) {
		if (entityId != null) {
			CompoundTag entity = new CompoundTag();
			entity.putString("id", entityId);
			CompoundTag data = new CompoundTag();
			data.put("entity", entity);
			tag.put("SpawnData", data);
		}
	}

	public void load(CompoundTag tag) {
		String id = tag.getCompound("SpawnData").getCompound("entity").getString("id");
		this.entityId = id.isEmpty() ? null : id;
		this.displayEntity = null;
	}
}
