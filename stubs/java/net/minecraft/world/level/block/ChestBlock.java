// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * A chest: 27 slots in its block entity; a LEFT half pairs with the chest at FACING clockwise, a
 * RIGHT half with the one counter-clockwise, and the pair shares one 54-slot container.
 */
public class ChestBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final EnumProperty<ChestType> TYPE = BlockStateProperties.CHEST_TYPE;

	public ChestBlock(BlockBehaviour.Properties properties) {
		super(properties);
		registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(TYPE, ChestType.SINGLE));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Only FACING and TYPE; the game's chest also has WATERLOGGED.
		builder.add(FACING, TYPE);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ChestBlockEntity(pos, state);
	}

	public static Direction getConnectedDirection(BlockState state) {
		Direction facing = state.getValue(FACING);
		return state.getValue(TYPE) == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise();
	}

	/** The chest's container, joined with its other half when that half is a chest of the same block. */
	@Nullable
	public static Container getContainer(ChestBlock block, BlockState state, Level level, BlockPos pos, boolean ignoreBlocked) {
		// ignoreBlocked is never read, so a chest with a solid block or a cat above still gives
		// its container here, where the game gives null unless ignoreBlocked is true.
		if (!(level.getBlockEntity(pos) instanceof ChestBlockEntity self))
			return null;
		if (state.getValue(TYPE) == ChestType.SINGLE)
			return self;
		BlockPos otherPos = pos.relative(getConnectedDirection(state));
		BlockState other = level.getBlockState(otherPos);
		// The other half's FACING is not compared, unlike the game, which pairs only halves facing
		// the same way.
		if (!other.is(block) || other.getValue(TYPE) == ChestType.SINGLE || other.getValue(TYPE) == state.getValue(TYPE) || !(level.getBlockEntity(otherPos) instanceof ChestBlockEntity o))
			return self;
		return state.getValue(TYPE) == ChestType.RIGHT ? new Double(self, o) : new Double(o, self);
	}

	/** The chest's own menu, or a six-row menu on both halves of a double chest. */
	@Nullable
	@Override
	protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
		Container c = getContainer(this, state, level, pos, false);
		if (c instanceof Double d && level.getBlockEntity(pos) instanceof MenuProvider self)
			return new net.minecraft.world.SimpleMenuProvider((id, inv, player) -> net.minecraft.world.inventory.ChestMenu.sixRows(id, inv, d), self.getDisplayName());
		return c instanceof MenuProvider p ? p : null;
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState now, boolean moving) {
		// Drops the contents on every call, even when only the state changes, while the game drops
		// them only when another block replaces the chest.
		dropContents(level, pos);
	}

	static void dropContents(Level level, BlockPos pos) {
		if (level.getBlockEntity(pos) instanceof Container c)
			for (int i = 0; i < c.getContainerSize(); i++)
				popResource(level, pos, c.removeItemNoUpdate(i));
	}

	/** Two chests seen as one container: the first's slots, then the second's. */
	private record Double(Container first, Container second) implements Container {
		private Container of(int slot) {
			return slot < first.getContainerSize() ? first : second;
		}

		private int local(int slot) {
			return slot < first.getContainerSize() ? slot : slot - first.getContainerSize();
		}

		@Override
		public int getContainerSize() {
			return first.getContainerSize() + second.getContainerSize();
		}

		@Override
		public boolean isEmpty() {
			return first.isEmpty() && second.isEmpty();
		}

		@Override
		public ItemStack getItem(int slot) {
			return of(slot).getItem(local(slot));
		}

		@Override
		public ItemStack removeItem(int slot, int count) {
			return of(slot).removeItem(local(slot), count);
		}

		@Override
		public ItemStack removeItemNoUpdate(int slot) {
			return of(slot).removeItemNoUpdate(local(slot));
		}

		@Override
		public void setItem(int slot, ItemStack stack) {
			of(slot).setItem(local(slot), stack);
		}

		@Override
		public void setChanged() {
			first.setChanged();
			second.setChanged();
		}

		@Override
		public boolean stillValid(Player player) {
			return first.stillValid(player) && second.stillValid(player);
		}

		@Override
		public void clearContent() {
			first.clearContent();
			second.clearContent();
		}
	}
}
