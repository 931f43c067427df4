// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** Tags of damage types. */
public final class DamageTypeTags {
	/**
	 * Only these eight damage type tags exist in this stub, unlike Minecraft, which defines many
	 * more.
	 */
	public static final TagKey<DamageType> IS_FIRE = create("is_fire");
	public static final TagKey<DamageType> IS_EXPLOSION = create("is_explosion");
	public static final TagKey<DamageType> IS_FALL = create("is_fall");
	public static final TagKey<DamageType> IS_LIGHTNING = create("is_lightning");
	public static final TagKey<DamageType> IS_PROJECTILE = create("is_projectile");
	public static final TagKey<DamageType> BYPASSES_ARMOR = create("bypasses_armor");
	public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = create("bypasses_invulnerability");
	public static final TagKey<DamageType> NO_KNOCKBACK = create("no_knockback");

	private DamageTypeTags() {
	}

	private static TagKey<DamageType> create(String name) {
		return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
