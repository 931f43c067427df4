// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The server or client side of an open menu: its type, id and slots. */
public abstract class AbstractContainerMenu {
	@Nullable
	private final MenuType<?> menuType;
	public final int containerId;
	public final NonNullList<Slot> slots = NonNullList.create();
	private ItemStack carried = ItemStack.EMPTY;
	private final List<DataSlot> dataSlots = new ArrayList<>();

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	protected DataSlot addDataSlot(DataSlot slot) {
		dataSlots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public NonNullList<ItemStack> getItems() {
		NonNullList<ItemStack> out = NonNullList.create();
		for (Slot s : slots)
			out.add(s.getItem());
		return out;
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	/** Called when the menu closes. */
	public void removed(Player player) {
	}

	public boolean clickMenuButton(Player player, int id) {
		return false;
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack stack) {
		this.carried = stack;
	}

	/**
	 * This does nothing here, while vanilla sends changed slots and data slots to the menu's
	 * listeners.
	 */
	public void broadcastChanges() {
	}

	public void slotsChanged(net.minecraft.world.Container container) {
	}

	/**
	 * This makes a single pass in slot order that fills empty slots and tops up matching stacks.
	 * Vanilla first merges into matching stackable stacks across the whole range and only then
	 * fills empty slots.
	 */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int i = start; i < end && !stack.isEmpty(); i++) {
			Slot s = slots.get(reverse ? end - 1 - (i - start) : i);
			ItemStack in = s.getItem();
			if (in.isEmpty() && s.mayPlace(stack)) {
				s.set(stack.split(Math.min(stack.getCount(), s.getMaxStackSize())));
				moved = true;
			} else if (ItemStack.isSameItemSameComponents(in, stack)) {
				int n = Math.min(stack.getCount(), in.getMaxStackSize() - in.getCount());
				if (n > 0) {
					in.grow(n);
					stack.shrink(n);
					moved = true;
				}
			}
		}
		return moved;
	}
}
