package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.procedures.AgnarClassEOnSpawnProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Agnar of class E: on spawn it announces that it will obliterate hardened blocks in 15 seconds.
 * 300 ticks later it breaks every blast-resistant but breakable block (resistance 30 or more:
 * obsidian, the reinforced blocks...) within 5 blocks, then explodes with power 4.
 */
public class AgnarClassEEntity extends AgnarBomberEntity {
	private static final int HARDENED_RADIUS = 5;
	private static final float HARDENED_RESISTANCE = 30.0F;

	public AgnarClassEEntity(EntityType<AgnarClassEEntity> type, Level world) {
		super(type, world, 4.0F);
	}

	@Override
	protected void announce(ServerLevelAccessor world) {
		AgnarClassEOnSpawnProcedure.execute(world, this);
	}

	@Override
	protected void detonate() {
		Level level = this.level();
		// Mob griefing rules (and the mod's destruction switch behind them) decide, as for the blast.
		if (EventHooks.canEntityGrief(level, this)) {
			BlockPos center = this.blockPosition();
			for (BlockPos pos : BlockPos.betweenClosed(center.offset(-HARDENED_RADIUS, -HARDENED_RADIUS, -HARDENED_RADIUS), center.offset(HARDENED_RADIUS, HARDENED_RADIUS, HARDENED_RADIUS))) {
				BlockState state = level.getBlockState(pos);
				// A negative destroy speed marks unbreakable blocks such as bedrock.
				if (pos.distSqr(center) <= HARDENED_RADIUS * HARDENED_RADIUS && state.getBlock().getExplosionResistance() >= HARDENED_RESISTANCE
						&& state.getDestroySpeed(level, pos) >= 0)
					level.destroyBlock(pos, false);
			}
		}
		super.detonate();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return bomberAttributes();
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
