/*
 * Registers a source and a flowing fluid under the hostile_civilization namespace and, on the
 * client only, puts both on the translucent render layer. The holders are filled in by the
 * registry, so the client setup handler reads them with get() only after registration is done.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.fluid.CustomLavaFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HostileCivilizationModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(BuiltInRegistries.FLUID, "hostile_civilization");
	/**
	 * Source and flowing forms are two separate registry entries, and each supplier builds its
	 * instance only when the registry is populated, not when this class loads.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> CUSTOM_LAVA = REGISTRY.register("custom_lava", () -> new CustomLavaFluid.Source());
	public static final DeferredHolder<Fluid, FlowingFluid> FLOWING_CUSTOM_LAVA = REGISTRY.register("flowing_custom_lava", () -> new CustomLavaFluid.Flowing());

	/**
	 * Dist.CLIENT keeps this handler and its render classes from loading on a dedicated server.
	 */
	@EventBusSubscriber(Dist.CLIENT)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			ItemBlockRenderTypes.setRenderLayer(CUSTOM_LAVA.get(), RenderType.translucent());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_CUSTOM_LAVA.get(), RenderType.translucent());
		}
	}
}
