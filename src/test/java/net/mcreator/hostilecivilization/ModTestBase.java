package net.mcreator.hostilecivilization;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;

/**
 * The loaded mod on the host stand-in, as each test starts it: every level emptied with natural
 * spawning off, a new player joined at the overworld's spawn on a stone floor, and the client
 * connected as that player.
 */
abstract class ModTestBase {
	protected static final MinecraftServer server = ModLoader.launch();
	private static int joined;
	protected ServerLevel level;
	protected ServerPlayer player;

	@BeforeEach
	void startWorld() {
		for (ServerPlayer p : List.copyOf(server.getPlayerList().getPlayers()))
			server.disconnect(p);
		for (ServerLevel l : server.getAllLevels()) {
			for (Entity e : l.getAllEntitiesList()) {
				e.discard();
				l.removeEntityFromLevel(e);
			}
			for (BlockPos p : l.getSetBlockPositions())
				l.setBlock(p, Blocks.AIR.defaultBlockState(), 2);
			l.playedSounds().clear();
			l.setDayTime(1000);
			l.setWeather(false, false);
			l.getGameRules().getRule(GameRules.RULE_DOMOBSPAWNING).set(false, server);
		}
		level = server.overworld();
		fill(-8, 63, -8, 8, 63, 8, Blocks.STONE.defaultBlockState());
		player = server.joinPlayer("Tester" + ++joined);
		player.moveTo(0.5, 64, 0.5, 0, 0);
		Minecraft.getInstance().connect(player);
	}

	/** Runs server ticks, each followed by a client tick. */
	protected static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer();
			Minecraft.getInstance().tick();
		}
	}

	protected void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
		for (BlockPos p : BlockPos.betweenClosed(x1, y1, z1, x2, y2, z2))
			level.setBlock(p, state, 2);
	}

	/** A mob spawned as an event spawns it: placed, prepared by finalizeSpawn and added. */
	protected <T extends Mob> T spawn(EntityType<T> type, double x, double y, double z) {
		T mob = type.spawn(level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
		mob.moveTo(x, y, z);
		return mob;
	}
}
