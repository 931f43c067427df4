/*
 * Equips a newly spawned Castawaylvl3model4Entity through its item-handler capability with a
 * netherite helmet, chestplate and leggings plus diamond boots. execute ignores null and other
 * entity types. It then runs four separate blocks that each fetch the handler and replace one
 * slot.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model4Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Castawaylvl3model4spawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Castawaylvl3model4Entity) {
			{
				// Each lookup stands alone, so a missing or unmodifiable handler skips only the
				// slot of its own block.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.NETHERITE_HELMET)).copy();
					_setstack.setCount(1);
					_modHandler.setStackInSlot(5, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.NETHERITE_CHESTPLATE)).copy();
					_setstack.setCount(1);
					_modHandler.setStackInSlot(4, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.NETHERITE_LEGGINGS)).copy();
					_setstack.setCount(1);
					_modHandler.setStackInSlot(3, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.DIAMOND_BOOTS)).copy();
					_setstack.setCount(1);
					// The boots at index 2 are diamond rather than netherite. Slots 0 and 1 are
					// never set, so no held items are given.
					_modHandler.setStackInSlot(2, _setstack);
				}
			}
		}
	}
}
