/*
 * Handles use of the rune B item. It puts the item on cooldown for the using player. Then, on the
 * server only, it checks every block in a cube around the player, collects the positions of
 * chest-like containers and sends that list to the player's client in a SyncRuneBChestsPacket.
 * Chat text and a sound then report whether anything was found. execute is the entry point,
 * scanAndSendChests does the scan and the feedback, and isChestBlock judges each position.
 */
package net.mcreator.hostilecivilization.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.hostilecivilization.SyncRuneBChestsPacket;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

public class RuneBRightclickedProcedure {
	/**
	 * Half-width of the scan cube. With 80 the loops cover 161 positions per axis, so 161 cubed
	 * gives 4,173,281 block lookups per use.
	 */
	private static final int RADIUS = 80;
	
	public static void execute(Entity entity) {
		if (entity == null)
			return;

		// The cooldown of 4000 is applied before the side check, so it runs on whichever side
		// calls this. Only the scan is limited to the server.
		if (entity instanceof Player player) {
			
			// Apply cooldown
			player.getCooldowns().addCooldown(HostileCivilizationModItems.RUNE_B.get(), 4000);
			
			// Only run server logic on server side
			if (!player.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
				// scanAndSendChests takes a ServerPlayer because it sends a network packet to that
				// player.
				scanAndSendChests(serverPlayer);
			}
		}
	}

	/**
	 * Scans the cube centred on the player's block position. The packet is sent whether or not the
	 * list is empty, and the chat and sound feedback come after it.
	 */
	private static void scanAndSendChests(ServerPlayer player) {
		BlockPos center = player.blockPosition();
		List<BlockPos> found = new ArrayList<>();

		// Scan radius
		for (int x = -RADIUS; x <= RADIUS; x++)
			for (int y = -RADIUS; y <= RADIUS; y++)
				for (int z = -RADIUS; z <= RADIUS; z++) {
					// The Y offsets are not clamped to the world's height range, so positions
					// above and below it are queried too.
					BlockPos checkPos = center.offset(x, y, z);
					BlockState state = player.level().getBlockState(checkPos);

					// Check for Chests, Barrels, AND Ender Chests
					if (isChestBlock(player, checkPos, state)) {
						// Each match is stored as an immutable position, so every list entry is a
						// fixed coordinate.
						found.add(checkPos.immutable());
					}
				}

		// Send the list to the client
		PacketDistributor.sendToPlayer(player, new SyncRuneBChestsPacket(found));

		// Chat Feedback & Sound
		if (!found.isEmpty()) {
			// The count covers every matched container. For example, two chests and one barrel
			// print "Found 3 chests nearby!". The § codes colour the text.
			player.displayClientMessage(Component.literal("§aFound " + found.size() + " chests nearby!"), false);
			
			// Play "Chest Open" sound for feedback, 0.8 volume
			SoundEvent chestSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("block.chest.open"));
			// The registry lookup is null-checked, so a missing sound id only skips the sound.
			if (chestSound != null) {
				// A null player argument makes the sound audible to everyone nearby, including
				// this player. Volume is 0.8 and pitch is 1.2.
				player.level().playSound(null, player.blockPosition(), chestSound, player.getSoundSource(), 0.8F, 1.2F);
			}
		} else {
			player.displayClientMessage(Component.literal("§cNo containers found nearby! You found exactly nothing. Congratulations!"), false);
			
			// Error sound (0.5 volume)
			SoundEvent bassSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("block.note_block.bass"));
			// This is the same null guard for the failure sound, which plays at volume 0.5 and
			// pitch 0.8.
			if (bassSound != null) {
				player.level().playSound(null, player.blockPosition(), bassSound, player.getSoundSource(), 0.5F, 0.8F);
			}
		}
	}

	// Helper method to catch container types
	private static boolean isChestBlock(ServerPlayer player, BlockPos pos, BlockState blockState) {
		// Runs three tests and returns true at the first match: identity against four vanilla
		// blocks, then the block entity type, then the text of the registry path.
		Block block = blockState.getBlock();

		// Hardcoded Check
		if (block == Blocks.CHEST || 
			block == Blocks.TRAPPED_CHEST ||
			block == Blocks.BARREL || 
			block == Blocks.ENDER_CHEST)
			return true;

		// Block entity check
		BlockEntity blockEntity = player.level().getBlockEntity(pos);
		// Catches blocks whose block entity is a chest or barrel entity even when the block is
		// none of the four listed above.
		if (blockEntity instanceof ChestBlockEntity || blockEntity instanceof BarrelBlockEntity)
			return true;

		// String Check (Failsafe)
		ResourceLocation blockName = BuiltInRegistries.BLOCK.getKey(block);
		if (blockName != null) {
			// Only the path is matched, so the namespace is ignored. For example, a path
			// "oak_chest" matches, while "iron_chestplate_stand" is excluded by the chestplate
			// test.
			String name = blockName.getPath().toLowerCase();
			// Check for "chest" or "barrel", but EXCLUDE "chestplate"
			if ((name.contains("chest") || name.contains("barrel")) && !name.contains("chestplate")) {
				return true;
			}
		}

		return false;
	}
}
