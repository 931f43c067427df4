// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** The vanilla fluids: empty, water and lava, each with a flowing form. */
public class Fluids {
	public static final Fluid EMPTY = register("empty", new Fluid() {
		@Override
		public boolean isSource(FluidState state) {
			return false;
		}

		@Override
		public int getAmount(FluidState state) {
			return 0;
		}

		@Override
		protected BlockState createLegacyBlock(FluidState state) {
			return Blocks.AIR.defaultBlockState();
		}
	});
	public static final FlowingFluid FLOWING_WATER = register("flowing_water", new Vanilla(false, true));
	public static final FlowingFluid WATER = register("water", new Vanilla(true, true));
	public static final FlowingFluid FLOWING_LAVA = register("flowing_lava", new Vanilla(false, false));
	public static final FlowingFluid LAVA = register("lava", new Vanilla(true, false));

	static {
		BuiltInRegistries.FLUID.addToTag(FluidTags.WATER, ResourceLocation.withDefaultNamespace("water"), ResourceLocation.withDefaultNamespace("flowing_water"));
		BuiltInRegistries.FLUID.addToTag(FluidTags.LAVA, ResourceLocation.withDefaultNamespace("lava"), ResourceLocation.withDefaultNamespace("flowing_lava"));
	}

	private static <T extends Fluid> T register(String id, T fluid) {
		return Registry.register(BuiltInRegistries.FLUID, id, fluid);
	}

	/** Water or lava. */
	private static final class Vanilla extends FlowingFluid {
		private final boolean source, water;

		Vanilla(boolean source, boolean water) {
			this.source = source;
			this.water = water;
		}

		@Override
		public Fluid getFlowing() {
			return water ? FLOWING_WATER : FLOWING_LAVA;
		}

		@Override
		public Fluid getSource() {
			return water ? WATER : LAVA;
		}

		@Override
		public boolean isSource(FluidState state) {
			return source;
		}

		/**
		 * Fixed and ignores the state, so flowing fluid is always 7; in Minecraft, a flowing
		 * state's amount is its LEVEL, from 1 to 8.
		 */
		@Override
		public int getAmount(FluidState state) {
			return source ? 8 : 7;
		}

		/**
		 * Gives the default block and does not set its level from the state, unlike Minecraft.
		 */
		@Override
		protected BlockState createLegacyBlock(FluidState state) {
			return (water ? Blocks.WATER : Blocks.LAVA).defaultBlockState();
		}

		@Override
		public net.minecraft.world.item.Item getBucket() {
			return water ? net.minecraft.world.item.Items.WATER_BUCKET : net.minecraft.world.item.Items.LAVA_BUCKET;
		}
	}
}
