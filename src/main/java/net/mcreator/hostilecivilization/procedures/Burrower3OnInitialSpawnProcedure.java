/*
 * Gives a newly spawned Burrower3Entity a leather helmet, an iron chestplate, leggings and boots,
 * an iron sword and a torch, writing each into its item-handler capability. Nothing happens for
 * other entity types or a null entity.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Burrower3Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Burrower3OnInitialSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Burrower3Entity) {
			// Slots run from 5 for the helmet down to 2 for the boots, with 0 and 1 for the sword
			// and torch. Each write looks the handler up again and is skipped if the handler
			// cannot be modified.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(5, new ItemStack(Items.LEATHER_HELMET).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(4, new ItemStack(Items.IRON_CHESTPLATE).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(3, new ItemStack(Items.IRON_LEGGINGS).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(2, new ItemStack(Items.IRON_BOOTS).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(0, new ItemStack(Items.IRON_SWORD).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(1, new ItemStack(Items.TORCH).copy());
		}
	}
}
