package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Gunneraus, a castaway boss (550 health, 4 damage by default). Like the other bosses it never
 * despawns, and the config handler removes it when boss spawning is off.
 */
public class GunnerausEntity extends MeleeMonsterEntity {
	public GunnerausEntity(EntityType<GunnerausEntity> type, Level world) {
		super(type, world);
		setPersistenceRequired();
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributes(550, 4, 0.25);
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
