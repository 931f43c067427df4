package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Level 1 grenade thrown by the level 2 castaway grenadier.
 */
public class GrenadeLVL1MOBPROJECTILEEntity extends GrenadeLVL1ProjectileEntity {
	public GrenadeLVL1MOBPROJECTILEEntity(EntityType<? extends GrenadeLVL1MOBPROJECTILEEntity> type, Level world) {
		super(type, world);
	}

	/** Thrown by a mob at its target; the grenadier handler calls this. */
	public static GrenadeLVL1MOBPROJECTILEEntity shoot(LivingEntity shooter, LivingEntity target) {
		return throwAt(new GrenadeLVL1MOBPROJECTILEEntity(HostileCivilizationModEntities.GRENADE_LVL_1_MOBPROJECTILE.get(), shooter.level()), shooter, target);
	}
}
