// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

/** A fluid kind; its states say whether it is a source and how high it stands. */
public abstract class Fluid {
	private final java.util.Collection<Property<?>> properties;
	private final FluidState defaultState;

	protected Fluid() {
		StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(null);
		createFluidStateDefinition(builder);
		this.properties = builder.create().getProperties();
		this.defaultState = new FluidState(this, 8);
	}

	protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
	}

	java.util.Collection<Property<?>> fluidProperties() {
		return properties;
	}

	public final FluidState defaultFluidState() {
		return defaultState;
	}

	public abstract boolean isSource(FluidState state);

	public abstract int getAmount(FluidState state);

	protected abstract BlockState createLegacyBlock(FluidState state);

	public Item getBucket() {
		return net.minecraft.world.item.Items.AIR;
	}

	/**
	 * Identity only, and nothing here overrides it, so water and flowing water differ; in
	 * Minecraft, water and lava each count both their forms as the same.
	 */
	public boolean isSame(Fluid other) {
		return other == this;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Holder<Fluid> builtInRegistryHolder() {
		return (Holder) BuiltInRegistries.FLUID.wrapAsHolder(this);
	}

	public net.neoforged.neoforge.fluids.FluidType getFluidType() {
		return net.neoforged.neoforge.fluids.FluidType.EMPTY;
	}
}
