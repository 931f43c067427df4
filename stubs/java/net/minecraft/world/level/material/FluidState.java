// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

/** A fluid with its amount; the fluid decides the rest. */
public class FluidState {
	private final Fluid fluid;
	private final int amount;

	public FluidState(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getType() {
		return fluid;
	}

	public boolean isEmpty() {
		return fluid == Fluids.EMPTY;
	}

	public boolean isSource() {
		return fluid.isSource(this);
	}

	public int getAmount() {
		return fluid.getAmount(this);
	}

	public float getOwnHeight() {
		return getAmount() / 9.0F;
	}

	public boolean is(Fluid other) {
		return fluid == other;
	}

	public boolean is(TagKey<Fluid> tag) {
		return fluid.builtInRegistryHolder().is(tag);
	}

	public BlockState createLegacyBlock() {
		return fluid.createLegacyBlock(this);
	}

	public net.neoforged.neoforge.fluids.FluidType getFluidType() {
		return fluid.getFluidType();
	}
}
