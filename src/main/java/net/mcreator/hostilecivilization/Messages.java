/*
 * Shows one randomly chosen gameplay tip, tinted by its color group, centered near the top of the
 * world-loading screen. A static initializer fills a map from chat color to tip list. When a
 * LevelLoadingScreen opens, onScreenOpen picks a tip if none is marked shown, and each post-render
 * of that screen then draws it with a dark backdrop and blinking markers until the screen closes.
 * All state lives in static fields shared by the event handlers. Only resetMessageSystem and
 * forceShowMessage clear messageShown, so the same tip is reused for every loading screen between
 * resets.
 */
package net.mcreator.hostilecivilization;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class Messages {

    /**
     * Maps each color group to its tips; the key is also the text color, so a tip's color is set
     * by the list it is placed in.
     */
    private static final Map<ChatFormatting, List<String>> SURVIVAL_MESSAGES = new HashMap<>();
    private static final Random RANDOM = new Random();
    /**
     * Set once a tip is picked; while true, opening another loading screen keeps the current tip
     * instead of drawing a new one.
     */
    private static boolean messageShown = false;
    /**
     * An empty string means there is nothing to draw: both the render handler and
     * renderSurvivalMessage skip it.
     */
    private static String currentMessage = "";
    private static ChatFormatting currentColor = ChatFormatting.WHITE;
    /**
     * Gates drawing so the tip appears only between the opening and the closing of a loading
     * screen.
     */
    private static boolean loadingScreenActive = false;
    /**
     * Counts render calls, not game ticks, so the blink speed follows the frame rate.
     */
    private static int messageTimer = 0;

    static {
        // Groups differ in size, from 3 to 7 tips, which skews the odds of each single tip (see
        // selectRandomMessage).
        SURVIVAL_MESSAGES.put(ChatFormatting.RED, Arrays.asList(
                "Remember to set the right difficulty mode!",
                "At night Supply drops can fall from the sky!",
                "Secure your home at night!",
                "Beware the Masked faction!",
                "Watch out for land mines!"
        ));
        SURVIVAL_MESSAGES.put(ChatFormatting.GREEN, Arrays.asList(
                "Got the haunted effect? Use clear potion!",
                "The invisibility potion will confuse the Castaways!",
                "Raideraus and Smasheraus Friendly are your friends!",
                "Did you know that Raideraus Stage 2 Friendly has 50% damage reduction from civilization mobs?",
                "By destroying a heart block you will gain an additional 0.5 hp!",
                "Attack Gunneraus only while he is on cooldown!",
                "Bosses are driving you crazy? Turn them off in config file!"
        ));
        SURVIVAL_MESSAGES.put(ChatFormatting.GOLD, Arrays.asList(
                "Every coin is worth getting!",
                "EndShop Amulet is the best shop!",
                "Remember to buy AGNARS!",
                "Without Shop Amulet it's like without a hand!",
                "Unnecessary items? Use Trade block!",
                "Create an 'Alliance Pact' and form an alliance with the villagers!",
                "Gambling is bad but Chests Of Secrets game is a chance to get rich!"
        ));
        SURVIVAL_MESSAGES.put(ChatFormatting.DARK_PURPLE, Arrays.asList(
                "In the nether above bedrock you will find the best bases!",
                "Bedrock is not indestructible!",
                "Remember you are not the only one who wants elytra!",
                "Check Hostile Civilization mod config file for extra options!"
        ));
        SURVIVAL_MESSAGES.put(ChatFormatting.YELLOW, Arrays.asList(
                "A champion is someone who gets up when everything is destroyed!",
                "Don't look for a way. Build it yourself!",
                "Try not to go crazy!",
                "Did you know that Hostile Civilization has a config file?"
        ));
        SURVIVAL_MESSAGES.put(ChatFormatting.AQUA, Arrays.asList(
                "Safes in castaways bases contain extra good items!",
                "Castaways are evolving rapidly!",
                "Use the radar to find the burrowers faction more easily!",
                "Bola can stops opponents!",
                "Remember about alliances!"
        ));
        SURVIVAL_MESSAGES.put(ChatFormatting.DARK_RED, Arrays.asList(
                "A TNT cannon is a good idea for penetration!",
                "Someone got under your skin? Buy the Atomic Bomb!",
                "Be prepared for raids!"
        ));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new Messages();
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // Starts the client with no tip picked, so the first loading screen draws one.
        resetMessageSystem();
    }

    @EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
    private static class MessagesForgeBusEvents {

        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            // Only a dedicated server resets here; starting a singleplayer world leaves the
            // client's picked tip and flags as they are.
            if (event.getServer().isDedicatedServer()) {
                resetMessageSystem();
            }
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onScreenOpen(ScreenEvent.Opening event) {
            // Other screens are ignored, so opening menus neither restarts the timer nor changes
            // the tip.
            if (event.getScreen() instanceof LevelLoadingScreen) {
                loadingScreenActive = true;
                // Restarting the timer at 0 makes the markers start in their visible phase on
                // every loading screen.
                messageTimer = 0;
                if (!messageShown) {
                    selectRandomMessage();
                    messageShown = true;
                }
            }
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onScreenClose(ScreenEvent.Closing event) {
            if (event.getScreen() instanceof LevelLoadingScreen) {
                // Only this flag is cleared; the tip and messageShown stay, so the next loading
                // screen shows the same tip.
                loadingScreenActive = false;
            }
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onScreenRender(ScreenEvent.Render.Post event) {
            // Post-render runs after the screen has drawn itself, so the tip and its backdrop sit
            // on top of the loading progress.
            if (event.getScreen() instanceof LevelLoadingScreen && loadingScreenActive && !currentMessage.isEmpty()) {
                renderSurvivalMessage(event.getGuiGraphics(), event.getScreen().width, event.getScreen().height);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static void selectRandomMessage() {
        try {
            ChatFormatting[] colors = SURVIVAL_MESSAGES.keySet().toArray(new ChatFormatting[0]);
            if (colors.length == 0) return;
            
            // A group is drawn first with equal odds and then a tip within it, so tips in small
            // groups come up more often. Each of the three DARK_RED tips has a chance of 1/7 × 1/3
            // = 1/21, while each of the seven GREEN tips has 1/7 × 1/7 = 1/49.
            currentColor = colors[RANDOM.nextInt(colors.length)];
            List<String> messages = SURVIVAL_MESSAGES.get(currentColor);
            if (messages == null || messages.isEmpty()) return;
            
            currentMessage = messages.get(RANDOM.nextInt(messages.size()));
        } catch (Exception e) {
            // Clearing the message on any failure makes rendering skip the tip rather than draw a
            // stale one.
            currentMessage = "";
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static void renderSurvivalMessage(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        if (currentMessage.isEmpty()) return;
        
        // Incremented before drawing, so the first frame uses 1, which still falls in the visible
        // blink phase.
        messageTimer++;
        
        try {
            Minecraft minecraft = Minecraft.getInstance();
            // The wrap width is 80% of the screen, truncated: a 427-pixel-wide screen wraps at 341
            // pixels.
            int maxWidth = (int) (screenWidth * 0.8);
            List<FormattedCharSequence> wrappedText = minecraft.font.split(Component.literal(currentMessage), maxWidth);
            
            // For example, a tip wrapped into two lines with a 9-pixel line height is 18 pixels
            // tall, starting at y = 30.
            int textHeight = wrappedText.size() * minecraft.font.lineHeight;
            int y = 30;
            
            // The widest wrapped line sizes the backdrop and places the markers, so every line
            // fits inside one box.
            int maxLineWidth = 0;
            for (FormattedCharSequence line : wrappedText) {
                int lineWidth = minecraft.font.width(line);
                if (lineWidth > maxLineWidth) {
                    maxLineWidth = lineWidth;
                }
            }
            
            // The backdrop pads 10 pixels left and right and 5 above and below; in the two-line
            // example it spans y 25 to 53. The ARGB color 0x80000000 is black with alpha 0x80, so
            // the loading screen shows through.
            guiGraphics.fill((screenWidth - maxLineWidth) / 2 - 10, y - 5, 
                            (screenWidth + maxLineWidth) / 2 + 10, y + textHeight + 5, 0x80000000);
            
            int textColor = getColorFromChatFormatting(currentColor);
            
            // Each line is centered on its own width, and lines are spaced by the font's line
            // height.
            for (int i = 0; i < wrappedText.size(); i++) {
                guiGraphics.drawString(minecraft.font, wrappedText.get(i), 
                                      (screenWidth - minecraft.font.width(wrappedText.get(i))) / 2, 
                                      y + i * minecraft.font.lineHeight, textColor, false);
            }
            
            // Blinking markers on both sides of the first line
            if (messageTimer / 30 % 2 == 0) {
                // Markers show while messageTimer / 30 is even: render calls 1 to 29 show them, 30
                // to 59 hide them, and 60 to 89 show them again.
                guiGraphics.drawString(minecraft.font, "◆", 
                                     (screenWidth - maxLineWidth) / 2 - 20, 
                                     y, textColor, false);
                // The offsets differ, 20 pixels left of the widest line versus 15 to its right,
                // because the left marker is placed by its left edge and its glyph extends toward
                // the text.
                guiGraphics.drawString(minecraft.font, "◆", 
                                     (screenWidth + maxLineWidth) / 2 + 15, 
                                     y, textColor, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps a chat color to the 24-bit RGB value passed to drawString. Any ChatFormatting without a
     * case, such as the style codes, falls back to white.
     */
    private static int getColorFromChatFormatting(ChatFormatting formatting) {
        switch (formatting) {
            case GREEN: return 0x55FF55;
            case AQUA: return 0x55FFFF;
            case WHITE: return 0xFFFFFF;
            case DARK_RED: return 0xAA0000;
            case RED: return 0xFF5555;
            case YELLOW: return 0xFFFF55;
            case BLUE: return 0x5555FF;
            case DARK_BLUE: return 0x0000AA;
            case GOLD: return 0xFFAA00;
            case GRAY: return 0xAAAAAA;
            case DARK_GRAY: return 0x555555;
            case BLACK: return 0x000000;
            case DARK_GREEN: return 0x00AA00;
            case DARK_AQUA: return 0x00AAAA;
            case DARK_PURPLE: return 0xAA00AA;
            case LIGHT_PURPLE: return 0xFF55FF;
            default: return 0xFFFFFF;
        }
    }

    /**
     * Run on client setup and dedicated server start so that the next loading screen picks a fresh tip.
     */
    public static void resetMessageSystem() {
        messageShown = false;
        currentMessage = "";
        currentColor = ChatFormatting.WHITE;
        loadingScreenActive = false;
        messageTimer = 0;
    }

    @OnlyIn(Dist.CLIENT)
    public static void forceShowMessage() {
        // Picks a new tip even if one was already shown and marks the loading screen active.
        // Drawing still needs a LevelLoadingScreen to be the screen being rendered, and because
        // messageShown ends true, the next onScreenOpen keeps this tip.
        loadingScreenActive = true;
        messageShown = false;
        selectRandomMessage();
        messageShown = true;
    }
}
