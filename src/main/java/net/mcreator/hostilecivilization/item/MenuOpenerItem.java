package net.mcreator.hostilecivilization.item;

import io.netty.buffer.Unpooled;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Base of the books, amulets and other items that open a screen when used: on the server the
 * player's menu opens at his position, titled with the item's name. Stack size is 1.
 */
public abstract class MenuOpenerItem extends Item {
	private final MenuFactory menu;

	protected MenuOpenerItem(MenuFactory menu) {
		super(new Item.Properties().stacksTo(1));
		this.menu = menu;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		if (entity instanceof ServerPlayer player) {
			BlockPos pos = player.blockPosition();
			// The server side of the menu reads the same position openMenu sends the client.
			player.openMenu(new SimpleMenuProvider((id, inventory, p) -> menu.create(id, inventory,
					new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos)), itemstack.getHoverName()), pos);
		}
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}

	/** A menu constructor taking the extra data, such as ShopGui1Menu::new. */
	public interface MenuFactory {
		AbstractContainerMenu create(int id, Inventory inventory, FriendlyByteBuf extraData);
	}
}
