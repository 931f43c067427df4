package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.procedures.RuneARightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Rune A: when used, its procedure gives Strength V and Slowness III for 20 s (90 s cooldown).
 */
public class RuneAItem extends Item {
	public RuneAItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Runs on both sides; the procedure keeps its server work and cooldown to itself.
		RuneARightclickedProcedure.execute(entity);
		return InteractionResultHolder.sidedSuccess(entity.getItemInHand(hand), world.isClientSide());
	}
}
