// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A falling block: falls with gravity 0.04 and on landing sets its block there (or drops it as an item if the spot is taken). */
public class FallingBlockEntity extends Entity {
	private BlockState blockState = Blocks.AIR.defaultBlockState();
	public int time;
	public boolean dropItem = true;
	private boolean cancelDrop;

	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
		super(type, level);
	}

	private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
		this(EntityType.FALLING_BLOCK, level);
		this.blockState = state;
		moveTo(x, y, z);
	}

	/** Takes the block out of the level (its fluid stays) and adds a falling entity of it there. */
	public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
		FallingBlockEntity e = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state);
		level.setBlock(pos, state.getFluidState().createLegacyBlock(), 3);
		level.addFreshEntity(e);
		return e;
	}

	/** The block is not placed where it lands. */
	public void disableDrop() {
		this.cancelDrop = true;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	@Override
	public void tick() {
		if (blockState.isAir()) {
			discard();
			return;
		}
		baseTick();
		time++;
		applyGravity();
		move(MoverType.SELF, getDeltaMovement());
		setDeltaMovement(getDeltaMovement().scale(0.98));
		if (level().isClientSide())
			return;
		if (onGround()) {
			BlockPos pos = blockPosition();
			if (!cancelDrop && level().getBlockState(pos).canBeReplaced())
				level().setBlock(pos, blockState, 3);
			else if (!cancelDrop && dropItem)
				spawnAtLocation(blockState.getBlock());
			discard();
		} else if (time > 600) {
			if (dropItem)
				spawnAtLocation(blockState.getBlock());
			discard();
		}
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.put("BlockState", NbtUtils.writeBlockState(blockState));
		tag.putInt("Time", time);
		tag.putBoolean("DropItem", dropItem);
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		blockState = NbtUtils.readBlockState(registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.BLOCK), tag.getCompound("BlockState"));
		time = tag.getInt("Time");
		if (tag.contains("DropItem"))
			dropItem = tag.getBoolean("DropItem");
	}
}
