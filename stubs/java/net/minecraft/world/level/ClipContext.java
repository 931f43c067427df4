// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

/** A ray through blocks: which blocks and fluids stop it. */
public class ClipContext {
	private final Vec3 from, to;
	private final Block block;
	private final Fluid fluid;

	/**
	 * The entity is dropped, so no collision context is kept, unlike the game, where the entity
	 * shapes COLLIDER tests.
	 */
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
	}

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, net.minecraft.world.phys.shapes.CollisionContext context) {
		this(from, to, block, fluid, (Entity) null);
	}

	public Vec3 getFrom() {
		return from;
	}

	public Vec3 getTo() {
		return to;
	}

	public boolean stopsAt(BlockState state, FluidState fluidState) {
		boolean b = switch (block) {
			case COLLIDER -> state.blocksMotion();
			case OUTLINE, VISUAL -> !state.isAir();
			case FALLDAMAGE_RESETTING -> state.blocksMotion();
		};
		boolean f = switch (fluid) {
			case NONE -> false;
			case SOURCE_ONLY -> fluidState.isSource();
			// Here WATER stops at any fluid, lava included, unlike the game, where it stops only
			// at water.
			case ANY, WATER -> !fluidState.isEmpty();
		};
		return b || f;
	}

	public enum Block {
		COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING
	}

	public enum Fluid {
		NONE, SOURCE_ONLY, ANY, WATER
	}
}
