/*
 * Defines the custom lava as a NeoForge flowing fluid. One shared properties object ties together
 * the fluid type, the still and flowing fluids and the liquid block. Two nested subclasses supply
 * the source and flowing behaviour that the registry holders point to.
 */
package net.mcreator.hostilecivilization.fluid;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModFluidTypes;
import net.mcreator.hostilecivilization.init.HostileCivilizationModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * The custom lava Calderax's lava spit leaves: it flows like overworld lava (30-tick steps, two
 * blocks of slope search) and has no bucket.
 */
public abstract class CustomLavaFluid extends BaseFlowingFluid {
	/**
	 * Each part is given as a supplier, so the holders are only read after registration. With two
	 * lost per block, a source's 8 spreads as 6, 4, 2, so flow reaches three blocks out.
	 */
	public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(() -> HostileCivilizationModFluidTypes.CUSTOM_LAVA_TYPE.get(),
			() -> HostileCivilizationModFluids.CUSTOM_LAVA.get(), () -> HostileCivilizationModFluids.FLOWING_CUSTOM_LAVA.get()).explosionResistance(100f).tickRate(30)
			.slopeFindDistance(2).levelDecreasePerBlock(2).block(() -> (LiquidBlock) HostileCivilizationModBlocks.CUSTOM_LAVA.get());

	private CustomLavaFluid() {
		super(PROPERTIES);
	}

	public static class Source extends CustomLavaFluid {
		@Override
		public int getAmount(FluidState state) {
			return 8;
		}

		@Override
		public boolean isSource(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends CustomLavaFluid {
		@Override
		protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.createFluidStateDefinition(builder);
			// Flowing states need LEVEL because getAmount reads it; without this line getValue
			// would fail on every flowing state.
			builder.add(LEVEL);
		}

		@Override
		public int getAmount(FluidState state) {
			return state.getValue(LEVEL);
		}

		@Override
		public boolean isSource(FluidState state) {
			return false;
		}
	}
}
