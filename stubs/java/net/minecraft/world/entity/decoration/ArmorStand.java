// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.decoration;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** An armour stand: holds equipment; whether arms and base plate show is kept and saved. */
public class ArmorStand extends LivingEntity {
	private boolean showArms, noBasePlate;

	public ArmorStand(EntityType<? extends ArmorStand> type, Level level) {
		super(type, level);
	}

	public ArmorStand(Level level, double x, double y, double z) {
		this(EntityType.ARMOR_STAND, level);
		setPos(x, y, z);
	}

	public void setShowArms(boolean showArms) {
		this.showArms = showArms;
	}

	public void setNoBasePlate(boolean noBasePlate) {
		this.noBasePlate = noBasePlate;
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("ShowArms", showArms);
		tag.putBoolean("NoBasePlate", noBasePlate);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		showArms = tag.getBoolean("ShowArms");
		noBasePlate = tag.getBoolean("NoBasePlate");
	}
}
