// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

/** Registers the vanilla content once, before any mod loads. */
public final class Bootstrap {
	private static boolean done;

	private Bootstrap() {
	}

	public static synchronized void bootStrap() {
		if (done)
			return;
		done = true;
		touch(net.minecraft.sounds.SoundEvents.class, net.minecraft.world.level.material.Fluids.class, net.minecraft.world.effect.MobEffects.class, net.minecraft.world.level.block.Blocks.class,
				net.minecraft.core.component.DataComponents.class, Attributes.class, EntityType.class, net.minecraft.world.item.Items.class, net.minecraft.core.particles.ParticleTypes.class,
				net.minecraft.world.level.block.entity.BlockEntityType.class, net.minecraft.world.entity.ai.village.poi.PoiTypes.class, net.minecraft.world.level.biome.Biome.class,
				net.minecraft.world.item.enchantment.Enchantments.class, net.minecraft.world.item.alchemy.Potions.class, net.minecraft.world.item.ArmorMaterials.class,
				net.minecraft.world.inventory.MenuType.class);
		DamageTypes.bootstrap();
		VanillaContent.bootstrap();
		DefaultAttributes.put(EntityType.PLAYER, Player.createAttributes().build());
		AttributeSupplier mob = Mob.createMobAttributes().build();
		AttributeSupplier monster = Monster.createMonsterAttributes().build();
		// Each living type without a supplier gets the shared mob or monster defaults here, unlike
		// Minecraft, which registers a builder of its own for each living type, such as a zombie's
		// with its follow range.
		for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
			if (DefaultAttributes.hasSupplier(type) || !isLiving(type))
				continue;
			@SuppressWarnings("unchecked")
			EntityType<? extends LivingEntity> living = (EntityType<? extends LivingEntity>) type;
			DefaultAttributes.put(living, type.getCategory() == net.minecraft.world.entity.MobCategory.MONSTER ? monster : mob);
		}
	}

	private static boolean isLiving(EntityType<?> type) {
		return type != EntityType.PLAYER && VanillaContent.isLiving(type);
	}

	private static void touch(Class<?>... classes) {
		for (Class<?> c : classes) {
			try {
				Class.forName(c.getName(), true, c.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
