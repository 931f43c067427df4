/*
 * Equips a Masked2Entity through its NeoForge item-handler capability, placing an iron chestplate,
 * iron leggings, iron boots, a wooden sword and one molotov into handler slots 4, 3, 2, 0 and 1.
 * Each of the five writes looks up the capability again and runs only when it is an
 * IItemHandlerModifiable, so an entity without such a handler stays unequipped.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Masked2spawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Masked2Entity) {
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
				// The copy() and setCount(1) steps give each slot its own single-item stack, and
				// setStackInSlot replaces whatever the slot held instead of merging with it.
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
				ItemStack _setstack = new ItemStack(Items.IRON_BOOTS).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(2, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
				ItemStack _setstack = new ItemStack(Items.WOODEN_SWORD).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(0, _setstack);
			}
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) {
				// Unlike the vanilla items, the molotov comes from the mod's item registry, so
				// get() needs that registry populated before this runs.
				ItemStack _setstack = new ItemStack(HostileCivilizationModItems.MOLOTOV.get()).copy();
				_setstack.setCount(1);
				_modHandlerEnt.setStackInSlot(1, _setstack);
			}
		}
	}
}
