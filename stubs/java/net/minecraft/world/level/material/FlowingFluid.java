// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.material;

/** A fluid with a source and a flowing form; the stand-in does not spread it. */
public abstract class FlowingFluid extends Fluid {
	public static final net.minecraft.world.level.block.state.properties.IntegerProperty LEVEL = net.minecraft.world.level.block.state.properties.BlockStateProperties.LEVEL_FLOWING;

	public abstract Fluid getFlowing();

	public abstract Fluid getSource();

	public FluidState getSource(boolean falling) {
		return getSource().defaultFluidState();
	}

	public FluidState getFlowing(int amount, boolean falling) {
		return new FluidState(getFlowing(), amount);
	}
}
