// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** A tamed animal targets what its owner last hurt. */
public class OwnerHurtTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private LivingEntity ownerLastHurt;
	private int timestamp;

	public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal, false);
		this.tameAnimal = tameAnimal;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		if (!tameAnimal.isTame() || tameAnimal.isOrderedToSit())
			return false;
		LivingEntity owner = tameAnimal.getOwner();
		if (owner == null)
			return false;
		ownerLastHurt = owner.getLastHurtMob();
		return owner.getLastHurtMobTimestamp() != timestamp && canAttack(ownerLastHurt, TargetingConditions.DEFAULT) && tameAnimal.wantsToAttack(ownerLastHurt, owner);
	}

	@Override
	public void start() {
		mob.setTarget(ownerLastHurt);
		LivingEntity owner = tameAnimal.getOwner();
		if (owner != null)
			timestamp = owner.getLastHurtMobTimestamp();
		super.start();
	}
}
