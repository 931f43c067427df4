/*
 * Checks what the client draws from the live level. Every mod entity type must have a renderer,
 * mecha models must pose their jaws for the current action, effect entities must emit colours into
 * the lightning render type, chest outlines come from two client stores and run out, and the
 * loading screen must keep one tip. Each test sets up state on the level or through reflection,
 * calls renderFrame, and then reads what that frame recorded: drawn text, line boxes or colours
 * per render type. clearGlowStores runs before each test and closes any screen and empties both
 * outline stores, so nothing from one test shows in another's frame.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.block.HeartBlockBlock;
import net.mcreator.hostilecivilization.client.HarkoClientChests;
import net.mcreator.hostilecivilization.client.HarpoonRenderer;
import net.mcreator.hostilecivilization.client.RuneBClientChests;
import net.mcreator.hostilecivilization.client.model.ModelFriendlyMechaGiganotosaurusModel;
import net.mcreator.hostilecivilization.client.model.ModelMechaGiganotosaurusModel;
import net.mcreator.hostilecivilization.entity.HarkoEntity;
import net.mcreator.hostilecivilization.entity.HarpoonEntity;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusEntity;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusVFXEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** What the client draws: every mod entity, the mecha animations and effects, chest outlines, the heart block, the loading tip. */
class ClientRenderTest extends ModTestBase {
	private final Minecraft mc = Minecraft.getInstance();

	@BeforeEach
	void clearGlowStores() {
		mc.setScreen(null);
		HarkoClientChests.receiveGlowingChests(List.of(), 0);
		RuneBClientChests.receiveChests(List.of());
	}

	private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static void setField(Class<?> type, String name, Object value) throws ReflectiveOperationException {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** The client's own tick of an entity (the stand-in's client shows the server's entities and does not tick them). */
	private static void clientAnimationTick(Entity e) throws ReflectiveOperationException {
		Method m = e.getClass().getDeclaredMethod("clientAnimationTick");
		m.setAccessible(true);
		m.invoke(e);
	}

	private static Set<AABB> outlines() {
		// A frame is rendered first because the line boxes are those of the last frame drawn.
		// Copying them into a set drops their order and any duplicates.
		Minecraft.getInstance().renderFrame(0);
		return Set.copyOf(LevelRenderer.lineBoxesThisFrame());
	}

	private static AABB box(BlockPos pos) {
		// The block's cube is grown by 0.002 on every side, so it compares equal to the outline
		// boxes the renderer records.
		return new AABB(pos).inflate(0.002);
	}

	@Test
	void everyModEntityTypeHasARendererThatDrawsAnEntityOfItsType() {
		int n = 0;
		for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
			String ns = EntityType.getKey(type).getNamespace();
			if (!ns.equals("hostile_civilization") && !ns.equals("hostilecivilization"))
				continue;
			Entity e = type.create(level);
			// Entities are laid on a grid 3 blocks apart with 10 per row: entity 13 goes to x 9, z
			// 13.
			e.moveTo(n % 10 * 3, 64, 10 + n / 10 * 3, 0, 0);
			level.addFreshEntity(e);
			assertNotNull(mc.getEntityRenderDispatcher().getRenderer(e), EntityType.getKey(type).toString());
			n++;
		}
		assertTrue(n > 90);
		// Drawing every spawned entity makes a renderer that throws fail the test.
		mc.renderFrame(0.5F);
	}

	@Test
	void mechaRenderersPoseTheirModelWithTheClipOfTheCurrentAction() throws ReflectiveOperationException {
		MechaGiganotosaurusFriendlyEntity friendly = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 0.5, 64, 20);
		friendly.tame(player);
		player.startRiding(friendly);
		ModelPart jaw = ((ModelFriendlyMechaGiganotosaurusModel<?>) ((LivingEntityRenderer<?, ?>) mc.getEntityRenderDispatcher().getRenderer(friendly)).getModel()).root().getAnyDescendantWithName("jaw").orElseThrow();
		mc.renderFrame(0);
		// The jaw angle is taken before the attack, so the assertion measures only the offset the
		// attack clip adds.
		float rest = jaw.xRot;
		friendly.handleRiderAttack(player, 4);
		clientAnimationTick(friendly);
		tick(6);
		mc.renderFrame(0);
		// After the rider's attack and 6 ticks, the jaw must sit 30 degrees, in radians, past its
		// rest angle, within 1e-4.
		assertEquals(rest + Math.toRadians(30), jaw.xRot, 1e-4);

		MechaGiganotosaurusEntity hostile = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS.get(), 0.5, 64, -20);
		hostile.setNoAi(true);
		ModelPart hostileJaw = ((ModelMechaGiganotosaurusModel<?>) ((LivingEntityRenderer<?, ?>) mc.getEntityRenderDispatcher().getRenderer(hostile)).getModel()).jaw;
		rest = hostileJaw.xRot;
		// beginAction is private, so it is reached by reflection to start the roar directly on a
		// mecha with no AI.
		Method begin = MechaGiganotosaurusEntity.class.getDeclaredMethod("beginAction", MechaGiganotosaurusEntity.MechaAction.class);
		begin.setAccessible(true);
		begin.invoke(hostile, MechaGiganotosaurusEntity.MechaAction.ROAR);
		clientAnimationTick(hostile);
		tick(10);
		mc.renderFrame(0);
		assertEquals(rest + Math.toRadians(40), hostileJaw.xRot, 1e-4);
	}

	@Test
	void effectRendererDrawsEachModeInItsColoursOnTheLightningType() {
		MechaGiganotosaurusFriendlyEntity owner = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 0.5, 64, 30);
		// Each row holds a mode, followed by the red, green and blue values expected for that
		// mode.
		int[][] modes = {{0, 45, 220, 255}, {1, 35, 205, 255}, {2, 20, 190, 255}, {3, 255, 35, 205}, {6, 230, 60, 255}};
		for (int[] m : modes) {
			// Effects left from the previous mode are discarded so that their colours do not count
			// for this one.
			for (Entity e : level.getEntitiesOfClass(MechaGiganotosaurusVFXEntity.class, new AABB(-50, 0, -50, 50, 200, 50)))
				e.discard();
			Vec3 start = new Vec3(0.5, 70, 5);
			// Modes 0 and 6 get a line that ends where it starts; the others run 20 blocks along
			// z.
			MechaGiganotosaurusVFXEntity.spawnLine(owner, m[0], start, m[0] == 0 || m[0] == 6 ? start : start.add(0, 0, 20), 100, 2);
			tick(4);
			mc.renderFrame(0);
			List<Integer> rgb = new ArrayList<>();
			for (int c : mc.renderBuffers().bufferSource().coloursThisFrame(RenderType.lightning()))
				rgb.add(c & 0xFFFFFF);
			// Alpha is masked off and the expected channels are packed the same way: {1, 35, 205,
			// 255} gives 0x23CDFF.
			assertTrue(rgb.contains(m[1] << 16 | m[2] << 8 | m[3]), "mode " + m[0]);
		}
	}

	@Test
	void effectsDrawNothingForAZeroLengthBeamOrAtTheEndOfTheirLife() {
		MechaGiganotosaurusFriendlyEntity owner = spawn(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), 0.5, 64, 30);
		Vec3 start = new Vec3(0.5, 70, 5);
		MechaGiganotosaurusVFXEntity.spawnLine(owner, 1, start, start, 100, 2);
		tick(4);
		mc.renderFrame(0);
		// A line of mode 1 whose start equals its end must record no lightning colour at all.
		assertTrue(mc.renderBuffers().bufferSource().coloursThisFrame(RenderType.lightning()).isEmpty());
		MechaGiganotosaurusVFXEntity.spawn(owner, 0, start, 6, 2);
		tick(5);
		mc.renderFrame(1);
		// c >>> 24 takes the alpha byte without sign extension, so every colour left this late
		// must have zero alpha; an empty list also passes.
		assertTrue(mc.renderBuffers().bufferSource().coloursThisFrame(RenderType.lightning()).stream().allMatch(c -> c >>> 24 == 0));
	}

	@Test
	void harpoonIsDrawnByTheArrowRendererWithTheArrowTexture() {
		HarpoonEntity harpoon = new HarpoonEntity(level, player);
		level.addFreshEntity(harpoon);
		var renderer = mc.getEntityRenderDispatcher().getRenderer(harpoon);
		assertInstanceOf(HarpoonRenderer.class, renderer);
		assertEquals("minecraft:textures/entity/projectiles/arrow.png", renderer.getTextureLocation(harpoon).toString());
		mc.renderFrame(0);
	}

	@Test
	void runeBUseOutlinesTheContainersAroundThePlayer() {
		BlockPos chest = new BlockPos(5, 64, 5), barrel = new BlockPos(-40, 70, 3);
		level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
		level.setBlock(barrel, Blocks.BARREL.defaultBlockState(), 3);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HostileCivilizationModItems.RUNE_B.get()));
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
		tick(1);
		// The barrel lies 40 blocks off along x and 6 blocks up, yet it must still be outlined
		// together with the chest.
		assertEquals(Set.of(box(chest), box(barrel)), outlines());
		// Set equality cannot see duplicates, so the raw count is checked as well.
		assertEquals(2, LevelRenderer.lineBoxesThisFrame().size());
	}

	@Test
	void harkoScanSendsItsChestListToTheOwnersClientWhichOutlinesIt() {
		BlockPos chest = new BlockPos(6, 64, -6);
		level.setBlock(chest, Blocks.TRAPPED_CHEST.defaultBlockState(), 3);
		// This chest, 40 blocks away, must not appear among the chests the Harko scan reports.
		level.setBlock(new BlockPos(40, 64, 0), Blocks.CHEST.defaultBlockState(), 3);
		HarkoEntity harko = spawn(HostileCivilizationModEntities.HARKO.get(), 2.5, 64, 2.5);
		harko.tame(player);
		// The shift key is held only for this interaction and released right after, so later
		// actions are not sneaking.
		player.setShiftKeyDown(true);
		player.interactOn(harko, InteractionHand.MAIN_HAND);
		player.setShiftKeyDown(false);
		tick(1);
		assertEquals(Set.of(chest), HarkoClientChests.getGlowingChests());
		assertEquals(Set.of(box(chest)), outlines());
	}

	@Test
	void chestOutlinesRunOutAfterFifteenSeconds() throws ReflectiveOperationException {
		BlockPos a = new BlockPos(1, 64, 1), b = new BlockPos(2, 64, 2);
		// Outlines received 14 seconds ago still draw and those 16 seconds old do not, which puts
		// the cutoff between the two.
		HarkoClientChests.receiveGlowingChests(List.of(a), System.currentTimeMillis() - 14_000);
		RuneBClientChests.receiveChests(List.of(b));
		// The rune store takes no timestamp, so its receive time is set by reflection after the
		// chests arrive.
		setField(RuneBClientChests.class, "receivedAt", System.currentTimeMillis() - 14_000);
		assertEquals(Set.of(box(a), box(b)), outlines());
		HarkoClientChests.receiveGlowingChests(List.of(a), System.currentTimeMillis() - 16_000);
		setField(RuneBClientChests.class, "receivedAt", System.currentTimeMillis() - 16_000);
		assertTrue(outlines().isEmpty());
	}

	@Test
	void heartBlockEntityIsDrawnByItsOwnRenderer() {
		BlockPos pos = new BlockPos(3, 64, 3);
		level.setBlock(pos, HostileCivilizationModBlocks.HEART_BLOCK.get().defaultBlockState(), 3);
		var be = level.getBlockEntity(pos);
		assertInstanceOf(HeartBlockBlock.HeartBlockEntity.class, be);
		assertInstanceOf(HeartBlockBlock.HeartBlockRenderer.class, mc.getBlockEntityRenderDispatcher().getRenderer(be));
		mc.renderFrame(0);
	}

	@Test
	@SuppressWarnings("unchecked")
	void loadingScreenShowsOneTipAndKeepsItWhenReopened() throws ReflectiveOperationException {
		Map<?, List<String>> tips = (Map<?, List<String>>) field(null, Messages.class, "SURVIVAL_MESSAGES");
		mc.setScreen(new LevelLoadingScreen());
		// The tip is rebuilt by joining every drawn text except the ◆ glyph with spaces.
		String tip = String.join(" ", mc.renderFrame(0).drawnText().stream().filter(t -> !t.equals("◆")).toList());
		assertTrue(tips.values().stream().anyMatch(l -> l.contains(tip)), tip);
		mc.setScreen(null);
		// Once the screen is closed, the tip must no longer be drawn.
		assertFalse(String.join(" ", mc.renderFrame(0).drawnText()).contains(tip));
		mc.setScreen(new LevelLoadingScreen());
		assertEquals(tip, String.join(" ", mc.renderFrame(0).drawnText().stream().filter(t -> !t.equals("◆")).toList()));
		mc.setScreen(null);
		// An empty tip would make the contains checks above pass trivially, so it must not be
		// empty.
		assertNotEquals("", tip);
	}
}
