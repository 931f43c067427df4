package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.ContainerFactionsHurt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * A heavy steel container without AI. The Construct Overseer lifts it and lets it fall; when it
 * lands after a real fall it crushes the faction mobs around it (80 damage each) and hurts an
 * Overseer standing under it, the only way that boss takes damage. It takes no fall damage
 * itself, so it can be dropped again.
 */
public class ContainerEntity extends Mob {
	// Falls no longer than this (a step, a short slide) do nothing.
	private static final float CRUSH_FALL_DISTANCE = 3.0F;
	private static final float OVERSEER_DAMAGE = 1.0F;

	public ContainerEntity(EntityType<ContainerEntity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
	}

	@Override
	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		if (!this.level().isClientSide() && distance > CRUSH_FALL_DISTANCE) {
			ContainerFactionsHurt.applyContainerDamageToAll(this);
			for (ConstructOverseerEntity overseer : this.level().getEntitiesOfClass(ConstructOverseerEntity.class, this.getBoundingBox().inflate(0.5)))
				overseer.hurtByContainer(this.damageSources().generic(), OVERSEER_DAMAGE);
		}
		return false;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 45).add(Attributes.ATTACK_DAMAGE, 0);
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
