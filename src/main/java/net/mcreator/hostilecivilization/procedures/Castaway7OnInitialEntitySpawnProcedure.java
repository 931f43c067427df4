/*
 * Puts a full set of leather armour on a newly spawned Castaway7Entity by writing one stack into
 * each of four slots of the entity's item handler; any other entity, or null, is left untouched.
 * The capability is fetched again before each write, and a write is skipped without error when the
 * entity has no modifiable handler.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Castaway7Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Castaway7OnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Castaway7Entity) {
			// The slot numbers give helmet 5, chestplate 4, leggings 3 and boots 2. setStackInSlot
			// replaces whatever was in the slot, so running this again just equips the same
			// pieces.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
				ItemStack _setstack = new ItemStack(Items.LEATHER_HELMET).copy();
				_setstack.setCount(1);
				_modHandEnt.setStackInSlot(5, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
				ItemStack _setstack = new ItemStack(Items.LEATHER_CHESTPLATE).copy();
				_setstack.setCount(1);
				_modHandEnt.setStackInSlot(4, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
				ItemStack _setstack = new ItemStack(Items.LEATHER_LEGGINGS).copy();
				_setstack.setCount(1);
				_modHandEnt.setStackInSlot(3, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
				ItemStack _setstack = new ItemStack(Items.LEATHER_BOOTS).copy();
				_setstack.setCount(1);
				_modHandEnt.setStackInSlot(2, _setstack);
			}
		}
	}
}
