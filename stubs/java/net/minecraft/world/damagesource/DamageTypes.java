// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;

/** The vanilla damage types, registered with their tags when the game boots. */
public final class DamageTypes {
	/**
	 * Only these keys exist in this stub; vanilla declares many more damage types, such as starve,
	 * cactus and freeze.
	 */
	public static final ResourceKey<DamageType> IN_FIRE = key("in_fire");
	public static final ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");
	public static final ResourceKey<DamageType> ON_FIRE = key("on_fire");
	public static final ResourceKey<DamageType> LAVA = key("lava");
	public static final ResourceKey<DamageType> IN_WALL = key("in_wall");
	public static final ResourceKey<DamageType> DROWN = key("drown");
	public static final ResourceKey<DamageType> FALL = key("fall");
	public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
	public static final ResourceKey<DamageType> GENERIC = key("generic");
	public static final ResourceKey<DamageType> MAGIC = key("magic");
	public static final ResourceKey<DamageType> WITHER = key("wither");
	public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	public static final ResourceKey<DamageType> ARROW = key("arrow");
	public static final ResourceKey<DamageType> TRIDENT = key("trident");
	public static final ResourceKey<DamageType> MOB_PROJECTILE = key("mob_projectile");
	public static final ResourceKey<DamageType> FIREBALL = key("fireball");
	public static final ResourceKey<DamageType> THROWN = key("thrown");
	public static final ResourceKey<DamageType> FIREWORKS = key("fireworks");
	public static final ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
	public static final ResourceKey<DamageType> THORNS = key("thorns");
	public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
	public static final ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
	public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");

	private DamageTypes() {
	}

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}

	/** Registers the types and fills their tags. */
	public static void bootstrap() {
		Registry<DamageType> registry = BuiltInRegistries.lookup(Registries.DAMAGE_TYPE);
		for (java.lang.reflect.Field f : DamageTypes.class.getFields()) {
			try {
				@SuppressWarnings("unchecked")
				ResourceKey<DamageType> k = (ResourceKey<DamageType>) f.get(null);
				// Each type gets its key path as message id and exhaustion 0.1, while vanilla uses
				// its own message ids (such as inFire) and gives several types, such as fall and
				// generic, no exhaustion.
				registry.registerEntry(k.location(), new DamageType(k.location().getPath()));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// Vanilla loads these tags from data pack files, with entries for types this stub lacks.
		registry.addToTag(DamageTypeTags.IS_FIRE, IN_FIRE.location(), ON_FIRE.location(), LAVA.location(), FIREBALL.location());
		registry.addToTag(DamageTypeTags.IS_EXPLOSION, EXPLOSION.location(), PLAYER_EXPLOSION.location(), FIREBALL.location(), FIREWORKS.location());
		registry.addToTag(DamageTypeTags.IS_FALL, FALL.location());
		registry.addToTag(DamageTypeTags.IS_LIGHTNING, LIGHTNING_BOLT.location());
		registry.addToTag(DamageTypeTags.IS_PROJECTILE, ARROW.location(), TRIDENT.location(), MOB_PROJECTILE.location(), FIREBALL.location(), THROWN.location());
		registry.addToTag(DamageTypeTags.BYPASSES_ARMOR, ON_FIRE.location(), IN_WALL.location(), DROWN.location(), FALL.location(), FELL_OUT_OF_WORLD.location(), GENERIC.location(),
				MAGIC.location(), WITHER.location(), INDIRECT_MAGIC.location(), GENERIC_KILL.location());
		registry.addToTag(DamageTypeTags.BYPASSES_INVULNERABILITY, FELL_OUT_OF_WORLD.location(), GENERIC_KILL.location());
		registry.addToTag(DamageTypeTags.NO_KNOCKBACK, EXPLOSION.location(), PLAYER_EXPLOSION.location(), ON_FIRE.location(), FALL.location(), MAGIC.location(), INDIRECT_MAGIC.location(),
				WITHER.location(), GENERIC.location(), GENERIC_KILL.location());
	}
}
