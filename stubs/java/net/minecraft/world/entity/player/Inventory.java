// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A player's 36 main slots (0-8 the hotbar), 4 armour slots and the offhand; slot indexes run in that order. */
public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36;
	public static final int SLOT_OFFHAND = 40;
	public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
	public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
	public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
	private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
	public final Player player;
	public int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public ItemStack getSelected() {
		return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY;
	}

	public static int getSelectionSize() {
		return 9;
	}

	public static boolean isHotbarSlot(int slot) {
		return slot >= 0 && slot < 9;
	}

	@Override
	public int getContainerSize() {
		return items.size() + armor.size() + offhand.size();
	}

	@Override
	public boolean isEmpty() {
		for (NonNullList<ItemStack> c : compartments)
			for (ItemStack s : c)
				if (!s.isEmpty())
					return false;
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		for (NonNullList<ItemStack> c : compartments) {
			if (slot < c.size())
				return c.get(slot);
			slot -= c.size();
		}
		return ItemStack.EMPTY;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		for (NonNullList<ItemStack> c : compartments) {
			if (slot < c.size()) {
				c.set(slot, stack);
				if (!stack.isEmpty() && player instanceof net.minecraft.server.level.ServerPlayer serverPlayer)
					serverPlayer.getAdvancements().inventoryChanged(this);
				return;
			}
			slot -= c.size();
		}
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack s = getItem(slot);
		return s.isEmpty() ? ItemStack.EMPTY : s.split(count);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack s = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return s;
	}

	public void removeItem(ItemStack stack) {
		for (NonNullList<ItemStack> c : compartments)
			for (int i = 0; i < c.size(); i++)
				if (c.get(i) == stack) {
					c.set(i, ItemStack.EMPTY);
					return;
				}
	}

	public ItemStack getArmor(int slot) {
		return armor.get(slot);
	}

	public int getFreeSlot() {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).isEmpty())
				return i;
		return -1;
	}

	public int getSlotWithRemainingSpace(ItemStack stack) {
		if (hasRemainingSpaceForItem(getSelected(), stack))
			return selected;
		if (hasRemainingSpaceForItem(offhand.get(0), stack))
			return SLOT_OFFHAND;
		for (int i = 0; i < items.size(); i++)
			if (hasRemainingSpaceForItem(items.get(i), stack))
				return i;
		return -1;
	}

	private boolean hasRemainingSpaceForItem(ItemStack in, ItemStack add) {
		return !in.isEmpty() && ItemStack.isSameItemSameComponents(in, add) && in.isStackable() && in.getCount() < in.getMaxStackSize();
	}

	/** Puts as much of the stack as fits into existing stacks, then free main slots; the stack keeps the rest. */
	public boolean add(ItemStack stack) {
		return add(-1, stack);
	}

	/**
	 * In Minecraft, a player with infinite materials gets true and an emptied stack when nothing
	 * fits, and a given slot is used for stackable stacks too; this stub returns false then and
	 * ignores the slot for stackable stacks.
	 */
	public boolean add(int slot, ItemStack stack) {
		if (stack.isEmpty())
			return false;
		if (stack.isDamaged() || !stack.isStackable()) {
			int free = slot == -1 ? getFreeSlot() : slot;
			if (free < 0 || !getItem(free).isEmpty())
				return false;
			setItem(free, stack.copyAndClear());
			return true;
		}
		int before;
		do {
			before = stack.getCount();
			int target = getSlotWithRemainingSpace(stack);
			if (target == -1)
				target = getFreeSlot();
			if (target == -1)
				break;
			ItemStack in = getItem(target);
			if (in.isEmpty()) {
				int n = Math.min(stack.getCount(), stack.getMaxStackSize());
				setItem(target, stack.copyWithCount(n));
				stack.shrink(n);
			} else {
				int n = Math.min(stack.getCount(), in.getMaxStackSize() - in.getCount());
				in.grow(n);
				stack.shrink(n);
			}
		} while (!stack.isEmpty() && stack.getCount() < before);
		return stack.getCount() < before || stack.isEmpty();
	}

	public void placeItemBackInInventory(ItemStack stack) {
		add(stack);
		if (!stack.isEmpty())
			player.drop(stack, false);
	}

	public boolean contains(ItemStack stack) {
		return contains(s -> !s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack));
	}

	public boolean contains(TagKey<Item> tag) {
		return contains(s -> !s.isEmpty() && s.is(tag));
	}

	public boolean contains(Predicate<ItemStack> test) {
		for (NonNullList<ItemStack> c : compartments)
			for (ItemStack s : c)
				if (test.test(s))
					return true;
		return false;
	}

	public int countItem(Item item) {
		int n = 0;
		for (int i = 0; i < getContainerSize(); i++) {
			ItemStack s = getItem(i);
			if (s.is(item))
				n += s.getCount();
		}
		return n;
	}

	public int findSlotMatchingItem(ItemStack stack) {
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty() && ItemStack.isSameItemSameComponents(stack, items.get(i)))
				return i;
		return -1;
	}

	/**
	 * Removes up to max matching items (max 0 only counts, max -1 removes all) from the inventory
	 * and the given crafting grid; returns how many matched.
	 */
	public int clearOrCountMatchingItems(Predicate<ItemStack> test, int max, Container craftSlots) {
		int done = 0;
		boolean countOnly = max == 0;
		done += ContainerHelper.clearOrCountMatchingItems(this, test, max - done, countOnly);
		done += ContainerHelper.clearOrCountMatchingItems(craftSlots, test, max - done, countOnly);
		ItemStack carried = player.containerMenu.getCarried();
		done += ContainerHelper.clearOrCountMatchingItems(carried, test, max - done, countOnly);
		if (carried.isEmpty())
			player.containerMenu.setCarried(ItemStack.EMPTY);
		return done;
	}

	/** Drops every stack. */
	public void dropAll() {
		for (NonNullList<ItemStack> c : compartments)
			for (int i = 0; i < c.size(); i++) {
				ItemStack s = c.get(i);
				if (!s.isEmpty()) {
					player.drop(s, true, false);
					c.set(i, ItemStack.EMPTY);
				}
			}
	}

	@Override
	public void clearContent() {
		for (NonNullList<ItemStack> c : compartments)
			for (int i = 0; i < c.size(); i++)
				c.set(i, ItemStack.EMPTY);
	}

	public void replaceWith(Inventory other) {
		for (int i = 0; i < getContainerSize(); i++)
			setItem(i, other.getItem(i));
		selected = other.selected;
	}

	public void tick() {
		for (NonNullList<ItemStack> c : compartments)
			for (int i = 0; i < c.size(); i++)
				if (!c.get(i).isEmpty())
					c.get(i).inventoryTick(player.level(), player, i, selected == i);
	}

	/**
	 * Minecraft adds one to a times-changed counter here; this stub records nothing.
	 */
	@Override
	public void setChanged() {
	}

	/**
	 * Minecraft accepts a player within 8 blocks of an owner that is not removed (distance squared
	 * at most 64); this stub accepts only the owner itself.
	 */
	@Override
	public boolean stillValid(Player p) {
		return p == player;
	}

	/** The slot an armour piece sits in. */
	static int armorIndex(EquipmentSlot slot) {
		return slot.getIndex();
	}

	/** Counting and clearing helpers shared by containers. */
	static final class ContainerHelper {
		static int clearOrCountMatchingItems(Container c, Predicate<ItemStack> test, int max, boolean countOnly) {
			int n = 0;
			for (int i = 0; i < c.getContainerSize(); i++) {
				ItemStack s = c.getItem(i);
				int k = clearOrCountMatchingItems(s, test, max - n, countOnly);
				if (k > 0 && !countOnly && s.isEmpty())
					c.setItem(i, ItemStack.EMPTY);
				n += k;
			}
			return n;
		}

		static int clearOrCountMatchingItems(ItemStack s, Predicate<ItemStack> test, int max, boolean countOnly) {
			if (s.isEmpty() || !test.test(s))
				return 0;
			if (countOnly)
				return s.getCount();
			int k = max < 0 ? s.getCount() : Math.min(max, s.getCount());
			s.shrink(k);
			return k;
		}
	}
}
