// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Item handler helpers. */
public final class ItemHandlerHelper {
	private ItemHandlerHelper() {
	}

	/** Puts the stack into the player's inventory; what does not fit is dropped at the player. */
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		giveItemToPlayer(player, stack, -1);
	}

	public static void giveItemToPlayer(Player player, ItemStack stack, int preferredSlot) {
		if (stack.isEmpty())
			return;
		ItemStack rest = stack.copy();
		if (preferredSlot >= 0 && preferredSlot < 36)
			player.getInventory().add(preferredSlot, rest);
		player.getInventory().add(rest);
		if (!rest.isEmpty() && !player.level().isClientSide()) {
			ItemEntity drop = new ItemEntity(player.level(), player.getX(), player.getY() + 0.5, player.getZ(), rest);
			drop.setPickUpDelay(40);
			drop.setDeltaMovement(0, 0, 0);
			player.level().addFreshEntity(drop);
		}
	}
}
