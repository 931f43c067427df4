/*
 * Caps how many Container spawn eggs a player can carry at three by hooking item pickup on the
 * server. Each pickup of that item counts the eggs already in the main inventory. At the cap the
 * pickup is blocked, and a ground stack larger than the free room is split so only the missing
 * number goes in. A per-player two-second timer keeps the warning from flooding chat.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

@EventBusSubscriber
public class ContainerMaxLimitProcedure {
	// Настройки
	private static final int MAX = 3;
	/**
	 * Holds each player's last warning time in milliseconds; only sendLimitMessage reads and
	 * writes it.
	 */
	private static final Map<UUID, Long> lastMessageTime = new HashMap<>();
	private static final long MESSAGE_COOLDOWN_MS = 2000;

	@SubscribeEvent
	public static void onPickup(ItemEntityPickupEvent.Pre event) {
		Player player = event.getPlayer();
		if (player.level().isClientSide())
			return; // только серверная логика

		ItemEntity itemEntity = event.getItemEntity();
		ItemStack stack = itemEntity.getItem();

		// Предмет должен быть нашим контейнером
		if (!stack.is(HostileCivilizationModItems.CONTAINER_SPAWN_EGG.get()))
			return;

		int already = countInInventory(player);
		if (already >= MAX) {
			// 1. Полностью отменяем автоматический подбор
			event.setCanPickup(TriState.FALSE);
			sendLimitMessage(player);
			return;
		}

		// Example: holding 1 egg leaves room for 2, so a ground stack of 4 is split here, while a
		// stack of 2 or fewer is left to the normal pickup.
		int canPickup = MAX - already;
		if (stack.getCount() > canPickup) {
			// 1. Кладём сколько можем
			ItemStack toPickup = stack.copyWithCount(canPickup);
			player.getInventory().add(toPickup);

			// 2. Уменьшаем стек на земле
			stack.shrink(canPickup - toPickup.getCount());
			itemEntity.setItem(stack); // обновляем предмет на земле

			// 3. Отменяем дефолтное всасывание (иначе подберётся всё!)
			event.setCanPickup(TriState.FALSE);
			sendLimitMessage(player);
		}
	}

	private static void sendLimitMessage(Player player) {
		long now = System.currentTimeMillis();
		UUID uuid = player.getUUID();
		long last = lastMessageTime.getOrDefault(uuid, 0L);
		// A player with no entry gets 0, so their first warning is always shown.
		if (now - last < MESSAGE_COOLDOWN_MS)
			return;
		lastMessageTime.put(uuid, now);

		player.sendSystemMessage(Component.literal("§cToo heavy! You can only lift maximum of 3 containers at one time!"));
	}

	private static int countInInventory(Player player) {
		int count = 0;
		// Only the main item list is counted, so eggs in armor or offhand slots do not count
		// toward the limit.
		for (ItemStack s : player.getInventory().items) {
			if (s.is(HostileCivilizationModItems.CONTAINER_SPAWN_EGG.get()))
				count += s.getCount();
		}
		return count;
	}
}
