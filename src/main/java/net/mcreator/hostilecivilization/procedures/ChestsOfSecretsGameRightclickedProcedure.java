/*
 * Runs a five-round chest-drawing game that players stake Coins on, with all payouts on the server
 * and the client kept up to date through packets. A right click (execute) refreshes the
 * legendary-bets flag on the server and makes the client ask for it. startGameWithBet then takes
 * the stake and stores a session in ACTIVE_GAMES. Each playerChooseChest call draws one random
 * reward for each side from ITEM_TIERS and scores the round by tier. After the fifth round endGame
 * settles the stake, counts wins toward the casinoexpert advancement and sends the final packets.
 * Sessions, win counts and cached flags live only in these in-memory static maps.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.network.ChestsGameData;
import net.mcreator.hostilecivilization.network.ChestsGamePacket;
import net.mcreator.hostilecivilization.network.ChestsGameResponsePacket;
import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

public class ChestsOfSecretsGameRightclickedProcedure {
    /**
     * Keys are ItemStack instances, and the stack count is part of each reward. Tier 1 is lowest
     * and 5 highest. getTier matches item, components and count.
     */
    private static final Map<ItemStack, Integer> ITEM_TIERS = new HashMap<>();

    static {
        // T1 items
        ITEM_TIERS.put(new ItemStack(Items.OAK_LOG, 16), 1);
        ITEM_TIERS.put(new ItemStack(Items.SPRUCE_LOG, 16), 1);
        ITEM_TIERS.put(new ItemStack(Items.BIRCH_LOG, 16), 1);
        ITEM_TIERS.put(new ItemStack(Items.COBBLESTONE, 32), 1);
        ITEM_TIERS.put(new ItemStack(Items.SAND, 24), 1);
        ITEM_TIERS.put(new ItemStack(Items.DIRT, 32), 1);
        ITEM_TIERS.put(new ItemStack(Items.HAY_BLOCK, 8), 1);
        ITEM_TIERS.put(new ItemStack(Items.WOODEN_SHOVEL, 1), 1);
        ITEM_TIERS.put(new ItemStack(Items.WOODEN_PICKAXE, 1), 1);
        ITEM_TIERS.put(new ItemStack(Items.WOODEN_SWORD, 1), 1);
        ITEM_TIERS.put(new ItemStack(Items.DANDELION, 4), 1);
        ITEM_TIERS.put(new ItemStack(Items.POPPY, 4), 1);
        ITEM_TIERS.put(new ItemStack(Items.WHEAT, 16), 1);
        ITEM_TIERS.put(new ItemStack(Items.EGG, 8), 1);
        ITEM_TIERS.put(new ItemStack(Items.CRAFTING_TABLE, 2), 1);

        // T2 items
        ITEM_TIERS.put(new ItemStack(Items.LEATHER_HELMET, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.LEATHER_CHESTPLATE, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.LEATHER_LEGGINGS, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.LEATHER_BOOTS, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.STONE_PICKAXE, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.STONE_SWORD, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.STONE_SHOVEL, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.TORCH, 32), 2);
        ITEM_TIERS.put(new ItemStack(Items.COMPASS, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.SPONGE, 4), 2);
        ITEM_TIERS.put(new ItemStack(Items.LAVA_BUCKET, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.BOW, 1), 2);
        ITEM_TIERS.put(new ItemStack(Items.COAL, 16), 2);
        ITEM_TIERS.put(new ItemStack(Items.COPPER_INGOT, 12), 2);

        // T3 items
        ITEM_TIERS.put(new ItemStack(Items.DIAMOND_HELMET, 1), 3);
        ITEM_TIERS.put(new ItemStack(Items.DIAMOND_CHESTPLATE, 1), 3);
        ITEM_TIERS.put(new ItemStack(Items.DIAMOND_LEGGINGS, 1), 3);
        ITEM_TIERS.put(new ItemStack(Items.DIAMOND_BOOTS, 1), 3);
        ITEM_TIERS.put(new ItemStack(Items.DIAMOND_SWORD, 1), 3);
        ITEM_TIERS.put(new ItemStack(Items.GOLDEN_APPLE, 3), 3);
        ITEM_TIERS.put(new ItemStack(Items.ENDER_PEARL, 8), 3);
        ITEM_TIERS.put(new ItemStack(Items.EMERALD, 6), 3);
        ITEM_TIERS.put(new ItemStack(Items.DIAMOND, 8), 3);
        ITEM_TIERS.put(new ItemStack(Items.BOOKSHELF, 12), 3);
        ITEM_TIERS.put(new ItemStack(HostileCivilizationModItems.COIN.get(), 32), 3);
        ITEM_TIERS.put(new ItemStack(Items.IRON_INGOT, 16), 3);
        ITEM_TIERS.put(new ItemStack(Items.GOLD_INGOT, 12), 3);

        // T4 items
        ITEM_TIERS.put(new ItemStack(Items.ENDER_CHEST, 2), 4);
        ITEM_TIERS.put(new ItemStack(Items.ENDER_EYE, 8), 4);
        ITEM_TIERS.put(new ItemStack(Items.OBSIDIAN, 16), 4);
        ITEM_TIERS.put(new ItemStack(Items.NETHERITE_SCRAP, 6), 4);
        ITEM_TIERS.put(new ItemStack(Items.TOTEM_OF_UNDYING, 1), 4);
        ITEM_TIERS.put(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 2), 4);
        ITEM_TIERS.put(new ItemStack(Items.DIAMOND_BLOCK, 3), 4);

        // T5 items
        ITEM_TIERS.put(new ItemStack(Items.DRAGON_EGG, 1), 5);
        ITEM_TIERS.put(new ItemStack(Items.NETHERITE_HELMET, 1), 5);
        ITEM_TIERS.put(new ItemStack(Items.NETHERITE_CHESTPLATE, 1), 5);
        ITEM_TIERS.put(new ItemStack(Items.NETHERITE_LEGGINGS, 1), 5);
        ITEM_TIERS.put(new ItemStack(Items.NETHERITE_BOOTS, 1), 5);
        ITEM_TIERS.put(new ItemStack(Items.NETHERITE_SWORD, 1), 5);
        ITEM_TIERS.put(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 4), 5);
        ITEM_TIERS.put(new ItemStack(HostileCivilizationModItems.MOSSARITE.get(), 3), 5);
        ITEM_TIERS.put(new ItemStack(HostileCivilizationModItems.COIN_BLOCK.get(), 2), 5);
        ITEM_TIERS.put(new ItemStack(Items.ELYTRA, 1), 5);
        ITEM_TIERS.put(new ItemStack(Items.NETHER_STAR, 1), 5);
        ITEM_TIERS.put(new ItemStack(Items.NETHERITE_INGOT, 6), 5);
    }

    /**
     * The opponent name is picked per game and is only stored in the session and echoed in
     * packets; it does not change how items are drawn.
     */
    private static final String[] AVAILABLE_MOBS = {
        "Zombie", "Creeper", "Spider", "Enderman", "Skeleton", 
        "Witch", "Blaze", "Piglin", "Vindicator", "Ravager",
        "Burrower", "Castaway", "Masked"
    };

    // Active game sessions per player
    private static final Map<UUID, ChestsGameData.GameSession> ACTIVE_GAMES = new HashMap<>();

    // Cached legendary bets status per player
    private static final Map<UUID, Boolean> LEGENDARY_BETS_CACHE = new HashMap<>();

    // Wins tracking: after 5 wins, legendary bets unlock
    private static final Map<UUID, Integer> PLAYER_WINS = new HashMap<>();

    /**
     * Runs on both sides. The server refreshes the legendary flag and sets the cooldown, and the
     * client asks for the flag and opens the bet screen with the answer.
     */
    public static void execute(Entity entity) {
        if (entity == null) return;
        if (!(entity instanceof Player player)) return;

        UUID playerId = player.getUUID();

        // The server branch reads whether the casinoexpert advancement is complete, caches the
        // result and puts the game item on cooldown, then returns before reaching the client-only
        // packet code.
        if (!player.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
            ResourceLocation advId = ResourceLocation.parse("hostile_civilization:casinoexpert");
            // holder is null when no advancement is loaded under that id, and in that case the
            // flag stays false.
            AdvancementHolder holder = serverPlayer.server.getAdvancements().get(advId);

            boolean hasLegendary = false;
            if (holder != null) {
                hasLegendary = serverPlayer.getAdvancements().getOrStartProgress(holder).isDone();
            }
            LEGENDARY_BETS_CACHE.put(playerId, hasLegendary);
            // 20 ticks is one second at the normal tick rate, which limits how often the bet flow
            // can be started.
            player.getCooldowns().addCooldown(HostileCivilizationModItems.CHESTS_OF_SECRETS_GAME.get(), 20);
            return;
        }

        // The client asks the server whether legendary bets are unlocked; its answer
        // (sendLegendaryStatus) opens the bet screen. The bet itself arrives later through
        // startGameWithBet on the server.
        if (player.level().isClientSide()) {
            PacketDistributor.sendToServer(new ChestsGamePacket(ChestsGamePacket.Action.CHECK_LEGENDARY, 0, 0));
        }
    }

    // ========== START GAME WITH BET ==========
    public static void startGameWithBet(Player player, int betAmount) {
        // Bets are only handled on the server, and a zero or negative amount is ignored without
        // any message.
        if (player == null || player.level().isClientSide()) return;
        if (betAmount <= 0) return;

        // Example: with 40 Coins spread over several slots, a bet of 50 is refused with the chat
        // message and nothing is taken, while a bet of 30 removes 30 up front, before any round is
        // played.
        int coinCount = countCoins(player);
        if (coinCount < betAmount) {
            player.sendSystemMessage(Component.literal("\u00a7c\u2717 Not enough Coins!").withStyle(ChatFormatting.RED));
            return;
        }

        removeCoins(player, betAmount);

        // A fresh Random on each call picks one of the 13 names uniformly.
        String opponentMob = AVAILABLE_MOBS[new Random().nextInt(AVAILABLE_MOBS.length)];
        ChestsGameData.GameSession session = new ChestsGameData.GameSession(player.getUUID(), opponentMob, betAmount);
        // put replaces any session the player already had, so starting a new bet abandons the old
        // game along with its stake.
        ACTIVE_GAMES.put(player.getUUID(), session);

        if (player instanceof ServerPlayer serverPlayer) {
            PacketDistributor.sendToPlayer(serverPlayer,
                    ChestsGameResponsePacket.gameStarted(opponentMob, betAmount));
        }
    }

    // ========== CHEST CHOICE ==========
    public static void playerChooseChest(Player player, int chestNumber) {
        if (player == null || player.level().isClientSide()) return;

        // With no session, or once five rounds are done, the call does nothing, so extra clicks
        // after the game ends cannot change the scores.
        ChestsGameData.GameSession session = ACTIVE_GAMES.get(player.getUUID());
        if (session == null || session.currentRound >= 5) return;

        // Player opens a chest
        ItemStack playerItem = getRandomItem();
        int playerTier = getTier(playerItem);

        // AI picks a random chest
        int aiChest = new Random().nextInt(3) + 1;
        ItemStack aiItem = getRandomItem();
        int aiTier = getTier(aiItem);

        ChestsGameData.RoundResult result = new ChestsGameData.RoundResult();
        result.playerChest = chestNumber;
        result.playerItem = playerItem;
        result.playerTier = playerTier;
        result.aiChest = aiChest;
        result.aiItem = aiItem;
        result.aiTier = aiTier;

        // Only tiers are compared, not the items themselves. For example, if the player draws 8
        // Diamonds (tier 3) and the AI draws 32 Torches (tier 2), the player scores. Equal tiers
        // score nothing for either side.
        if (playerTier > aiTier) {
            session.playerScore++;
            result.winner = "player";
        } else if (aiTier > playerTier) {
            session.aiScore++;
            result.winner = "ai";
        } else {
            result.winner = "draw";
        }

        // lastRoundResult is kept so that endGame can resend the fifth round before the end
        // packet.
        session.lastRoundResult = result;
        session.currentRound++;

        // On the fifth round endGame sends the round packet instead, so the client receives the
        // last round and then the game end, in that order.
        if (session.currentRound >= 5) {
            endGame(player, session);
        } else {
            if (player instanceof ServerPlayer serverPlayer) {
                PacketDistributor.sendToPlayer(serverPlayer,
                        ChestsGameResponsePacket.roundResult(result.playerChest, result.playerItem, result.playerTier,
                                result.aiChest, result.aiItem, result.aiTier, result.winner,
                                session.playerScore, session.aiScore, session.currentRound, session.opponentMob));
            }
        }
    }

    /**
     * Settles a stake that startGameWithBet already removed. With a bet of 10, a 3-1 win pays 20
     * (a net gain of 10), a 1-3 loss pays nothing, and a 2-2 tie with one drawn round, or a 0-0,
     * returns the 10.
     */
    private static void endGame(Player player, ChestsGameData.GameSession session) {
        if (session.playerScore > session.aiScore) {
            session.gameResult = "win";
            session.winnings = session.betAmount * 2;
            giveCoins(player, session.winnings);

            // Wins are counted per player in memory, and only for won games; draws and losses
            // leave the count unchanged.
            int wins = PLAYER_WINS.getOrDefault(player.getUUID(), 0) + 1;
            PLAYER_WINS.put(player.getUUID(), wins);

            // The check is for exactly 5, so the message and the advancement come once, on the
            // fifth win since the count was last cleared, and not again at six or more.
            if (wins == 5 && player instanceof ServerPlayer serverPlayer) {
                serverPlayer.sendSystemMessage(
                        Component.literal("\u00a76\u00a7l\u2726 You've won 5 games! Legendary bets unlocked! \u2726")
                                .withStyle(ChatFormatting.GOLD));
                grantAdvancement(serverPlayer, "hostile_civilization:casinoexpert");
                // Setting the cache here keeps the stored flag in line with the advancement that
                // was just granted.
                LEGENDARY_BETS_CACHE.put(player.getUUID(), true);
            }
        } else if (session.aiScore > session.playerScore) {
            session.gameResult = "lose";
            session.winnings = 0;
        } else {
            session.gameResult = "draw";
            session.winnings = session.betAmount;
            giveCoins(player, session.winnings);
        }

        if (player instanceof ServerPlayer serverPlayer) {
            // Send final round result then game end
            ChestsGameData.RoundResult result = session.lastRoundResult;
            if (result != null) {
                PacketDistributor.sendToPlayer(serverPlayer,
                        ChestsGameResponsePacket.roundResult(result.playerChest, result.playerItem, result.playerTier,
                                result.aiChest, result.aiItem, result.aiTier, result.winner,
                                session.playerScore, session.aiScore, session.currentRound, session.opponentMob));
            }
            // The session is not removed here. It stays readable through getGameSession until
            // closeGame or a new bet replaces it, and the round guard in playerChooseChest blocks
            // further play.
            PacketDistributor.sendToPlayer(serverPlayer,
                    ChestsGameResponsePacket.gameEnd(session.gameResult, session.winnings, session.betAmount,
                            session.playerScore, session.aiScore, session.opponentMob));
        }
    }

    /**
     * Completes the advancement by awarding every criterion still remaining. It does nothing if
     * the id is not loaded or the advancement is already done.
     */
    private static void grantAdvancement(ServerPlayer player, String advId) {
        AdvancementHolder holder = player.server.getAdvancements().get(ResourceLocation.parse(advId));
        if (holder != null) {
            AdvancementProgress progress = player.getAdvancements().getOrStartProgress(holder);
            if (!progress.isDone()) {
                for (String c : progress.getRemainingCriteria()) {
                    player.getAdvancements().award(holder, c);
                }
            }
        }
    }

    /**
     * On the server it rereads the advancement and refreshes the cache, returning false when the
     * advancement id is unknown. On the client it can only return the cached value, which is false
     * for a player with no entry.
     */
    public static boolean hasLegendaryBets(Player player) {
        if (player == null) return false;
        if (!player.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
            AdvancementHolder holder = serverPlayer.server.getAdvancements()
                    .get(ResourceLocation.parse("hostile_civilization:casinoexpert"));
            if (holder != null) {
                boolean has = serverPlayer.getAdvancements().getOrStartProgress(holder).isDone();
                LEGENDARY_BETS_CACHE.put(player.getUUID(), has);
                return has;
            }
            return false;
        }
        return LEGENDARY_BETS_CACHE.getOrDefault(player.getUUID(), false);
    }

    /**
     * Writes the cache directly without checking the advancement, so whatever value is passed
     * becomes the answer hasLegendaryBets gives on that side.
     */
    public static void updateLegendaryStatus(UUID playerId, boolean hasLegendary) {
        LEGENDARY_BETS_CACHE.put(playerId, hasLegendary);
    }

    /**
     * Forgets both the legendary flag and the win count, so progress toward the five-win unlock
     * restarts from zero; any active session is left in place.
     */
    public static void clearCache(UUID playerId) {
        LEGENDARY_BETS_CACHE.remove(playerId);
        PLAYER_WINS.remove(playerId);
    }

    /**
     * Only sends the flag; it neither reads nor updates the cache.
     */
    public static void sendLegendaryStatus(ServerPlayer player, boolean hasLegendary) {
        PacketDistributor.sendToPlayer(player, ChestsGameResponsePacket.legendaryStatus(hasLegendary));
    }

    /**
     * Once the session is removed, playerChooseChest does nothing for that player until another
     * bet starts a new one.
     */
    public static void closeGame(UUID playerId) {
        ACTIVE_GAMES.remove(playerId);
    }

    public static ChestsGameData.GameSession getGameSession(UUID playerId) {
        return ACTIVE_GAMES.get(playerId);
    }

    // ========== UTILITY ==========

    public static ItemStack getRandomItem() {
        // Every listed stack is equally likely, so the odds follow the list sizes. Of the 61
        // stacks, 7 are tier 4, which gives a 7-in-61 chance per draw. The list is rebuilt on
        // every call.
        List<ItemStack> items = new ArrayList<>(ITEM_TIERS.keySet());
        // copy() returns a new stack, so later changes to the drawn item cannot alter the map key
        // that getTier matches against.
        return items.get(new Random().nextInt(items.size())).copy();
    }

    public static int getTier(ItemStack item) {
        for (Map.Entry<ItemStack, Integer> e : ITEM_TIERS.entrySet()) {
            // The count must match too: enchanted golden apples are listed twice, 2 as tier 4 and
            // 4 as tier 5.
            if (ItemStack.matches(e.getKey(), item)) return e.getValue();
        }
        // Any stack not in the table falls back to tier 1, including a listed item with a
        // different count; stacks from getRandomItem are copies of entries and so match one.
        return 1;
    }

    /**
     * Tier 1 and any value outside 2 to 5 share the default dark gray.
     */
    public static ChatFormatting getTierColor(int tier) {
        return switch (tier) {
            case 2 -> ChatFormatting.GRAY;
            case 3 -> ChatFormatting.WHITE;
            case 4 -> ChatFormatting.AQUA;
            case 5 -> ChatFormatting.DARK_PURPLE;
            default -> ChatFormatting.DARK_GRAY;
        };
    }

    /**
     * Uses the same mapping as getTierColor, given as 0xRRGGBB values equal to those chat colors.
     */
    public static int getTierColorRGB(int tier) {
        return switch (tier) {
            case 2 -> 0xAAAAAA;
            case 3 -> 0xFFFFFF;
            case 4 -> 0x55FFFF;
            case 5 -> 0xAA00AA;
            default -> 0x555555;
        };
    }

    /**
     * Compares only the item type, so Coins with any components are counted, and it scans every
     * slot index up to getContainerSize.
     */
    private static int countCoins(Player player) {
        int count = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == HostileCivilizationModItems.COIN.get()) {
                count += stack.getCount();
            }
        }
        return count;
    }

    /**
     * Takes Coins from slots in index order and stops once the amount is reached. Removing 50 from
     * slots holding 32 and 30 empties the first and leaves 12 in the second. startGameWithBet
     * calls it only after countCoins has shown there are enough.
     */
    private static void removeCoins(Player player, int amount) {
        int remaining = amount;
        for (int i = 0; i < player.getInventory().getContainerSize() && remaining > 0; i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() == HostileCivilizationModItems.COIN.get()) {
                int toRemove = Math.min(remaining, stack.getCount());
                stack.shrink(toRemove);
                remaining -= toRemove;
            }
        }
    }

    /**
     * giveItemToPlayer puts the stack into the inventory and drops at the player whatever does not
     * fit.
     */
    private static void giveCoins(Player player, int amount) {
        net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(player,
                new ItemStack(HostileCivilizationModItems.COIN.get(), amount));
    }
}
