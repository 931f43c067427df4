/*
 * Registers the network payload SyncRuneBChestsPacket, sent from server to client, and passes each
 * one received to SyncRuneBChestsPacket.handle. The setup, server-start and client-setup handlers
 * have empty bodies.
 */
package net.mcreator.hostilecivilization;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD)
public class RuneBRegister {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {}

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The registrar uses the "hostilecivilization" namespace, while the event subscribers use
        // the "hostile_civilization" mod id.
        PayloadRegistrar registrar = event.registrar("hostilecivilization");
        // playToClient means only the server sends this payload; the client runs the handler with
        // the payload and its context.
        registrar.playToClient(
                SyncRuneBChestsPacket.TYPE,
                SyncRuneBChestsPacket.STREAM_CODEC,
                (payload, context) -> {
                    SyncRuneBChestsPacket.handle(payload, context);
                });
    }

    @EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
    private static class RuneBRegisterForgeBusEvents {
        
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {}
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
    }
}
