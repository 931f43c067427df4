// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.ICancellableEvent;

/** Posted before a living entity breaks a block by itself; a cancel keeps the block. */
public class LivingDestroyBlockEvent extends LivingEvent implements ICancellableEvent {
	private final BlockPos pos;
	private final BlockState state;

	public LivingDestroyBlockEvent(LivingEntity entity, BlockPos pos, BlockState state) {
		super(entity);
		this.pos = pos;
		this.state = state;
	}

	public BlockPos getPos() {
		return pos;
	}

	public BlockState getState() {
		return state;
	}
}
