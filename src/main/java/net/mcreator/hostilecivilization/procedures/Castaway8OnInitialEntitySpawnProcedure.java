/*
 * Gives a newly spawned Castaway8Entity a stone sword in slot 0 and a leather chestplate in slot
 * 4, using the same item-handler slot layout as the other castaway spawn procedures.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Castaway8Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Castaway8OnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Castaway8Entity) {
			// Each piece is written only if the entity has a modifiable handler. Otherwise that
			// piece is skipped and no other item is tried.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
				ItemStack _setstack = new ItemStack(Items.STONE_SWORD).copy();
				_setstack.setCount(1);
				_modHandEnt.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
				ItemStack _setstack = new ItemStack(Items.LEATHER_CHESTPLATE).copy();
				_setstack.setCount(1);
				_modHandEnt.setStackInSlot(4, _setstack);
			}
		}
	}
}
