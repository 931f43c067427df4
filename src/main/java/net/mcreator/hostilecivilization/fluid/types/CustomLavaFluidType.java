/*
 * Gives the custom lava its physical fluid-type values. On the client only, it also registers the
 * textures used to draw still and flowing custom lava.
 */
package net.mcreator.hostilecivilization.fluid.types;

import net.mcreator.hostilecivilization.init.HostileCivilizationModFluidTypes;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * The custom lava's fluid type, with lava's values: light 15, density 3000, viscosity 6000,
 * temperature 1300, lava's drag; no swimming or drowning. It is drawn with the vanilla lava textures.
 */
public class CustomLavaFluidType extends FluidType {
	public CustomLavaFluidType() {
		// With swimming and drowning turned off, an entity in this fluid cannot swim up through it
		// and does not lose air while submerged.
		super(FluidType.Properties.create().lightLevel(15).density(3000).viscosity(6000).temperature(1300).canSwim(false).canDrown(false)
				.motionScale(0.0023333333333333335D));
	}

	/**
	 * Loaded only on the client dist and subscribed on the mod bus, so a dedicated server never
	 * loads the client extension classes.
	 */
	@OnlyIn(Dist.CLIENT)
	@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientHandler {
		@SubscribeEvent
		public static void registerFluidTypeExtensions(RegisterClientExtensionsEvent event) {
			event.registerFluidType(new IClientFluidTypeExtensions() {
				@Override
				public ResourceLocation getStillTexture() {
					// A path with no namespace parses into the minecraft namespace, so both
					// textures resolve to the vanilla lava sprites.
					return ResourceLocation.parse("block/lava_still");
				}

				@Override
				public ResourceLocation getFlowingTexture() {
					return ResourceLocation.parse("block/lava_flow");
				}
			}, HostileCivilizationModFluidTypes.CUSTOM_LAVA_TYPE.get());
		}
	}
}
