package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.procedures.AtomicBombDestroyProcedure;
import net.mcreator.hostilecivilization.procedures.AtomicBombOnInitialEntitySpawnProcedure;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * A planted atomic bomb. It has no AI and cannot be hurt, so it cannot be defused: its spawn
 * procedure warns the whole server of the detonation in 15 seconds, and 300 ticks after it appears
 * AtomicBombDestroyProcedure runs at its position and the bomb is gone.
 */
public class AtomicBombEntity extends Mob {
	private static final int FUSE_TICKS = 300;

	public AtomicBombEntity(EntityType<AtomicBombEntity> type, Level world) {
		super(type, world);
		setNoAi(true);
		setInvulnerable(true);
		setPersistenceRequired();
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		AtomicBombOnInitialEntitySpawnProcedure.execute(world, this.getX(), this.getY(), this.getZ(), this);
		return retval;
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.level().isClientSide() && !this.isRemoved() && this.tickCount >= FUSE_TICKS) {
			AtomicBombDestroyProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ());
			this.discard();
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes();
	}

	// Not placed by natural spawning.
	public static void init(RegisterSpawnPlacementsEvent event) {
	}
}
