package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.procedures.AgnarClassCOnSpawnProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Agnar of class C: on spawn it announces a blast within 15 seconds; 300 ticks later it explodes
 * with power 4.
 */
public class AgnarClassCEntity extends AgnarBomberEntity {
	public AgnarClassCEntity(EntityType<AgnarClassCEntity> type, Level world) {
		super(type, world, 4.0F);
	}

	@Override
	protected void announce(ServerLevelAccessor world) {
		AgnarClassCOnSpawnProcedure.execute(world, this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return bomberAttributes();
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
