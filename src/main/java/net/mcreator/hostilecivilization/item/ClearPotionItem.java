/*
 * Drinkable item: use only starts holding it, and once the hold runs its full length
 * finishUsingItem runs the clearing procedure on the drinker and takes one potion from the stack.
 */
package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.procedures.ClearPotionPlayerFinishesUsingItemProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Potion drunk like a vanilla one (32 ticks); when finished, its procedure clears every effect of
 * a Haunted player, and one potion is used up.
 */
public class ClearPotionItem extends Item {
	public ClearPotionItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	@Override
	public int getUseDuration(ItemStack itemstack, LivingEntity entity) {
		// 32 ticks is 1.6 seconds at 20 ticks per second; letting go sooner stops the use and
		// finishUsingItem is never reached.
		return 32;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		entity.startUsingItem(hand);
		return InteractionResultHolder.consume(entity.getItemInHand(hand));
	}

	@Override
	public ItemStack finishUsingItem(ItemStack itemstack, Level world, LivingEntity entity) {
		ClearPotionPlayerFinishesUsingItemProcedure.execute(entity);
		// Creative-mode players keep the potion; otherwise the count drops, and since stacks hold
		// at most one, the stack handed back to the hand is then empty.
		itemstack.consume(1, entity);
		return itemstack;
	}
}
