/*
 * Registers the harpoon entity type in the hostile_civilization namespace; the holder resolves
 * only after this registry has been attached to the mod event bus and registration has run.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.entity.HarpoonEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HarpoonEntities {
    public static final DeferredRegister<EntityType<?>> REGISTRY =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "hostile_civilization");

    /**
     * A 0.5 by 0.5 hitbox, tracked by clients within 64 chunks and synced every tick.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HarpoonEntity>> HARPOON =
            REGISTRY.register("harpoon", () -> EntityType.Builder.<HarpoonEntity>of(HarpoonEntity::new, MobCategory.MISC)
                    .sized(0.5f, 0.5f)
                    .clientTrackingRange(64)
                    .updateInterval(1)
                    .build("harpoon"));
}
