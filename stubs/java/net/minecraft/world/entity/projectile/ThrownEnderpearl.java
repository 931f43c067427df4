// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** A thrown ender pearl: where it lands, its owner is teleported (a player takes 5 fall damage). */
public class ThrownEnderpearl extends ThrowableItemProjectile {
	public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> type, Level level) {
		super(type, level);
	}

	public ThrownEnderpearl(Level level, LivingEntity owner) {
		super(EntityType.ENDER_PEARL, owner, level);
	}

	@Override
	protected Item getDefaultItem() {
		return Items.ENDER_PEARL;
	}

	@Override
	protected void onHitEntity(EntityHitResult hit) {
		super.onHitEntity(hit);
		hit.getEntity().hurt(damageSources().thrown(this, getOwner()), 0.0F);
	}

	@Override
	protected void onHit(HitResult hit) {
		super.onHit(hit);
		if (level().isClientSide() || isRemoved())
			return;
		Entity owner = getOwner();
		if (owner != null && owner.level() == level() && owner.isAlive()) {
			if (owner.isPassenger())
				owner.stopRiding();
			owner.teleportTo(getX(), getY(), getZ());
			owner.resetFallDistance();
			if (owner instanceof Player)
				owner.hurt(damageSources().fall(), 5.0F);
		}
		discard();
	}
}
