/*
 * Decides whether the calling player may form an alliance and, if so, trades their items for
 * rewards. A player who already holds the alliance advancement is turned away at once. Otherwise
 * three requirements are gathered: the vanilla trade advancement, an iron golem upgrade item in
 * the inventory, and at least 64 emeralds. When all are met, items are taken and rewards given;
 * when any is missing, the player gets a refusal sound and message. Both outcomes close the
 * player's open container.
 */
package net.mcreator.hostilecivilization.procedures;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class AllianceProcedureProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		boolean playerAlreadyMadeAlliance = false;
		// Advancement checks need a ServerPlayer, so for any other entity, including a client-side
		// player, the flag stays false.
		if (entity instanceof ServerPlayer _player) {
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:alliance_advancement"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				playerAlreadyMadeAlliance = _ap.isDone();
			}
		}
		// An already allied player leaves here, before any requirement is read or any item is
		// taken.
		if (playerAlreadyMadeAlliance) {
			if (entity instanceof Player _player)
				_player.closeContainer();
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§cYou have already formed an alliance!"), false);
			return;
		}
		boolean hasTradingAchievement = false;
		if (entity instanceof ServerPlayer _player) {
			// For a client-side player this also stays false, so such a call always ends in the
			// refusal branch.
			AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("minecraft:adventure/trade"));
			if (_adv != null) {
				AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
				hasTradingAchievement = _ap.isDone();
			}
		}
		boolean hasIronGolemUpgrader = false;
		if (entity instanceof Player _plrHasItem) {
			hasIronGolemUpgrader = _plrHasItem.getInventory().contains(new ItemStack(HostileCivilizationModBlocks.IRON_GOLEM_UPGRADE.get()));
		}
		double emeraldCount = 0;
		// Emeralds are summed over every slot the entity's item handler exposes, so stacks split
		// across slots add up. For example, 40 plus 30 gives 70, which passes the 64 check.
		IItemHandler _playerInventory = entity.getCapability(Capabilities.ItemHandler.ENTITY);
		if (_playerInventory != null) {
			for (int _idx = 0; _idx < _playerInventory.getSlots(); _idx++) {
				ItemStack _stackInSlot = _playerInventory.getStackInSlot(_idx).copy();
				if (Items.EMERALD == _stackInSlot.getItem()) {
					emeraldCount += _stackInSlot.getCount();
				}
			}
		}
		// The negated less-than lets 64 or more emeralds qualify.
		if (hasTradingAchievement && hasIronGolemUpgrader && !(emeraldCount < 64)) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(Items.EMERALD);
				// Removes up to 64 matching items, crafting grid included. With 70 emeralds spread
				// over two stacks, 6 remain.
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), (int) (64), _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(HostileCivilizationModBlocks.IRON_GOLEM_UPGRADE.get());
				_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), (int) (1), _player.inventoryMenu.getCraftSlots());
			}
			if (entity instanceof Player _player)
				_player.giveExperienceLevels((int) (2));
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§aThe alliance has been formed!"), false);
			if (entity instanceof Player _player)
				_player.closeContainer();
			// giveItemToPlayer drops whatever does not fit in the inventory at the player's
			// position.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(HostileCivilizationModItems.ALLIANCE_SHOP.get()).copy();
				_setstack.setCount((int) (1));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(Items.BREAD).copy();
				_setstack.setCount((int) (64));
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Awards every criterion of the raid-village advancement that is not yet met, so it
			// completes at once. An already completed advancement is left alone, and a missing one
			// is skipped.
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("hostile_civilization:stop_masked_raid_village"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		} else {
			// Failure still closes the container, then plays the villager refusal sound at the
			// entity on the server side.
			if (entity instanceof Player _player)
				_player.closeContainer();
			if (world instanceof Level _level && !_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), SoundEvents.VILLAGER_NO, SoundSource.NEUTRAL, 1, 1);
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("§cYou do not meet the requirements for an alliance!"), false);
		}
	}
}
