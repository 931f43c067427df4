// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.FlowingFluid;

/** A mod fluid built from properties: its type, source and flowing forms, block, bucket and flow numbers. */
public abstract class BaseFlowingFluid extends FlowingFluid {
	private final Properties properties;

	protected BaseFlowingFluid(Properties properties) {
		this.properties = properties;
	}

	@Override
	public FluidType getFluidType() {
		return properties.type.get();
	}

	@Override
	public Fluid getFlowing() {
		return properties.flowing.get();
	}

	@Override
	public Fluid getSource() {
		return properties.still.get();
	}

	@Override
	public Item getBucket() {
		return properties.bucket != null ? properties.bucket.get() : Items.AIR;
	}

	/**
	 * In this stub these three getters take no level argument; in NeoForge they take a LevelReader
	 * and override FlowingFluid.
	 */
	public int getTickDelay() {
		return properties.tickRate;
	}

	public int getSlopeFindDistance() {
		return properties.slopeFindDistance;
	}

	public int getDropOff() {
		return properties.levelDecreasePerBlock;
	}

	public float getExplosionResistance() {
		return properties.explosionResistance;
	}

	/**
	 * In this stub this is the block's default state whatever the fluid state is, unlike NeoForge,
	 * which also sets the block's LEVEL from the fluid state's legacy level.
	 */
	@Override
	protected BlockState createLegacyBlock(FluidState state) {
		return properties.block != null ? properties.block.get().defaultBlockState() : Blocks.AIR.defaultBlockState();
	}

	@Override
	public boolean isSame(Fluid other) {
		return other == getSource() || other == getFlowing();
	}

	/** What a BaseFlowingFluid is made of. */
	public static class Properties {
		private final Supplier<? extends FluidType> type;
		private final Supplier<? extends Fluid> still, flowing;
		@Nullable
		private Supplier<? extends Item> bucket;
		@Nullable
		private Supplier<? extends LiquidBlock> block;
		private int slopeFindDistance = 4, levelDecreasePerBlock = 1, tickRate = 5;
		private float explosionResistance = 1;

		public Properties(Supplier<? extends FluidType> type, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
			this.type = type;
			this.still = still;
			this.flowing = flowing;
		}

		public Properties bucket(Supplier<? extends Item> bucket) {
			this.bucket = bucket;
			return this;
		}

		public Properties block(Supplier<? extends LiquidBlock> block) {
			this.block = block;
			return this;
		}

		public Properties slopeFindDistance(int n) {
			this.slopeFindDistance = n;
			return this;
		}

		public Properties levelDecreasePerBlock(int n) {
			this.levelDecreasePerBlock = n;
			return this;
		}

		public Properties tickRate(int n) {
			this.tickRate = n;
			return this;
		}

		public Properties explosionResistance(float n) {
			this.explosionResistance = n;
			return this;
		}
	}
}
