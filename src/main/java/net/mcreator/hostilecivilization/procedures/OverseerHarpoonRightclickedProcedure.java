/*
 * Fires a harpoon when a player uses the overseer harpoon item. On the server it starts a 700-tick
 * (35-second) cooldown on that item, creates a HarpoonEntity owned by the player, places it at eye
 * level and launches it along the player's view.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.HarpoonEntity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class OverseerHarpoonRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			// Returning on the client means the cooldown and the projectile are created only once,
			// on the server.
			if (_player.level().isClientSide())
				return;
			_player.getCooldowns().addCooldown((HostileCivilizationModItems.OVERSEER_HARPOON.get()), 700);
			HarpoonEntity harpoon = new HarpoonEntity(_player.level(), _player);
			Vec3 eyePos = _player.getEyePosition();
			Vec3 lookDir = _player.getLookAngle();
// Spawn projectile one block in front of the eyes
			harpoon.setPos(eyePos.x + lookDir.x * 1.0, eyePos.y + lookDir.y * 1.0, eyePos.z + lookDir.z * 1.0);
// Launch projectile in the direction the player is looking
			float speed = 3.5F;
			float spread = 0.0F;
			// Pitch and yaw come from the player's rotation, and a speed of 3.5 with zero spread
			// gives a straight shot.
			harpoon.shootFromRotation(_player, _player.getXRot(), _player.getYRot(), 0.0F, speed, spread);
			_player.level().addFreshEntity(harpoon);
		}
	}
}
