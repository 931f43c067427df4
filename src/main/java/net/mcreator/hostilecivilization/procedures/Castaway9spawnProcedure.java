/*
 * Equips a newly spawned Castaway9Entity with a random mix of iron and leather armour plus an iron
 * sword. Each armour slot gets its own independent coin flip, so the pieces need not match: helmet
 * in slot 5, chestplate 4, leggings 3, boots 2. Writes go through the entity's modifiable item
 * handler and are skipped when it has none.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Castaway9Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Castaway9spawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Castaway9Entity) {
			// Math.random() returns a value in [0, 1), so a test below 0.5 picks iron half the
			// time. With four separate draws, a full iron set comes up with probability 0.5^4 =
			// 1/16, and so does a full leather set.
			if (Math.random() < 0.5) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
					ItemStack _setstack = new ItemStack(Items.IRON_HELMET).copy();
					_setstack.setCount(1);
					_modHandEnt.setStackInSlot(5, _setstack);
				}
			} else {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
					ItemStack _setstack = new ItemStack(Items.LEATHER_HELMET).copy();
					_setstack.setCount(1);
					_modHandEnt.setStackInSlot(5, _setstack);
				}
			}
			// This is a fresh draw, independent of the helmet roll above, and the same holds for
			// the leggings and boots rolls below.
			if (Math.random() < 0.5) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
					ItemStack _setstack = new ItemStack(Items.IRON_CHESTPLATE).copy();
					_setstack.setCount(1);
					_modHandEnt.setStackInSlot(4, _setstack);
				}
			} else {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
					ItemStack _setstack = new ItemStack(Items.LEATHER_CHESTPLATE).copy();
					_setstack.setCount(1);
					_modHandEnt.setStackInSlot(4, _setstack);
				}
			}
			if (Math.random() < 0.5) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
					ItemStack _setstack = new ItemStack(Items.IRON_LEGGINGS).copy();
					_setstack.setCount(1);
					_modHandEnt.setStackInSlot(3, _setstack);
				}
			} else {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
					ItemStack _setstack = new ItemStack(Items.LEATHER_LEGGINGS).copy();
					_setstack.setCount(1);
					_modHandEnt.setStackInSlot(3, _setstack);
				}
			}
			if (Math.random() < 0.5) {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
					ItemStack _setstack = new ItemStack(Items.IRON_BOOTS).copy();
					_setstack.setCount(1);
					_modHandEnt.setStackInSlot(2, _setstack);
				}
			} else {
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
					ItemStack _setstack = new ItemStack(Items.LEATHER_BOOTS).copy();
					_setstack.setCount(1);
					_modHandEnt.setStackInSlot(2, _setstack);
				}
			}
			// The sword is not rolled like the armour. Every Castaway9Entity with a modifiable
			// handler gets an iron sword in slot 0, replacing anything it already held there.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandEnt) {
				ItemStack _setstack = new ItemStack(Items.IRON_SWORD).copy();
				_setstack.setCount(1);
				_modHandEnt.setStackInSlot(0, _setstack);
			}
		}
	}
}
