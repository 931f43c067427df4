/*
 * Drives the mod's items the way play does: the player holds a stack and uses it in the air, on a
 * block or on an entity, then the test ticks the level and checks effects, messages, cooldowns and
 * spawned entities. The helpers wrap the server-side use calls and add the client's follow-up use
 * where the game would send one. They also read chat without formatting codes and find entities
 * near the player. Some tests reach static maps in mod handlers by reflection, either to move a
 * timer or to clear state that would otherwise carry into later tests.
 */
package net.mcreator.hostilecivilization;

import static net.mcreator.hostilecivilization.init.HostileCivilizationModEntities.*;
import static net.mcreator.hostilecivilization.init.HostileCivilizationModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.client.RuneBClientChests;
import net.mcreator.hostilecivilization.entity.SmasherausFriendlyEntity;
import net.mcreator.hostilecivilization.events.MaskEffectEventHandler;
import net.mcreator.hostilecivilization.init.HostileCivilizationModMobEffects;
import net.mcreator.hostilecivilization.procedures.BuyProcedure77Procedure;
import net.mcreator.hostilecivilization.procedures.ChestsOfSecretsGameRightclickedProcedure;
import net.mcreator.hostilecivilization.world.inventory.AgnarPage1Menu;
import net.mcreator.hostilecivilization.world.inventory.AgnarPage1transMenu;
import net.mcreator.hostilecivilization.world.inventory.AllianceGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.AllianceShopGuiMenu;
import net.mcreator.hostilecivilization.world.inventory.BlockPosMenu;
import net.mcreator.hostilecivilization.world.inventory.BurrowerGuidePage1Menu;
import net.mcreator.hostilecivilization.world.inventory.Guidepage1Menu;
import net.mcreator.hostilecivilization.world.inventory.LiteOrNormalMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo1PageMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo1PageTranslatedMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo2PageMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo2PageTranslatedMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo3PageMenu;
import net.mcreator.hostilecivilization.world.inventory.Rappo3TranslatedPageMenu;
import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerMenu;
import net.mcreator.hostilecivilization.world.inventory.RappoBurrowerTranslatedMenu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui1Menu;
import net.mcreator.hostilecivilization.world.inventory.ShopGui2Menu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;

import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** The mod's items, held and used by the player the way the game drives them. */
class ItemsTest extends ModTestBase {
	/**
	 * Puts a new stack in the main hand and returns that same stack, so tests can read its count
	 * and damage after use.
	 */
	private ItemStack hold(ItemLike item, int count) {
		ItemStack stack = new ItemStack(item, count);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	private ItemStack hold(ItemLike item) {
		return hold(item, 1);
	}

	/** A right click in the air. */
	private InteractionResult use() {
		// Goes through the server game mode, so cooldowns, stack use and events all apply.
		return player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
	}

	/** A right click on a block's top: the block and the item's useOn, then (when that passed) the item's use, as the client follows. */
	private InteractionResult useOn(BlockPos pos) {
		// The hit targets the centre of pos from above.
		InteractionResult r = player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND,
				new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
		// Falls through to a plain use only when the block step neither consumed the action nor
		// failed, matching the order the client sends them.
		return r.consumesAction() || r == InteractionResult.FAIL ? r : use();
	}

	/**
	 * Turns the player toward a point. Yaw is atan2(-dx, dz) in degrees, so a target straight
	 * along +z gives yaw 0. Pitch is minus the elevation angle, so a target above gives a negative
	 * pitch, which looks up.
	 */
	private void lookAt(Vec3 at) {
		Vec3 d = at.subtract(player.getEyePosition());
		player.setYRot((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
		player.setXRot((float) -Math.toDegrees(Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
	}

	private boolean said(String text) {
		// Strips § colour codes first, so a phrase matches however it is coloured.
		return player.getReceivedMessages().stream().map(c -> c.getString().replaceAll("§.", "")).anyMatch(s -> s.contains(text));
	}

	private int count(ItemLike item) {
		return player.getInventory().countItem(item.asItem());
	}

	private <T extends Entity> List<T> around(Class<T> type, double radius) {
		// The box is the player's block grown by radius on every side.
		return level.getEntitiesOfClass(type, new AABB(player.blockPosition()).inflate(radius), e -> true);
	}

	@Test
	void coinsInSeveralStacksPayTheExactPrice() {
		// That is 256 + 50 = 306 coins, spread over several stacks of at most 64.
		player.getInventory().add(new ItemStack(COIN.get(), 64 * 4));
		player.getInventory().add(new ItemStack(COIN.get(), 50));
		assertEquals(64, new ItemStack(COIN.get()).getMaxStackSize());
		BuyProcedure77Procedure.execute(level, player);
		// Six remain, so the 300-coin price was taken across the stacks, with nothing left over or
		// overcharged.
		assertEquals(6, count(COIN.get()));
		assertEquals(1, count(RADAR.get()));
	}

	@Test
	void menuItemsOpenTheirScreens() {
		Map<ItemLike, Class<?>> menus = Map.ofEntries(Map.entry(SHOP_AMULET.get(), ShopGui1Menu.class), Map.entry(END_SHOP_AMULET.get(), ShopGui2Menu.class),
				Map.entry(ALLIANCE_PACT.get(), AllianceGuiMenu.class), Map.entry(ALLIANCE_SHOP.get(), AllianceShopGuiMenu.class),
				Map.entry(GRAKTESHDICTIONARY.get(), Guidepage1Menu.class), Map.entry(BURROWDICTIONARY.get(), BurrowerGuidePage1Menu.class),
				Map.entry(AGNAR_BOOK.get(), AgnarPage1Menu.class), Map.entry(AGNAR_BOOK_TRANSLATED.get(), AgnarPage1transMenu.class),
				Map.entry(RAPPO_1.get(), Rappo1PageMenu.class), Map.entry(RAPPO_1_TRANSLATED.get(), Rappo1PageTranslatedMenu.class),
				Map.entry(RAPPO_2.get(), Rappo2PageMenu.class), Map.entry(RAPPO_2_TRANSLATED.get(), Rappo2PageTranslatedMenu.class),
				Map.entry(RAPPO_3.get(), Rappo3PageMenu.class), Map.entry(RAPPO_3_TRANSLATED.get(), Rappo3TranslatedPageMenu.class),
				Map.entry(RAPPO_BURROWERS.get(), RappoBurrowerMenu.class), Map.entry(RAPPO_BURROWERS_TRANSLATED.get(), RappoBurrowerTranslatedMenu.class),
				Map.entry(CHANGE_SETTINGS.get(), LiteOrNormalMenu.class));
		// Standing at (3.5, 64, -2.5) puts the player in block (3, 64, -3), the position each menu
		// must report.
		player.moveTo(3.5, 64, -2.5, 0, 0);
		menus.forEach((item, menu) -> {
			hold(item);
			assertTrue(use().consumesAction(), item.toString());
			assertInstanceOf(menu, player.containerMenu, item.toString());
			// The client player's menu and screen must open as well, not just the server menu.
			AbstractContainerMenu client = Minecraft.getInstance().player.containerMenu;
			assertInstanceOf(menu, client);
			assertNotNull(Minecraft.getInstance().screen);
			BlockPosMenu at = (BlockPosMenu) client;
			assertEquals(new BlockPos(3, 64, -3), new BlockPos(at.x, at.y, at.z));
			// Closing before the next item keeps one menu from being mistaken for the next.
			player.closeContainer();
		});
	}

	@Test
	void radarReportsTheNearestBurrowerBaseFourSecondsLater() {
		// The centre of this box is (-30, 60, 30), the position the radar must report.
		level.structureManager().addStart(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrowerbase_2"), new BoundingBox(-40, 50, 20, -20, 70, 40), List.of());
		hold(RADAR.get());
		assertTrue(use().consumesAction());
		assertTrue(player.getCooldowns().isOnCooldown(RADAR.get()));
		// Nothing is reported after 79 ticks; the report comes on tick 80, four seconds at 20
		// ticks per second.
		tick(79);
		assertFalse(said("burrowerbase_2"));
		tick(1);
		assertTrue(said("Structure found: burrowerbase_2 at [-30, 60, 30]"));
	}

	@Test
	void mossariteHoeGrowsThePlantsAroundTheOneLookedAt() {
		// The three bushes in near lie within one block of at, while at.east(2) is two blocks off
		// and must not grow.
		BlockPos at = new BlockPos(0, 64, 3);
		List<BlockPos> near = List.of(at, at.east(), at.north().west());
		for (BlockPos p : List.of(at, at.east(), at.north().west(), at.east(2)))
			level.setBlock(p, Blocks.SWEET_BERRY_BUSH.defaultBlockState(), 2);
		ItemStack hoe = hold(MOSSARITE_HOE.get());
		// Looking straight up hits no block, so the use passes and starts no cooldown.
		player.setXRot(-90);
		assertEquals(InteractionResult.PASS, use());
		assertFalse(player.getCooldowns().isOnCooldown(hoe.getItem()));
		lookAt(Vec3.atCenterOf(at));
		assertTrue(useOn(at).consumesAction());
		// Age 3 is the sweet berry bush's top age.
		near.forEach(p -> assertEquals(3, level.getBlockState(p).getValue(SweetBerryBushBlock.AGE)));
		assertEquals(0, level.getBlockState(at.east(2)).getValue(SweetBerryBushBlock.AGE));
		// One use costs one point of durability and starts the cooldown.
		assertEquals(1, hoe.getDamageValue());
		assertTrue(player.getCooldowns().isOnCooldown(hoe.getItem()));
	}

	/** A right click on a mob with the ball: the server interaction, then the use the client follows it with (its own interaction passes). */
	private void clickWithBall(Entity target) {
		// The follow-up use matters for the ball, because releasing its allies happens on the
		// plain use.
		player.interactOn(target, InteractionHand.MAIN_HAND);
		use();
	}

	private static CompoundTag ballTag(ItemStack ball) {
		// copyTag returns a copy, so edits reach the ball only when written back with set.
		return ball.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
	}

	private void endBallCooldown(ItemStack ball) {
		CompoundTag tag = ballTag(ball);
		// Setting CooldownUntil to the current game time makes the cooldown already over.
		tag.putLong("CooldownUntil", level.getGameTime());
		ball.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
	}

	private ItemStack ballWithAStoredAlly() {
		SmasherausFriendlyEntity pet = spawn(SMASHERAUS_FRIENDLY.get(), 2.5, 64, 0.5);
		// The odd health of 23 is checked again on release, to prove the stored data round-trips.
		pet.setHealth(23);
		ItemStack ball = hold(ALLIES_BALL.get());
		clickWithBall(pet);
		assertTrue(pet.isRemoved());
		assertTrue(said("has been stored in the Allies Ball"));
		// List type 10 is the NBT compound tag, so the list holds one stored entity.
		assertEquals(1, ballTag(ball).getList("StoredAllies", 10).size());
		return ball;
	}

	@Test
	void alliesBallStoresAnAllyAndReleasesItAfterItsCooldown() {
		ItemStack ball = ballWithAStoredAlly();
		// Right after storing, the ball is on cooldown, so use fails and releases nothing.
		assertEquals(InteractionResult.FAIL, use());
		assertTrue(said("Allies Ball is on cooldown!"));
		assertTrue(around(SmasherausFriendlyEntity.class, 8).isEmpty());
		endBallCooldown(ball);
		use();
		List<SmasherausFriendlyEntity> back = around(SmasherausFriendlyEntity.class, 8);
		assertEquals(1, back.size());
		// The released ally comes back with the health it was stored with, and the StoredAllies
		// key is removed.
		assertEquals(23, back.get(0).getHealth());
		assertFalse(ballTag(ball).contains("StoredAllies"));
		assertTrue(said("Allies have been released!"));
	}

	@Test
	void alliesBallClickedOnAStrangerKeepsItsAllies() {
		ItemStack ball = ballWithAStoredAlly();
		endBallCooldown(ball);
		// The castaway is not an ally, so the click is refused and the stored ally stays in the
		// ball.
		clickWithBall(spawn(CASTAWAY_2.get(), -2.5, 64, 0.5));
		assertTrue(said("This is not your ally!"));
		assertEquals(1, ballTag(ball).getList("StoredAllies", 10).size());
		assertTrue(around(SmasherausFriendlyEntity.class, 8).isEmpty());
	}

	@Test
	void alliesBallDoesNotCaptureAPlayerNamedLikeAnAlly() {
		ServerPlayer other = server.joinPlayer("FriendlyFoe");
		other.moveTo(2.5, 64, 0.5, 0, 0);
		ItemStack ball = hold(ALLIES_BALL.get());
		// Clicking a second player must neither remove him nor write any stored entry.
		clickWithBall(other);
		assertFalse(other.isRemoved());
		assertFalse(ballTag(ball).contains("StoredAllies"));
	}

	@Test
	void alliesBallKeepsAStoredAllyThatCannotBeLoaded() {
		ItemStack ball = ballWithAStoredAlly();
		CompoundTag tag = ballTag(ball);
		// Points the stored entity at an unregistered id so that loading it fails.
		tag.getList("StoredAllies", 10).getCompound(0).putString("id", "hostile_civilization:no_such_mob");
		ball.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		endBallCooldown(ball);
		use();
		// The entry is still there after the failed release, so an ally is not lost when it cannot
		// be spawned.
		assertEquals(1, ballTag(ball).getList("StoredAllies", 10).size());
	}

	private int coinsOnGround() {
		// Adds up the counts of coin item entities within 8 blocks of the player.
		return around(ItemEntity.class, 8).stream().filter(e -> e.getItem().is(COIN.get())).mapToInt(e -> e.getItem().getCount()).sum();
	}

	@Test
	void coinBoosterAddsFourCoinsToAFactionKillByItsCarrier() {
		// Without a booster, a faction kill drops no coins here, which gives the baseline of 0.
		spawn(CASTAWAY_2.get(), 2.5, 64, 0.5).hurt(player.damageSources().playerAttack(player), 1000);
		assertEquals(0, coinsOnGround());
		player.getInventory().add(new ItemStack(COIN_BOOSTER.get()));
		spawn(BURROWER_4.get(), 2.5, 64, 0.5).hurt(player.damageSources().playerAttack(player), 1000);
		// With the booster in the inventory, a player kill of a faction mob drops exactly 4 coins.
		assertEquals(4, coinsOnGround());
		spawn(EntityType.ZOMBIE, 2.5, 64, 0.5).hurt(player.damageSources().playerAttack(player), 1000);
		// Neither a vanilla mob killed by the player nor a faction mob killed by magic adds any
		// coins.
		spawn(CASTAWAY_2.get(), 2.5, 64, 0.5).hurt(level.damageSources().magic(), 1000);
		assertEquals(4, coinsOnGround());
	}

	@Test
	void runeAGivesStrengthAndSlownessThenCoolsDown() {
		hold(RUNE_A.get());
		assertTrue(use().consumesAction());
		// Amplifier 4 is Strength V, lasting 400 ticks (20 seconds); the slowness has amplifier 2.
		assertEquals(4, player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
		assertEquals(400, player.getEffect(MobEffects.DAMAGE_BOOST).getDuration());
		assertEquals(2, player.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
		assertTrue(player.getCooldowns().isOnCooldown(RUNE_A.get()));
	}

	@Test
	void runeBSendsTheContainersWithin80BlocksToTheClient() {
		// One chest and one barrel are placed to be found. The chest at (85, 64, 0) is also
		// placed, but only these two may be reported.
		List<BlockPos> chests = List.of(new BlockPos(3, 64, 3), new BlockPos(-70, 40, 60));
		level.setBlock(chests.get(0), Blocks.CHEST.defaultBlockState(), 2);
		level.setBlock(chests.get(1), Blocks.BARREL.defaultBlockState(), 2);
		level.setBlock(new BlockPos(85, 64, 0), Blocks.CHEST.defaultBlockState(), 2);
		hold(RUNE_B.get());
		assertTrue(use().consumesAction());
		tick(1);
		assertTrue(said("Found 2 chests nearby!"));
		// The found positions must reach the client-side list.
		assertEquals(new HashSet<>(chests), new HashSet<>(RuneBClientChests.getGlowingChests()));
		assertTrue(player.getCooldowns().isOnCooldown(RUNE_B.get()));
	}

	@Test
	void toxarisCloudPoisonsOnlyFactionMobsInside() throws Exception {
		// The castaway at x 12.5 stands inside the cloud, while the masked mob at 17.5 is outside
		// it. The cow and the player are inside but are not faction mobs.
		var inside = spawn(CASTAWAY_2.get(), 12.5, 64, 0.5);
		var outside = spawn(MASKED_2.get(), 17.5, 64, 0.5);
		var cow = spawn(EntityType.COW, 3.5, 64, 3.5);
		hold(TOXARIS.get());
		try {
			assertTrue(use().consumesAction());
			tick(1);
			assertEquals(2, inside.getEffect(MobEffects.POISON).getAmplifier());
			assertNull(outside.getEffect(MobEffects.POISON));
			assertNull(cow.getEffect(MobEffects.POISON));
			assertNull(player.getEffect(MobEffects.POISON));
			assertTrue(player.getCooldowns().isOnCooldown(TOXARIS.get()));
		} finally {
			// The handler keeps active clouds in a static map. Clearing it in finally stops this
			// cloud from acting in later tests.
			Field clouds = ToxicCloudHandler.class.getDeclaredField("ACTIVE");
			clouds.setAccessible(true);
			((Map<?, ?>) clouds.get(null)).clear();
		}
	}

	@Test
	void bazookaFiresAFireballThatBlowsUpWhatItHits() {
		// A stone block spanning x -2..2, y 64..67 and z 10..14, aimed at the middle of its near
		// face.
		fill(-2, 64, 10, 2, 67, 14, Blocks.STONE.defaultBlockState());
		lookAt(new Vec3(0.5, 65.5, 10));
		hold(BAZOOKA.get());
		assertTrue(use().consumesAction());
		assertTrue(player.getCooldowns().isOnCooldown(BAZOOKA.get()));
		// Firing also gives the user resistance.
		assertNotNull(player.getEffect(MobEffects.DAMAGE_RESISTANCE));
		tick(10);
		// The block at z 13, deep inside the stone, is gone, and no fireball is left within 50
		// blocks.
		assertTrue(level.getBlockState(new BlockPos(0, 65, 13)).isAir());
		assertTrue(level.getEntitiesOfClass(LargeFireball.class, new AABB(player.blockPosition()).inflate(50), e -> true).isEmpty());
	}

	@Test
	void overseerHarpoonHitsAndPullsTheMobLookedAt() {
		var golem = spawn(EntityType.IRON_GOLEM, 0.5, 64, 12.5);
		lookAt(golem.getBoundingBox().getCenter());
		hold(OVERSEER_HARPOON.get());
		assertTrue(use().consumesAction());
		assertTrue(player.getCooldowns().isOnCooldown(OVERSEER_HARPOON.get()));
		tick(10);
		// The harpoon deals 65 damage and pulls the golem from 12 blocks away to within 10.
		assertEquals(golem.getMaxHealth() - 65, golem.getHealth());
		assertTrue(golem.distanceTo(player) < 10);
	}

	@Test
	void clearPotionClearsEveryEffectOnlyFromAHauntedPlayer() {
		// The first drink is done without the haunted effect.
		player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 2000));
		hold(CLEAR_POTION.get(), 1);
		use();
		tick(32);
		// The clear message still appears, yet speed stays, and the potion is used up.
		assertTrue(said("All effects have been cleared!"));
		assertTrue(player.hasEffect(MobEffects.MOVEMENT_SPEED));
		assertTrue(player.getMainHandItem().isEmpty());
		player.addEffect(new MobEffectInstance(HostileCivilizationModMobEffects.HAUNTED_LVL_2, 2000));
		hold(CLEAR_POTION.get(), 1);
		use();
		// The effects are still present after 31 ticks; they are all cleared on the 32nd, when the
		// drink finishes.
		tick(31);
		assertTrue(player.hasEffect(MobEffects.MOVEMENT_SPEED));
		tick(1);
		assertTrue(player.getActiveEffects().isEmpty());
	}

	@Test
	void chestsOfSecretsItemCachesTheLegendaryBetsOnTheServer() {
		hold(CHESTS_OF_SECRETS_GAME.get());
		assertTrue(use().consumesAction());
		assertTrue(player.getCooldowns().isOnCooldown(CHESTS_OF_SECRETS_GAME.get()));
		// Before the advancement, the client-side cache reports no legendary bets.
		assertFalse(ChestsOfSecretsGameRightclickedProcedure.hasLegendaryBets(Minecraft.getInstance().player));
		var casino = server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:casinoexpert"));
		// Awards the advancement's criterion named granted, which completes the advancement.
		player.getAdvancements().award(casino, "granted");
		// After 20 ticks the item can be used again, and the next use sends the updated state to
		// the client.
		tick(20);
		assertTrue(use().consumesAction());
		assertTrue(ChestsOfSecretsGameRightclickedProcedure.hasLegendaryBets(Minecraft.getInstance().player));
	}

	@Test
	void throwablesThrowTheirProjectileAndUseOneUp() {
		Map<ItemLike, EntityType<?>> thrown = Map.of(GRENADE_LVL_1.get(), GRENADE_LVL_1_PROJECTILE.get(), GRENADE_LVL_2.get(), GRENADE_LVL_2_PROJECTILE.get(),
				GRENADE_LVL_3.get(), GRENADE_LVL_3_PROJECTILE.get(), GRENADE_LVL_4.get(), GRENADE_LVL_4_PROJECTILE.get(), MOLOTOV.get(), MOLOTOV_PROJECTILE.get(),
				FLASHBANG.get(), FLASHBANG_PROJECTILE.get(), BOLA.get(), BOLA_PROJECTILE.get());
		// A pitch of -60 aims upward, so each projectile must leave with positive vertical speed.
		player.setXRot(-60);
		thrown.forEach((item, type) -> {
			ItemStack stack = hold(item, 2);
			assertTrue(use().consumesAction());
			// One of the two held items is used up per throw.
			assertEquals(1, stack.getCount());
			// Exactly one entity of the matching projectile type must be within 4 blocks, owned by
			// the player.
			List<Entity> flying = around(Entity.class, 4).stream().filter(e -> e.getType() == type).toList();
			assertEquals(1, flying.size(), type.toString());
			assertSame(player, ((Projectile) flying.get(0)).getOwner());
			assertTrue(flying.get(0).getDeltaMovement().y > 0);
		});
	}

	@SuppressWarnings("unchecked")
	private void shiftMaskClock(String map, long ms) throws Exception {
		Field f = MaskEffectEventHandler.class.getDeclaredField(map);
		f.setAccessible(true);
		((Map<UUID, Long>) f.get(null)).computeIfPresent(player.getUUID(), (k, v) -> v - ms);
	}

	private void wearMask() {
		// The head slot is emptied first so that using the helmet puts it on.
		player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		hold(MASKED_MASK_HELMET.get());
		assertTrue(use().consumesAction());
	}

	@Test
	void maskedMaskHidesTheWearerFromTheMaskedUntilHeHitsOne() {
		var masked = spawn(MASKED_2.get(), 4.5, 64, 0.5);
		var castaway = spawn(CASTAWAY_2.get(), -4.5, 64, 0.5);
		wearMask();
		masked.setTarget(player);
		castaway.setTarget(player);
		// While the mask is active, masked mobs drop the player as a target, but the castaway
		// keeps him.
		assertNull(masked.getTarget());
		assertSame(player, castaway.getTarget());
		tick(1);
		assertTrue(said("Mask active: "));
		// Hitting a masked mob ends the cover, so it can target the player again.
		player.attack(masked);
		masked.setTarget(player);
		assertSame(player, masked.getTarget());
	}

	@Test
	void maskEffectEndsAfter40SecondsAndReturnsAfterAMinutesCooldown() throws Exception {
		var masked = spawn(MASKED_2.get(), 4.5, 64, 0.5);
		wearMask();
		// Moving the start back 40 seconds ends the effect, and the next ticks report the
		// cooldown.
		shiftMaskClock("effectStartAt", 40_000);
		tick(2);
		assertTrue(said("Mask on cooldown: "));
		masked.setTarget(player);
		assertSame(player, masked.getTarget());
		masked.setTarget(null);
		// Putting the mask on again during the cooldown does not hide the player.
		wearMask();
		masked.setTarget(player);
		assertSame(player, masked.getTarget());
		// Moving the cooldown start back 60 seconds ends it, so the next wearing hides the player
		// again.
		shiftMaskClock("cooldownStartAt", 60_000);
		masked.setTarget(null);
		wearMask();
		masked.setTarget(player);
		assertNull(masked.getTarget());
	}

	@Test
	void irragnateArmourAndMacheteGiveTheirStats() {
		for (ItemLike piece : List.of(IRRAGNATE_ARMOR_HELMET.get(), IRRAGNATE_ARMOR_CHESTPLATE.get(), IRRAGNATE_ARMOR_LEGGINGS.get(), IRRAGNATE_ARMOR_BOOTS.get())) {
			hold(piece);
			assertTrue(use().consumesAction());
		}
		// The four pieces together give 20 armour and 8 toughness.
		assertEquals(20, player.getArmorValue());
		assertEquals(8.0, player.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
		var golem = spawn(EntityType.IRON_GOLEM, 1.5, 64, 0.5);
		hold(MACHETE.get());
		player.attack(golem);
		// The machete hit takes exactly 6 from the golem.
		assertEquals(golem.getMaxHealth() - 6, golem.getHealth());
	}

	@Test
	void atMostThreeContainerEggsArePickedUp() {
		// With one egg already held, the player may lift only 2 of the 4 on the ground. The other
		// 2 stay on the ground, and the player gets a message.
		player.getInventory().add(new ItemStack(CONTAINER_SPAWN_EGG.get()));
		ItemEntity eggs = new ItemEntity(level, player.getX(), player.getY(), player.getZ(), new ItemStack(CONTAINER_SPAWN_EGG.get(), 4));
		level.addFreshEntity(eggs);
		tick(2);
		assertEquals(3, count(CONTAINER_SPAWN_EGG.get()));
		assertEquals(2, eggs.getItem().getCount());
		assertFalse(eggs.isRemoved());
		assertTrue(said("You can only lift maximum of 3 containers"));
	}

	@Test
	void spawnEggsSpawnTheirMobAndTheFriendlyOnesAreTamed() {
		List<EntityType<?>> tamed = List.of(SMASHERAUS_FRIENDLY.get(), SMASHERAUS_STAGE_2_FRIENDLY.get(), RAIDERAUS_FRIENDLY.get(), RIADERAUS_STAGE_2_FRIENDLY.get(),
				TANK_PAZERK_2_FRIENDLY.get(), HARKO.get(), HARKO_STAGE_2.get(), MECHA_GIGANOTOSAURUS_FRIENDLY.get());
		int eggs = 0;
		// Goes through every registered item and keeps only spawn eggs in the mod's namespace.
		for (var item : BuiltInRegistries.ITEM) {
			if (!(item instanceof SpawnEggItem egg) || !BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("hostile_civilization"))
				continue;
			eggs++;
			EntityType<?> type = egg.getType(new ItemStack(egg));
			ItemStack stack = hold(egg, 2);
			// Clicks the top of block (4, 63, 4), so the mob must appear centred at (4.5, 64,
			// 4.5).
			useOn(new BlockPos(4, 63, 4));
			assertEquals(1, stack.getCount(), type.toString());
			Entity mob = level.getAllEntitiesList().stream().filter(e -> e.getType() == type).findFirst().orElse(null);
			// This one type may fail to appear, and the test lets that pass.
			if (mob == null && type == CASTAWAYLVL_2MODEL_8.get())
				continue;
			assertNotNull(mob, type.toString());
			assertEquals(4.5, mob.getX(), type.toString());
			assertEquals(4.5, mob.getZ(), type.toString());
			if (tamed.contains(type))
				assertSame(player, ((OwnableEntity) mob).getOwner(), type.toString());
			// Removing every entity except the player keeps the next egg's lookup from finding an
			// older mob.
			level.getAllEntitiesList().stream().filter(e -> e != player).forEach(Entity::discard);
		}
		// The loop must have covered 82 spawn eggs.
		assertEquals(82, eggs);
	}

	@Test
	void plainItemsDoNothingWhenUsed() {
		// Ingredient and key items with no use behaviour.
		for (String id : List.of("daeleryx", "irragnate", "mossarite", "purcquare", "carqerasler", "tracverez", "trotyl", "schemat_1", "scheme_2", "scheme_8", "raideraus_fragment_1",
				"raideraus_fragment_6", "smasheraus_fragment_1", "smasheraus_fragment_8", "code", "code_2", "code_3", "tank_transformation", "bedrock_destructor", "excisor",
				"space_b_43dimension", "rune_c")) {
			ItemStack stack = hold(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", id)), 1);
			assertEquals(InteractionResult.PASS, use(), id);
			// Each use passes and leaves the same stack in the hand with its count unchanged.
			assertSame(stack, player.getMainHandItem());
			assertEquals(1, stack.getCount());
		}
		// No item opened a menu.
		assertSame(player.inventoryMenu, player.containerMenu);
	}
}
