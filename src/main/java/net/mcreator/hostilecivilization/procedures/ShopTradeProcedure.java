package net.mcreator.hostilecivilization.procedures;

import java.util.function.Predicate;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * The shop and trade block deals that have no BuyProcedure of their own, done the BuyProcedure way:
 * the price is taken only from a player who has all of it, then the goods and 2 experience levels
 * are given, the player is told and the shop closes. Runs on the server only.
 */
public class ShopTradeProcedure {
	public static boolean buyForCoins(Entity entity, int price, ItemStack... goods) {
		return buy(entity, HostileCivilizationModItems.COIN.get(), price, goods);
	}

	public static boolean buyForCoinBlocks(Entity entity, int price, ItemStack... goods) {
		return buy(entity, HostileCivilizationModBlocks.COIN_BLOCK.get(), price, goods);
	}

	private static boolean buy(Entity entity, ItemLike currency, int price, ItemStack... goods) {
		if (!(entity instanceof Player player) || player.level().isClientSide())
			return false;
		Predicate<ItemStack> isCurrency = stack -> stack.is(currency.asItem());
		// Coins in the crafting grid count and pay too, as in the BuyProcedures.
		if (player.getInventory().clearOrCountMatchingItems(isCurrency, 0, player.inventoryMenu.getCraftSlots()) < price)
			return false;
		player.getInventory().clearOrCountMatchingItems(isCurrency, price, player.inventoryMenu.getCraftSlots());
		player.giveExperienceLevels(2);
		give(player, goods);
		return true;
	}

	/** The trade block: takes one item the test accepts and pays coins for it. */
	public static void sell(Entity entity, Predicate<ItemStack> goods, int coins) {
		if (entity instanceof Player player && !player.level().isClientSide() && player.getInventory().clearOrCountMatchingItems(goods, 1, player.inventoryMenu.getCraftSlots()) > 0)
			give(player, new ItemStack(HostileCivilizationModItems.COIN.get(), coins));
	}

	public static void sell(Entity entity, ItemLike item, int coins) {
		sell(entity, stack -> stack.is(item.asItem()), coins);
	}

	private static void give(Player player, ItemStack... goods) {
		for (ItemStack stack : goods)
			for (int left = stack.getCount(); left > 0; left -= stack.getMaxStackSize())
				ItemHandlerHelper.giveItemToPlayer(player, stack.copyWithCount(Math.min(left, stack.getMaxStackSize())));
		player.displayClientMessage(Component.literal("The operation was completed successfully. You received your items."), false);
		player.closeContainer();
	}

	/** Completes one of the mod's advancements, which the attacks and raids read as a choice. */
	public static void award(Entity entity, String advancement) {
		if (entity instanceof ServerPlayer player) {
			AdvancementHolder holder = player.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", advancement));
			if (holder != null) {
				AdvancementProgress progress = player.getAdvancements().getOrStartProgress(holder);
				for (String criterion : progress.getRemainingCriteria())
					player.getAdvancements().award(holder, criterion);
			}
		}
	}

	/** An enchanted book storing the enchantment at the level, as BuyProcedure83 makes one. */
	public static ItemStack book(Entity entity, ResourceKey<Enchantment> enchantment, int level) {
		ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
		ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
		stored.set(entity.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(enchantment), level);
		book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
		return book;
	}
}
