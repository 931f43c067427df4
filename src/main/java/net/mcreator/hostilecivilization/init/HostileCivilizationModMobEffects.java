/*
 * Declares three mob effects in the hostile_civilization namespace, one per level class, each
 * built from its constructor reference when the registry is filled.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.potion.HauntedLVL1MobEffect;
import net.mcreator.hostilecivilization.potion.HauntedLVL2MobEffect;
import net.mcreator.hostilecivilization.potion.HauntedLVL3MobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HostileCivilizationModMobEffects {
	/**
	 * Other code reaches an effect through its holder rather than a direct instance, because the
	 * effect object does not exist until registration runs.
	 */
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "hostile_civilization");
	public static final DeferredHolder<MobEffect, MobEffect> HAUNTED_LVL_1 = REGISTRY.register("haunted_lvl_1", HauntedLVL1MobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> HAUNTED_LVL_2 = REGISTRY.register("haunted_lvl_2", HauntedLVL2MobEffect::new);
	public static final DeferredHolder<MobEffect, MobEffect> HAUNTED_LVL_3 = REGISTRY.register("haunted_lvl_3", HauntedLVL3MobEffect::new);
}
