// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A player tries to sleep in a bed; a problem set here keeps the player awake. */
public class CanPlayerSleepEvent extends PlayerEvent {
	private final BlockPos pos;
	@Nullable
	private final Player.BedSleepingProblem vanillaProblem;
	@Nullable
	private Player.BedSleepingProblem problem;

	public CanPlayerSleepEvent(ServerPlayer player, BlockPos pos, @Nullable Player.BedSleepingProblem problem) {
		super(player);
		this.pos = pos;
		this.vanillaProblem = problem;
		this.problem = problem;
	}

	@Override
	public ServerPlayer getEntity() {
		return (ServerPlayer) super.getEntity();
	}

	public Level getLevel() {
		return getEntity().level();
	}

	public BlockPos getPos() {
		return pos;
	}

	@Nullable
	public Player.BedSleepingProblem getVanillaProblem() {
		return vanillaProblem;
	}

	@Nullable
	public Player.BedSleepingProblem getProblem() {
		return problem;
	}

	public void setProblem(@Nullable Player.BedSleepingProblem problem) {
		this.problem = problem;
	}
}
