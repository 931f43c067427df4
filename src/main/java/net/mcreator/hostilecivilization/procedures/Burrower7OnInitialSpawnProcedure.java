/*
 * Arms a newly spawned Burrower7Entity with a diamond helmet, chestplate and leggings, iron boots,
 * and the mod's mossarite sword and pickaxe in the two hand slots. Each item goes through the
 * entity's item-handler capability, fetched once per slot.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Burrower7Entity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Burrower7OnInitialSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Burrower7Entity) {
			// Armour fills slots 5 to 2, helmet to boots; the iron boots in slot 2 sit under the
			// diamond pieces.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(5, new ItemStack(Items.DIAMOND_HELMET).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(4, new ItemStack(Items.DIAMOND_CHESTPLATE).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(3, new ItemStack(Items.DIAMOND_LEGGINGS).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(2, new ItemStack(Items.IRON_BOOTS).copy());
			// The sword and pickaxe come from the mod's item registry objects, resolved with get()
			// at spawn time, so they must be registered before any Burrower7Entity spawns.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(0, new ItemStack(HostileCivilizationModItems.MOSSARITE_SWORD.get()).copy());
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null)) instanceof IItemHandlerModifiable _modHandEnt)
				_modHandEnt.setStackInSlot(1, new ItemStack(HostileCivilizationModItems.MOSSARITE_PICKAXE.get()).copy());
		}
	}
}
