/*
 * Binds the level 2 grenade to its item and to an explosion power of 3, with flight and impact
 * handled by GrenadeEntity. The attack and mob variants extend this class and change only the
 * entity type.
 */
package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Thrown level 2 grenade: explodes on impact with power 3. The wither raid also rains these down.
 */
public class GrenadeLVL2PROJECTILEEntity extends GrenadeEntity {
	public GrenadeLVL2PROJECTILEEntity(EntityType<? extends GrenadeLVL2PROJECTILEEntity> type, Level world) {
		super(type, world);
	}

	public GrenadeLVL2PROJECTILEEntity(EntityType<? extends GrenadeLVL2PROJECTILEEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected Item getDefaultItem() {
		return HostileCivilizationModItems.GRENADE_LVL_2.get();
	}

	@Override
	protected float power() {
		// One more than the level 1 grenade's 2, so this blast reaches further and breaks more.
		return 3.0F;
	}
}
