/*
 * Equips a newly spawned Castawaylvl3model1Entity with full netherite armour, a netherite sword
 * and a shield, writing each item into the entity's item-handler capability. execute returns early
 * for null, acts only on this entity type, then runs six independent blocks. Each block fetches
 * the handler and overwrites one slot.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model1Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Castawaylvl3model1OnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Any other entity type falls through with nothing changed.
		if (entity instanceof Castawaylvl3model1Entity) {
			{
				// The handler is looked up afresh in each block with a null context. If it is
				// missing or not modifiable, only this slot is skipped and the later blocks still
				// run.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.NETHERITE_HELMET)).copy();
					_setstack.setCount(1);
					// The indices pair each item with a slot: 5 helmet, 4 chestplate, 3 leggings,
					// 2 boots, 0 sword, 1 shield. setStackInSlot replaces whatever the slot held,
					// and each stack holds a single item.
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
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.NETHERITE_SWORD)).copy();
					_setstack.setCount(1);
					_modHandler.setStackInSlot(0, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.SHIELD)).copy();
					_setstack.setCount(1);
					_modHandler.setStackInSlot(1, _setstack);
				}
			}
		}
	}
}
