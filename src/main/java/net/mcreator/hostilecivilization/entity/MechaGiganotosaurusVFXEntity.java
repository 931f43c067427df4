package net.mcreator.hostilecivilization.entity;

import java.util.List;

import org.joml.Vector3f;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A short-lived effect of the mecha giganotosaurus drawn by MechaGiganotosaurusVFXRenderer: a
 * charge orb (mode 0), a beam from its position to its position + endLocal (modes 1 to 3) or the
 * reactor charge (mode 6). Mode, size, beam end and lifetime are synced to clients. It is a
 * LivingEntity so that the mechas' scans of living entities can recognise it; it has no AI, does
 * not move, cannot be hurt, hit or pushed, is never saved, and removes itself at the end of its
 * life.
 */
public class MechaGiganotosaurusVFXEntity extends LivingEntity {
	private static final EntityDataAccessor<Integer> MODE = SynchedEntityData.defineId(MechaGiganotosaurusVFXEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> LIFE = SynchedEntityData.defineId(MechaGiganotosaurusVFXEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Float> SIZE = SynchedEntityData.defineId(MechaGiganotosaurusVFXEntity.class, EntityDataSerializers.FLOAT);
	private static final EntityDataAccessor<Vector3f> END = SynchedEntityData.defineId(MechaGiganotosaurusVFXEntity.class, EntityDataSerializers.VECTOR3);

	public MechaGiganotosaurusVFXEntity(EntityType<? extends MechaGiganotosaurusVFXEntity> type, Level world) {
		super(type, world);
		this.noPhysics = true;
		this.setNoGravity(true);
		// Also keeps mobs from taking it for an enemy.
		this.setInvulnerable(true);
	}

	/** An effect at one point (the orb or the reactor charge). */
	public static void spawn(Entity owner, int mode, Vec3 pos, int lifeTicks, float size) {
		spawnLine(owner, mode, pos, pos, lifeTicks, size);
	}

	/** An effect from start to end (a beam), in the owner's level; does nothing on a client. */
	public static void spawnLine(Entity owner, int mode, Vec3 start, Vec3 end, int lifeTicks, float size) {
		if (!(owner.level() instanceof ServerLevel level))
			return;
		MechaGiganotosaurusVFXEntity vfx = HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_VFX.get().create(level);
		if (vfx == null)
			return;
		vfx.moveTo(start.x, start.y, start.z);
		vfx.entityData.set(MODE, mode);
		vfx.entityData.set(LIFE, Math.max(1, lifeTicks));
		vfx.entityData.set(SIZE, size);
		vfx.entityData.set(END, end.subtract(start).toVector3f());
		level.addFreshEntity(vfx);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(MODE, 0);
		builder.define(LIFE, 1);
		builder.define(SIZE, 1.0F);
		builder.define(END, new Vector3f());
	}

	/** Ticks lived, with the fraction of the current one. */
	public float age(float partialTick) {
		return this.tickCount + partialTick;
	}

	/** Share of the life used, from 0 to 1. */
	public float progress(float partialTick) {
		return Mth.clamp(this.age(partialTick) / this.entityData.get(LIFE), 0.0F, 1.0F);
	}

	public float size() {
		return this.entityData.get(SIZE);
	}

	/** The beam end relative to the entity's position (zero for a point effect). */
	public Vec3 endLocal() {
		return new Vec3(this.entityData.get(END));
	}

	public int mode() {
		return this.entityData.get(MODE);
	}

	@Override
	public void tick() {
		// Only the entity's own bookkeeping: no AI, movement or gravity.
		this.baseTick();
		if (!this.level().isClientSide() && this.tickCount >= this.entityData.get(LIFE))
			this.discard();
	}

	@Override
	public boolean isPickable() {
		return false;
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	public boolean shouldBeSaved() {
		return false;
	}

	@Override
	public Iterable<ItemStack> getArmorSlots() {
		return List.of();
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return ItemStack.EMPTY;
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
	}

	@Override
	public HumanoidArm getMainArm() {
		return HumanoidArm.RIGHT;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes();
	}
}
