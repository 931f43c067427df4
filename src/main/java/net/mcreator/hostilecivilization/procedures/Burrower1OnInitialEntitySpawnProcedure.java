/*
 * Equips a freshly spawned Burrower1Entity through its item-handler capability with a leather
 * chestplate, a stone sword and a torch; other entity types get nothing.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Burrower1Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Burrower1OnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Burrower1Entity) {
			// The handler is fetched again for every slot, and each write is skipped if it is not
			// modifiable. Slot 4 holds the chestplate, 0 the sword and 1 the torch.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(4, new ItemStack(Items.LEATHER_CHESTPLATE).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(0, new ItemStack(Items.STONE_SWORD).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(1, new ItemStack(Items.TORCH).copy());
		}
	}
}
