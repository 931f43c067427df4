// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** Makes the damage sources of the vanilla damage types. */
public class DamageSources {
	private final Registry<DamageType> types;

	public DamageSources(RegistryAccess access) {
		this.types = access.registryOrThrow(Registries.DAMAGE_TYPE);
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(holder(key));
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
		return new DamageSource(holder(key), entity);
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(holder(key), direct, causing);
	}

	private Holder<DamageType> holder(ResourceKey<DamageType> key) {
		return types.getHolderOrThrow(key);
	}

	public DamageSource inFire() {
		return source(DamageTypes.IN_FIRE);
	}

	public DamageSource onFire() {
		return source(DamageTypes.ON_FIRE);
	}

	public DamageSource lava() {
		return source(DamageTypes.LAVA);
	}

	public DamageSource lightningBolt() {
		return source(DamageTypes.LIGHTNING_BOLT);
	}

	public DamageSource fall() {
		return source(DamageTypes.FALL);
	}

	public DamageSource generic() {
		return source(DamageTypes.GENERIC);
	}

	public DamageSource genericKill() {
		return source(DamageTypes.GENERIC_KILL);
	}

	public DamageSource magic() {
		return source(DamageTypes.MAGIC);
	}

	public DamageSource wither() {
		return source(DamageTypes.WITHER);
	}

	public DamageSource fellOutOfWorld() {
		return source(DamageTypes.FELL_OUT_OF_WORLD);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return source(DamageTypes.MOB_ATTACK, mob);
	}

	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK, player);
	}

	public DamageSource arrow(Entity arrow, @Nullable Entity owner) {
		return source(DamageTypes.ARROW, arrow, owner);
	}

	public DamageSource thrown(Entity projectile, @Nullable Entity owner) {
		return source(DamageTypes.THROWN, projectile, owner);
	}

	/**
	 * With no owner this gives ON_FIRE, unlike Minecraft, which uses the unattributed fireball
	 * damage type; with an owner both give FIREBALL.
	 */
	public DamageSource fireball(Entity fireball, @Nullable Entity owner) {
		return source(owner == null ? DamageTypes.ON_FIRE : DamageTypes.FIREBALL, fireball, owner);
	}

	public DamageSource fireworks(Entity firework, @Nullable Entity owner) {
		return source(DamageTypes.FIREWORKS, firework, owner);
	}

	public DamageSource mobProjectile(Entity projectile, @Nullable LivingEntity owner) {
		return source(DamageTypes.MOB_PROJECTILE, projectile, owner);
	}

	public DamageSource indirectMagic(Entity direct, @Nullable Entity causing) {
		return source(DamageTypes.INDIRECT_MAGIC, direct, causing);
	}

	public DamageSource thorns(Entity entity) {
		return source(DamageTypes.THORNS, entity);
	}

	public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
		return source(causing != null && direct != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
	}

	public DamageSource explosion(@Nullable net.minecraft.world.level.Explosion explosion) {
		return explosion == null ? source(DamageTypes.EXPLOSION) : explosion(explosion.getDirectSourceEntity(), explosion.getIndirectSourceEntity());
	}

	/**
	 * Uses the plain EXPLOSION type here, unlike Minecraft, which uses the bad respawn point
	 * damage type for this source.
	 */
	public DamageSource badRespawnPointExplosion(Vec3 pos) {
		return new DamageSource(holder(DamageTypes.EXPLOSION), pos);
	}
}
