/*
 * Sets off one large blast at a time on the server. Living entities inside a cube reaching 60
 * blocks each way take 1000 magic damage. Then three chains reschedule themselves one step per
 * server tick through queueServerWork: a growing particle cloud, an expanding ring of explosion
 * particles, and a clear that removes a 60-by-60 block square one layer at a time going down. The
 * static fields carry the blast's world, center and progress between ticks, and isDestroying
 * blocks a new call until the layer chain calls stopDestroying.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.List;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class AtomicBombDestroyProcedure {
	private static int destroyX;
	private static int destroyZ;
	private static int currentY;
	private static int destroyWidth = 60;
	private static boolean isDestroying = false;
	private static LevelAccessor destroyWorld;
	private static double centerX;
	private static double centerY;
	private static double centerZ;

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (isDestroying == false) {
			isDestroying = true;
			destroyWorld = world;
			centerX = x;
			centerY = y;
			centerZ = z;
			// The square starts half the width before the truncated center. For x = 100.7 this
			// gives 100 - 30 = 70, so columns 70 through 129 are cleared.
			destroyX = (int) x - destroyWidth / 2;
			destroyZ = (int) z - destroyWidth / 2;
			currentY = (int) y;

			if (world instanceof Level level && !level.isClientSide()) {
				level.playSound(null, BlockPos.containing(x, y, z), (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.ender_dragon.growl")),
						SoundSource.NEUTRAL, 10, 0.5f);

				AABB killBox = new AABB(x - 60, y - 60, z - 60, x + 60, y + 60, z + 60);
				List<LivingEntity> livingEntities = level.getEntitiesOfClass(LivingEntity.class, killBox);

				for (LivingEntity entity : livingEntities) {
					entity.hurt(level.damageSources().magic(), 1000);
				}

				spawnMushroomCloudEffect(0);
				spawnShockwave(0);
				destroyLayer();
			}
		}
	}

	private static void spawnMushroomCloudEffect(int timer) {
		if (destroyWorld instanceof ServerLevel level) {
			if (timer > 300) {
				return;
			}

			// Integer division grows the cloud every 10 ticks. At timer 25, scale is 2, so the
			// cloud sits 20 blocks above the center with radius 20 and 110 lava particles. The
			// chain runs for timer 0 through 300.
			int scale = timer / 10;
			double mushroomY = centerY + 10 + scale * 5;
			double mushroomRadius = 10 + scale * 5;

			level.sendParticles(ParticleTypes.LAVA, centerX, mushroomY, centerZ, 50 + (scale * 30), mushroomRadius, mushroomRadius / 2, mushroomRadius, 1.5);
			level.sendParticles(ParticleTypes.EXPLOSION_EMITTER, centerX, mushroomY, centerZ, 50 + (scale * 30), mushroomRadius, mushroomRadius / 2, mushroomRadius, 1.5);
			level.sendParticles(ParticleTypes.FLAME, centerX, mushroomY, centerZ, 100 + (scale * 50), mushroomRadius * 2, mushroomRadius, mushroomRadius * 2, 1.5);
			level.sendParticles(ParticleTypes.SMOKE, centerX, mushroomY + 10, centerZ, 100 + (scale * 40), mushroomRadius * 2, mushroomRadius, mushroomRadius * 2, 1.5);

			level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, centerX, centerY + 30, centerZ, 50, 50, 10, 50, 0.5);
			level.sendParticles(ParticleTypes.ASH, centerX, centerY + 10, centerZ, 50, 50, 5, 50, 0.5);

			HostileCivilizationMod.queueServerWork(1, () -> spawnMushroomCloudEffect(timer + 1));
		}
	}

	private static void spawnShockwave(int timer) {
		if (destroyWorld instanceof ServerLevel level) {
			if (timer > 200) {
				return;
			}

			// The radius grows 2 blocks per tick: at timer 10 it is 25, with 300 particles. The
			// chain stops after timer 200.
			double radius = 5 + timer * 2;

			level.sendParticles(ParticleTypes.EXPLOSION, centerX, centerY, centerZ, (int) (100 * (1 + timer / 5.0)), radius, 0.1, radius, 0.1);

			HostileCivilizationMod.queueServerWork(1, () -> spawnShockwave(timer + 1));
		}
	}

	// Clears one horizontal layer per tick, moving down until the world bottom
	private static void destroyLayer() {
		// Layers are cleared down to -64 inclusive, so a start at y 70 takes 135 layers before
		// stopDestroying runs.
		if (!isDestroying || currentY < -64) {
			stopDestroying();
			return;
		}

		if (destroyWorld instanceof ServerLevel level) {
			for (int dx = 0; dx < destroyWidth; dx++) {
				for (int dz = 0; dz < destroyWidth; dz++) {
					BlockPos destroyPos = new BlockPos(destroyX + dx, currentY, destroyZ + dz);

					// Bedrock is kept, and every other block is removed without drops, which is
					// 3600 positions per layer.
					if (!destroyWorld.getBlockState(destroyPos).is(Blocks.BEDROCK)) {
						destroyWorld.destroyBlock(destroyPos, false);
					}
				}
			}

			level.sendParticles(ParticleTypes.FLAME, centerX, currentY + 1, centerZ, 50, 50, 1, 50, 0.5);
			level.sendParticles(ParticleTypes.SMOKE, centerX, currentY + 1, centerZ, 50, 50, 1, 50, 0.5);

			currentY--;

			HostileCivilizationMod.queueServerWork(1, () -> destroyLayer());
		} else {
			stopDestroying();
		}
	}

	private static void stopDestroying() {
		// Clearing the flag and the world reference lets the next execute start a fresh blast.
		isDestroying = false;
		destroyWorld = null;
	}
}
