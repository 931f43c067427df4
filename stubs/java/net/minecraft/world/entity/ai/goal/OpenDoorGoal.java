// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

/** Opens a closed door at or just ahead of the mob's feet, and closes it again after a while if asked. */
public class OpenDoorGoal extends Goal {
	private final Mob mob;
	private final boolean closeDoor;
	private BlockPos doorPos = BlockPos.ZERO;
	private int forgetTime;

	public OpenDoorGoal(Mob mob, boolean closeDoor) {
		this.mob = mob;
		this.closeDoor = closeDoor;
	}

	private boolean isDoor(BlockPos pos) {
		BlockState s = mob.level().getBlockState(pos);
		return s.getBlock() instanceof DoorBlock;
	}

	@Override
	public boolean canUse() {
		BlockPos feet = mob.blockPosition();
		for (BlockPos p : new BlockPos[] {feet, feet.relative(mob.getDirection())})
			if (isDoor(p) && !((DoorBlock) mob.level().getBlockState(p).getBlock()).isOpen(mob.level().getBlockState(p))) {
				doorPos = p;
				return true;
			}
		return false;
	}

	@Override
	public boolean canContinueToUse() {
		return closeDoor && forgetTime > 0;
	}

	@Override
	public void start() {
		forgetTime = 20;
		setOpen(true);
	}

	@Override
	public void stop() {
		if (closeDoor)
			setOpen(false);
	}

	@Override
	public void tick() {
		forgetTime--;
	}

	private void setOpen(boolean open) {
		BlockState s = mob.level().getBlockState(doorPos);
		if (s.getBlock() instanceof DoorBlock door)
			door.setOpen(mob, mob.level(), s, doorPos, open);
	}
}
