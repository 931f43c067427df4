// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.util.TriState;

/** A player touches an item on the ground. */
public abstract class ItemEntityPickupEvent extends Event {
	private final Player player;
	private final ItemEntity item;

	protected ItemEntityPickupEvent(Player player, ItemEntity item) {
		this.player = player;
		this.item = item;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemEntity getItemEntity() {
		return item;
	}

	/** Before the pickup; setCanPickup(FALSE) refuses it. */
	public static class Pre extends ItemEntityPickupEvent {
		private TriState canPickup = TriState.DEFAULT;

		public Pre(Player player, ItemEntity item) {
			super(player, item);
		}

		public void setCanPickup(TriState state) {
			this.canPickup = state;
		}

		public TriState canPickup() {
			return canPickup;
		}
	}

	/** After (part of) the stack was picked up. */
	public static class Post extends ItemEntityPickupEvent {
		private final ItemStack originalStack;

		public Post(Player player, ItemEntity item, ItemStack originalStack) {
			super(player, item);
			this.originalStack = originalStack;
		}

		public ItemStack getOriginalStack() {
			return originalStack;
		}

		public ItemStack getCurrentStack() {
			return getItemEntity().getItem();
		}
	}
}
