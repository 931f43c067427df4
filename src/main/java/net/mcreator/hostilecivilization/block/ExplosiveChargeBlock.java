package net.mcreator.hostilecivilization.block;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Base of the TNTX charges, broken at once like TNT. A right-click runs the charge's click
 * procedure (which lights it only for flint and steel in the main hand), and on the server a
 * redstone signal runs its redstone procedure when it is placed powered or a neighbour changes.
 */
public abstract class ExplosiveChargeBlock extends Block {
	private final ClickProcedure click;
	private final RedstoneProcedure redstone;

	protected ExplosiveChargeBlock(ClickProcedure click, RedstoneProcedure redstone) {
		super(BlockBehaviour.Properties.of().sound(SoundType.GRASS).instabreak().ignitedByLava());
		this.click = click;
		this.redstone = redstone;
	}

	/** A charge with no procedure of its own: flint and steel or power runs fuse() at this power. */
	protected ExplosiveChargeBlock(float power) {
		this((world, x, y, z, entity) -> {
			if (entity instanceof Player player && player.getMainHandItem().is(Items.FLINT_AND_STEEL))
				fuse(world, x, y, z, power);
		}, (world, x, y, z) -> fuse(world, x, y, z, power));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		click.execute(level, pos.getX(), pos.getY(), pos.getZ(), player);
		// Any other click passes, so blocks can still be placed against the charge.
		return player.getMainHandItem().is(Items.FLINT_AND_STEEL) ? InteractionResult.sidedSuccess(level.isClientSide()) : InteractionResult.PASS;
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(state, level, pos, oldState, moving);
		if (!oldState.is(state.getBlock()))
			igniteIfPowered(level, pos);
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {
		super.neighborChanged(state, level, pos, block, fromPos, moving);
		igniteIfPowered(level, pos);
	}

	private void igniteIfPowered(Level level, BlockPos pos) {
		if (!level.isClientSide() && level.hasNeighborSignal(pos))
			redstone.execute(level, pos.getX(), pos.getY(), pos.getZ());
	}

	/**
	 * The fuse of the TNTX12 procedures, on the server: the block is removed, the fuse hisses, smoke
	 * rises every 10 ticks up to 70, and 80 ticks after lighting a TNT blast of the given power.
	 */
	protected static void fuse(LevelAccessor world, double x, double y, double z, float power) {
		if (!(world instanceof ServerLevel level))
			return;
		BlockPos pos = BlockPos.containing(x, y, z);
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		level.playSound(null, pos, SoundEvents.TNT_PRIMED, SoundSource.NEUTRAL, 1, 1);
		level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5);
		for (int tick = 10; tick <= 70; tick += 10)
			HostileCivilizationMod.queueServerWork(tick, () -> level.sendParticles(ParticleTypes.SMOKE, x, y + 2, z, 30, 3, 3, 3, 0.5));
		HostileCivilizationMod.queueServerWork(80, () -> level.explode(null, x, y, z, power, Level.ExplosionInteraction.TNT));
	}

	/** A right-click procedure: (world, x, y, z, clicker). */
	public interface ClickProcedure {
		void execute(LevelAccessor world, double x, double y, double z, Entity entity);
	}

	/** A redstone procedure: (world, x, y, z). */
	public interface RedstoneProcedure {
		void execute(LevelAccessor world, double x, double y, double z);
	}
}
