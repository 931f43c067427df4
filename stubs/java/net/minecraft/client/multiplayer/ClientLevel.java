// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * The client's level (isClientSide() is true). It shows the server level it follows: blocks, block entities, entities
 * and time are read from there, with the linked server player shown as the client's own player. Writes from the client
 * change nothing: the server's state is what the client sees.
 */
public class ClientLevel extends Level {
	private final Minecraft minecraft;
	private final Level source;

	public ClientLevel(Minecraft minecraft, Level source) {
		super(source.dimension(), true, source.getGameRules());
		this.minecraft = minecraft;
		this.source = source;
	}

	/** The server level shown. */
	public Level getSource() {
		return source;
	}

	private Entity shown(Entity e) {
		return minecraft.player != null && e.getId() == minecraft.player.getId() && e instanceof Player ? minecraft.player : e;
	}

	@Override
	@Nullable
	public MinecraftServer getServer() {
		return null;
	}

	/**
	 * Empty here, while the vanilla client level's tick advances its own game and day time; this
	 * stub reads both from the server level instead.
	 */
	@Override
	public void tick(BooleanSupplier hasTimeLeft) {
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return source.getBlockState(pos);
	}

	@Override
	public List<BlockPos> getSetBlockPositions() {
		return source.getSetBlockPositions();
	}

	/**
	 * Always false with no change here, unlike vanilla, where the client level writes the new
	 * state into its own copy of the chunk and the server later confirms or corrects it.
	 */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		return false;
	}

	@Override
	@Nullable
	public BlockEntity getBlockEntity(BlockPos pos) {
		return source.getBlockEntity(pos);
	}

	@Override
	public List<BlockEntity> getBlockEntities() {
		return source.getBlockEntities();
	}

	@Override
	public long getGameTime() {
		return source.getGameTime();
	}

	@Override
	public long getDayTime() {
		return source.getDayTime();
	}

	@Override
	public long dayTime() {
		return source.dayTime();
	}

	@Override
	public boolean isRaining() {
		return source.isRaining();
	}

	@Override
	public boolean isThundering() {
		return source.isThundering();
	}

	@Override
	public Difficulty getDifficulty() {
		return source.getDifficulty();
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		return false;
	}

	@Override
	public List<Entity> getAllEntitiesList() {
		List<Entity> out = new ArrayList<>();
		for (Entity e : source.getAllEntitiesList())
			out.add(shown(e));
		return out;
	}

	@Override
	@Nullable
	public Entity getEntity(int id) {
		Entity e = source.getEntity(id);
		return e == null ? null : shown(e);
	}

	@Override
	@Nullable
	public Entity getEntity(UUID id) {
		Entity e = source.getEntity(id);
		return e == null ? null : shown(e);
	}

	@Override
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : getAllEntitiesList())
			if (clazz.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(clazz.cast(e)))
				out.add(clazz.cast(e));
		return out;
	}

	@Override
	public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : getAllEntitiesList())
			if (e != except && e.getBoundingBox().intersects(box) && filter.test(e))
				out.add(e);
		return out;
	}

	@Override
	public List<? extends Player> players() {
		List<Player> out = new ArrayList<>();
		for (Entity e : getAllEntitiesList())
			if (e instanceof Player p)
				out.add(p);
		return out;
	}

	/** An explosion on the client only shows; it changes no blocks and hurts nobody. */
	@Override
	public Explosion explode(@Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire,
			ExplosionInteraction interaction) {
		return new Explosion(this, source, damageSource, calculator, x, y, z, radius, fire, Explosion.BlockInteraction.KEEP);
	}
}
