/*
 * Registers the block entity type for the masked case block and exposes register to attach it to a
 * mod event bus.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.block.MaskedCaseBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HostileCivilizationModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "hostile_civilization");
	/**
	 * The supplier calls the block holder's get, so blocks must be registered before block entity
	 * types; build(null) sets no data-fixer type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MaskedCaseBlock.MaskedCaseBlockEntity>> MASKED_CASE = REGISTRY.register("masked_case",
			() -> BlockEntityType.Builder.of(MaskedCaseBlock.MaskedCaseBlockEntity::new, HostileCivilizationModBlocks.MASKED_CASE.get()).build(null));

	public static void register(IEventBus bus) {
		REGISTRY.register(bus);
	}
}
