// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** A player on the server: its server, level, game mode and advancements. */
public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerPlayerGameMode gameMode;
	@Nullable
	private BlockPos respawnPosition;
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	/** What the last menu opening wrote for the client: its extra data. */
	@Nullable
	private RegistryFriendlyByteBuf lastMenuData;
	private net.minecraft.world.phys.Vec3 clientMotion = net.minecraft.world.phys.Vec3.ZERO;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, level.getSharedSpawnPos(), 0.0F, name);
		this.server = server;
		this.gameMode = new ServerPlayerGameMode(this);
	}

	/**
	 * A player's motion is its client's: motion the server gives it reaches the client only when
	 * marked (hurtMarked, sent as a motion packet); other server-side changes are overwritten by the
	 * client's own motion before the player's next tick.
	 */
	@Override
	public void tick() {
		if (hurtMarked)
			hurtMarked = false;
		else
			setDeltaMovement(clientMotion);
		super.tick();
		clientMotion = getDeltaMovement();
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public PlayerAdvancements getAdvancements() {
		return server.getPlayerList().getPlayerAdvancements(this);
	}

	/** Takes over what survives a respawn: game mode, respawn point, the persisted data; inventory and experience when kept. */
	public void restoreFrom(ServerPlayer that, boolean keepEverything) {
		setGameMode(that.gameMode.getGameModeForPlayer());
		setRespawnPosition(that.getRespawnDimension(), that.getRespawnPosition(), 0.0F, false, false);
		if (keepEverything || level().getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_KEEPINVENTORY) || that.isSpectator()) {
			getInventory().replaceWith(that.getInventory());
			experienceLevel = that.experienceLevel;
			totalExperience = that.totalExperience;
			experienceProgress = that.experienceProgress;
		}
		if (that.getPersistentData().contains(PERSISTED_NBT_TAG))
			getPersistentData().put(PERSISTED_NBT_TAG, that.getPersistentData().getCompound(PERSISTED_NBT_TAG).copy());
	}

	@Override
	public boolean isCreative() {
		return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
	}

	public boolean setGameMode(GameType mode) {
		return gameMode.changeGameModeForPlayer(mode);
	}

	/** Opens a menu and writes the extra data its client side reads (NeoForge's openMenu). */
	public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
		extraData.accept(buf);
		OptionalInt id = super.openMenu(provider);
		if (id.isPresent()) {
			lastMenuData = buf;
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerContainerEvent.Open(this, containerMenu));
			MenuOpenListener.notifyOpened(this, containerMenu, buf);
		}
		return id;
	}

	public OptionalInt openMenu(@Nullable MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	@Override
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		return openMenu(provider, buf -> {
		});
	}

	@Nullable
	public RegistryFriendlyByteBuf getLastMenuData() {
		return lastMenuData;
	}

	/** Moves to another level (or within this one). */
	public void teleportTo(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
		teleportTo(target, x, y, z, Set.of(), yRot, xRot);
	}

	@Override
	public boolean teleportTo(ServerLevel target, double x, double y, double z, Set<?> relative, float yRot, float xRot) {
		ServerLevel from = serverLevel();
		boolean moved = super.teleportTo(target, x, y, z, relative, yRot, xRot);
		if (from != target)
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), target.dimension()));
		return moved;
	}

	/** A system message, shown in chat or (overlay) above the hotbar; kept like the others. */
	public void sendSystemMessage(net.minecraft.network.chat.Component message, boolean overlay) {
		displayClientMessage(message, overlay);
	}

	/**
	 * Stand-in helper for a right click on a bed (the host's startSleepInBed): posts
	 * CanPlayerSleepEvent with the vanilla problem (not the overworld: NOT_POSSIBLE_HERE; day:
	 * NOT_POSSIBLE_NOW); with no problem left the player sleeps there. Returns the problem or null.
	 */
	@Nullable
	public BedSleepingProblem trySleep(BlockPos bed) {
		BedSleepingProblem problem = level().dimension() != Level.OVERWORLD ? BedSleepingProblem.NOT_POSSIBLE_HERE : level().isDay() ? BedSleepingProblem.NOT_POSSIBLE_NOW : null;
		problem = NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent(this, bed, problem)).getProblem();
		if (problem == null)
			startSleeping(bed);
		return problem;
	}

	@Nullable
	public BlockPos getRespawnPosition() {
		return respawnPosition;
	}

	public ResourceKey<Level> getRespawnDimension() {
		return respawnDimension;
	}

	public void setRespawnPosition(ResourceKey<Level> dimension, @Nullable BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		this.respawnDimension = dimension;
		this.respawnPosition = pos;
	}

	@Override
	public void onSyncedDataUpdated(net.minecraft.network.syncher.EntityDataAccessor<?> accessor) {
	}

	@Override
	public boolean canChangeDimensions(Level from, Level to) {
		return true;
	}

	@Override
	public boolean isAlliedTo(Entity other) {
		return false;
	}

	/** Tells the stand-in's client that a menu opened, so it can make its side. */
	public interface MenuOpenListener {
		void opened(ServerPlayer player, net.minecraft.world.inventory.AbstractContainerMenu menu, RegistryFriendlyByteBuf data);

		java.util.List<MenuOpenListener> LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();

		static void notifyOpened(ServerPlayer player, net.minecraft.world.inventory.AbstractContainerMenu menu, RegistryFriendlyByteBuf data) {
			for (MenuOpenListener l : LISTENERS)
				l.opened(player, menu, data);
		}
	}
}
