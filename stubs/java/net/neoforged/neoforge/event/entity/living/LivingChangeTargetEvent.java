// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

/** A mob is about to change its target; the new target may change, a cancel keeps the old. */
public class LivingChangeTargetEvent extends LivingEvent implements ICancellableEvent {
	private final ILivingTargetType targetType;
	@Nullable
	private final LivingEntity originalTarget;
	@Nullable
	private LivingEntity newTarget;

	public LivingChangeTargetEvent(LivingEntity entity, @Nullable LivingEntity originalTarget, ILivingTargetType targetType) {
		super(entity);
		this.originalTarget = this.newTarget = originalTarget;
		this.targetType = targetType;
	}

	@Nullable
	public LivingEntity getNewAboutToBeSetTarget() {
		return newTarget;
	}

	public void setNewAboutToBeSetTarget(@Nullable LivingEntity target) {
		this.newTarget = target;
	}

	@Nullable
	public LivingEntity getOriginalAboutToBeSetTarget() {
		return originalTarget;
	}

	public ILivingTargetType getTargetType() {
		return targetType;
	}

	/** What kind of target changes. */
	public interface ILivingTargetType {
	}

	public enum LivingTargetType implements ILivingTargetType {
		MOB_TARGET, BEHAVIOR_TARGET
	}
}
