// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Now and then looks at the nearest entity of a class (its target if it has one) within a distance. */
public class LookAtPlayerGoal extends Goal {
	protected final Mob mob;
	protected final Class<? extends LivingEntity> lookAtType;
	protected final float lookDistance, probability;
	@Nullable
	protected Entity lookAt;
	private int lookTime;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this(mob, lookAtType, lookDistance, 0.02F);
	}

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		this.probability = probability;
		setFlags(EnumSet.of(Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (mob.getRandom().nextFloat() >= probability)
			return false;
		lookAt = mob.getTarget();
		if (lookAt == null) {
			double best = (double) lookDistance * lookDistance;
			// A candidate here need only be alive and not the mob itself, while Minecraft picks
			// the nearest one through its targeting conditions.
			for (LivingEntity e : mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance, 3.0, lookDistance), e -> e != mob && e.isAlive())) {
				double d = mob.distanceToSqr(e);
				if (d <= best) {
					best = d;
					lookAt = e;
				}
			}
		}
		return lookAt != null;
	}

	@Override
	public boolean canContinueToUse() {
		return lookAt != null && lookAt.isAlive() && mob.distanceToSqr(lookAt) <= (double) lookDistance * lookDistance && lookTime > 0;
	}

	@Override
	public void start() {
		lookTime = adjustedTickDelay(40 + mob.getRandom().nextInt(40));
	}

	@Override
	public void stop() {
		lookAt = null;
	}

	@Override
	public void tick() {
		if (lookAt != null && lookAt.isAlive()) {
			mob.getLookControl().setLookAt(lookAt.getX(), lookAt.getEyeY(), lookAt.getZ());
			lookTime--;
		}
	}
}
