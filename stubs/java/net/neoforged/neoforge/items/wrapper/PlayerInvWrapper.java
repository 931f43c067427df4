// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/** A container's slots as an item handler (a player's inventory: 36 main, 4 armour, offhand). */
public class PlayerInvWrapper implements IItemHandlerModifiable {
	private final Container inv;

	public PlayerInvWrapper(Container inv) {
		this.inv = inv;
	}

	@Override
	public int getSlots() {
		return inv.getContainerSize();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return inv.getItem(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		inv.setItem(slot, stack);
		inv.setChanged();
	}

	@Override
	public int getSlotLimit(int slot) {
		return inv.getMaxStackSize();
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		// isItemValid keeps the interface default here, so any item can go into the armour slots,
		// while NeoForge's player wrapper lets an armour slot take only an item that can be
		// equipped there.
		if (stack.isEmpty() || !isItemValid(slot, stack))
			return stack;
		ItemStack in = inv.getItem(slot);
		if (!in.isEmpty() && !ItemStack.isSameItemSameComponents(in, stack))
			return stack;
		int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - in.getCount();
		if (limit <= 0)
			return stack;
		int n = Math.min(limit, stack.getCount());
		if (!simulate) {
			if (in.isEmpty())
				inv.setItem(slot, stack.copyWithCount(n));
			else
				in.grow(n);
			inv.setChanged();
		}
		return n == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - n);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack in = inv.getItem(slot);
		if (amount <= 0 || in.isEmpty())
			return ItemStack.EMPTY;
		int n = Math.min(amount, Math.min(in.getCount(), in.getMaxStackSize()));
		if (simulate)
			return in.copyWithCount(n);
		ItemStack out = inv.removeItem(slot, n);
		inv.setChanged();
		return out;
	}
}
