// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** A thrown trident: an arrow with base damage 8 whose weapon is the thrown stack. */
public class ThrownTrident extends AbstractArrow {
	public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) {
		super(type, level);
		setBaseDamage(8.0);
	}

	public ThrownTrident(Level level, LivingEntity owner, ItemStack stack) {
		super(EntityType.TRIDENT, owner, level, stack, null);
		setBaseDamage(8.0);
	}

	/** The thrown trident stack itself. */
	@Override
	public ItemStack getWeaponItem() {
		return getPickupItemStackOrigin();
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.TRIDENT);
	}
}
