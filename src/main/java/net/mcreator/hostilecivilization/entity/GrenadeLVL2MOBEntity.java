package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Level 2 grenade thrown by the level 3 castaway grenadier.
 */
public class GrenadeLVL2MOBEntity extends GrenadeLVL2PROJECTILEEntity {
	public GrenadeLVL2MOBEntity(EntityType<? extends GrenadeLVL2MOBEntity> type, Level world) {
		super(type, world);
	}

	/** Thrown by a mob at its target; the grenadier handler calls this. */
	public static GrenadeLVL2MOBEntity shoot(LivingEntity shooter, LivingEntity target) {
		return throwAt(new GrenadeLVL2MOBEntity(HostileCivilizationModEntities.GRENADE_LVL_2_MOB.get(), shooter.level()), shooter, target);
	}
}
