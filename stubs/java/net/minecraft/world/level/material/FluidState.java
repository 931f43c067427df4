// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.BlockState;

/** A fluid with its amount and the values of its properties (a flowing fluid's LEVEL is the amount); the fluid decides the rest. */
public class FluidState {
	private final Fluid fluid;
	private final int amount;
	private final java.util.Map<Property<?>, Comparable<?>> values = new java.util.LinkedHashMap<>();

	public FluidState(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
		for (Property<?> p : fluid.fluidProperties())
			values.put(p, p == FlowingFluid.LEVEL ? (Integer) net.minecraft.util.Mth.clamp(amount, 1, 8) : p.getPossibleValues().iterator().next());
	}

	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Comparable<?> v = values.get(property);
		if (v == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + fluid);
		return property.getValueClass().cast(v);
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

	/** Which way the fluid runs here: toward the horizontal neighbours of the same fluid that stand lower. */
	public net.minecraft.world.phys.Vec3 getFlow(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
		double x = 0, z = 0;
		if (!isEmpty())
			for (net.minecraft.core.Direction d : net.minecraft.core.Direction.Plane.HORIZONTAL.stream().toList()) {
				FluidState n = level.getFluidState(pos.relative(d));
				if (n.isEmpty() ? level.getBlockState(pos.relative(d)).blocksMotion() : !n.getType().isSame(fluid))
					continue;
				float diff = getOwnHeight() - n.getOwnHeight();
				x += d.getStepX() * diff;
				z += d.getStepZ() * diff;
			}
		net.minecraft.world.phys.Vec3 v = new net.minecraft.world.phys.Vec3(x, 0, z);
		return v.lengthSqr() == 0 ? v : v.normalize();
	}
}
