/*
 * Declares one fluid type, custom_lava, under the hostile_civilization namespace.
 * CustomLavaFluidType is created lazily when the registry is filled, which needs REGISTRY attached
 * to the mod event bus.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.fluid.types.CustomLavaFluidType;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class HostileCivilizationModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(NeoForgeRegistries.FLUID_TYPES, "hostile_civilization");
	public static final DeferredHolder<FluidType, FluidType> CUSTOM_LAVA_TYPE = REGISTRY.register("custom_lava", () -> new CustomLavaFluidType());
}
