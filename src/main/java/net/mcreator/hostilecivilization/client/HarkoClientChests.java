package net.mcreator.hostilecivilization.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-side tracker for glowing chests.
 * Receives glowing chest data and tracks which chests should have the glowing effect.
 */
@OnlyIn(Dist.CLIENT)
public class HarkoClientChests {
	// Map of glowing chest position -> time the glow started (milliseconds)
	private static final Map<BlockPos, Long> clientGlowingChests = new HashMap<>();
	private static final long GLOW_DURATION = 15000; // 15 seconds

	/**
	 * Replaces the tracked glowing chest positions, all starting at the given timestamp.
	 */
	public static void receiveGlowingChests(List<BlockPos> positions, long timestamp) {
		// Each packet replaces the whole set, so chests left out of it stop glowing at once.
		clientGlowingChests.clear();
		for (BlockPos pos : positions) {
			// The key is stored as an immutable copy, so a mutable position the caller reuses
			// cannot change the key later.
			clientGlowingChests.put(pos.immutable(), timestamp);
		}
	}

	/**
	 * Check if a specific chest should be glowing at this moment.
	 * Compares local client time with the glow start time.
	 */
	public static boolean shouldChestGlow(BlockPos pos) {
		Long glowTime = clientGlowingChests.get(pos);
		if (glowTime == null) return false;

		// Glowing while less than GLOW_DURATION has passed since the glow started
		return System.currentTimeMillis() - glowTime < GLOW_DURATION;
	}

	/**
	 * Removes expired entries and returns the remaining glowing chest positions.
	 */
	public static Set<BlockPos> getGlowingChests() {
		long currentTime = System.currentTimeMillis();
		// This test uses a strict >, while shouldChestGlow uses <. At exactly 15000 ms the entry
		// is kept but no longer glows. For example, with a start of 1000 and now 16000, the entry
		// stays and shouldChestGlow returns false.
		clientGlowingChests.entrySet().removeIf(e -> currentTime - e.getValue() > GLOW_DURATION);
		// Returns a copy, so callers cannot change the tracked map.
		return new HashSet<>(clientGlowingChests.keySet());
	}
}
