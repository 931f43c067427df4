package net.mcreator.hostilecivilization.client.gui;

import net.mcreator.hostilecivilization.client.ChestsClientSession;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.init.HostileCivilizationModSounds;
import net.mcreator.hostilecivilization.network.ChestsGameData;
import net.mcreator.hostilecivilization.network.ChestsGamePacket;
import net.mcreator.hostilecivilization.network.HostileCivilizationModPackets;
import net.mcreator.hostilecivilization.procedures.ChestsOfSecretsGameRightclickedProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * One screen walks through every ScreenType state by changing screenType instead of opening new
 * screens. tick drives the timers and the chest reveal, render draws the current state, and game
 * data comes from the session held by ChestsClientSession.
 */
public class ChestsGameScreen extends Screen {
	private ScreenType screenType;
	private ChestsGameData.GameSession session;

	public enum ScreenType {
		BET_SELECTION, // Bet selection screen
		SEARCHING_OPPONENT, // Search for opponent
		GAME, // Main game screen
		ROUND_RESULT, // Round result screen
		GAME_END // Game end screen
	}

	private int animationTick = 0;
	private int selectedChest = -1;
	private boolean showingResult = false;
	private int resultAnimationTick = 0;
	private float chestOpenProgress = 0.0f;
	private boolean isOpeningChest = false;
	/**
	 * Phases run in order from 0 to 3 while isOpeningChest is set, and only tick advances them.
	 */
	private int animationPhase = 0; // 0 = player chest opening, 1 = player item popup, 2 = AI chest opening, 3 = result comparison
	private float itemPopProgress = 0.0f; // Item popup animation progress
	private float itemPopHeight = 0.0f; // Item height during popup

	private boolean pointsAwarded = false; // Whether points were awarded
	private boolean rewardsGiven = false; // Whether end-of-game rewards were given
	private int playerScoreBeforeRound = 0; // Player score before the round started
	private int aiScoreBeforeRound = 0; // AI score before the round started
	private boolean opponentFoundSoundPlayed = false; // Whether the "Opponent Found!" sound was played
	private boolean resultSoundPlayed = false; // Whether the round result sound was played
	private SimpleSoundInstance musicInstance = null;
	private boolean musicPlaying = false;

	public ChestsGameScreen(ScreenType type) {
		super(Component.literal("Chests of Secrets"));
		this.screenType = type;
		this.session = null;
	}

	public ChestsGameScreen(ScreenType type, ChestsGameData.GameSession session) {
		super(Component.literal("Chests of Secrets"));
		this.screenType = type;
		this.session = session;
	}

	@Override
	protected void init() {
		super.init();
		this.clearWidgets();

		if (screenType == ScreenType.BET_SELECTION) {
			initBetSelectionButtons();
		} else if (screenType == ScreenType.SEARCHING_OPPONENT) {
			animationTick = 0;
			opponentFoundSoundPlayed = false;
		} else if (screenType == ScreenType.GAME) {
			// Start music when game starts
			startMusic();
		}
	}

	private void startMusic() {
		// Both checks stop init, which runs again on resize, from starting a second looping track.
		if (!musicPlaying && musicInstance == null) {
			Minecraft mc = Minecraft.getInstance();
			ResourceLocation soundLocation = HostileCivilizationModSounds.CHESTSSOUNDTRACK.get().getLocation();
			// Looping, no attenuation and a relative position of 0,0,0 keep the track at full
			// volume wherever the player stands.
			musicInstance = new SimpleSoundInstance(soundLocation, SoundSource.AMBIENT, 1.0F, 1.0F,
					RandomSource.create(), true, 0, SoundInstance.Attenuation.NONE, 0.0D, 0.0D, 0.0D, true);
			mc.getSoundManager().play(musicInstance);
			musicPlaying = true;
		}
	}

	private void stopMusic() {
		// onClose and removed both call this, and the guard turns the second call into a no-op.
		if (musicPlaying && musicInstance != null) {
			Minecraft mc = Minecraft.getInstance();
			mc.getSoundManager().stop(musicInstance);
			musicInstance = null;
			musicPlaying = false;
		}
	}

	private void initBetSelectionButtons() {
		int centerX = this.width / 2;
		// This resolves to height/2 - 25. Rows sit 35 px apart, leaving 10 px between 25 px
		// buttons.
		int startY = this.height / 2 + 20 - 30 - 15;

		// Check if the player has legendary bet unlocked
		Minecraft mc = Minecraft.getInstance();
		boolean hasLegendary = false;
		if (mc.player != null) {
			hasLegendary = ChestsOfSecretsGameRightclickedProcedure.hasLegendaryBets(mc.player);
		}

		// Two column layout if legendary bets are unlocked
		int leftColumn = centerX - 110;
		int rightColumn = centerX + 20;

		// BET 20 (left column, top)
		this.addRenderableWidget(Button.builder(Component.literal("20 Coins"), button -> {
			selectBet(20);
		}).bounds(leftColumn, startY, 90, 25).build());

		// BET 50 (left column, middle)
		this.addRenderableWidget(Button.builder(Component.literal("50 Coins"), button -> {
			selectBet(50);
		}).bounds(leftColumn, startY + 35, 90, 25).build());

		// BET 100 (left column, bottom)
		this.addRenderableWidget(Button.builder(Component.literal("100 Coins"), button -> {
			selectBet(100);
		}).bounds(leftColumn, startY + 70, 90, 25).build());

		// Legendary bets (only if unlocked)
		if (hasLegendary) {
			// BET 250 (right column, top)
			this.addRenderableWidget(Button.builder(Component.literal("§6250 Coins"), button -> {
				selectBet(250);
			}).bounds(rightColumn, startY, 90, 25).build());

			// BET 500 (right column, middle)
			this.addRenderableWidget(Button.builder(Component.literal("§6500 Coins"), button -> {
				selectBet(500);
			}).bounds(rightColumn, startY + 35, 90, 25).build());

			// ALL-IN BET (right column, bottom)
			this.addRenderableWidget(Button.builder(Component.literal("§c§lALL-IN!"), button -> {
				selectBetAllIn();
			}).bounds(rightColumn, startY + 70, 90, 25).build());

			// Cancel button (centered under both columns)
			this.addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> {
				this.onClose();
			}).bounds(centerX - 80, startY + 115, 160, 20).build());
		} else {
			// Cancel button (centered under the single column)
			this.addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> {
				// Without the legendary column, the Cancel button sits 5 px higher.
				this.onClose();
			}).bounds(centerX - 80, startY + 115 - 5, 160, 20).build());
		}
	}

	private void selectBet(int amount) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player != null) {
			// Check whether the player has enough coins
			int coinCount = 0;
			for (int i = 0; i < mc.player.getInventory().getContainerSize(); i++) {
				ItemStack stack = mc.player.getInventory().getItem(i);
				if (stack.getItem() == HostileCivilizationModItems.COIN.get()) {
					coinCount += stack.getCount();
				}
			}

			// Only the client's copy of the inventory is counted. Too few coins closes the screen
			// with a message and sends nothing.
			if (coinCount < amount) {
				mc.player.sendSystemMessage(Component.literal("§c✗ Not enough Coins! You need " + amount + ", but you only have " + coinCount + "."));
				this.onClose();
				return;
			}

			// The screen switches itself to searching right after sending. The session it plays
			// with is read later from ChestsClientSession.
			HostileCivilizationModPackets.sendToServer(new ChestsGamePacket(ChestsGamePacket.Action.START_GAME, amount, 0));
			screenType = ScreenType.SEARCHING_OPPONENT;
			animationTick = 0;
			opponentFoundSoundPlayed = false;
			this.clearWidgets();
			// init runs again so the widgets match the new state: the bet buttons disappear and
			// the search counter starts at 0.
			this.init();
		}
	}

	private void selectBetAllIn() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player != null) {
			// Count all coins in the player inventory
			int coinCount = 0;
			for (int i = 0; i < mc.player.getInventory().getContainerSize(); i++) {
				ItemStack stack = mc.player.getInventory().getItem(i);
				if (stack.getItem() == HostileCivilizationModItems.COIN.get()) {
					coinCount += stack.getCount();
				}
			}

			// All-in always bets the entire coin count, even if it is just 1 coin
			if (coinCount < 1) {
				mc.player.sendSystemMessage(Component.literal("§c✗ You need at least 1 Coin to go all-in!"));
				this.onClose();
				return;
			}

			// Notify the player
			mc.player.sendSystemMessage(Component.literal("§c§l🎰 ALL-IN! Betting " + coinCount + " Coins! 🎰"));

			// Start the game with the full balance
			HostileCivilizationModPackets.sendToServer(new ChestsGamePacket(ChestsGamePacket.Action.START_GAME, coinCount, 0));
			screenType = ScreenType.SEARCHING_OPPONENT;
			animationTick = 0;
			opponentFoundSoundPlayed = false;
			this.clearWidgets();
			this.init();
		}
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.render(guiGraphics, mouseX, mouseY, partialTick);

		switch (screenType) {
			case BET_SELECTION:
				renderBetSelection(guiGraphics, mouseX, mouseY);
				break;
			case SEARCHING_OPPONENT:
				renderSearchingOpponent(guiGraphics);
				break;
			case GAME:
				renderGame(guiGraphics, mouseX, mouseY);
				break;
			case ROUND_RESULT:
				renderRoundResult(guiGraphics);
				break;
			case GAME_END:
				renderGameEnd(guiGraphics);
				break;
		}
	}

	private void renderBetSelection(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		int centerX = this.width / 2;
		int titleY = 20;

		drawCenteredString(guiGraphics, this.font, "§6§l=== CHESTS OF SECRETS ===", centerX, titleY, 0xFFFFFF);

		Minecraft mc = Minecraft.getInstance();
		if (mc.player != null) {
			// Count the coins
			int coinCount = 0;
			for (int i = 0; i < mc.player.getInventory().getContainerSize(); i++) {
				ItemStack stack = mc.player.getInventory().getItem(i);
				if (stack.getItem() == HostileCivilizationModItems.COIN.get()) {
					coinCount += stack.getCount();
				}
			}

			// titleY shifts only when a player exists, and the info lines below are positioned
			// from titleY.
			titleY += 10;
			drawCenteredString(guiGraphics, this.font, "§7Your Coins: §a" + coinCount, centerX, titleY, 0xFFFFFF);
		}

		int infoY = titleY + 25 - 15;
		drawCenteredString(guiGraphics, this.font, "§7Win: §6Bet x2", centerX, infoY, 0xFFFFFF);
		infoY += 11;
		drawCenteredString(guiGraphics, this.font, "§7Draw: §eBet Refund", centerX, infoY, 0xFFFFFF);

		// Label "Select your bet"
		int selectY = this.height / 2 + 3 - 30 - 20 - 10 + 3;
		drawCenteredString(guiGraphics, this.font, "§eSelect your bet:", centerX, selectY, 0xFFFFFF);
	}

	private void renderSearchingOpponent(GuiGraphics guiGraphics) {
		int centerX = this.width / 2;
		int centerY = this.height / 2;

		// The dot count cycles from 0 to 3, changing every 10 ticks.
		String dots = ".".repeat((animationTick / 10) % 4);
		// animationTick advances once per tick, so 100 ticks is about 5 seconds at 20 ticks per
		// second. FOUND! then shows for the next 40 ticks.
		if (animationTick < 100) { // Searching (~5 seconds)
			drawCenteredString(guiGraphics, this.font, "§b§lSearching for opponent" + dots, centerX, centerY - 20, 0xFFFFFF);
			drawCenteredString(guiGraphics, this.font, "§7Please wait...", centerX, centerY + 10, 0xFFFFFF);
		} else if (animationTick >= 100 && animationTick < 140) { // Found (~2 seconds)
			// Play "Opponent Found!" sound once
			if (!opponentFoundSoundPlayed) {
				opponentFoundSoundPlayed = true;
				Minecraft mc = Minecraft.getInstance();
				if (mc.player != null) {
					mc.player.playSound(SoundEvents.PLAYER_LEVELUP, 1.0F, 1.0F);
				}
			}
			drawCenteredString(guiGraphics, this.font, "§a§l✓ FOUND!", centerX, centerY - 20, 0xFFFFFF);
			drawCenteredString(guiGraphics, this.font, "§7Starting game...", centerX, centerY + 10, 0xFFFFFF);
		} else if (animationTick >= 140) { // Start game
			// Refresh the session and switch to GAME
			ChestsGameData.GameSession newSession = ChestsClientSession.getSession();
			// Past 140 ticks the screen waits here, redrawing FOUND!, until ChestsClientSession
			// holds a session.
			if (newSession != null) {
				this.session = newSession;
				screenType = ScreenType.GAME;
				animationTick = 0;

				// Start the background music
				startMusic();
			} else {
				// If the session is still missing, keep showing FOUND!
				drawCenteredString(guiGraphics, this.font, "§a§l✓ FOUND!", centerX, centerY - 20, 0xFFFFFF);
				drawCenteredString(guiGraphics, this.font, "§7Starting game...", centerX, centerY + 10, 0xFFFFFF);
			}
		}
	}

	private void renderGame(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// A null session draws nothing in this state.
		if (session == null) return;

		int centerX = this.width / 2;
		int topSection = 20;

		// Round info
		int displayRound = session.currentRound + 1;
		// currentRound starts at 0 and reaches 5 after the last round (see mouseClicked), so the
		// clamp keeps the label at 5/5.
		if (displayRound > 5) displayRound = 5;
		drawCenteredString(guiGraphics, this.font, "§6§l=== ROUND " + displayRound + "/5 ===", centerX, topSection, 0xFFFFFF);

		// Score - during an opening use the previous values, after the round use current ones
		int displayPlayerScore = isOpeningChest ? playerScoreBeforeRound : session.playerScore;
		int displayAiScore = isOpeningChest ? aiScoreBeforeRound : session.aiScore;
		drawCenteredString(guiGraphics, this.font,
				"§aYou: " + displayPlayerScore + "  §7-  §c" + displayAiScore + " :§c" + session.opponentMob,
				centerX, topSection + 18, 0xFFFFFF);

		// AI SECTION (top)
		int aiSectionY = topSection + 45;
		drawCenteredString(guiGraphics, this.font, "§7Chests: §c" + session.opponentMob, centerX, aiSectionY, 0xFFFFFF);

		int chestSize = 45;
		int chestSpacing = 75;
		// This puts the middle chest's left edge 22 px left of center. With width 400, centerX is
		// 200 and the chests start at x 103, 178 and 253, leaving 30 px between 45 px chests.
		int startX = centerX - chestSpacing - (chestSize / 2); // Keeps the 3-chest row centered

		for (int i = 0; i < 3; i++) {
			int chestX = startX + (i * chestSpacing);
			int chestY = aiSectionY + 20;

			// Show only the chest the AI opened this round
			float aiOpenProg = 0.0f;
			if (animationPhase >= 2 && session.lastRoundResult != null && (i + 1) == session.lastRoundResult.aiChest) {
				// The AI chest stays fully open in phase 3. In phase 2, progress keeps climbing
				// past 1.0 while the item pops, so the clamp is needed.
				aiOpenProg = Math.min(1.0f, animationPhase == 2 ? chestOpenProgress : 1.0f);
			}

			renderChest(guiGraphics, chestX, chestY, i + 1, false, true, aiOpenProg, chestSize);

			// Draw the item inside the chest when it is AI's chest that opened
			if (animationPhase == 2 && session.lastRoundResult != null && (i + 1) == session.lastRoundResult.aiChest) {
				int itemX = chestX + 14;
				int itemY = chestY - (int) itemPopHeight; // Item pops out of the chest

				// Draw the item only when the chest is fully open
				if (chestOpenProgress >= 1.0f) {
					guiGraphics.renderItem(session.lastRoundResult.aiItem, itemX, itemY);

					// Draw the count when the item is high enough
					if (itemPopProgress > 0.5f) {
						String aiTierColor = getTierColorCode(session.lastRoundResult.aiTier);
						drawCenteredString(guiGraphics, this.font, aiTierColor + session.lastRoundResult.aiItem.getCount() + "x", itemX + 8, itemY - 15, 0xFFFFFF);
					}
				}
			}
		}


		int separatorY = aiSectionY + 80;
		guiGraphics.fill(centerX - 150, separatorY, centerX + 150, separatorY + 2, 0x77888888);

		// PLAYER SECTION (bottom)
		int playerSectionY = separatorY + 15;
		drawCenteredString(guiGraphics, this.font, "§e§lYOUR CHESTS", centerX, playerSectionY, 0xFFFFFF);

		for (int i = 0; i < 3; i++) {
			int chestX = startX + (i * chestSpacing);
			int chestY = playerSectionY + 20;

			boolean isHovering = !isOpeningChest && mouseX >= chestX && mouseX <= chestX + chestSize &&
					mouseY >= chestY && mouseY <= chestY + chestSize;

			// Show only the chosen player's chest
			float openProg = 0.0f;
			// animationPhase is never negative, so this only tests the chosen chest. It opens with
			// progress in phase 0 and stays fully open in later phases. After the hand-off resets
			// phase and progress to 0, it draws closed again.
			if (animationPhase >= 0 && selectedChest == i + 1) {
				openProg = Math.min(1.0f, animationPhase == 0 ? chestOpenProgress : 1.0f);
			}

			renderChest(guiGraphics, chestX, chestY, i + 1, isHovering, false, openProg, chestSize);

			// Draw the item inside the chest when it is the player's chest and the item is popping up
			if (animationPhase == 1 && session.lastRoundResult != null && (i + 1) == session.lastRoundResult.playerChest) {
				int itemX = chestX + 14;
				int itemY = chestY - (int) itemPopHeight; // Item pops out of the chest

				guiGraphics.renderItem(session.lastRoundResult.playerItem, itemX, itemY);

				// Draw the count when the item is high enough
				if (itemPopProgress > 0.5f) {
					String tierColor = getTierColorCode(session.lastRoundResult.playerTier);
					drawCenteredString(guiGraphics, this.font, tierColor + session.lastRoundResult.playerItem.getCount() + "x", itemX + 8, itemY - 15, 0xFFFFFF);
				}
			}
		}

		// Instruction/status
		int statusY = playerSectionY - 25;
		if (!showingResult && !isOpeningChest) {
			drawCenteredString(guiGraphics, this.font, "§7Click on a chest to open", centerX, statusY, 0xFFFFFF);
		} else if (isOpeningChest) {
			String message = "";
			switch (animationPhase) {
				case 0:
					message = "§eOpening your chest...";
					break;
				case 1:
					message = "§aDrawn!";
					break;
				case 2:
					message = "§c" + session.opponentMob + " opens chest...";
					break;
				case 3:
					message = "§6Comparing...";
					break;
			}
			drawCenteredString(guiGraphics, this.font, message, centerX, statusY, 0xFFFFFF);
		}

		// Result of the current round
		if (showingResult && session.lastRoundResult != null) {
			renderRoundResult(guiGraphics);
		}
	}

	private void renderChest(GuiGraphics guiGraphics, int x, int y, int chestNumber, boolean isHovering, boolean isAI, float openProgress, int size) {
		// Chest background
		int bgColor = isHovering ? 0x99442200 : 0x77331100;
		guiGraphics.fill(x, y, x + size, y + size, bgColor);

		// Border
		int borderColor = (openProgress > 0) ? 0xFFFFD700 : (isHovering ? 0xFFFFAA00 : 0xFF885500);
		guiGraphics.fill(x, y, x + size, y + 2, borderColor);
		guiGraphics.fill(x, y + size - 2, x + size, y + size, borderColor);
		guiGraphics.fill(x, y, x + 2, y + size, borderColor);
		guiGraphics.fill(x + size - 2, y, x + size, y + size, borderColor);

		// Golden glow during the opening
		if (openProgress > 0) {
			// The glow grows to 4 rings as progress reaches 1 while its alpha falls from 100 to 0.
			// For example, progress 0.5 gives 2 rings at alpha 50.
			int glowSize = (int)(openProgress * 4);
			int glowAlpha = (int)((1.0f - openProgress) * 100);
			int glowColor = (glowAlpha << 24) | 0xFFD700;
			for (int i = 0; i < glowSize; i++) {
				guiGraphics.fill(x - i, y - i, x + size + i, y - i + 1, glowColor);
				guiGraphics.fill(x - i, y + size - 1 + i, x + size + i, y + size + i, glowColor);
				guiGraphics.fill(x - i, y - i, x - i + 1, y + size + i, glowColor);
				guiGraphics.fill(x + size - 1 + i, y - i, x + size + i, y + size + i, glowColor);
			}
		}

		// Chest item (centered in the chest)
		ItemStack chestItem = new ItemStack(Items.CHEST);
		// With size 45 the offset is 14, which is why the popping items use chestX + 14.
		int itemOffset = (size - 16) / 2; // Center the 16px item inside the chest
		guiGraphics.renderItem(chestItem, x + itemOffset, y + itemOffset - 3);

		// Chest number
		String numText = "§6#" + chestNumber;
		int numX = x + (size / 2) - (this.font.width(numText) / 2);
		drawString(guiGraphics, this.font, numText, numX, y + size - 12, 0xFFFFFF);

		// Opening animation
		if (openProgress > 0) {
			int alpha = (int)((1.0f - openProgress) * 100);
			int glowColor = (alpha << 24) | 0xFFFF00;
			guiGraphics.fill(x, y, x + size, y + size, glowColor);

			// "Magic" effect - sparks around
			if (openProgress > 0.3f && openProgress < 0.9f) {
				int particleCount = 5;
				for (int i = 0; i < particleCount; i++) {
					float angle = (float)(openProgress * Math.PI * 2 + i * Math.PI * 2 / particleCount);
					int px = x + (size / 2) + (int)(Math.cos(angle) * openProgress * 25);
					int py = y + (size / 2) + (int)(Math.sin(angle) * openProgress * 25);
					guiGraphics.fill(px - 1, py - 1, px + 1, py + 1, 0xFFFFFF00);
				}
			}
		}

		// Hover effect
		if (isHovering && !isAI && openProgress == 0) {
			guiGraphics.fill(x, y, x + size, y + size, 0x33FFFF00);
			drawCenteredString(guiGraphics, this.font, "§eOPEN", x + size / 2, y + size + 5, 0xFFFFFF);
		}
	}

	private void renderRoundResult(GuiGraphics guiGraphics) {
		if (session == null || session.lastRoundResult == null) return;

		int centerX = this.width / 2;
		int centerY = this.height / 2;

		ChestsGameData.RoundResult result = session.lastRoundResult;

		// Background
		guiGraphics.fill(0, 0, this.width, this.height, 0xCC000000);

		int resultY = centerY - 100;

		// Play the round result sound when the result screen starts
		if (resultAnimationTick == 0 && !resultSoundPlayed) {
			resultSoundPlayed = true;
			Minecraft mc = Minecraft.getInstance();
			if (mc.player != null) {
				if (result.winner.equals("player")) {
					mc.player.playSound(SoundEvents.VILLAGER_YES, 1.0F, 1.0F);
				} else if (result.winner.equals("ai")) {
					mc.player.playSound(SoundEvents.VILLAGER_NO, 1.0F, 1.0F);
				}
			}
		}

		// Winner
		if (result.winner.equals("player")) {
			drawCenteredString(guiGraphics, this.font, "§a§l✓ YOU WIN THIS ROUND!", centerX, resultY, 0xFFFFFF);
		} else if (result.winner.equals("ai")) {
			drawCenteredString(guiGraphics, this.font, "§c§l✗ YOU LOSE THIS ROUND!", centerX, resultY, 0xFFFFFF);
		} else {
			drawCenteredString(guiGraphics, this.font, "§e§l= DRAW!", centerX, resultY, 0xFFFFFF);
		}

		resultY += 50;

		// Player column (left)
		int leftX = centerX - 120;
		drawCenteredString(guiGraphics, this.font, "§eYour draw:", leftX, resultY, 0xFFFFFF);
		guiGraphics.renderItem(result.playerItem, leftX - 8, resultY + 20);

		// Tier color
		String tierColor = getTierColorCode(result.playerTier);
		drawCenteredString(guiGraphics, this.font, tierColor + result.playerItem.getCount() + "x", leftX, resultY + 45, 0xFFFFFF);
		drawCenteredString(guiGraphics, this.font, tierColor + "Tier: " + result.playerTier, leftX, resultY + 60, 0xFFFFFF);

		// AI column (right)
		int rightX = centerX + 120;
		drawCenteredString(guiGraphics, this.font, "§c" + session.opponentMob + ":", rightX, resultY, 0xFFFFFF);
		guiGraphics.renderItem(result.aiItem, rightX - 8, resultY + 20);

		// Tier color
		String aiTierColor = getTierColorCode(result.aiTier);
		drawCenteredString(guiGraphics, this.font, aiTierColor + result.aiItem.getCount() + "x", rightX, resultY + 45, 0xFFFFFF);
		drawCenteredString(guiGraphics, this.font, aiTierColor + "Tier: " + result.aiTier, rightX, resultY + 60, 0xFFFFFF);

		// "Click to continue" instruction
		if (resultAnimationTick > 60) {
			drawCenteredString(guiGraphics, this.font, "§7Click to continue...", centerX, this.height - 60, 0xFFFFFF);
		}
	}

	private void renderGameEnd(GuiGraphics guiGraphics) {
		if (session == null) return;

		int centerX = this.width / 2;
		int centerY = this.height / 2;

		// Background
		guiGraphics.fill(0, 0, this.width, this.height, 0xEE000000);

		// Title
		drawCenteredString(guiGraphics, this.font, "§6§l===================", centerX, centerY - 80, 0xFFFFFF);
		drawCenteredString(guiGraphics, this.font, "§6§l   GAME OVER!   ", centerX, centerY - 60, 0xFFFFFF);
		drawCenteredString(guiGraphics, this.font, "§6§l===================", centerX, centerY - 40, 0xFFFFFF);

		// Score
		drawCenteredString(guiGraphics, this.font, "§eScore: §f" + session.playerScore + " §7-§f " + session.aiScore, centerX, centerY - 10, 0xFFFFFF);

		// End-of-game result, "draw" if none is set
		String gameResult = session.gameResult != null ? session.gameResult : "draw";

		// Play end-of-game sounds only once
		if (!rewardsGiven) {
			// render runs every frame, so this flag limits the music stop and the end sound to the
			// first GAME_END frame. A draw plays no sound.
			rewardsGiven = true; // Mark that rewards were given (sound played)

			// Stop the background music
			stopMusic();

			Minecraft mc = Minecraft.getInstance();
			if (mc.player != null) {
				if (gameResult.equals("win")) {
					// Play CHEERS on the ambient sound source
					mc.level.playSound(mc.player, mc.player.blockPosition(),
							HostileCivilizationModSounds.CHEERS.get(),
							SoundSource.AMBIENT, 1.0F, 1.0F);
				} else if (gameResult.equals("lose")) {
					// Play BOOO on the ambient sound source
					mc.level.playSound(mc.player, mc.player.blockPosition(),
							HostileCivilizationModSounds.BOOO.get(),
							SoundSource.AMBIENT, 1.0F, 1.0F);
				}
			}
		}

		if (gameResult.equals("win")) {
			drawCenteredString(guiGraphics, this.font, "§a§l★ YOU WIN! ★", centerX, centerY + 20, 0xFFFFFF);
			drawCenteredString(guiGraphics, this.font, "§6Reward: +" + session.winnings + " Coins", centerX, centerY + 40, 0xFFFFFF);
		} else if (gameResult.equals("lose")) {
			drawCenteredString(guiGraphics, this.font, "§c§l☠ YOU LOSE! ☠", centerX, centerY + 20, 0xFFFFFF);
			drawCenteredString(guiGraphics, this.font, "§7Loss: -" + session.betAmount + " Coins", centerX, centerY + 40, 0xFFFFFF);
		} else {
			drawCenteredString(guiGraphics, this.font, "§e§l⚖ DRAW! ⚖", centerX, centerY + 20, 0xFFFFFF);
			drawCenteredString(guiGraphics, this.font, "§6Refund: " + session.winnings + " Coins", centerX, centerY + 40, 0xFFFFFF);
		}

		drawCenteredString(guiGraphics, this.font, "§7Click to close...", centerX, centerY + 80, 0xFFFFFF);
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (screenType == ScreenType.GAME && !showingResult && !isOpeningChest) {
			int centerX = this.width / 2;
			int topSection = 20;
			int aiSectionY = topSection + 45;
			int separatorY = aiSectionY + 80;
			int playerSectionY = separatorY + 15;
			int chestSize = 45;
			int chestSpacing = 75;
			// These values must match the layout in renderGame, or clicks hit different chests
			// than the ones drawn. The bounds are inclusive, so each hit box is 46 pixels square.
			int startX = centerX - chestSpacing - (chestSize / 2);

			// Check click in PLAYER section
			for (int i = 0; i < 3; i++) {
				int chestX = startX + (i * chestSpacing);
				int chestY = playerSectionY + 20;

				if (mouseX >= chestX && mouseX <= chestX + chestSize &&
						mouseY >= chestY && mouseY <= chestY + chestSize) {
					onChestSelected(i + 1);
					return true;
				}
			}
		} else if (screenType == ScreenType.ROUND_RESULT && resultAnimationTick > 60) {
			// Refresh the session from ChestsClientSession
			session = ChestsClientSession.getSession();

			// Check whether the session still exists and whether 5 rounds were reached
			if (session != null && session.currentRound >= 5) {
				// Clicks are only accepted after 60 result ticks, about 3 seconds at 20 ticks per
				// second. A currentRound of 5 or more ends the game.
				screenType = ScreenType.GAME_END;
				animationTick = 0;
			} else {
				// Continue the game
				showingResult = false;
				// A null session also lands here, and renderGame then draws nothing.
				resultAnimationTick = 0;
				screenType = ScreenType.GAME;

				// Reset the flag for the next round
				pointsAwarded = false;
			}
			return true;
		} else if (screenType == ScreenType.GAME_END) {
			// Tell the server the game is closed
			HostileCivilizationModPackets.sendToServer(new ChestsGamePacket(ChestsGamePacket.Action.CLOSE_GAME, 0, 0));

			this.onClose();
			return true;
		}

		return super.mouseClicked(mouseX, mouseY, button);
	}

	private void onChestSelected(int chestNumber) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player != null && session != null) {
			// IMPORTANT: Save the score from BEFORE the round - this is what remains shown during the opening
			playerScoreBeforeRound = session.playerScore;
			aiScoreBeforeRound = session.aiScore;

			// Send the packet to the server
			HostileCivilizationModPackets.sendToServer(new ChestsGamePacket(ChestsGamePacket.Action.CHOOSE_CHEST, 0, chestNumber));

			// While this is set, chest clicks and hover are ignored until the phase 3 hand-off
			// clears it.
			isOpeningChest = true;
			selectedChest = chestNumber;
			chestOpenProgress = 0.0f;
			animationPhase = 0;
			pointsAwarded = false;
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (screenType == ScreenType.SEARCHING_OPPONENT) {
			animationTick++;
		}
		if (screenType == ScreenType.ROUND_RESULT) {
			resultAnimationTick++;
		}
		if (isOpeningChest) {
			// This runs in every phase, so phases that add to chestOpenProgress again below
			// advance it twice per tick. In phase 2, 0.03 here plus 0.03 there gives 0.06, about
			// 17 ticks to open the AI chest. In phase 3, 0.03 plus 0.05 gives 0.08, about 13 ticks
			// before the result screen.
			chestOpenProgress += 0.03f;

			// Phase 0 advances only by the 0.03 above, so the player's chest takes about 34 ticks
			// to open.
			if (animationPhase == 0 && chestOpenProgress >= 1.0f) {
				// Player chest opened -> item pops up
				chestOpenProgress = 0.0f;
				animationPhase = 1;
				itemPopProgress = 0.0f;
				itemPopHeight = 0.0f;
			} else if (animationPhase == 1) {
				// Animating the item popup
				itemPopProgress += 0.04f;
				// Over progress 0 to 1 the sine rises to 50 pixels at 0.5 and falls back to 0. At
				// 0.04 per tick the arc lasts 25 ticks.
				itemPopHeight = (float) (Math.sin(itemPopProgress * Math.PI) * 50); // Sine arc

				if (itemPopProgress >= 1.0f) {
					// Item popup finished -> next phase
					chestOpenProgress = 0.0f;
					animationPhase = 2;
					itemPopProgress = 0.0f;
					itemPopHeight = 0.0f;
				}
			} else if (animationPhase == 2) {
				// Phase 2: AI chest opening + popup combined
				if (chestOpenProgress < 1.0f) {
					// The chest is opening
					chestOpenProgress += 0.03f;
				} else if (itemPopProgress < 1.0f) {
					// The chest is fully open -> item pops up
					itemPopProgress += 0.04f;
					itemPopHeight = (float) (Math.sin(itemPopProgress * Math.PI) * 50);
				} else {
					// Everything finished -> next phase
					chestOpenProgress = 0.0f;
					animationPhase = 3;
					itemPopProgress = 0.0f;
					itemPopHeight = 0.0f;
				}
			} else if (animationPhase == 3) {
				// The comparison is visible, moving to the result screen...
				chestOpenProgress += 0.05f;

				// pointsAwarded makes this hand-off run once per round, and onChestSelected clears
				// it for the next round. The session is read again only here, after the animation.
				if (chestOpenProgress >= 1.0f && !pointsAwarded) {
					pointsAwarded = true;
					// Fetch the updated session now that the animation has ended
					session = ChestsClientSession.getSession();
					// Clearing isOpeningChest stops the animation branch and, back in GAME,
					// re-enables hover and chest clicks.
					isOpeningChest = false;
					chestOpenProgress = 0.0f;
					animationPhase = 0;
					showingResult = true;
					screenType = ScreenType.ROUND_RESULT;
					resultAnimationTick = 0;
					resultSoundPlayed = false;
				}
			}
		}
	}

	private String getTierColorCode(int tier) {
		return switch (tier) {
			case 1 -> "§8"; // DARK_GRAY
			case 2 -> "§7"; // GRAY
			case 3 -> "§f§l"; // WHITE BOLD
			case 4 -> "§b§l"; // AQUA BOLD
			case 5 -> "§5§l"; // DARK_PURPLE BOLD
			// Tiers outside 1 to 5 fall back to the tier 1 color.
			default -> "§8";
		};
	}

	private void drawCenteredString(GuiGraphics guiGraphics, Font font, String text, int x, int y, int color) {
		// Integer division shifts odd-width text half a pixel to the left.
		guiGraphics.drawString(font, text, x - font.width(text) / 2, y, color);
	}

	private void drawString(GuiGraphics guiGraphics, Font font, String text, int x, int y, int color) {
		guiGraphics.drawString(font, text, x, y, color);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public void onClose() {
		// Stop the music when the GUI closes
		stopMusic();
		super.onClose();
	}

	@Override
	public void removed() {
		// Backup - stop the music whenever the screen is removed
		stopMusic();
		super.removed();
	}
}
