/*
 * A wooden block whose use opens a menu on the server. The block position travels with the menu,
 * so the TradeblockGuiMenu on each side is tied to the block that was used.
 */
package net.mcreator.hostilecivilization.block;

import io.netty.buffer.Unpooled;
import net.mcreator.hostilecivilization.world.inventory.TradeblockGuiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Trade block: using it opens the tradeblock_gui screen at the block's position.
 */
public class TradeblockBlock extends Block {
	public TradeblockBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2.5f, 10f));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// Only the server builds the menu, from a buffer holding the position. openMenu with pos
		// writes that same position for the client, so the client-side menu gets it too.
		if (entity instanceof ServerPlayer player)
			player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new TradeblockGuiMenu(id, inventory,
					new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos)), getName()), pos);
		// Success on both sides consumes the click, so a held item is not used or placed as well.
		return InteractionResult.sidedSuccess(world.isClientSide());
	}
}
