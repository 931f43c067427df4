// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

/** A kind of menu: the client makes its side through this factory from the opening's extra data. */
public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<ChestMenu> GENERIC_9x3 = register("generic_9x3", (id, inv, buf) -> ChestMenu.threeRows(id, inv));
	public static final MenuType<ChestMenu> GENERIC_9x6 = register("generic_9x6", (id, inv, buf) -> new ChestMenu(MenuType.GENERIC_9x6, id, inv, new net.minecraft.world.SimpleContainer(54), 6));
	private final IContainerFactory<T> factory;

	private static <T extends AbstractContainerMenu> MenuType<T> register(String id, IContainerFactory<T> factory) {
		return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.MENU, id, new MenuType<>(factory));
	}

	public MenuType(IContainerFactory<T> factory) {
		this.factory = factory;
	}

	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		return factory.create(containerId, inventory, extraData);
	}

	public T create(int containerId, Inventory inventory) {
		return factory.create(containerId, inventory, null);
	}
}
