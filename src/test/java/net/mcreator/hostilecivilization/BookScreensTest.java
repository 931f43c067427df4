/*
 * Opens each book or guide by using its item through the server game mode, then walks its pages on
 * the client by pressing buttons by their index among the screen's children. read takes the item,
 * the page class expected first, and pairs of button index and the class then expected, where null
 * means no screen is left. After a close it also checks that the server returned to the player's
 * inventory menu. The last test uses an open guide's menu on both sides to pass named state values
 * across.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.client.gui.*;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredItem;

/** The books and guides: each opens its first page, whose buttons turn the pages and close the book. */
class BookScreensTest extends ModTestBase {
	private static Class<?> open() {
		Screen screen = Minecraft.getInstance().screen;
		// Class of the client's current screen, or null when none is open, so a closed book
		// compares equal to null.
		return screen == null ? null : screen.getClass();
	}

	/** Uses the book, then follows pairs of (button id, page it shows; null = closed). */
	private void read(DeferredItem<Item> book, Class<?> first, Object... steps) {
		ItemStack stack = new ItemStack(book.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		player.gameMode.useItem(player, level, stack, InteractionHand.MAIN_HAND);
		// A tick lets the opened menu and screen reach the client.
		tick(1);
		assertSame(first, open(), book.getId().toString());
		// Every book page pauses the game while open.
		assertTrue(Minecraft.getInstance().screen.isPauseScreen());
		// Steps alternate: even entries are boxed button indexes, odd ones the expected class.
		for (int i = 0; i < steps.length; i += 2) {
			((Button) Minecraft.getInstance().screen.children().get((int) steps[i])).onPress();
			tick(1);
			assertSame(steps[i + 1], open(), book.getId() + " button " + steps[i]);
		}
		// A book that ends closed must also have closed its menu on the server, leaving the
		// player's own inventory menu.
		if (open() == null)
			assertSame(player.inventoryMenu, player.containerMenu);
	}

	@Test
	void guidesTurnTheirPagesBackAndForthAndClose() {
		// Graktesh dictionary: button 0 goes forward, page 1 to 2 to 3, and on page 3 stays put;
		// button 1 goes back, 3 to 2 to 1, and on page 1 closes.
		read(HostileCivilizationModItems.GRAKTESHDICTIONARY, Guidepage1Screen.class, 0, GuidePage2Screen.class, 0, GuidePage3Screen.class, 0, GuidePage3Screen.class, 1,
				GuidePage2Screen.class, 1, Guidepage1Screen.class, 1, null);
		// The burrower guide and both Rappo books flip between two pages with button 1 and close
		// with button 0 from either page.
		read(HostileCivilizationModItems.BURROWDICTIONARY, BurrowerGuidePage1Screen.class, 1, BurrowerGuidePage2Screen.class, 1, BurrowerGuidePage1Screen.class, 1,
				BurrowerGuidePage2Screen.class, 0, null);
		read(HostileCivilizationModItems.BURROWDICTIONARY, BurrowerGuidePage1Screen.class, 0, null);
		read(HostileCivilizationModItems.RAPPO_BURROWERS, RappoBurrowerScreen.class, 1, RappoBurrower2Screen.class, 1, RappoBurrowerScreen.class, 1, RappoBurrower2Screen.class, 0, null);
		read(HostileCivilizationModItems.RAPPO_BURROWERS, RappoBurrowerScreen.class, 0, null);
		read(HostileCivilizationModItems.RAPPO_BURROWERS_TRANSLATED, RappoBurrowerTranslatedScreen.class, 1, RappoBurrowerTranslated2Screen.class, 1,
				RappoBurrowerTranslatedScreen.class, 1, RappoBurrowerTranslated2Screen.class, 0, null);
		read(HostileCivilizationModItems.RAPPO_BURROWERS_TRANSLATED, RappoBurrowerTranslatedScreen.class, 0, null);
	}

	@Test
	void guidePage2DrawsEachLabelOnARowOfItsOwn() {
		read(HostileCivilizationModItems.GRAKTESHDICTIONARY, Guidepage1Screen.class, 0, GuidePage2Screen.class);
		// Renders one client frame and keeps the Y of each drawn string that holds the page 2
		// label key.
		GuiGraphics frame = Minecraft.getInstance().renderFrame(0);
		List<Integer> rows = new ArrayList<>();
		for (int i = 0; i < frame.drawnText().size(); i++)
			if (frame.drawnText().get(i).contains("guide_page_2.label"))
				rows.add(frame.drawnAt().get(i)[1]);
		rows.sort(null);
		// All 21 labels must be drawn, and sorted by Y no two may sit closer than one font line,
		// so none overlap.
		assertEquals(21, rows.size());
		for (int i = 1; i < rows.size(); i++)
			assertTrue(rows.get(i) - rows.get(i - 1) >= Minecraft.getInstance().font.lineHeight, "rows " + rows);
	}

	@Test
	void singlePageBooksOpenTheirPageAndClose() {
		Object[][] books = { { HostileCivilizationModItems.AGNAR_BOOK, AgnarPage1Screen.class }, { HostileCivilizationModItems.AGNAR_BOOK_TRANSLATED, AgnarPage1transScreen.class },
				{ HostileCivilizationModItems.RAPPO_1, Rappo1PageScreen.class }, { HostileCivilizationModItems.RAPPO_1_TRANSLATED, Rappo1PageTranslatedScreen.class },
				{ HostileCivilizationModItems.RAPPO_2, Rappo2PageScreen.class }, { HostileCivilizationModItems.RAPPO_2_TRANSLATED, Rappo2PageTranslatedScreen.class },
				{ HostileCivilizationModItems.RAPPO_3, Rappo3PageScreen.class }, { HostileCivilizationModItems.RAPPO_3_TRANSLATED, Rappo3TranslatedPageScreen.class } };
		for (Object[] book : books) {
			@SuppressWarnings("unchecked")
			DeferredItem<Item> item = (DeferredItem<Item>) book[0];
			// Each single-page book is opened once to check that its page has only one child, then
			// opened again and closed with that child at index 0.
			read(item, (Class<?>) book[1]);
			assertEquals(1, Minecraft.getInstance().screen.children().size());
			read(item, (Class<?>) book[1], 0, null);
		}
	}

	@Test
	void menuStateSentFromEitherSideReachesTheOtherSidesMenu() {
		read(HostileCivilizationModItems.GRAKTESHDICTIONARY, Guidepage1Screen.class);
		HostileCivilizationModMenus.MenuAccessor server = (HostileCivilizationModMenus.MenuAccessor) player.containerMenu;
		HostileCivilizationModMenus.MenuAccessor client = (HostileCivilizationModMenus.MenuAccessor) Minecraft.getInstance().player.containerMenu;
		// The server's menu sends state under id 0, key page, value two; the client reads it, with
		// an empty string as the default when absent.
		server.sendMenuStateUpdate(player, 0, "page", "two", true);
		assertEquals("two", client.getMenuState(0, "page", ""));
		// The other way, the client sends true under id 1, key read, and the server's menu then
		// returns it instead of the default false.
		client.sendMenuStateUpdate(Minecraft.getInstance().player, 1, "read", true, true);
		assertEquals(true, server.getMenuState(1, "read", false));
	}
}
