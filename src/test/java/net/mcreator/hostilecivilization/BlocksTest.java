/*
 * Places the mod's blocks and fluid in the test level and uses them through the server-side game
 * mode, the way a player's click would arrive, then checks the world, the player and the messages
 * that follow. Explosions are caught by a static listener on the NeoForge event bus into a shared
 * list that is emptied before each test, and expectBlast steps through a fuse tick by tick against
 * that list. The charges table pairs each explosive block with its expected radius and fuse, so
 * the lighting tests can loop over all of them.
 */
package net.mcreator.hostilecivilization;

import static net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.block.HeartBlockBlock;
import net.mcreator.hostilecivilization.client.gui.TradeblockGuiScreen;
import net.mcreator.hostilecivilization.entity.HarkoEntity;
import net.mcreator.hostilecivilization.entity.MutatedVillager1Entity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModFluids;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.world.inventory.TradeblockGuiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;

/** Jobs 31-40: the mod's blocks and fluid, used by a player as the host drives them. */
class BlocksTest extends ModTestBase {
	/**
	 * Static because the listener is registered once when the class loads and stays on the bus for
	 * every later test; that is why clearBlasts must empty it first.
	 */
	private static final List<Explosion> BLASTS = new ArrayList<>();
	static {
		NeoForge.EVENT_BUS.addListener(ExplosionEvent.Detonate.class, e -> BLASTS.add(e.getExplosion()));
	}
	private static final BlockPos AT = new BlockPos(3, 64, 3);

	@BeforeEach
	void clearBlasts() {
		BLASTS.clear();
	}

	/**
	 * Puts the stack in the main hand and sends a click on the top face at the block's centre
	 * through the server game mode, returning the interaction result the block chose.
	 */
	private InteractionResult use(BlockPos pos, ItemStack held) {
		player.setItemInHand(InteractionHand.MAIN_HAND, held);
		return player.gameMode.useItemOn(player, level, held, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
	}

	/** Ticks through a fuse: no blast one tick early, then exactly one of the given power at the charge. */
	private void expectBlast(int fuse, float power) {
		tick(fuse - 1);
		assertTrue(BLASTS.isEmpty(), "blast before " + fuse + " ticks");
		tick(1);
		assertEquals(1, BLASTS.size());
		// The explosion radius must equal the charge power exactly, and its centre is the block's
		// lower corner: for AT that is (3.0, 64.0, 3.0), not the block centre.
		assertEquals(power, BLASTS.get(0).radius());
		assertEquals(Vec3.atLowerCornerOf(AT), BLASTS.get(0).center());
		// Emptied so the next charge in a loop starts from no recorded blasts.
		BLASTS.clear();
	}

	/**
	 * One explosive block with its expected explosion radius and its fuse in ticks.
	 */
	private record Charge(Block block, float power, int fuse) {
	}

	private static List<Charge> charges() {
		// Every fuse is 80 ticks except the two largest charges at 400; the obsidian destructor
		// uses the same 28 power as TNTX_12.
		return List.of(new Charge(TNTX_3.get(), 10, 80), new Charge(TNTX_8.get(), 20, 80), new Charge(TNTX_12.get(), 28, 80), new Charge(TNTX_20.get(), 36, 80),
				new Charge(TNTX_50.get(), 56, 400), new Charge(TNTX_100.get(), 101, 400), new Charge(TNT_OBSIDIAN_DESTRUCTOR.get(), 28, 80));
	}

	@Test
	void flintAndSteelLightsEachChargeWhichBlowsAtItsPowerAfterItsFuse() {
		player.setGameMode(GameType.CREATIVE);
		for (Charge c : charges()) {
			level.setBlock(AT, c.block().defaultBlockState(), 3);
			// A stick is refused with PASS and leaves the block in place.
			assertEquals(InteractionResult.PASS, use(AT, new ItemStack(Items.STICK)));
			assertSame(c.block(), level.getBlockState(AT).getBlock(), "only flint and steel lights it");
			use(AT, new ItemStack(Items.FLINT_AND_STEEL));
			// Lighting removes the block at once; the blast comes only when the fuse runs out.
			assertTrue(level.getBlockState(AT).isAir(), "the lit charge is removed");
			expectBlast(c.fuse(), c.power());
		}
	}

	@Test
	void redstonePowerLightsEachChargeAsPlacedOrWhenPoweredLater() {
		player.setGameMode(GameType.CREATIVE);
		for (Charge c : charges()) {
			level.setBlock(AT, c.block().defaultBlockState(), 3);
			// Placing stone beside the charge sends a neighbour update with no power, which must
			// not light it.
			level.setBlock(AT.east(), Blocks.STONE.defaultBlockState(), 3);
			assertSame(c.block(), level.getBlockState(AT).getBlock(), "an unpowered neighbour change leaves it");
			// A redstone block above powers the charge and lights it immediately.
			level.setBlock(AT.above(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
			assertTrue(level.getBlockState(AT).isAir());
			expectBlast(c.fuse(), c.power());
			// Removing the power before the next loop matters: a charge placed at AT beside a
			// redstone block is lit on placement, as the last case below shows.
			level.setBlock(AT.above(), Blocks.AIR.defaultBlockState(), 3);
		}
		level.setBlock(AT.below(), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		// With power already below, the charge is lit as it is placed; TNTX_20 then blows after 80
		// ticks with radius 36.
		level.setBlock(AT, TNTX_20.get().defaultBlockState(), 3);
		assertTrue(level.getBlockState(AT).isAir(), "placed beside power, it is lit at once");
		expectBlast(80, 36);
	}

	@Test
	void placedBlockRemoverClearsThirtyBlocksDownKeepingBedrock() {
		// Dirt column from y 20 to 63 at (5, 5) with bedrock at y 50; using the remover on y 63
		// clears y 34 to 63, thirty blocks, leaving the bedrock and the dirt at y 33.
		fill(5, 20, 5, 5, 63, 5, Blocks.DIRT.defaultBlockState());
		level.setBlock(new BlockPos(5, 50, 5), Blocks.BEDROCK.defaultBlockState(), 3);
		ItemStack remover = new ItemStack(HostileCivilizationModItems.BLOCK_REMOVER.get());
		assertTrue(use(new BlockPos(5, 63, 5), remover).consumesAction());
		for (int y = 34; y <= 64; y++)
			assertEquals(y == 50 ? Blocks.BEDROCK : Blocks.AIR, level.getBlockState(new BlockPos(5, y, 5)).getBlock(), "y " + y);
		assertSame(Blocks.DIRT, level.getBlockState(new BlockPos(5, 33, 5)).getBlock());
	}

	/**
	 * Id of the max-health modifier the heart blocks add; its amount is the number of blocks
	 * broken.
	 */
	private static final ResourceLocation HEART_BONUS = ResourceLocation.fromNamespaceAndPath("hostile_civilization", "heart_block_bonus");

	@Test
	void brokenHeartBlocksAddMaxHealthFullyHealAndOutliveDeath() {
		for (int i = 1; i <= 2; i++) {
			// Health is dropped to 5 before each break so the full heal is visible: the first
			// break gives 21 of 21, the second 22 of 22.
			player.setHealth(5);
			level.setBlock(AT, HEART_BLOCK.get().defaultBlockState(), 3);
			// The heart block has a block entity, and the renderer the client dispatcher returns
			// for it must be the heart block's own renderer.
			assertInstanceOf(HeartBlockBlock.HeartBlockRenderer.class, Minecraft.getInstance().getBlockEntityRenderDispatcher().getRenderer(level.getBlockEntity(AT)));
			assertTrue(level.playerBreakBlock(player, AT));
			assertEquals(20 + i, player.getMaxHealth());
			assertEquals(20 + i, player.getHealth());
		}
		player.hurt(level.damageSources().genericKill(), 1000);
		assertTrue(player.isDeadOrDying());
		// After death and respawn the new player keeps 22 max health, is at full health, and
		// carries the modifier with amount 2.
		ServerPlayer back = server.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
		assertEquals(22, back.getMaxHealth());
		assertEquals(22, back.getHealth());
		assertEquals(2, back.getAttribute(Attributes.MAX_HEALTH).getModifier(HEART_BONUS).amount());
	}

	@Test
	void maskedCaseOpensOnlyToItsTenToolsInOrderThenDropsAReward() {
		level.setBlock(AT, MASKED_CASE.get().defaultBlockState(), 3);
		// A diamond axe before the first stage is refused with a message naming the stone pickaxe.
		use(AT, new ItemStack(Items.DIAMOND_AXE));
		assertTrue(lastMessage().contains("Required: §6Stone Pickaxe"), lastMessage());
		Item[] tools = {Items.STONE_PICKAXE, Items.DIAMOND_AXE, Items.IRON_SHOVEL, Items.GOLDEN_SWORD, Items.NETHERITE_HOE, Items.WOODEN_SWORD, Items.IRON_PICKAXE,
				Items.DIAMOND_SHOVEL, Items.STONE_AXE, Items.NETHERITE_SHOVEL};
		// Ten tools, ten hits each, 100 hits in all; progress after hit h with tool t is t * 10 +
		// h, so t 2, hit 3 gives 23. The very last hit opens the crate instead, so its progress
		// line is not checked.
		for (int t = 0; t < tools.length; t++)
			for (int hit = 1; hit <= 10; hit++) {
				assertSame(MASKED_CASE.get(), level.getBlockState(AT).getBlock());
				assertEquals(InteractionResult.SUCCESS, use(AT, new ItemStack(tools[t])));
				if (t < 9 || hit < 10)
					assertTrue(lastMessage().startsWith("§aProgress: §e" + (t * 10 + hit) + "§7/"), lastMessage());
			}
		// Once opened, the case is gone and an item reward lies within a block of it.
		assertTrue(level.getBlockState(AT).isAir());
		assertEquals("§6§lCRATE OPENED!", lastMessage());
		assertFalse(level.getEntitiesOfClass(ItemEntity.class, new AABB(AT).inflate(1)).isEmpty());
	}

	private String lastMessage() {
		List<Component> got = player.getReceivedMessages();
		return got.isEmpty() ? "" : got.get(got.size() - 1).getString();
	}

	@Test
	void ironGolemUpgradeStrengthensAGolemFiveTimesAtMost() {
		IronGolem golem = spawn(EntityType.IRON_GOLEM, 2, 64, 2);
		double health = golem.getAttributeBaseValue(Attributes.MAX_HEALTH), armor = golem.getAttributeBaseValue(Attributes.ARMOR),
				damage = golem.getAttributeBaseValue(Attributes.ATTACK_DAMAGE);
		// Seven upgrades in hand and six uses; only five are accepted, each adding 40 health, 2
		// armor and 2 attack damage to the base values, so two items remain.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HostileCivilizationModItems.IRON_GOLEM_UPGRADE.get(), 7));
		for (int i = 0; i < 6; i++)
			player.interactOn(golem, InteractionHand.MAIN_HAND);
		assertEquals(health + 200, golem.getAttributeBaseValue(Attributes.MAX_HEALTH));
		assertEquals(armor + 10, golem.getAttributeBaseValue(Attributes.ARMOR));
		assertEquals(damage + 10, golem.getAttributeBaseValue(Attributes.ATTACK_DAMAGE));
		assertEquals(5, golem.getPersistentData().getInt("GolemUpgradeCount"));
		assertEquals(2, player.getMainHandItem().getCount(), "the refused sixth upgrade is not used up");
		assertTrue(lastMessage().contains("maximum upgrade level"));
	}

	private HarkoEntity ally(ServerPlayer owner) {
		// Spawned first and then tamed by the given owner.
		HarkoEntity harko = spawn(HostileCivilizationModEntities.HARKO.get(), 3, 64, -3);
		harko.tame(owner);
		return harko;
	}

	@Test
	void carriedAllyUpgradeBuffsOwnedAlliesUntilItLeavesTheInventory() {
		// The other player's Harko shows that the buff reaches only the carrier's allies; that
		// player is disconnected at the end.
		HarkoEntity mine = ally(player);
		ServerPlayer other = server.joinPlayer("Other");
		HarkoEntity theirs = ally(other);
		double health = mine.getMaxHealth(), armor = mine.getArmorValue();
		player.getInventory().add(new ItemStack(HostileCivilizationModItems.ALLYS_UPGRADE.get()));
		// One tick lets the carried upgrade apply: +150 max health and +10 armor.
		tick(1);
		assertEquals(health + 150, mine.getMaxHealth());
		assertEquals(armor + 10, mine.getArmorValue());
		assertEquals(health, theirs.getMaxHealth(), "another player's ally");
		// Emptying the inventory and ticking removes both bonuses again.
		player.getInventory().clearContent();
		tick(1);
		assertEquals(health, mine.getMaxHealth());
		assertEquals(armor, mine.getArmorValue());
		server.disconnect(other);
	}

	@Test
	void carriedShieldBlockCutsMutatedVillagerDamageToTheCarrierAndHisAllies() {
		MutatedVillager1Entity mutant = spawn(HostileCivilizationModEntities.MUTATED_VILLAGER_1.get(), -3, 64, -3);
		HarkoEntity pet = ally(player);
		// With armor at zero the pet's loss shows only the shield's cut.
		pet.getAttribute(Attributes.ARMOR).setBaseValue(0);
		assertEquals(8, lossFrom(player, mutant, 8), 1e-4);
		player.getInventory().add(new ItemStack(HostileCivilizationModItems.MUTANT_VILLAGER_SHIELD_BLOCK.get()));
		// Carrying the shield block turns an 8 damage mutated villager hit into 6, a quarter less,
		// for the player and for his tamed Harko alike.
		assertEquals(6, lossFrom(player, mutant, 8), 1e-4);
		assertEquals(6, lossFrom(pet, mutant, 8), 1e-4);
		LivingEntity castaway = spawn(HostileCivilizationModEntities.CASTAWAY_1.get(), -3, 64, 3);
		// A castaway's hit of 8 is not reduced.
		assertEquals(8, lossFrom(player, castaway, 8), 1e-4, "other attackers are not cut");
	}

	private float lossFrom(LivingEntity victim, LivingEntity attacker, float amount) {
		// Clearing the hurt cooldown lets consecutive hits all land, and refilling health keeps
		// the loss from being capped by what is left.
		victim.invulnerableTime = 0;
		victim.setHealth(victim.getMaxHealth());
		float before = victim.getHealth();
		victim.hurt(level.damageSources().mobAttack(attacker), amount);
		return before - victim.getHealth();
	}

	@Test
	void tradeBlockOpensItsMenuAndScreenAtTheBlock() {
		level.setBlock(AT, TRADEBLOCK.get().defaultBlockState(), 3);
		// An empty hand opens the trade menu on the server, which carries the block's coordinates;
		// a tick later the client has its screen.
		assertTrue(use(AT, ItemStack.EMPTY).consumesAction());
		TradeblockGuiMenu menu = assertInstanceOf(TradeblockGuiMenu.class, player.containerMenu);
		assertEquals(AT, new BlockPos(menu.x, menu.y, menu.z));
		tick(1);
		assertInstanceOf(TradeblockGuiScreen.class, Minecraft.getInstance().screen);
	}

	@Test
	void reinforcedBlocksWithstandABlastThatBreaksStone() {
		Block[] reinforced = {REINFORCED_OMEGA_COBBLESTONE.get(), REINFORCED_NETHER_BRICK.get(), REINFORCED_DIRT.get(), COBBLESTONECR_2.get()};
		// Plain stone at x 0 and the four reinforced blocks at x 1 to 4, all at y 70, z 2, two
		// blocks from a power 6 TNT-style explosion at (2, 70, 0).
		level.setBlock(new BlockPos(0, 70, 2), Blocks.STONE.defaultBlockState(), 3);
		for (int i = 0; i < reinforced.length; i++)
			level.setBlock(new BlockPos(i + 1, 70, 2), reinforced[i].defaultBlockState(), 3);
		level.explode(null, 2, 70, 0, 6, Level.ExplosionInteraction.TNT);
		assertTrue(level.getBlockState(new BlockPos(0, 70, 2)).isAir());
		for (int i = 0; i < reinforced.length; i++)
			assertSame(reinforced[i], level.getBlockState(new BlockPos(i + 1, 70, 2)).getBlock());
	}

	@Test
	void customLavaIsALitSourceBlockOfItsOwnFluid() {
		// Places the source state of the custom lava fluid in its block form.
		level.setBlock(AT, HostileCivilizationModFluids.CUSTOM_LAVA.get().defaultFluidState().createLegacyBlock(), 3);
		LiquidBlock block = assertInstanceOf(LiquidBlock.class, level.getBlockState(AT).getBlock());
		assertSame(CUSTOM_LAVA.get(), block);
		assertSame(HostileCivilizationModFluids.CUSTOM_LAVA.get(), level.getFluidState(AT).getType());
		assertTrue(level.getFluidState(AT).isSource());
		// Light level 15 at the source, and the fluid's flowing counterpart is the mod's flowing
		// custom lava.
		assertEquals(15, level.getBlockState(AT).getLightEmission(level, AT));
		assertSame(HostileCivilizationModFluids.FLOWING_CUSTOM_LAVA.get(), HostileCivilizationModFluids.CUSTOM_LAVA.get().getFlowing());
	}
}
