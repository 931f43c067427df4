package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Castawaylvl3model3OnInitialEntitySpawnProcedure {

	/**
	 * Equips fixed items on a Castawaylvl3model3Entity; any other entity, or null, is left
	 * unchanged.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Castawaylvl3model3Entity) {
			// Each slot gets a freshly built ItemStack, so no two slots share one stack instance.
			if (entity instanceof LivingEntity _entity)
				_entity.m_8061_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, 5), new ItemStack(Items.f_42472_));
			if (entity instanceof LivingEntity _entity)
				_entity.m_8061_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, 4), new ItemStack(Items.f_42473_));
			if (entity instanceof LivingEntity _entity)
				_entity.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42482_));
			if (entity instanceof LivingEntity _entity)
				_entity.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42483_));
		}
	}
}
