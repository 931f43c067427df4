package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Agnar of class A, a melee attacker. The level 4 night attack drops it from 60 blocks above a
 * player, so it takes no fall damage.
 */
public class AgnarClassAEntity extends MeleeMonsterEntity {
	public AgnarClassAEntity(EntityType<AgnarClassAEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		return false;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributes(30, 6, 0.3);
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
