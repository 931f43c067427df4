// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** One instance of damage: its type, the entity that dealt it directly and the one behind it. */
public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Entity directEntity;
	@Nullable
	private final Vec3 damageSourcePosition;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
		this.damageSourcePosition = position;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this(type, directEntity, causingEntity, null);
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	public DamageSource(Holder<DamageType> type, Vec3 position) {
		this(type, null, null, position);
	}

	/** The entity behind the damage (the shooter of an arrow). */
	@Nullable
	public Entity getEntity() {
		return causingEntity;
	}

	/** The entity that touched the victim (the arrow itself). */
	@Nullable
	public Entity getDirectEntity() {
		return directEntity;
	}

	public boolean isDirect() {
		return causingEntity == directEntity;
	}

	@Nullable
	public Vec3 getSourcePosition() {
		return damageSourcePosition != null ? damageSourcePosition : directEntity != null ? directEntity.position() : null;
	}

	public Holder<DamageType> typeHolder() {
		return type;
	}

	public DamageType type() {
		return type.value();
	}

	public String getMsgId() {
		return type.value().msgId();
	}

	public boolean is(ResourceKey<DamageType> key) {
		return type.is(key);
	}

	public boolean is(TagKey<DamageType> tag) {
		return type.is(tag);
	}

	public boolean isCreativePlayer() {
		return causingEntity instanceof Player p && p.getAbilities().instabuild;
	}

	@Override
	public String toString() {
		return "DamageSource (" + getMsgId() + ")";
	}
}
