// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * An explosion: explode() collects the blocks it reaches and the entities around it and posts
 * ExplosionEvent.Detonate; finalizeExplosion() removes the blocks left in the list and hurts the
 * entities left in theirs.
 */
public class Explosion {
	private final Level level;
	@Nullable
	private final Entity source;
	private final DamageSource damageSource;
	private final double x, y, z;
	private final float radius;
	private final boolean fire;
	private final BlockInteraction blockInteraction;
	private final ExplosionDamageCalculator damageCalculator;
	private final List<BlockPos> toBlow = new ArrayList<>();
	private final List<Entity> affectedEntities = new ArrayList<>();

	public Explosion(Level level, @Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator calculator, double x, double y, double z, float radius,
			boolean fire, BlockInteraction blockInteraction) {
		this.level = level;
		this.source = source;
		this.damageSource = damageSource != null ? damageSource : level.damageSources().explosion(source, getIndirectSourceEntityInternal(source));
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.fire = fire;
		this.blockInteraction = blockInteraction;
		this.damageCalculator = calculator != null ? calculator : new ExplosionDamageCalculator();
	}

	@Nullable
	private static LivingEntity getIndirectSourceEntityInternal(@Nullable Entity source) {
		if (source == null)
			return null;
		if (source instanceof net.minecraft.world.entity.item.PrimedTnt tnt)
			return tnt.getOwner();
		if (source instanceof LivingEntity l)
			return l;
		if (source instanceof Projectile p && p.getOwner() instanceof LivingEntity l)
			return l;
		return null;
	}

	public void explode() {
		if (blockInteraction != BlockInteraction.KEEP)
			toBlow.addAll(level.blocksInBlast(center(), radius, source, this));
		double r = radius * 2.0F;
		// Collects entities within twice the radius but, unlike the game, neither damages nor
		// pushes them here; that waits for finalizeExplosion.
		for (Entity e : level.getEntities(source, new AABB(x - r - 1, y - r - 1, z - r - 1, x + r + 1, y + r + 1, z + r + 1)))
			if (!e.ignoreExplosion(this) && Math.sqrt(e.distanceToSqr(center())) / r <= 1.0)
				affectedEntities.add(e);
		net.neoforged.neoforge.event.EventHooks.onExplosionDetonate(level, this, affectedEntities, r);
	}

	public void finalizeExplosion(boolean spawnParticles) {
		double r = radius * 2.0F;
		// Entity damage happens here rather than in explode(), as it does in the game, so health
		// read between the two calls shows no hurt yet.
		for (Entity e : affectedEntities) {
			double dist = Math.sqrt(e.distanceToSqr(center())) / r;
			if (dist > 1.0)
				continue;
			double impact = 1.0 - dist;
			// No seen-fraction scales impact, so blocks in between never shield an entity, unlike
			// the game. Radius 4 gives r = 8; an entity 4 away has dist 0.5 and impact 0.5, so it
			// takes (0.25 + 0.5) / 2 * 7 * 8 + 1 = 22.
			float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * r + 1.0);
			if (damageCalculator.shouldDamageEntity(this, e))
				e.hurt(damageSource, damage);
			// Knockback ignores knockback resistance and blast protection, which the game applies.
			Vec3 push = e.position().subtract(center()).normalize().scale(impact);
			e.setDeltaMovement(e.getDeltaMovement().add(push));
		}
		for (BlockPos p : toBlow) {
			if (level.getBlockState(p).isAir())
				continue;
			level.getBlockState(p).onBlockExploded(level, p, this);
		}
		if (fire)
			for (BlockPos p : toBlow)
				if (level.random.nextInt(3) == 0 && level.getBlockState(p).isAir() && level.getBlockState(p.below()).isSolidRender(level, p.below()))
					level.setBlockAndUpdate(p, Blocks.FIRE.defaultBlockState());
	}

	public Vec3 center() {
		return new Vec3(x, y, z);
	}

	public float radius() {
		return radius;
	}

	public boolean isFire() {
		return fire;
	}

	public Level getLevel() {
		return level;
	}

	public DamageSource getDamageSource() {
		return damageSource;
	}

	public BlockInteraction getBlockInteraction() {
		return blockInteraction;
	}

	public List<BlockPos> getToBlow() {
		return toBlow;
	}

	public void clearToBlow() {
		toBlow.clear();
	}

	@Nullable
	public Entity getDirectSourceEntity() {
		return source;
	}

	@Nullable
	public LivingEntity getIndirectSourceEntity() {
		return getIndirectSourceEntityInternal(source);
	}

	/** What an explosion does to the blocks it reaches. */
	public enum BlockInteraction {
		KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK
	}
}
