package net.mcreator.hostilecivilization.client;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-side store of the containers the last Rune B use found. HarkoChestGlowRenderer outlines
 * them until GLOW_DURATION has passed since they arrived.
 */
@OnlyIn(Dist.CLIENT)
public class RuneBClientChests {
	private static final long GLOW_DURATION = 15000; // 15 seconds, as for the Harko glow
	private static List<BlockPos> chests = List.of();
	private static long receivedAt;

	/**
	 * Replaces the stored positions; each use of the rune sends the full list.
	 */
	public static void receiveChests(List<BlockPos> positions) {
		chests = List.copyOf(positions);
		receivedAt = System.currentTimeMillis();
	}

	/**
	 * The positions to outline now; empty once the glow has run out.
	 */
	public static List<BlockPos> getGlowingChests() {
		if (System.currentTimeMillis() - receivedAt >= GLOW_DURATION)
			chests = List.of();
		return chests;
	}
}
