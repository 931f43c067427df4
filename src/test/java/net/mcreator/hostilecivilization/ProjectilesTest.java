/*
 * Tests the harpoon and the thrown weapons as a player uses them. The use helper puts a stack of
 * two of the item in the main hand, faces the player along +x at a chosen pitch, and runs the
 * server-side item use. Each test then ticks the shared level until no projectile of that kind is
 * left in a box around (0, 64, 0). It then checks the effect on iron golems placed in the line of
 * fire, on the floor blocks, or on the thrower.
 */
package net.mcreator.hostilecivilization;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.hostilecivilization.entity.*;
import net.mcreator.hostilecivilization.init.HarpoonEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.world.inventory.FlashbangguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.registries.DeferredItem;

/** The harpoon and the thrown weapons, used as a player or a mob uses them. */
class ProjectilesTest extends ModTestBase {
	private <T extends Entity> List<T> around(Class<T> c, double r) {
		// The box is the single block at (0, 64, 0) grown by r on every side, so r = 10 covers x
		// from -10 to 11.
		return level.getEntitiesOfClass(c, new AABB(new BlockPos(0, 64, 0)).inflate(r));
	}

	/** The player, looking along +x (pitch given), uses the item in his main hand. */
	private void use(DeferredItem<Item> item, float pitch) {
		// A stack of two lets a throw that uses up one item leave a count of 1, which the grenade
		// test checks.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get(), 2));
		// A yaw of -90 faces +x, where the golems stand at z near 0.5.
		player.moveTo(0.5, 64, 0.5, -90, pitch);
		player.setYHeadRot(-90);
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
	}

	private IronGolem golemAt(double x, double z) {
		return spawn(EntityType.IRON_GOLEM, x, 64, z);
	}

	/** Ticks until no projectile of this kind flies, at most n ticks. */
	private void untilLanded(Class<? extends Projectile> c, int n) {
		// Stops as soon as none are found. If one still flies after n ticks, the loop ends without
		// failing and the assertions that follow must catch it.
		for (int i = 0; i < n && !around(c, 60).isEmpty(); i++)
			tick(1);
	}

	@Test
	void harpoonHitsSplashesAndPullsTargetsToThePlayer() {
		IronGolem hit = golemAt(8.5, 0.5), near = golemAt(9.5, 2.5);
		use(HostileCivilizationModItems.OVERSEER_HARPOON, 0);
		assertTrue(player.getCooldowns().isOnCooldown(HostileCivilizationModItems.OVERSEER_HARPOON.get()));
		assertEquals(1, around(HarpoonEntity.class, 10).size());
		untilLanded(HarpoonEntity.class, 10);
		// The struck golem and the one two blocks aside end at the same health, which shows the
		// hit also reaches nearby targets.
		assertEquals(35, hit.getHealth(), 0.01);
		assertEquals(35, near.getHealth(), 0.01);
		// Negative x velocity means the golem is moving back toward the player at x = 0.5.
		assertTrue(hit.getDeltaMovement().x < -1, "pulled toward the player");
		assertTrue(near.getDeltaMovement().x < -1);
	}

	@Test
	void aFlyingHarpoonCanBeSaved() {
		use(HostileCivilizationModItems.OVERSEER_HARPOON, 0);
		HarpoonEntity flying = around(HarpoonEntity.class, 10).get(0);
		// A harpoon saved in flight must write without error, and a copy loaded from that data
		// must save again.
		CompoundTag tag = assertDoesNotThrow(() -> flying.saveWithoutId(new CompoundTag()));
		HarpoonEntity loaded = HarpoonEntities.HARPOON.get().create(level);
		loaded.load(tag);
		assertDoesNotThrow(() -> loaded.saveWithoutId(new CompoundTag()));
	}

	@Test
	void eachGrenadeFliesAsItsItemAndBlastsHarderByLevel() {
		List<DeferredItem<Item>> grenades = List.of(HostileCivilizationModItems.GRENADE_LVL_1, HostileCivilizationModItems.GRENADE_LVL_2, HostileCivilizationModItems.GRENADE_LVL_3, HostileCivilizationModItems.GRENADE_LVL_4);
		// Starting from 0 means the first grenade must clear at least one block.
		int lastHole = 0;
		for (DeferredItem<Item> grenade : grenades) {
			// The dirt layer is laid again before each throw, so every grenade is measured against
			// a full floor.
			fill(-8, 63, -8, 8, 63, 8, Blocks.DIRT.defaultBlockState());
			// A pitch of 60 aims down, so the grenade lands close to the player and inside the 17
			// by 17 dirt square.
			use(grenade, 60);
			assertEquals(1, player.getMainHandItem().getCount());
			GrenadeEntity thrown = around(GrenadeEntity.class, 5).get(0);
			assertSame(grenade.get(), ((ItemSupplier) thrown).getItem().getItem());
			assertSame(player, thrown.getOwner());
			untilLanded(GrenadeEntity.class, 40);
			int hole = 0;
			// Counts the air blocks in the dirt layer at y = 63. Each level must clear strictly
			// more than the one before.
			for (BlockPos p : BlockPos.betweenClosed(-8, 63, -8, 8, 63, 8))
				hole += level.getBlockState(p).isAir() ? 1 : 0;
			assertTrue(hole > lastHole, "a bigger hole than the level before");
			lastHole = hole;
		}
	}

	@Test
	void molotovSetsItsTargetOnFire() {
		IronGolem golem = golemAt(5.5, 0.5);
		use(HostileCivilizationModItems.MOLOTOV, 0);
		untilLanded(MolotovProjectileEntity.class, 20);
		assertTrue(golem.isOnFire());
		// The golem must have lost at least 8 points of the 100 this check assumes it starts with.
		assertTrue(golem.getHealth() <= 100 - 8);
	}

	@Test
	void flashbangBlindsNearbyPlayersAndFlashesTheirScreenForFiveSeconds() {
		use(HostileCivilizationModItems.FLASHBANG, 60);
		untilLanded(FlashbangProjectileEntity.class, 20);
		assertTrue(player.hasEffect(MobEffects.BLINDNESS));
		assertInstanceOf(FlashbangguiMenu.class, player.containerMenu);
		// Five seconds is 100 ticks at 20 ticks per second, and one more tick lets the menu close.
		tick(101);
		assertFalse(player.containerMenu instanceof FlashbangguiMenu);
	}

	@Test
	void bolaTanglesTheLegsOfWhatItHits() {
		IronGolem golem = golemAt(5.5, 0.5);
		use(HostileCivilizationModItems.BOLA, 0);
		untilLanded(BolaProjectileEntity.class, 20);
		// Amplifier 4 is the fifth level of slowness.
		assertEquals(4, golem.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
	}
}
