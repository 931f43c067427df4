package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * An Agnar that blows itself up: its spawn procedure announces the blast in 15 seconds, and 300
 * ticks after it appears it explodes with its class's power (mob griefing rules apply) and is gone.
 * Until then it fights like any melee mob.
 */
public abstract class AgnarBomberEntity extends MeleeMonsterEntity {
	static final int FUSE_TICKS = 300;
	private final float power;

	protected AgnarBomberEntity(EntityType<? extends AgnarBomberEntity> type, Level world, float power) {
		super(type, world);
		this.power = power;
	}

	/** Runs the class's own spawn procedure (the announcement). */
	protected abstract void announce(ServerLevelAccessor world);

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		announce(world);
		return retval;
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.level().isClientSide() && this.isAlive() && this.tickCount >= FUSE_TICKS)
			this.detonate();
	}

	protected void detonate() {
		this.level().explode(this, this.getX(), this.getY(), this.getZ(), power, Level.ExplosionInteraction.MOB);
		this.discard();
	}

	protected static AttributeSupplier.Builder bomberAttributes() {
		return attributes(30, 5, 0.3);
	}
}
