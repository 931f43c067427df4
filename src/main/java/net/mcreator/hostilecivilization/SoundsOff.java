package net.mcreator.hostilecivilization;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SoundsOff {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new SoundsOff();
	}

	@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
	private static class SoundsOffForgeBusEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		@OnlyIn(Dist.CLIENT)
		@SubscribeEvent
		public static void clientLoad(FMLClientSetupEvent event) {
		}

		// Catches entities when they spawn or load into a level
		@SubscribeEvent
		public static void onEntitySpawn(EntityJoinLevelEvent event) {
			if (!(event.getEntity() instanceof LivingEntity entity)) return;

			// Check if this is a faction member
			if (!isFactionMember(entity)) return;

			// Server side only
			if (entity.level().isClientSide()) return;

			// Apply current config state immediately
			updateSilentState(entity);
		}

		// Handle damage-based sound triggers
		@SubscribeEvent
		public static void onLivingHurt(LivingIncomingDamageEvent event) {
			LivingEntity entity = event.getEntity();

			if (!isFactionMember(entity)) return;
			if (entity.level().isClientSide()) return;

			// If hurt sounds are disabled, make sure they're silent
			if (!MobConfigHandler.isFactionHurtSoundsEnabled()) {
				// Set during the incoming-damage event, ahead of the hurt sound this hit may play.
				entity.setSilent(true);

				// Queue up server-side cleanup
				((ServerLevel) entity.level()).getServer().execute(() -> {
					// Runs as a later server task; an entity that died in the meantime keeps the
					// silence set at death.
					if (entity.isAlive()) {
						updateSilentState(entity);
					}
				});
			}
		}

		@SubscribeEvent
		public static void onLivingDeath(LivingDeathEvent event) {
			LivingEntity entity = event.getEntity();

			if (!isFactionMember(entity)) return;
			if (entity.level().isClientSide()) return;

			// If death sounds are disabled, ensure they stay silent
			if (!MobConfigHandler.isFactionDeathSoundsEnabled()) {
				entity.setSilent(true);
			}
		}

		// Update silent state based on both configs
		private static void updateSilentState(LivingEntity entity) {
			// If either sound type is disabled, they should be silent
			boolean hurtDisabled = !MobConfigHandler.isFactionHurtSoundsEnabled();
			boolean deathDisabled = !MobConfigHandler.isFactionDeathSoundsEnabled();

			// Silence mutes every sound the entity makes, so disabling either hurt or death sounds
			// also mutes its other sounds; silence is cleared only when both are enabled.
			entity.setSilent(hurtDisabled || deathDisabled);
		}

		private static boolean isFactionMember(LivingEntity entity) {
			// Membership goes by simple class-name prefix, so any entity class from any mod
			// starting with these words counts, and renaming a class changes membership.
			String className = entity.getClass().getSimpleName();
			return className.startsWith("Castaway") ||
					className.startsWith("Masked") ||
					className.startsWith("Burrower");
		}
	}
}
