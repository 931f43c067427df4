package net.mcreator.hostilecivilization;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber
public class Cantsleep {

    /**
     * A single static flag shared by every level. It is not saved, so a restart ends a special
     * night.
     */
    private static boolean isSpecialNight = false;
    private static final Map<UUID, Long> cooldowns = new HashMap<>();
    private static final long COOLDOWN_TICKS = 200;

    // Вспомогательный метод: Проверяет, получил ли игрок достижение lite_version
    private static boolean isLiteVersion(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            ResourceLocation liteAdvancementId = ResourceLocation.fromNamespaceAndPath("hostile_civilization", "lite_version");
            // If the advancement is not loaded, the player is treated as not having it.
            AdvancementHolder liteAdvancement = serverPlayer.getServer().getAdvancements().get(liteAdvancementId);
            if (liteAdvancement != null) {
                AdvancementProgress progress = serverPlayer.getAdvancements().getOrStartProgress(liteAdvancement);
                return progress.isDone();
            }
        }
        return false;
    }

    // Вспомогательный метод: Проверяет, получил ли игрок достижение stop_attack
    private static boolean hasStopAttackAdvancement(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            ResourceLocation stopAttackAdvancementId = ResourceLocation.fromNamespaceAndPath("hostile_civilization", "stop_attack");
            AdvancementHolder stopAttackAdvancement = serverPlayer.getServer().getAdvancements().get(stopAttackAdvancementId);
            if (stopAttackAdvancement != null) {
                AdvancementProgress progress = serverPlayer.getAdvancements().getOrStartProgress(stopAttackAdvancement);
                return progress.isDone();
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onWorldTick(LevelTickEvent.Post event) {
        if (event.getLevel().isClientSide()) return;
        // Day time wraps to 0–23999, and 12000 is the start of night.
        long time = event.getLevel().getDayTime() % 24000;

        // Rolled on the single tick at exactly 12000 with a 7% chance, once a night: in the
        // overworld only, as every level shares its clock. If day time jumps past 12000, no roll
        // happens that night.
        if (time == 12000 && event.getLevel().dimension() == Level.OVERWORLD && event.getLevel().random.nextFloat() <= 0.07f) {
            isSpecialNight = true;
        }

        // Cleared from dawn until the next night (23500 to 11999), and stored cooldowns are dropped along with it.
        if (isSpecialNight && (time >= 23500 || time < 12000)) {
            isSpecialNight = false;
            cooldowns.clear();
        }
    }

    @SubscribeEvent
    public static void onSleepAttempt(CanPlayerSleepEvent event) {
        Player player = event.getEntity();

        // Проверяем, является ли игрок версией Lite. Если да, то выходим из метода
        if (isLiteVersion(player)) {
            return;
        }

        // Проверяем, получил ли игрок достижение stop_attack. Если да, то выходим из метода
        if (hasStopAttackAdvancement(player)) {
            return;
        }

        if (!isSpecialNight) return;

        UUID uuid = player.getUUID();
        // Game time does not change with /time set, so the cooldown cannot be skipped that way.
        long now = player.level().getGameTime();

        if (cooldowns.containsKey(uuid)) {
            long lastTry = cooldowns.get(uuid);
            // A repeat try within 200 ticks (10 s) is still refused but shows no message, so the
            // text appears at most once per 10 seconds.
            if (now - lastTry < COOLDOWN_TICKS) {
                event.setProblem(Player.BedSleepingProblem.OTHER_PROBLEM);
                return;
            }
        }

        cooldowns.put(uuid, now);
        event.setProblem(Player.BedSleepingProblem.OTHER_PROBLEM);

        if (!player.level().isClientSide()) {
            player.sendSystemMessage(Component.literal(
                    "I can't sleep. Something is wrong. Someone is watching me. They'll definitely attack me tonight, I have to stay and guard my base!")
                    .withStyle(ChatFormatting.RED));
        }
    }
}
