// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.player;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * The client's own player. It follows the server player it is linked to: position, rotation, motion and inventory are
 * copied each tick, and its vehicle is the server player's vehicle.
 */
public class LocalPlayer extends Player {
	private final Minecraft minecraft;
	private final ServerPlayer serverPlayer;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.blockPosition(), serverPlayer.getYRot(), serverPlayer.getGameProfileName());
		this.minecraft = minecraft;
		this.serverPlayer = serverPlayer;
		setId(serverPlayer.getId());
		syncFromServer();
	}

	/** Copies the linked server player's position, rotation, motion and inventory. */
	public void syncFromServer() {
		xo = xOld = getX();
		yo = yOld = getY();
		zo = zOld = getZ();
		yRotO = getYRot();
		xRotO = getXRot();
		yHeadRotO = yHeadRot;
		yBodyRotO = yBodyRot;
		setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
		setYRot(serverPlayer.getYRot());
		setXRot(serverPlayer.getXRot());
		yHeadRot = serverPlayer.yHeadRot;
		yBodyRot = serverPlayer.yBodyRot;
		setDeltaMovement(serverPlayer.getDeltaMovement());
		setOnGround(serverPlayer.onGround());
		Inventory from = serverPlayer.getInventory(), to = getInventory();
		for (int i = 0; i < from.getContainerSize(); i++)
			to.setItem(i, from.getItem(i).copy());
		to.selected = from.selected;
	}

	/** One client tick of the player: catches up with the server player, then the player tick events. */
	@Override
	public void tick() {
		syncFromServer();
		tickCount++;
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	@Override
	@Nullable
	public Entity getVehicle() {
		return serverPlayer.getVehicle();
	}

	@Override
	public boolean isPassenger() {
		return getVehicle() != null;
	}

	@Override
	public boolean isCreative() {
		return serverPlayer.isCreative();
	}

	@Override
	public boolean isSpectator() {
		return serverPlayer.isSpectator();
	}

	/** Closes the open menu on the server (which tells this client) and on the client. */
	@Override
	public void closeContainer() {
		serverPlayer.closeContainer();
		clientSideCloseContainer();
	}

	/** The client's side of closing: the screen goes and the menu is dropped. */
	public void clientSideCloseContainer() {
		if (minecraft.screen != null)
			minecraft.setScreen(null);
		doCloseContainer();
	}
}
