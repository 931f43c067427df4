// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** A random stroll whose positions are not in water. */
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
		super(mob, speedModifier);
	}

	@Override
	@Nullable
	protected Vec3 getPosition() {
		for (int i = 0; i < 10; i++) {
			Vec3 p = super.getPosition();
			if (!mob.level().getFluidState(BlockPos.containing(p)).is(net.minecraft.tags.FluidTags.WATER))
				return p;
		}
		return null;
	}
}
