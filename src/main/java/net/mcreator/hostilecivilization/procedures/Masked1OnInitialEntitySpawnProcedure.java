/*
 * Equips a Masked1Entity with an iron chestplate, leggings and boots and puts a stick in the main
 * hand, writing straight into its equipment slots. The head and off-hand slots are left as they
 * were.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Masked1OnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Masked1Entity) {
			{
				// Each slot is set only if the entity is a LivingEntity, so a matching entity that
				// is not living would receive none of the four items.
				if ((entity) instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
			}
			{
				if ((entity) instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
			}
			{
				if ((entity) instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
			}
			{
				if ((entity) instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.STICK));
			}
		}
	}
}
