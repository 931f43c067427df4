package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.procedures.AgnarClassDOnSpawnProcedure;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Agnar of class D: on spawn it announces a blast within 15 seconds; 300 ticks later it explodes
 * with power 6.
 */
public class AgnarClassDEntity extends AgnarBomberEntity {
	public AgnarClassDEntity(EntityType<AgnarClassDEntity> type, Level world) {
		super(type, world, 6.0F);
	}

	@Override
	protected void announce(ServerLevelAccessor world) {
		AgnarClassDOnSpawnProcedure.execute(world, this);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return bomberAttributes();
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
