// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/** A server player's game mode, and the server side of its right clicks on items and blocks. */
public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private GameType mode = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public GameType getGameModeForPlayer() {
		return mode;
	}

	public boolean changeGameModeForPlayer(GameType mode) {
		if (this.mode == mode)
			return false;
		this.mode = mode;
		mode.updatePlayerAbilities(player.getAbilities());
		return true;
	}

	public boolean isSurvival() {
		return mode.isSurvival();
	}

	public boolean isCreative() {
		return mode == GameType.CREATIVE;
	}

	/** The player breaks a block (BlockEvent.BreakEvent, removal and drops: ServerLevel.playerBreakBlock). */
	public boolean destroyBlock(net.minecraft.core.BlockPos pos) {
		return player.serverLevel().playerBreakBlock(player, pos);
	}

	/** A right click in the air: posts RightClickItem, then the item's use; the hand gets the result. */
	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (mode == GameType.SPECTATOR || player.getCooldowns().isOnCooldown(stack.getItem()))
			return InteractionResult.PASS;
		PlayerInteractEvent.RightClickItem event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
		if (event.isCanceled())
			return event.getCancellationResult();
		int count = stack.getCount();
		InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
		ItemStack out = result.getObject();
		if (out == stack && out.getCount() == count && result.getResult() == InteractionResult.PASS)
			return result.getResult();
		if (result.getResult() == InteractionResult.FAIL)
			return result.getResult();
		if (out != stack)
			player.setItemInHand(hand, out);
		if (out.isEmpty())
			player.setItemInHand(hand, ItemStack.EMPTY);
		return result.getResult();
	}

	/** A right click on a block: posts RightClickBlock, then the block's item/empty-hand use, then the item's useOn. */
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		if (mode == GameType.SPECTATOR)
			return InteractionResult.PASS;
		PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hit.getBlockPos(), hit));
		if (event.isCanceled())
			return event.getCancellationResult();
		BlockState state = level.getBlockState(hit.getBlockPos());
		boolean bypass = player.isSecondaryUseActive() && !(player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty());
		if (!bypass) {
			ItemInteractionResult r = state.useItemOn(stack, level, player, hand, hit);
			if (r.consumesAction())
				return r.result();
			if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
				InteractionResult r2 = state.useWithoutItem(level, player, hit);
				if (r2.consumesAction())
					return r2;
			}
		}
		if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem()))
			return InteractionResult.PASS;
		return stack.useOn(new UseOnContext(player, hand, hit));
	}
}
