package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.procedures.RuneBRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Rune B: when used, its procedure sends the containers within 80 blocks to the client to
 * highlight.
 */
public class RuneBItem extends Item {
	public RuneBItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Runs on both sides; the procedure keeps its server work and cooldown to itself.
		RuneBRightclickedProcedure.execute(entity);
		return InteractionResultHolder.sidedSuccess(entity.getItemInHand(hand), world.isClientSide());
	}
}
