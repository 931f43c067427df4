/*
 * Gives a newly spawned Castawaylvl3model2Entity a full netherite armour set through its
 * item-handler capability, with no weapon. execute ignores null and other entity types, then runs
 * four self-contained blocks that each fetch the handler and replace one slot.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Castawaylvl3model2spawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Castawaylvl3model2Entity) {
			{
				// Each block does its own lookup, so a missing or unmodifiable handler skips only
				// that slot.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.NETHERITE_HELMET)).copy();
					_setstack.setCount(1);
					// Indices 5 down to 2 take helmet down to boots. Slots 0 and 1 are never
					// written here, so whatever they held stays.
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
					ItemStack _setstack = (new ItemStack(Items.NETHERITE_BOOTS)).copy();
					_setstack.setCount(1);
					_modHandler.setStackInSlot(2, _setstack);
				}
			}
		}
	}
}
