/*
 * Runs a per-player mask cycle that makes a set of mobs ignore players. Putting the mask item on
 * the head turns idle into active; expiry after 40 seconds, taking it off, or hitting a matched
 * mob turns active into cooldown, which returns to idle after 60 seconds. Three static maps keyed
 * by player UUID hold the state and start times that every handler shares; the player tick drives
 * the timed changes and shows a countdown, and the targeting handlers cancel or clear mob targets.
 */
package net.mcreator.hostilecivilization.events;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.hostilecivilization.item.MaskedMaskItem;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class MaskEffectEventHandler {
	/**
	 * Measured in wall-clock milliseconds, not game ticks.
	 */
	private static final long MASK_EFFECT_DURATION_MS = 40_000L;
	private static final long MASK_COOLDOWN_MS = 60_000L;
	private enum MaskState { IDLE, ACTIVE, COOLDOWN }
	/**
	 * Missing entries read as IDLE; entries are overwritten, never removed, and are lost on
	 * restart.
	 */
	private static final Map<UUID, MaskState> playerState = new HashMap<>();
	private static final Map<UUID, Long> effectStartAt = new HashMap<>();
	private static final Map<UUID, Long> cooldownStartAt = new HashMap<>();
	private static MaskState getState(UUID id) { return playerState.getOrDefault(id, MaskState.IDLE); }
	private static void setState(UUID id, MaskState state) { playerState.put(id, state); }
	private static int getEffectSecondsLeft(UUID id) {
		if (getState(id) != MaskState.ACTIVE) return 0;
		Long start = effectStartAt.get(id);
		if (start == null) return 0;
		// Example: an effect started 12,500 ms ago gives 27,500 ms left, shown as 28; negative
		// values clamp to 0.
		long left = MASK_EFFECT_DURATION_MS - (System.currentTimeMillis() - start);
		// remaining milliseconds rounded up to whole seconds
		return (int) Math.max(0L, (left + 999L) / 1000L);
	}
	private static int getCooldownSecondsLeft(UUID id) {
		if (getState(id) != MaskState.COOLDOWN) return 0;
		Long start = cooldownStartAt.get(id);
		if (start == null) return 0;
		long left = MASK_COOLDOWN_MS - (System.currentTimeMillis() - start);
		return (int) Math.max(0L, (left + 999L) / 1000L);
	}
	// mobs are matched by their class name
	private static boolean isAffectedByMask(Mob mob) {
		// Lowercasing makes the substring match case-insensitive, and it matches anywhere in the
		// name.
		String name = mob.getClass().getSimpleName().toLowerCase();
		return name.contains("masked") || name.contains("drommer") || name.contains("arexor");
	}
	public static boolean hasMaskEffect(Player player) {
		UUID id = player.getUUID();
		if (getState(id) != MaskState.ACTIVE) return false;
		// An expired effect is moved to cooldown here, so the targeting handlers can end it before
		// the next player tick does.
		if (getEffectSecondsLeft(id) <= 0) { startCooldown(id); return false; }
		return true;
	}
	private static void startEffect(UUID id) {
		setState(id, MaskState.ACTIVE); effectStartAt.put(id, System.currentTimeMillis()); cooldownStartAt.remove(id);
	}
	private static void startCooldown(UUID id) {
		setState(id, MaskState.COOLDOWN); cooldownStartAt.put(id, System.currentTimeMillis()); effectStartAt.remove(id);
	}
	private static void resetToIdle(UUID id) {
		setState(id, MaskState.IDLE); effectStartAt.remove(id); cooldownStartAt.remove(id);
	}
	@SubscribeEvent
	public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
		if (!(event.getEntity() instanceof Player player)) return;
		if (event.getSlot() != EquipmentSlot.HEAD) return;
		UUID id = player.getUUID();
		boolean newIsMask = event.getTo().getItem() instanceof MaskedMaskItem;
		boolean prevIsMask = event.getFrom().getItem() instanceof MaskedMaskItem;
		// Only a non-mask to mask change counts, so swapping one mask for another does not restart
		// the timer; equipping during a running cooldown does nothing, and the mask stays without
		// effect until it is taken off and put on again after the cooldown ends.
		if (newIsMask && !prevIsMask) {
			MaskState state = getState(id);
			if (state == MaskState.IDLE)
				startEffect(id);
			else if (state == MaskState.COOLDOWN && getCooldownSecondsLeft(id) <= 0) {
				resetToIdle(id);
				startEffect(id);
			}
		} else if (!newIsMask && prevIsMask && getState(id) == MaskState.ACTIVE)
			startCooldown(id);
	}
	@SubscribeEvent
	public static void onPlayerAttack(AttackEntityEvent event) {
		Player player = event.getEntity();
		if (player.level().isClientSide()) return;
		if (!(event.getTarget() instanceof Mob mob)) return;
		if (!isAffectedByMask(mob)) return;
		UUID id = player.getUUID();
		// Hitting a matched mob ends the effect early and starts the full cooldown.
		if (getState(id) == MaskState.ACTIVE)
			startCooldown(id);
	}
	@SubscribeEvent
	public static void onMobTarget(LivingChangeTargetEvent event) {
		if (!(event.getNewAboutToBeSetTarget() instanceof Player player)) return;
		if (!(event.getEntity() instanceof Mob mob)) return;
		if (!isAffectedByMask(mob)) return;
		if (hasMaskEffect(player)) event.setCanceled(true);
	}
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (event.getEntity().level().isClientSide()) return;
		if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;
		UUID id = serverPlayer.getUUID();
		MaskState state = getState(id);
		if (state == MaskState.ACTIVE) {
			int effectLeft = getEffectSecondsLeft(id);
			// Shown on the action bar every tick while time remains.
			if (effectLeft > 0)
				serverPlayer.displayClientMessage(Component.literal("§6Mask active: §e" + effectLeft + "s"), true);
			else startCooldown(id);
		} else if (state == MaskState.COOLDOWN) {
			int cooldownLeft = getCooldownSecondsLeft(id);
			// Reaching zero returns the player to IDLE, so the next equip can start a new effect.
			if (cooldownLeft > 0)
				serverPlayer.displayClientMessage(Component.literal("§cMask on cooldown: §e" + cooldownLeft + "s"), true);
			else resetToIdle(id);
		}
	}
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		if (event.getEntity().level().isClientSide()) return;
		if (!(event.getEntity() instanceof Mob mob)) return;
		if (!isAffectedByMask(mob)) return;
		// Clears a target held from before the effect began, which the target-change handler
		// cannot catch.
		if (mob.getTarget() instanceof Player player && hasMaskEffect(player))
			mob.setTarget(null);
	}
}
