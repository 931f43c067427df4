/*
 * Fits a newly spawned Burrower5Entity with full diamond armour, a diamond sword and a torch
 * through its item-handler capability, using the same slot numbers as the Burrower3 procedure.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Burrower5Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Burrower5OnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Burrower5Entity) {
			// Slots 5 to 2 take the helmet down to the boots; a handler that is missing or not
			// modifiable leaves the slot as it was.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(5, new ItemStack(Items.DIAMOND_HELMET).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(4, new ItemStack(Items.DIAMOND_CHESTPLATE).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(3, new ItemStack(Items.DIAMOND_LEGGINGS).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(2, new ItemStack(Items.DIAMOND_BOOTS).copy());
			// The torch goes into slot 1 before the sword fills slot 0; the slots are distinct, so
			// this order does not change the result.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(1, new ItemStack(Items.TORCH).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(0, new ItemStack(Items.DIAMOND_SWORD).copy());
		}
	}
}
