/*
 * Runs its effect once, on the server, when the projectile lands. It plays the flashbang sound at
 * the landing block, then picks players in a box around that block and keeps only non-spectators
 * inside the sphere. Each of them is blinded, gets the flash menu opened, and has a delayed close
 * queued through the mod's server work queue.
 */
package net.mcreator.hostilecivilization.entity;

import io.netty.buffer.Unpooled;
import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.mcreator.hostilecivilization.init.HostileCivilizationModSounds;
import net.mcreator.hostilecivilization.world.inventory.FlashbangguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown flashbang. Where it lands it bangs, and every player within 8 blocks is flashed as in the
 * End raid's trap: Blindness III for 9 seconds and the white flash screen, closed again 100 ticks
 * later.
 */
public class FlashbangProjectileEntity extends ThrownWeaponEntity {
	/**
	 * Used twice: to size the search box and as the squared-distance cutoff.
	 */
	private static final double RADIUS = 8.0;

	public FlashbangProjectileEntity(EntityType<? extends FlashbangProjectileEntity> type, Level world) {
		super(type, world);
	}

	public FlashbangProjectileEntity(EntityType<? extends FlashbangProjectileEntity> type, LivingEntity shooter, Level world) {
		super(type, shooter, world);
	}

	@Override
	protected Item getDefaultItem() {
		return HostileCivilizationModItems.FLASHBANG.get();
	}

	@Override
	protected void impact(Vec3 at) {
		// A client-side copy returns here, so the sound, effects and menus happen only once.
		if (!(this.level() instanceof ServerLevel level))
			return;
		BlockPos pos = BlockPos.containing(at);
		level.playSound(null, pos, HostileCivilizationModSounds.FLASHBANGSOUND.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
		// The box is a cheap first cut and the distance test trims its corners. A player offset
		// (6, 0, 6) from the hit lies inside the box, but 36 + 36 = 72 > 64, so that player is
		// skipped.
		for (ServerPlayer player : level.getEntitiesOfClass(ServerPlayer.class, new AABB(pos).inflate(RADIUS), p -> !p.isSpectator() && p.distanceToSqr(at) <= RADIUS * RADIUS)) {
			// Amplifier 2 is Blindness III and 180 ticks is 9 seconds. The two false flags mark it
			// as not ambient and hide its particles.
			player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 180, 2, false, false));
			// The landing block position is written into the menu's buffer and also sent along
			// with the open request.
			player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new FlashbangguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos)),
					Component.literal("Flashbanggui")), pos);
			// Only the flash screen is closed; a screen the player opened since stays.
			HostileCivilizationMod.queueServerWork(100, () -> {
				if (player.containerMenu instanceof FlashbangguiMenu)
					player.closeContainer();
			});
		}
	}
}
