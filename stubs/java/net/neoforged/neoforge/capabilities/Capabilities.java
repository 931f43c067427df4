// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.EntityEquipmentInvWrapper;
import net.neoforged.neoforge.items.wrapper.PlayerInvWrapper;

/**
 * NeoForge's built-in capabilities. A player offers its inventory as an item handler (36 main, 4
 * armour, offhand); another living entity its equipment (0 main hand, 1 offhand, 2 feet, 3 legs,
 * 4 chest, 5 head).
 */
public final class Capabilities {
	private Capabilities() {
	}

	/** Item handler capabilities. */
	public static final class ItemHandler {
		public static final EntityCapability<IItemHandler, Void> ENTITY = EntityCapability.createVoid(ResourceLocation.fromNamespaceAndPath("neoforge", "item_handler"), IItemHandler.class);

		static {
			ENTITY.register(e -> e instanceof Player, (e, ctx) -> new PlayerInvWrapper(((Player) e).getInventory()));
			ENTITY.register(e -> e instanceof LivingEntity, (e, ctx) -> new EntityEquipmentInvWrapper((LivingEntity) e));
		}

		private ItemHandler() {
		}
	}
}
