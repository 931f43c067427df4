// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.fml;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** The mod-bus events the loader fires between registration and the client's setup, in the host's order. */
final class ModLoaderEvents {
	private ModLoaderEvents() {
	}

	static void afterRegistration(IEventBus bus, Dist dist) {
		bus.post(new EntityAttributeCreationEvent());
		bus.post(new RegisterSpawnPlacementsEvent());
	}

	static void afterCommonSetup(IEventBus bus, Dist dist) {
		bus.post(new RegisterPayloadHandlersEvent());
	}

	/** The client's registrations: menu screens, model layers, renderers, key mappings, client extensions, kept by the stand-in client. */
	static void afterClientSetup(IEventBus bus) {
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
		bus.post(new net.neoforged.neoforge.client.event.RegisterMenuScreensEvent());
		bus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions(mc.getEntityModels()));
		bus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers(mc.getEntityRenderDispatcher(), mc.getBlockEntityRenderDispatcher()));
		bus.post(new net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent(mc.options));
		bus.post(new net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent());
	}

	/** After the player joined: on the client side, the stand-in client connects to that player. */
	static void afterJoin(net.minecraft.server.MinecraftServer server, net.minecraft.server.level.ServerPlayer player) {
		if (net.neoforged.fml.loading.FMLEnvironment.dist == Dist.CLIENT)
			net.minecraft.client.Minecraft.getInstance().connect(player);
	}
}
