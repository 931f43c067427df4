package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.procedures.BazookaRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Fires the bazooka's fireball through its procedure when used.
 */
public class BazookaItem extends Item {
	public BazookaItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Runs on both sides; the procedure keeps its server work and cooldown to itself.
		BazookaRightclickedProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
		return InteractionResultHolder.sidedSuccess(entity.getItemInHand(hand), world.isClientSide());
	}
}
