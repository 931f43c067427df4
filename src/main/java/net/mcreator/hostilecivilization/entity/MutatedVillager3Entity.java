package net.mcreator.hostilecivilization.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * The strongest mutated villager (50 health, 26 damage by default). The mutant villager shield
 * block cuts the damage it deals, found by the "mutatedvillager" in its class name.
 */
public class MutatedVillager3Entity extends MeleeMonsterEntity {
	public MutatedVillager3Entity(EntityType<MutatedVillager3Entity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return attributes(50, 26, 0.3);
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
