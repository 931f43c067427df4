// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.common;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;

/** Where the game posts common events. */
public class CommonHooks {
	/** False when a listener cancelled the attack. */
	public static boolean onPlayerAttackTarget(Player player, Entity target) {
		return !NeoForge.EVENT_BUS.post(new AttackEntityEvent(player, target)).isCanceled();
	}
}
