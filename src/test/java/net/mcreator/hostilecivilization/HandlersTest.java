/*
 * Exercises the mod's game-bus event handlers by driving real game calls on the shared test level
 * and checking the results. The checks cover armour on joining mobs, owned pets following a player
 * across dimensions, blocked friendly damage and targeting, block destruction and sound toggles,
 * spawner removal on chunk load, water draining in structures, chest loot rerolls, artifact shield
 * and trident, and anvil merges. Any test that flips a config value goes through config, which
 * records the old value in undo so the AfterEach hook can write it back. Spawn points and
 * structure boxes use separate coordinates so one check does not see another's entities or blocks.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.TemplateStructurePiece;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/** The game-bus handlers: gear, pets through portals, no friendly fire, blocks, sounds, spawners, structures, crush, anvil. */
class HandlersTest extends ModTestBase {
	/**
	 * Restore actions recorded by config during one test. JUnit's default per-method lifecycle
	 * gives each test a fresh instance, so the list starts empty every time.
	 */
	private final List<Runnable> undo = new ArrayList<>();

	/**
	 * Runs the recorded restores after each test, including a test whose assertions failed.
	 */
	@AfterEach
	void undo() {
		undo.forEach(Runnable::run);
	}

	/**
	 * Reads the current value before writing, so the undo lambda captures what was there. The new
	 * value is live at once for any handler that reads the spec during the test.
	 */
	private <T> void config(ModConfigSpec.ConfigValue<T> value, T to) {
		T old = value.get();
		undo.add(() -> value.set(old));
		value.set(to);
	}

	/**
	 * Builds ids in the mod's own namespace, used here to register test structure starts that the
	 * handlers treat as the mod's.
	 */
	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("hostile_civilization", path);
	}

	/**
	 * Finds entities of a type within 8 blocks of (x, z) horizontally and between heights 40 and
	 * 90. For example, around(LightningBolt.class, 6.5, 3.5) spans x -1.5..14.5 and z -4.5..11.5.
	 */
	private <T extends Entity> List<T> around(Class<T> type, double x, double z) {
		return level.getEntitiesOfClass(type, new AABB(x - 8, 40, z - 8, x + 8, 90, z + 8));
	}

	// ---------- ArmorRandomizer

	@Test
	void enabledRandomizerDressesAJoiningFactionMobOnceAndNotAgainWhenItIsLoaded() {
		// Spawned before the randomizer is switched on, so it keeps its default wooden axe and
		// bare head and serves as the baseline.
		var plain = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), -4.5, 64, 4.5);
		config(MobConfigHandler.MOB_CONFIG.enableArmorRandomizer, true);
		Mob mob = HostileCivilizationModEntities.CASTAWAY_3.get().create(level);
		mob.moveTo(4.5, 64, 4.5);
		FactionAiTest.rolls(mob, 0.1F);
		level.addFreshEntity(mob);
		assertTrue(plain.getMainHandItem().is(Items.WOODEN_AXE));
		assertTrue(plain.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
		List<EquipmentSlot> slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND);
		List<Object> gear = slots.stream().map(s -> (Object) mob.getItemBySlot(s).getItem()).toList();
		// Every armour slot and the main hand must be filled, since an empty slot reads as air.
		assertFalse(gear.contains(Items.AIR));
		// Index 4 is MAINHAND in slots, so this shows the randomizer replaced the default axe.
		assertNotEquals(Items.WOODEN_AXE, gear.get(4));
		// Save and reload the dressed mob, then post a join event with loadedFromDisk set to true,
		// as happens when a chunk loads.
		CompoundTag saved = new CompoundTag();
		mob.save(saved);
		Mob loaded = (Mob) EntityType.loadEntityRecursive(saved, level, e -> e);
		FactionAiTest.rolls(loaded, 0.1F);
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(loaded, level, true));
		// The gear is unchanged, which shows the handler skips mobs coming from disk rather than
		// re-rolling them.
		assertEquals(gear, slots.stream().map(s -> (Object) loaded.getItemBySlot(s).getItem()).toList());
	}

	// ---------- PortalW

	@Test
	void ownedRobotsFollowTheirPlayerIntoTheNetherAndLandBesideHim() {
		// Both robots are the same type, but only pet is tamed, so stray checks that ownership is
		// what decides who follows.
		var pet = spawn(HostileCivilizationModEntities.RAIDERAUS_FRIENDLY.get(), 3.5, 64, 0.5);
		var stray = spawn(HostileCivilizationModEntities.RAIDERAUS_FRIENDLY.get(), -3.5, 64, 0.5);
		pet.tame(player);
		ServerLevel nether = server.getLevel(Level.NETHER);
		// A stone floor at y 63 under the landing spot gives the player and the pet solid ground
		// in the nether.
		for (BlockPos p : BlockPos.betweenClosed(5, 63, 5, 15, 63, 15))
			nether.setBlock(p, Blocks.STONE.defaultBlockState(), 2);
		player.teleportTo(nether, 10.5, 64, 10.5, 0, 0);
		// Two ticks give the handler time to react to the player's dimension change.
		tick(2);
		assertSame(nether, pet.level());
		// The pet lands on exactly the player's coordinates, not on its own old ones.
		assertEquals(new Vec3(10.5, 64, 10.5), pet.position());
		assertSame(level, stray.level());
	}

	// ---------- StopAttacking

	@Test
	void playersAndPetsNeitherHurtNorTargetNorKnockEachOtherBack() {
		// A second player is needed to check player-versus-player damage.
		var other = server.joinPlayer("T7Other");
		other.moveTo(2.5, 64, 0.5);
		var pet = spawn(HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get(), -3.5, 64, 0.5);
		var pet2 = spawn(HostileCivilizationModEntities.RAIDERAUS_FRIENDLY.get(), -6.5, 64, 0.5);
		// hurt returning false means the damage was cancelled before it applied.
		assertFalse(player.hurt(other.damageSources().playerAttack(other), 5));
		assertFalse(pet.hurt(player.damageSources().playerAttack(player), 5));
		assertFalse(player.hurt(pet.damageSources().mobAttack(pet), 5));
		assertFalse(pet2.hurt(pet.damageSources().mobAttack(pet), 5));
		// Each setTarget is undone straight away, so getTarget reads null.
		pet.setTarget(player);
		pet2.setTarget(pet);
		assertNull(pet.getTarget());
		assertNull(pet2.getTarget());
		// The zombie is a hostile control: its hit must still land.
		var zombie = spawn(EntityType.ZOMBIE, 1.5, 64, 0.5);
		player.setDeltaMovement(Vec3.ZERO);
		assertTrue(player.hurt(zombie.damageSources().mobAttack(zombie), 2));
		// The player's velocity stays zero after the zombie hit, so knockback on the player is
		// suppressed even though the damage landed.
		assertEquals(Vec3.ZERO, player.getDeltaMovement());
	}

	@Test
	void aPlayersArrowFliesThroughAnotherPlayerAndHitsTheCowBehind() {
		var other = server.joinPlayer("T7Archer");
		other.moveTo(4.5, 64, 0.5);
		var cow = spawn(EntityType.COW, 7.5, 64, 0.5);
		// The arrow is owned by player and starts between the two players at head height, moving 1
		// block per tick along +x.
		var arrow = new Arrow(level, player, new ItemStack(Items.ARROW), null);
		arrow.setPos(2.5, 64.9, 0.5);
		arrow.setDeltaMovement(1, 0, 0);
		level.addFreshEntity(arrow);
		// Eight ticks carry it from x 2.5 past the other player at 4.5 to the cow at 7.5.
		tick(8);
		// The other player's health is untouched, so the arrow passed through instead of stopping
		// on him.
		assertEquals(other.getMaxHealth(), other.getHealth());
		assertTrue(cow.getHealth() < cow.getMaxHealth());
	}

	// ---------- StopDestruction

	@Test
	void withModDestructionOffAnAgnarBlastLeavesTheBlocks() {
		// A stone floor under both blast sites, at z 0 and z 20, so each site can be checked on
		// its own.
		fill(30, 60, -2, 34, 63, 22, Blocks.STONE.defaultBlockState());
		config(MobConfigHandler.MOB_CONFIG.enableModBlockDestruction, false);
		var kept = spawn(HostileCivilizationModEntities.AGNAR_CLASS_C.get(), 32.5, 64, 0.5);
		// With tickCount at 299, the next tick is the one on which this mob is expected to blow up
		// and remove itself.
		kept.tickCount = 299;
		tick(1);
		// Removal shows the blast did fire while destruction was off.
		assertTrue(kept.isRemoved());
		config(MobConfigHandler.MOB_CONFIG.enableModBlockDestruction, true);
		var broke = spawn(HostileCivilizationModEntities.AGNAR_CLASS_C.get(), 32.5, 64, 20.5);
		broke.tickCount = 299;
		tick(1);
		// The block under the first blast survived, and the one under the second became air.
		assertTrue(level.getBlockState(new BlockPos(32, 63, 0)).is(Blocks.STONE));
		assertTrue(level.getBlockState(new BlockPos(32, 63, 20)).isAir());
	}

	// ---------- SoundsOff

	@Test
	void factionMobsGoSilentWhileTheirHurtOrDeathSoundsAreOff() {
		// loud spawns with default settings, and quiet spawns while hurt sounds are off. This
		// shows silence is decided at spawn time.
		var loud = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), 4.5, 64, 4.5);
		config(MobConfigHandler.MOB_CONFIG.enableFactionHurtSounds, false);
		var quiet = spawn(HostileCivilizationModEntities.CASTAWAY_3.get(), -4.5, 64, 4.5);
		// Turning hurt sounds back on does not un-silence quiet, as the next assertions show.
		config(MobConfigHandler.MOB_CONFIG.enableFactionHurtSounds, true);
		assertFalse(loud.isSilent());
		assertTrue(quiet.isSilent());
		// With death sounds off, a lethal hit must leave loud silent, so the silence is also
		// applied when the mob dies.
		config(MobConfigHandler.MOB_CONFIG.enableFactionDeathSounds, false);
		loud.hurt(level.damageSources().genericKill(), 1000);
		assertTrue(loud.isSilent());
	}

	// ---------- RemoveSpawners

	@Test
	void spawnersOfModMobsGoWhenTheirChunkLoadsAndOthersStay() {
		config(MobConfigHandler.MOB_CONFIG.enableSpawnerRemoval, true);
		// Both spawners sit in the same chunk (3380 >> 4 = 211, 3382 >> 4 = 211, 5075 >> 4 = 317),
		// so one chunk load covers both.
		BlockPos mod = new BlockPos(3380, 64, 5075), other = new BlockPos(3382, 64, 5075);
		for (BlockPos p : List.of(mod, other))
			level.setBlock(p, Blocks.SPAWNER.defaultBlockState(), 3);
		((SpawnerBlockEntity) level.getBlockEntity(mod)).getSpawner().setEntityId(HostileCivilizationModEntities.CASTAWAY_3.get(), level, level.random, mod);
		((SpawnerBlockEntity) level.getBlockEntity(other)).getSpawner().setEntityId(EntityType.ZOMBIE, level, level.random, other);
		// Requests the chunk holding both spawners, which is what the handler reacts to.
		level.getChunk(mod.getX() >> 4, mod.getZ() >> 4);
		tick(2);
		assertTrue(level.getBlockState(mod).isAir());
		// The zombie spawner stays, so only spawners set to the mod's mobs are removed.
		assertTrue(level.getBlockState(other).is(Blocks.SPAWNER));
	}

	// ---------- WaterCleanStructures

	@Test
	void waterInsideAModStructureIsDrainedOncePerChunkButTemplateWaterStays() {
		// The template is three blocks wide: air at offset 0, water at 1 and structure void at 2.
		BlockPos o = new BlockPos(4002, 70, 4002);
		StructureTemplate template = new StructureTemplate().setBlock(BlockPos.ZERO, Blocks.AIR.defaultBlockState())
				.setBlock(new BlockPos(1, 0, 0), Blocks.WATER.defaultBlockState()).setBlock(new BlockPos(2, 0, 0), Blocks.STRUCTURE_VOID.defaultBlockState());
		var piece = new TemplateStructurePiece(template, o, new StructurePlaceSettings());
		// Registers a structure start holding this piece, so the handler finds a mod structure
		// covering the chunk.
		level.structureManager().addStart(id("t7_flooded_hall"), piece.getBoundingBox(), List.of(piece));
		// Water is placed at offsets 0 through 3; offset 3 lies past the template's three blocks.
		for (int dx = 0; dx < 4; dx++)
			level.setBlock(o.east(dx), Blocks.WATER.defaultBlockState(), 2);
		level.getChunk(o.getX() >> 4, o.getZ() >> 4);
		tick(25);
		// Only the template air cell is drained. Template water, structure void and the block past
		// the template keep their water.
		assertTrue(level.getBlockState(o).isAir());
		for (int dx = 1; dx < 4; dx++)
			assertTrue(level.getBlockState(o.east(dx)).is(Blocks.WATER));
		// Unloading, flooding the drained cell again and reloading the chunk checks that draining
		// is not repeated for a chunk already handled.
		level.unloadChunk(o.getX() >> 4, o.getZ() >> 4);
		level.setBlock(o, Blocks.WATER.defaultBlockState(), 2);
		level.getChunk(o.getX() >> 4, o.getZ() >> 4);
		tick(25);
		assertTrue(level.getBlockState(o).is(Blocks.WATER));
	}

	// ---------- DropRandomizerStructures

	@Test
	void firstUseOfAChestInAModStructureRerollsItsLootOnceAndKeepsModItems() {
		BlockPos pos = new BlockPos(3, 64, 3);
		// A start with no pieces whose box (x and z 0..8, y 60..70) holds the chest, so the chest
		// counts as inside a mod structure.
		level.structureManager().addStart(id("t7_castaway_camp"), new BoundingBox(0, 60, 0, 8, 70, 8), List.of());
		level.setBlock(pos, Blocks.CHEST.defaultBlockState(), 3);
		var chest = (ChestBlockEntity) level.getBlockEntity(pos);
		chest.setItem(0, new ItemStack(Items.DIRT, 64));
		chest.setItem(1, new ItemStack(HostileCivilizationModItems.COIN.get(), 5));
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
		// Opening the chest with an empty hand is the first use that triggers the reroll.
		player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, hit);
		List<String> first = new ArrayList<>();
		for (int i = 0; i < chest.getContainerSize(); i++)
			first.add(chest.getItem(i).toString());
		// ItemStack has no value equality, so stacks are compared through toString. The coin stack
		// stays in slot 1.
		assertEquals(new ItemStack(HostileCivilizationModItems.COIN.get(), 5).toString(), first.get(1));
		assertFalse(first.contains(new ItemStack(Items.DIRT, 64).toString()));
		// The reroll fills at least 8 slots, and the dirt is gone.
		assertTrue(first.stream().filter(s -> !s.equals(ItemStack.EMPTY.toString())).count() >= 8);
		// A second opening leaves every slot as it was after the first.
		player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, hit);
		for (int i = 0; i < chest.getContainerSize(); i++)
			assertEquals(first.get(i), chest.getItem(i).toString());
	}

	/**
	 * Marks a stack as an artifact by writing the name under HostileCivilizationArtifact in its
	 * custom data.
	 */
	private static ItemStack artifact(ItemStack stack, String artifact) {
		CompoundTag tag = new CompoundTag();
		tag.putString("HostileCivilizationArtifact", artifact);
		stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		return stack;
	}

	@Test
	void raisedAegisTakesFiftyFivePercentOffAndAZeusTridentHitsHarderWithLightning() {
		player.setItemInHand(InteractionHand.OFF_HAND, artifact(new ItemStack(Items.SHIELD), "aegis_of_the_fallen"));
		// Starts using the off-hand shield, which raises it.
		player.startUsingItem(InteractionHand.OFF_HAND);
		var zombie = spawn(EntityType.ZOMBIE, 2.5, 64, 0.5);
		player.hurt(zombie.damageSources().mobAttack(zombie), 10);
		// A 10-point hit lands as 4.5, which is 55% off.
		assertEquals(player.getMaxHealth() - 4.5F, player.getHealth(), 0.01);
		var struck = spawn(EntityType.COW, 6.5, 64, 3.5);
		var plain = spawn(EntityType.COW, 6.5, 64, -3.5);
		for (var cow : List.of(struck, plain)) {
			// Raising max health to 100 keeps both cows alive through the hits, so their health
			// can be compared.
			cow.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
			cow.setHealth(100);
		}
		for (ItemStack stack : List.of(artifact(new ItemStack(Items.TRIDENT), "zeus_trident"), new ItemStack(Items.TRIDENT))) {
			var trident = new ThrownTrident(level, player, stack);
			// Only the artifact trident carries custom data, so it flies at z 3.5 toward struck,
			// and the plain one at -3.5 toward plain.
			trident.setPos(2.5, 64.9, stack.has(DataComponents.CUSTOM_DATA) ? 3.5 : -3.5);
			trident.setDeltaMovement(1, 0, 0);
			level.addFreshEntity(trident);
		}
		boolean lightning = false;
		// A bolt may exist only briefly, so the check runs every tick, looking only around struck.
		for (int i = 0; i < 8; i++) {
			tick(1);
			lightning |= !around(LightningBolt.class, 6.5, 3.5).isEmpty();
		}
		assertTrue(lightning);
		// struck ends 12 health points lower than plain, which is the extra damage the artifact
		// trident adds.
		assertEquals(12, plain.getHealth() - struck.getHealth(), 0.01);
	}

	// ---------- AnvilEnchantmentFixProcedure

	@Test
	void anvilMergesEqualLevelsOneHigherAndCapsTheCostAtThirtyNine() {
		Holder<Enchantment> sharpness = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.SHARPNESS);
		// Each row holds the sword level, the book level, the expected result level and the
		// expected cost. Equal levels 3+3 rise to 4. Equal levels at 5 stay at 5 with cost 6. A
		// level of 60 stays at 60 with the cost capped at 39.
		for (int[] c : new int[][] { { 3, 3, 4, 4 }, { 3, 60, 60, 39 }, { 5, 5, 5, 6 }, { 60, 60, 60, 39 } }) {
			ItemStack sword = new ItemStack(Items.IRON_SWORD);
			sword.enchant(sharpness, c[0]);
			ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
			stored.set(sharpness, c[1]);
			ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
			book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
			// post returns the event, so its output and cost are read after every handler has run.
			var event = NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(sword, book, "", 0, player));
			assertEquals(c[2], event.getOutput().getEnchantmentLevel(sharpness));
			assertEquals(c[3], event.getCost());
		}
	}

	@Test
	void anvilLeavesOutEnchantmentsTheItemCannotTakeOrThatExcludeOneOnIt() {
		var enchantments = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT);
		ItemStack sword = new ItemStack(Items.IRON_SWORD);
		sword.enchant(enchantments.getHolderOrThrow(Enchantments.SHARPNESS), 3);
		for (var key : List.of(Enchantments.EFFICIENCY, Enchantments.SMITE)) {
			ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
			stored.set(enchantments.getHolderOrThrow(key), 2);
			ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
			book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
			assertTrue(NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(sword, book, "", 0, player)).getOutput().isEmpty(), key.location().toString());
		}
	}
}
