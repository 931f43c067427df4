/*
 * Equips a Masked3Entity through its item-handler capability with an iron chestplate, iron
 * leggings, leather boots and one cobblestone, writing to handler slots 4, 3, 2 and 0. This code
 * places nothing in slots 1 or 5.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Masked3spawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Masked3Entity) {
			// Each block fetches the capability again and quietly skips if the entity offers no
			// modifiable handler. The copy-and-setCount(1) step builds a fresh one-item stack that
			// replaces the slot's contents.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
				ItemStack _setstack = new ItemStack(Items.IRON_CHESTPLATE).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
				ItemStack _setstack = new ItemStack(Items.IRON_LEGGINGS).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
				ItemStack _setstack = new ItemStack(Items.LEATHER_BOOTS).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
				// Cobblestone is a block, so the ItemStack is built from its item form; slot 0
				// ends up with a single cobblestone.
				ItemStack _setstack = new ItemStack(Blocks.COBBLESTONE).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(0, _setstack);
			}
		}
	}
}
