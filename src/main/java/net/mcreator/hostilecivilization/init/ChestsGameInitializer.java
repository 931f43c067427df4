/*
 * Mod-bus setup hooks: init attaches the sound registry to the active mod container's event bus,
 * and the payload event hands registration of network packets to the packets class.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.network.HostileCivilizationModPackets;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ChestsGameInitializer {
	
	public static void init() {
		// Must run while a mod container is active, such as during mod construction.
		IEventBus bus = ModLoadingContext.get().getActiveContainer().getEventBus();
		
		HostileCivilizationModSounds.REGISTRY.register(bus);
		
	}

	@SubscribeEvent
	public static void registerPayloads(RegisterPayloadHandlersEvent event) {
		HostileCivilizationModPackets.register(event);
	}

	@SubscribeEvent
	public static void setup(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
		});
	}
	
}
