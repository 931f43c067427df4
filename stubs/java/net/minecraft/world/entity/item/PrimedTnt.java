// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Lit TNT: falls, and explodes with power 4 when its fuse runs out. */
public class PrimedTnt extends Entity {
	private int fuse = 80;
	private float power = 4.0F;
	@Nullable
	private LivingEntity owner;

	public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) {
		super(type, level);
	}

	public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
		this(EntityType.TNT, level);
		setPos(x, y, z);
		this.owner = owner;
	}

	@Nullable
	public LivingEntity getOwner() {
		return owner;
	}

	public int getFuse() {
		return fuse;
	}

	public void setFuse(int fuse) {
		this.fuse = fuse;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	@Override
	public void tick() {
		super.tick();
		if (--fuse <= 0) {
			discard();
			if (!level().isClientSide())
				level().explode(this, getX(), getY(0.0625), getZ(), power, Level.ExplosionInteraction.TNT);
		}
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		// Minecraft also saves the block state and explosion power; this stub keeps only the fuse,
		// so power returns to 4 on reload.
		tag.putShort("fuse", (short) fuse);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		fuse = tag.getShort("fuse");
	}
}
