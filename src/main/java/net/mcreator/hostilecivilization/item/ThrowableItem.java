package net.mcreator.hostilecivilization.item;

import java.util.function.BiConsumer;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Base of the grenades and other thrown weapons: use throws one projectile on the server and takes
 * one from the stack (not in creative).
 */
public abstract class ThrowableItem extends Item {
	private final BiConsumer<Level, Player> thrower;

	protected ThrowableItem(BiConsumer<Level, Player> thrower) {
		super(new Item.Properties());
		this.thrower = thrower;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		if (!world.isClientSide())
			thrower.accept(world, entity);
		itemstack.consume(1, entity);
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}

	/** Sends the projectile where the player looks, at a snowball's speed, and adds it to the level. */
	protected static void shoot(Projectile projectile, Player player) {
		projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
		player.level().addFreshEntity(projectile);
	}
}
