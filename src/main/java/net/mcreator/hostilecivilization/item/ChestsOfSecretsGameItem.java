package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.procedures.ChestsOfSecretsGameRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Starts the Chests of Secrets game when used: the server side caches the player's legendary
 * bets, the client side opens the bet screen.
 */
public class ChestsOfSecretsGameItem extends Item {
	public ChestsOfSecretsGameItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Runs on both sides; the procedure keeps its server work and cooldown to itself.
		ChestsOfSecretsGameRightclickedProcedure.execute(entity);
		return InteractionResultHolder.sidedSuccess(entity.getItemInHand(hand), world.isClientSide());
	}
}
