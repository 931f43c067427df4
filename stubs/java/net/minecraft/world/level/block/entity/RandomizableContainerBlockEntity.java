// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A block entity with item slots (chest, barrel); the stand-in has no loot tables to roll into them. */
public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
	private final NonNullList<ItemStack> items;

	protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
		super(type, pos, state);
		this.items = NonNullList.withSize(size, ItemStack.EMPTY);
	}

	/** Rolls a pending loot table into the slots; none is ever pending here. */
	public void unpackLootTable(@Nullable Player player) {
	}

	@Override
	public int getContainerSize() {
		return items.size();
	}

	@Override
	public boolean isEmpty() {
		return items.stream().allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int slot) {
		return items.get(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack s = items.get(slot).isEmpty() || count <= 0 ? ItemStack.EMPTY : items.get(slot).split(count);
		if (!s.isEmpty())
			setChanged();
		return s;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack s = items.get(slot);
		items.set(slot, ItemStack.EMPTY);
		return s;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
		setChanged();
	}

	@Override
	public boolean stillValid(Player player) {
		// Compares the squared distance to a fixed 64, which is 8 blocks from the block's centre,
		// where the game uses the player's block interaction range.
		return level != null && level.getBlockEntity(worldPosition) == this && player.distanceToSqr(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5) <= 64.0;
	}

	@Override
	public void clearContent() {
		items.clear();
	}

	@Override
	public Component getDisplayName() {
		// Uses the block's name, while the game shows a custom name if one is set and otherwise
		// the container's own title.
		return getBlockState().getBlock().getName();
	}

	@Override
	public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
		return ChestMenu.threeRows(containerId, inventory, this);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		ListTag list = new ListTag();
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty()) {
				CompoundTag slot = new CompoundTag();
				slot.putByte("Slot", (byte) i);
				list.add(items.get(i).save(registries, slot));
			}
		tag.put("Items", list);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		items.clear();
		ListTag list = tag.getList("Items", 10);
		for (int i = 0; i < list.size(); i++) {
			CompoundTag slot = list.getCompound(i);
			int n = slot.getByte("Slot") & 255;
			if (n < items.size())
				items.set(n, ItemStack.parseOptional(registries, slot));
		}
	}
}
