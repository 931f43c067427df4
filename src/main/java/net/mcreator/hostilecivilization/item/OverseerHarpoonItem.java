package net.mcreator.hostilecivilization.item;

import net.mcreator.hostilecivilization.procedures.OverseerHarpoonRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Throws the overseer's harpoon through its procedure when used.
 */
public class OverseerHarpoonItem extends Item {
	public OverseerHarpoonItem() {
		super(new Item.Properties().stacksTo(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// Runs on both sides; the procedure keeps its server work and cooldown to itself.
		OverseerHarpoonRightclickedProcedure.execute(entity);
		return InteractionResultHolder.sidedSuccess(entity.getItemInHand(hand), world.isClientSide());
	}
}
