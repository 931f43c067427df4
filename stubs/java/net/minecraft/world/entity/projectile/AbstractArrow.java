// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow-like projectile: a hit deals base damage times its speed (more when critical) and ends
 * it; a block hit sticks it in the ground, where a player may pick it up if allowed, and it
 * despawns after 1200 ticks.
 */
public abstract class AbstractArrow extends Projectile {
	public Pickup pickup = Pickup.DISALLOWED;
	protected boolean inGround;
	protected int inGroundTime;
	@Nullable
	private BlockPos inBlock;
	private double baseDamage = 2.0;
	private boolean critArrow;
	private ItemStack pickupItemStack = getDefaultPickupItem();
	@Nullable
	private ItemStack firedFromWeapon;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItem, @Nullable ItemStack weapon) {
		this(type, level);
		this.pickupItemStack = pickupItem.copy();
		this.firedFromWeapon = weapon == null ? null : weapon.copy();
		setPos(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItem, @Nullable ItemStack weapon) {
		this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItem, weapon);
		setOwner(owner);
		if (owner instanceof Player)
			pickup = Pickup.ALLOWED;
	}

	protected abstract ItemStack getDefaultPickupItem();

	protected ItemStack getPickupItem() {
		return pickupItemStack.isEmpty() ? getDefaultPickupItem() : pickupItemStack.copy();
	}

	@Nullable
	public ItemStack getWeaponItem() {
		return firedFromWeapon;
	}

	protected ItemStack getPickupItemStackOrigin() {
		return pickupItemStack;
	}

	public void setBaseDamage(double damage) {
		this.baseDamage = damage;
	}

	public double getBaseDamage() {
		return baseDamage;
	}

	public void setCritArrow(boolean crit) {
		this.critArrow = crit;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.05;
	}

	@Override
	public void tick() {
		if (inGround) {
			baseTick();
			if (inBlock != null && !level().getBlockState(inBlock).blocksMotion()) {
				inGround = false;
				inBlock = null;
				setDeltaMovement(0, -0.05, 0);
				return;
			}
			if (++inGroundTime >= 1200) {
				discard();
				return;
			}
			if (!level().isClientSide() && pickup != Pickup.DISALLOWED)
				for (Player p : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1.0), Entity::isAlive))
					playerTouch(p);
			return;
		}
		super.tick();
		if (!inGround)
			setDeltaMovement(getDeltaMovement().scale(isInWater() ? 0.6 : 0.99));
	}

	@Override
	protected void onHitEntity(EntityHitResult hit) {
		super.onHitEntity(hit);
		Entity target = hit.getEntity();
		Entity owner = getOwner();
		// Only speed times base damage and the crit bonus apply here. Fire, piercing, knockback
		// and enchantment effects from the game are absent.
		int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * getBaseDamage(), 0.0, Integer.MAX_VALUE));
		if (critArrow)
			damage = (int) Math.min((long) random.nextInt(damage / 2 + 2) + damage, Integer.MAX_VALUE);
		if (owner instanceof LivingEntity l)
			l.setLastHurtMob(target);
		if (target.hurt(damageSources().arrow(this, owner != null ? owner : this), damage)) {
			if (target instanceof LivingEntity living)
				doPostHurtEffects(living);
			discard();
		} else {
			setDeltaMovement(getDeltaMovement().scale(-0.1));
			setYRot(getYRot() + 180.0F);
		}
	}

	protected void doPostHurtEffects(LivingEntity target) {
	}

	@Override
	protected void onHitBlock(BlockHitResult hit) {
		super.onHitBlock(hit);
		Vec3 at = hit.getLocation();
		Vec3 back = getDeltaMovement().normalize().scale(0.05);
		setPos(at.x - back.x, at.y - back.y, at.z - back.z);
		setDeltaMovement(Vec3.ZERO);
		inGround = true;
		inGroundTime = 0;
		inBlock = hit.getBlockPos();
		critArrow = false;
	}

	/** A player touching an arrow in the ground takes it when pickup allows. */
	public void playerTouch(Player player) {
		if (level().isClientSide() || !inGround || isRemoved())
			return;
		boolean taken = pickup == Pickup.ALLOWED && player.getInventory().add(getPickupItem()) || pickup == Pickup.CREATIVE_ONLY && player.getAbilities().instabuild;
		if (taken)
			discard();
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putShort("life", (short) inGroundTime);
		tag.putBoolean("inGround", inGround);
		tag.putByte("pickup", (byte) pickup.ordinal());
		tag.putDouble("damage", baseDamage);
		tag.putBoolean("crit", critArrow);
		tag.put("item", pickupItemStack.save(registryAccess()));
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		inGroundTime = tag.getShort("life");
		inGround = tag.getBoolean("inGround");
		// An ordinal out of range throws here; the game's reader falls back to DISALLOWED.
		pickup = Pickup.values()[tag.getByte("pickup")];
		if (tag.contains("damage"))
			baseDamage = tag.getDouble("damage");
		critArrow = tag.getBoolean("crit");
		if (tag.contains("item"))
			pickupItemStack = ItemStack.parseOptional(registryAccess(), tag.getCompound("item"));
		if (inGround)
			inBlock = BlockPos.containing(getX(), getY(), getZ());
	}

	/** Who may pick the arrow up. */
	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
