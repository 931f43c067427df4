/*
 * Drops two coins at the given coordinates when the entity passed in is a Masked4Entity. Each coin
 * is a separate one-coin ItemEntity with a 10-tick pick-up delay, and a null or different entity
 * gets nothing.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Masked4EntityDiesProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Masked4Entity) {
			// Coins spawn only on a ServerLevel, so elsewhere neither one appears; both land on
			// exactly the same point.
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(HostileCivilizationModItems.COIN.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(HostileCivilizationModItems.COIN.get()));
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
		}
	}
}
