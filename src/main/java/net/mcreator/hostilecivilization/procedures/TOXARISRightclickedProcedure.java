/*
 * On the server, puts the player's TOXARIS item on cooldown and has ToxicCloudHandler spawn a
 * cloud at the player's position in their current dimension, passing 300.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.ToxicCloudHandler;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class TOXARISRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player player) {
			// Client calls stop here, so only the server adds the cooldown and spawns the cloud.
			if (player.level().isClientSide())
				return;

			Vec3 cloudPos = player.position();
			// The 700 cooldown is set before the cloud spawns; entities that are not players reach
			// neither step.
			player.getCooldowns().addCooldown(HostileCivilizationModItems.TOXARIS.get(), 700);
			ToxicCloudHandler.spawnCloud(cloudPos, player.level().dimension(), 300);
		}
	}
}
