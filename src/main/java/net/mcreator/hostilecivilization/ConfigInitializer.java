/*
 * Registers the mod's server-type mob config file during common setup. It logs success to standard
 * output, or prints the failure and its stack trace to standard error. The other handlers here do
 * nothing.
 */
package net.mcreator.hostilecivilization;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ConfigInitializer {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // Registers the server mob config
        try {
            ModContainer modContainer = ModLoadingContext.get().getActiveContainer();
            // SERVER configs are loaded per world when a server starts, so this call only
            // registers the spec and file name; no values are read here.
            modContainer.registerConfig(ModConfig.Type.SERVER, MobConfigHandler.MOB_CONFIG_SPEC, 
            	"hostile-civilization-mob-config.toml");
            
            System.out.println("Hostile Civilization mob config registered successfully!");
        } catch (Exception e) {
            System.err.println("Failed to register Hostile Civilization config: " + e.getMessage());
            e.printStackTrace();
        }
        new ConfigInitializer();
    }
    
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
    }

    @EventBusSubscriber
    private static class ConfigInitializerForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }
    }
}
