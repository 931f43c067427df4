// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/** A living entity's hands and armour as six item slots: main hand, offhand, feet, legs, chest, head. */
public class EntityEquipmentInvWrapper implements IItemHandlerModifiable {
	/**
	 * This stub maps one fixed list of six slots for any entity, while NeoForge's class is
	 * abstract and covers only the hand or armour slots its subclass picks.
	 */
	private static final EquipmentSlot[] SLOTS = {EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND, EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
	private final LivingEntity entity;

	public EntityEquipmentInvWrapper(LivingEntity entity) {
		this.entity = entity;
	}

	@Override
	public int getSlots() {
		return SLOTS.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return entity.getItemBySlot(SLOTS[slot]);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		entity.setItemSlot(SLOTS[slot], stack);
	}

	@Override
	public int getSlotLimit(int slot) {
		return SLOTS[slot].isArmor() ? 1 : 99;
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty())
			return stack;
		ItemStack in = getStackInSlot(slot);
		if (!in.isEmpty() && !ItemStack.isSameItemSameComponents(in, stack))
			return stack;
		int n = Math.min(Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - in.getCount(), stack.getCount());
		if (n <= 0)
			return stack;
		if (!simulate) {
			if (in.isEmpty())
				setStackInSlot(slot, stack.copyWithCount(n));
			else
				in.grow(n);
		}
		return n == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - n);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack in = getStackInSlot(slot);
		if (amount <= 0 || in.isEmpty())
			return ItemStack.EMPTY;
		int n = Math.min(amount, in.getCount());
		if (simulate)
			return in.copyWithCount(n);
		ItemStack out = in.split(n);
		if (in.isEmpty())
			setStackInSlot(slot, ItemStack.EMPTY);
		return out;
	}
}
