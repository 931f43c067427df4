package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Agnar of class B, a plain melee attacker.
 */
public class AgnarClassBEntity extends MeleeMonsterEntity {
	public AgnarClassBEntity(EntityType<AgnarClassBEntity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributes(40, 8, 0.3);
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
