// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal with an owner that can be told to sit. */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
	protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.defineId(TamableAnimal.class, EntityDataSerializers.BYTE);
	protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.defineId(TamableAnimal.class, EntityDataSerializers.OPTIONAL_UUID);
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(DATA_FLAGS_ID, (byte) 0);
		builder.define(DATA_OWNERUUID_ID, Optional.empty());
	}

	public boolean isTame() {
		return (entityData.get(DATA_FLAGS_ID) & 4) != 0;
	}

	public void setTame(boolean tame, boolean applyBonuses) {
		byte b = entityData.get(DATA_FLAGS_ID);
		entityData.set(DATA_FLAGS_ID, (byte) (tame ? b | 4 : b & ~4));
		if (applyBonuses)
			applyTamingSideEffects();
	}

	protected void applyTamingSideEffects() {
	}

	public boolean isInSittingPose() {
		return (entityData.get(DATA_FLAGS_ID) & 1) != 0;
	}

	public void setInSittingPose(boolean sitting) {
		byte b = entityData.get(DATA_FLAGS_ID);
		entityData.set(DATA_FLAGS_ID, (byte) (sitting ? b | 1 : b & ~1));
	}

	public boolean isOrderedToSit() {
		return orderedToSit;
	}

	public void setOrderedToSit(boolean orderedToSit) {
		this.orderedToSit = orderedToSit;
	}

	@Override
	@Nullable
	public UUID getOwnerUUID() {
		return entityData.get(DATA_OWNERUUID_ID).orElse(null);
	}

	public void setOwnerUUID(@Nullable UUID id) {
		entityData.set(DATA_OWNERUUID_ID, Optional.ofNullable(id));
	}

	/**
	 * Unlike vanilla, this stub does not fire the tame-animal advancement trigger for a server
	 * player; it only sets the tame flag, applies the taming side effects and stores the player's
	 * UUID.
	 */
	public void tame(Player player) {
		setTame(true, true);
		setOwnerUUID(player.getUUID());
	}

	@Override
	@Nullable
	public LivingEntity getOwner() {
		UUID id = getOwnerUUID();
		if (id == null)
			return null;
		Player p = level().getPlayerByUUID(id);
		if (p != null)
			return p;
		return level() instanceof net.minecraft.server.level.ServerLevel s && s.getEntity(id) instanceof LivingEntity l ? l : null;
	}

	public boolean isOwnedBy(LivingEntity entity) {
		return entity.getUUID().equals(getOwnerUUID());
	}

	public boolean unableToMoveToOwner() {
		return isOrderedToSit() || isPassenger();
	}

	public boolean shouldTryTeleportToOwner() {
		LivingEntity owner = getOwner();
		return owner != null && distanceToSqr(owner) >= 144.0;
	}

	/** Moves next to the owner: a random spot 2-3 blocks away with a solid block below and room above. */
	public void tryToTeleportToOwner() {
		LivingEntity owner = getOwner();
		if (owner == null)
			return;
		net.minecraft.core.BlockPos at = owner.blockPosition();
		for (int i = 0; i < 10; i++) {
			int dx = random.nextIntBetweenInclusive(-3, 3), dz = random.nextIntBetweenInclusive(-3, 3);
			if (Math.abs(dx) < 2 && Math.abs(dz) < 2)
				continue;
			net.minecraft.core.BlockPos p = at.offset(dx, random.nextIntBetweenInclusive(-1, 1), dz);
			// Unlike vanilla, this stub judges a spot only by these three blocksMotion checks:
			// solid below, free at the spot and free above. Vanilla also checks the walk path
			// type, rejects leaves underfoot and tests the mob's collision box.
			if (level().getBlockState(p.below()).blocksMotion() && !level().getBlockState(p).blocksMotion() && !level().getBlockState(p.above()).blocksMotion()) {
				moveTo(p.getX() + 0.5, p.getY(), p.getZ() + 0.5, getYRot(), getXRot());
				getNavigation().stop();
				return;
			}
		}
	}

	public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
		return true;
	}

	@Override
	public boolean isAlliedTo(Entity other) {
		if (isTame()) {
			LivingEntity owner = getOwner();
			if (other == owner)
				return true;
			if (owner != null)
				return owner.isAlliedTo(other);
		}
		return super.isAlliedTo(other);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (getOwnerUUID() != null)
			tag.putUUID("Owner", getOwnerUUID());
		tag.putBoolean("Sitting", orderedToSit);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		if (tag.hasUUID("Owner")) {
			setOwnerUUID(tag.getUUID("Owner"));
			setTame(true, false);
		}
		orderedToSit = tag.getBoolean("Sitting");
		setInSittingPose(orderedToSit);
	}
}
