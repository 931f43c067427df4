/*
 * Thins out Castawaylvl2model8Entity spawns and equips the ones that remain. On the server about
 * 65% of them are discarded at once, and the rest get an iron helmet, an iron chestplate,
 * chainmail leggings and chainmail boots through the item-handler capability.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model8Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Onspawncastawaylvl2model8Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Castawaylvl2model8Entity) {
			// Math.random() is uniform in [0, 1), so a roll of 0.40 discards the entity and a roll
			// of 0.80 keeps it. On the client the discard is skipped and equipping goes ahead.
			if (Math.random() < 0.65 && !entity.level().isClientSide()) {
				entity.discard();
				return;
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable inv) {
				// Equip armour on entities that were not discarded.
				record SlotItem(int slot, ItemStack stack) {}
				SlotItem[] extraGear = {
						new SlotItem(5, new ItemStack(Items.IRON_HELMET)),
						new SlotItem(4, new ItemStack(Items.IRON_CHESTPLATE)),
						new SlotItem(3, new ItemStack(Items.CHAINMAIL_LEGGINGS)),
						new SlotItem(2, new ItemStack(Items.CHAINMAIL_BOOTS))
				};
				for (SlotItem item : extraGear) {
					ItemStack gear = item.stack().copy();
					gear.setCount(1);
					inv.setStackInSlot(item.slot(), gear);
				}
			}
		}
	}
}
