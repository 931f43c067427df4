/*
 * Equips a newly spawned Castawaylvl3model3Entity through its item-handler capability with a
 * netherite helmet and chestplate, plus diamond leggings, boots and sword. execute returns on
 * null, acts only on this entity type, and runs five independent blocks. Each block fetches the
 * handler and overwrites one slot.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Castawaylvl3model3OnInitialEntiteeySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Castawaylvl3model3Entity) {
			{
				// A handler that is missing or not modifiable skips just this block, and the
				// others still try their own lookup.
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
					ItemStack _setstack = (new ItemStack(Items.DIAMOND_LEGGINGS)).copy();
					_setstack.setCount(1);
					// The diamond leggings go to index 3 and the boots to index 2, the same slots
					// the netherite pieces use in the sibling procedures.
					_modHandler.setStackInSlot(3, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.DIAMOND_BOOTS)).copy();
					_setstack.setCount(1);
					_modHandler.setStackInSlot(2, _setstack);
				}
			}
			{
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
					ItemStack _setstack = (new ItemStack(Items.DIAMOND_SWORD)).copy();
					_setstack.setCount(1);
					// Index 0 takes the sword. Index 1 is left as it was, so no shield is given.
					_modHandler.setStackInSlot(0, _setstack);
				}
			}
		}
	}
}
