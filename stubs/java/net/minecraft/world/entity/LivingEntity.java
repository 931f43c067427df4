// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

/**
 * An entity with health, attributes, effects and equipment. hurt() posts the invulnerability check
 * and LivingIncomingDamageEvent, lowers health by what is left and calls die() at 0; die() posts
 * LivingDeathEvent, drops the death loot through LivingDropsEvent and the experience through
 * LivingExperienceDropEvent.
 */
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private float absorption;
	protected boolean dead;
	public int hurtTime, hurtDuration, deathTime;
	public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
	public float xxa, yya, zza;
	public float attackAnim, oAttackAnim;
	public boolean swinging;
	public int swingTime;
	private static final int SWING_DURATION = 6;
	public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
	protected boolean jumping;
	public float lastHurt;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	@Nullable
	protected Player lastHurtByPlayer;
	protected int lastHurtByPlayerTime;
	@Nullable
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;
	private float speed;
	public final net.minecraft.world.entity.WalkAnimationState walkAnimation = new net.minecraft.world.entity.WalkAnimationState();

	@SuppressWarnings("unchecked")
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.hasSupplier(type) ? DefaultAttributes.getSupplier(type) : createLivingAttributes().build();
		this.attributes = new AttributeMap(supplier, () -> {
		});
		this.health = getMaxHealth();
		this.yHeadRot = getYRot();
		refreshDimensions();
	}

	protected EntityDimensions getDefaultDimensions(Pose pose) {
		return getType().getDimensions();
	}

	@Override
	public EntityDimensions getDimensions(Pose pose) {
		return getDefaultDimensions(pose).scale(getScale());
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS)
				.add(Attributes.MAX_ABSORPTION).add(Attributes.STEP_HEIGHT).add(Attributes.SCALE).add(Attributes.GRAVITY).add(Attributes.SAFE_FALL_DISTANCE);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	// attributes and health

	public AttributeMap getAttributes() {
		return attributes;
	}

	@Nullable
	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public double getAttributeBaseValue(Holder<Attribute> attribute) {
		return attributes.getBaseValue(attribute);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	/**
	 * This stub raises health directly; NeoForge first posts LivingHealEvent, which can change the
	 * amount or cancel the heal.
	 */
	public void heal(float amount) {
		if (getHealth() > 0)
			setHealth(getHealth() + amount);
	}

	public float getAbsorptionAmount() {
		return absorption;
	}

	public void setAbsorptionAmount(float amount) {
		this.absorption = Math.max(0, amount);
	}

	public int getArmorValue() {
		AttributeInstance armor = getAttribute(Attributes.ARMOR);
		return armor == null ? 0 : (int) Math.floor(armor.getValue());
	}

	public float getScale() {
		AttributeInstance scale = getAttribute(Attributes.SCALE);
		return scale == null ? 1.0F : (float) scale.getValue();
	}

	public boolean isDeadOrDying() {
		return getHealth() <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && getHealth() > 0;
	}

	public boolean isBaby() {
		return false;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	@Override
	protected double getDefaultGravity() {
		AttributeInstance g = getAttribute(Attributes.GRAVITY);
		return g == null ? 0.08 : g.getValue();
	}

	// effects

	public boolean addEffect(MobEffectInstance effect) {
		return addEffect(effect, null);
	}

	/** Adds an effect (an instant one acts at once); a stronger or longer one replaces the active one's level and time. */
	public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
		if (!canBeAffected(effect))
			return false;
		MobEffect type = effect.getEffect().value();
		if (type.isInstantenous()) {
			type.applyInstantenousEffect(source, source, this, effect.getAmplifier(), 1.0);
			return true;
		}
		MobEffectInstance old = activeEffects.get(effect.getEffect());
		if (old == null) {
			forceAddEffect(effect, source);
			return true;
		}
		effectModifiers(old, false);
		boolean changed = old.update(effect);
		effectModifiers(old, true);
		return changed;
	}

	public void forceAddEffect(MobEffectInstance effect, @Nullable Entity source) {
		MobEffectInstance old = activeEffects.put(effect.getEffect(), effect);
		if (old != null)
			effectModifiers(old, false);
		effectModifiers(effect, true);
		effect.getEffect().value().onEffectStarted(this, effect.getAmplifier());
	}

	private void effectModifiers(MobEffectInstance effect, boolean add) {
		effect.getEffect().value().createModifiers(effect.getAmplifier(), (attribute, modifier) -> {
			AttributeInstance i = getAttribute(attribute);
			if (i != null && add)
				i.addOrUpdateTransientModifier(modifier);
			else if (i != null)
				i.removeModifier(modifier.id());
		});
		if (getHealth() > getMaxHealth())
			setHealth(getMaxHealth());
	}

	/**
	 * This stub always returns true; Minecraft refuses some effects by entity type tag, and
	 * NeoForge posts MobEffectEvent.Applicable here.
	 */
	public boolean canBeAffected(MobEffectInstance effect) {
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		MobEffectInstance old = activeEffects.remove(effect);
		if (old != null)
			effectModifiers(old, false);
		return old != null;
	}

	public boolean removeAllEffects() {
		boolean any = !activeEffects.isEmpty();
		for (Holder<MobEffect> e : new ArrayList<>(activeEffects.keySet()))
			removeEffect(e);
		return any;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() {
		return activeEffects;
	}

	protected void tickEffects() {
		for (MobEffectInstance e : new ArrayList<>(activeEffects.values()))
			if (activeEffects.get(e.getEffect()) == e && !e.tick(this, () -> {
			}))
				removeEffect(e.getEffect());
	}

	// equipment

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	/** Puts a stack in a slot: the old stack's attribute modifiers for the slot go, the new one's come. */
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		ItemStack old = getItemBySlot(slot);
		equipment.put(slot, stack);
		if (old != stack) {
			applyItemModifiers(slot, old, false);
			applyItemModifiers(slot, stack, true);
		}
		if (!ItemStack.matches(old, stack))
			NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, old, stack));
	}

	protected void applyItemModifiers(EquipmentSlot slot, ItemStack stack, boolean add) {
		if (stack.isEmpty())
			return;
		for (net.minecraft.world.item.component.ItemAttributeModifiers.Entry e : stack.getAttributeModifiers().modifiers()) {
			AttributeInstance i = e.slot().test(slot) ? getAttribute(e.attribute()) : null;
			if (i != null && add)
				i.addOrUpdateTransientModifier(e.modifier());
			else if (i != null)
				i.removeModifier(e.modifier().id());
		}
		if (getHealth() > getMaxHealth())
			setHealth(getMaxHealth());
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public Iterable<ItemStack> getArmorSlots() {
		return List.of(getItemBySlot(EquipmentSlot.FEET), getItemBySlot(EquipmentSlot.LEGS), getItemBySlot(EquipmentSlot.CHEST), getItemBySlot(EquipmentSlot.HEAD));
	}

	public Iterable<ItemStack> getHandSlots() {
		return List.of(getMainHandItem(), getOffhandItem());
	}

	public Iterable<ItemStack> getAllSlots() {
		List<ItemStack> out = new ArrayList<>();
		getHandSlots().forEach(out::add);
		getArmorSlots().forEach(out::add);
		return out;
	}

	public boolean isHolding(net.minecraft.world.item.Item item) {
		return getMainHandItem().is(item) || getOffhandItem().is(item);
	}

	public void swing(InteractionHand hand) {
		swing(hand, false);
	}

	/** Starts a swing unless one is in its first half; attackAnim then runs from 0 toward 1. */
	public void swing(InteractionHand hand, boolean updateSelf) {
		if (!swinging || swingTime >= SWING_DURATION / 2 || swingTime < 0) {
			this.swingTime = -1;
			this.swinging = true;
			this.swingingArm = hand;
		}
	}

	/** Advances the swing by a tick and sets attackAnim from it. */
	protected void updateSwingTime() {
		oAttackAnim = attackAnim;
		if (swinging && ++swingTime >= SWING_DURATION) {
			swingTime = 0;
			swinging = false;
		} else if (!swinging) {
			swingTime = 0;
		}
		attackAnim = (float) swingTime / SWING_DURATION;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public int getUseItemRemainingTicks() {
		return useItemRemaining;
	}

	public int getTicksUsingItem() {
		return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0;
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			useItemRemaining = stack.getUseDuration(this);
		}
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	public void releaseUsingItem() {
		if (!useItem.isEmpty())
			useItem.releaseUsing(level(), this, useItemRemaining);
		stopUsingItem();
	}

	/**
	 * This stub always returns RIGHT; in Minecraft, LivingEntity leaves this to subclasses, mobs
	 * can be left-handed, and players follow their own setting.
	 */
	public HumanoidArm getMainArm() {
		return HumanoidArm.RIGHT;
	}

	/** Holding up an item whose use animation is BLOCK, after its first 5 ticks of use. */
	public boolean isBlocking() {
		return isUsingItem() && useItem.getUseAnimation() == net.minecraft.world.item.UseAnim.BLOCK && getTicksUsingItem() >= 5;
	}

	protected void updateUsingItem() {
		if (useItem.isEmpty())
			return;
		if (--useItemRemaining <= 0) {
			InteractionHand hand = getMainHandItem() == useItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
			ItemStack result = useItem.finishUsingItem(level(), this);
			if (result != useItem)
				setItemInHand(hand, result);
			stopUsingItem();
		}
	}

	// combat

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public int getLastHurtByMobTimestamp() {
		return lastHurtByMobTimestamp;
	}

	public void setLastHurtByMob(@Nullable LivingEntity mob) {
		this.lastHurtByMob = mob;
		this.lastHurtByMobTimestamp = tickCount;
	}

	public void setLastHurtByPlayer(@Nullable Player player) {
		this.lastHurtByPlayer = player;
		// This stub stores the current tick count and never clears the player. Minecraft sets
		// lastHurtByPlayerTime to 100, counts it down each tick and drops the player when it runs
		// out.
		this.lastHurtByPlayerTime = tickCount;
	}

	@Nullable
	public LivingEntity getLastHurtMob() {
		return lastHurtMob;
	}

	public void setLastHurtMob(Entity e) {
		if (e instanceof LivingEntity l) {
			this.lastHurtMob = l;
			this.lastHurtMobTimestamp = tickCount;
		}
	}

	public int getLastHurtMobTimestamp() {
		return lastHurtMobTimestamp;
	}

	@Nullable
	public LivingEntity getKillCredit() {
		return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob;
	}

	public boolean canAttack(LivingEntity target) {
		return !(target instanceof Player p && level().getDifficulty() == net.minecraft.world.Difficulty.PEACEFUL) && target.canBeSeenAsEnemy();
	}

	public boolean canBeSeenAsEnemy() {
		return !isInvulnerable() && canBeSeenByAnyone();
	}

	public boolean canBeSeenByAnyone() {
		return !isSpectator() && isAlive();
	}

	/** True when no block that stops movement lies between the eyes. */
	public boolean hasLineOfSight(Entity other) {
		if (other.level() != level())
			return false;
		Vec3 from = getEyePosition(), to = other.getEyePosition();
		if (from.distanceTo(to) > 128)
			return false;
		return level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
	}

	/**
	 * Compared with Minecraft, this stub has no shield blocking, no totem of undying check and no
	 * stop-sleeping step. Damage goes straight from the event amount through the invulnerability
	 * window to actuallyHurt.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying())
			return false;
		if (source.is(net.minecraft.tags.DamageTypeTags.IS_FIRE) && hasEffect(net.minecraft.world.effect.MobEffects.FIRE_RESISTANCE))
			return false;
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
		if (event.isCanceled())
			return false;
		amount = event.getAmount();
		if (amount <= 0)
			return false;
		Entity attacker = source.getEntity();
		if (attacker instanceof LivingEntity l) {
			setLastHurtByMob(l);
			l.setLastHurtMob(this);
		}
		if (attacker instanceof Player p)
			setLastHurtByPlayer(p);
		boolean bypass = source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY);
		if (invulnerableTime > 10 && !bypass) {
			if (amount <= lastHurt)
				return false;
			actuallyHurt(source, amount - lastHurt);
			this.lastHurt = amount;
		} else {
			this.lastHurt = amount;
			this.invulnerableTime = 20;
			this.hurtTime = this.hurtDuration = 10;
			actuallyHurt(source, amount);
		}
		this.hurtMarked = true; // a landed hit sends the motion (its knockback) to a player's client
		Entity direct = source.getDirectEntity();
		if (direct != null && !source.is(net.minecraft.tags.DamageTypeTags.NO_KNOCKBACK)) {
			double dx = direct.getX() - getX(), dz = direct.getZ() - getZ();
			knockback(0.4, dx, dz);
		}
		if (isDeadOrDying()) {
			SoundEvent death = getDeathSound();
			if (death != null)
				playSound(death, 1.0F, 1.0F);
			die(source);
		} else {
			SoundEvent hurt = getHurtSound(source);
			if (hurt != null)
				playSound(hurt, 1.0F, 1.0F);
		}
		return true;
	}

	/** Armour (unless the source bypasses it) and Resistance lower the damage, absorption takes it first. */
	protected void actuallyHurt(DamageSource source, float amount) {
		if (!source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_ARMOR)) {
			float armor = getArmorValue(), toughness = (float) getAttributeValueOr(Attributes.ARMOR_TOUGHNESS, 0);
			float f = net.minecraft.util.Mth.clamp(armor - 4.0F * amount / (toughness + 8.0F), armor * 0.2F, 20.0F);
			amount *= 1.0F - f / 25.0F;
		}
		// This stub skips Resistance only for sources tagged BYPASSES_INVULNERABILITY; Minecraft
		// checks BYPASSES_RESISTANCE. Minecraft also lowers damage by Protection enchantments
		// unless the source bypasses enchantments, which this stub leaves out.
		MobEffectInstance resistance = getEffect(net.minecraft.world.effect.MobEffects.DAMAGE_RESISTANCE);
		if (resistance != null && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY))
			amount = Math.max(amount * (1.0F - 0.2F * (resistance.getAmplifier() + 1)), 0.0F);
		float left = Math.max(amount - absorption, 0);
		setAbsorptionAmount(absorption - (amount - left));
		if (left != 0)
			setHealth(getHealth() - left);
	}

	public void knockback(double strength, double x, double z) {
		LivingKnockBackEvent event = NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this, (float) strength, x, z));
		if (event.isCanceled())
			return;
		strength = event.getStrength() * (1.0 - getAttributeValueOr(Attributes.KNOCKBACK_RESISTANCE, 0));
		if (strength > 0) {
			this.hasImpulse = true;
			Vec3 d = new Vec3(event.getRatioX(), 0, event.getRatioZ()).normalize().scale(strength);
			Vec3 m = getDeltaMovement();
			setDeltaMovement(m.x / 2 - d.x, onGround() ? Math.min(0.4, m.y / 2 + strength) : m.y, m.z / 2 - d.z);
		}
	}

	private double getAttributeValueOr(Holder<Attribute> attribute, double fallback) {
		AttributeInstance i = getAttribute(attribute);
		return i == null ? fallback : i.getValue();
	}

	@Nullable
	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent getDeathSound() {
		return null;
	}

	/** Death: LivingDeathEvent (a cancel keeps the entity alive), loot and experience; tickDeath removes the body later. */
	public void die(DamageSource source) {
		if (isRemoved() || dead)
			return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled())
			return;
		this.dead = true;
		Entity killer = source.getEntity();
		if (killer instanceof LivingEntity l)
			l.awardKillScore(this, 0, source);
		if (!level().isClientSide()) {
			dropAllDeathLoot((net.minecraft.server.level.ServerLevel) level(), source);
		}
	}

	public void awardKillScore(Entity killed, int score, DamageSource source) {
	}

	public boolean wasExperienceConsumed() {
		return false;
	}

	protected void dropAllDeathLoot(net.minecraft.server.level.ServerLevel level, DamageSource source) {
		List<ItemEntity> drops = new ArrayList<>();
		List<ItemEntity> spawned = new ArrayList<>();
		captureDrops(spawned);
		// Here any player hit since spawning counts as recent, and no loot table or doMobLoot game
		// rule is read. In Minecraft, only a hit within the last 100 ticks counts, and the table
		// drops apply only when the rule allows.
		boolean recentlyHit = lastHurtByPlayer != null;
		dropCustomDeathLoot(level, source, recentlyHit);
		dropEquipment();
		captureDrops(null);
		drops.addAll(spawned);
		LivingDropsEvent event = NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, recentlyHit));
		if (!event.isCanceled())
			for (ItemEntity drop : event.getDrops())
				level.addFreshEntity(drop);
		// This stub posts the experience event whatever the cause of death. Minecraft awards
		// experience only after a recent player hit (or for entities that always drop it) and when
		// the doMobLoot rule is on.
		int xp = getExperienceReward(level, source.getEntity());
		LivingExperienceDropEvent xpEvent = NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(this, lastHurtByPlayer, xp));
		if (!xpEvent.isCanceled() && xpEvent.getDroppedExperience() > 0)
			ExperienceOrb.award(level, position(), xpEvent.getDroppedExperience());
	}

	protected void dropCustomDeathLoot(net.minecraft.server.level.ServerLevel level, DamageSource source, boolean recentlyHit) {
	}

	protected void dropEquipment() {
	}

	protected int getExperienceReward(net.minecraft.server.level.ServerLevel level, @Nullable Entity killer) {
		return 0;
	}

	public int getExperienceReward() {
		return getExperienceReward((net.minecraft.server.level.ServerLevel) level(), null);
	}

	// movement and ticking

	@Override
	public void tick() {
		super.tick();
		if (isRemoved())
			return;
		updateUsingItem();
		updateSwingTime();
		aiStep();
		if (hurtTime > 0)
			hurtTime--;
		if (invulnerableTime > 0)
			invulnerableTime--;
		if (isDeadOrDying())
			tickDeath();
	}

	/** Killed as by the kill command: damage no armour or invulnerability stops. */
	@Override
	public void kill() {
		hurt(damageSources().genericKill(), Float.MAX_VALUE);
	}

	/** The body stays for 20 ticks after death, then leaves the level. */
	protected void tickDeath() {
		deathTime++;
		if (deathTime >= 20 && !level().isClientSide() && !isRemoved())
			remove(RemovalReason.KILLED);
	}

	/** Effects, then AI (for mobs), then movement by the motion with gravity. */
	public void aiStep() {
		if (!level().isClientSide())
			tickEffects();
		if (isImmobile()) {
			this.jumping = false;
			this.xxa = this.zza = 0;
		} else {
			serverAiStep();
		}
		if (jumping && onGround())
			jumpFromGround();
		travel(new Vec3(xxa, yya, zza));
		if (!level().isClientSide())
			pushEntities();
	}

	/** Pushes apart from the pushable entities whose boxes overlap this one. */
	protected void pushEntities() {
		for (Entity e : level().getEntities(this, getBoundingBox(), e -> e.isPushable() && !e.isPassenger() && !hasPassenger(e)))
			doPush(e);
	}

	protected void doPush(Entity entity) {
		entity.push(this);
	}

	protected boolean isImmobile() {
		return isDeadOrDying();
	}

	protected void serverAiStep() {
	}

	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}

	public void jumpFromGround() {
		Vec3 m = getDeltaMovement();
		setDeltaMovement(m.x, 0.42, m.z);
		this.hasImpulse = true;
	}

	/**
	 * This stub ignores the input vector and uses fixed friction. Minecraft steers by the input,
	 * takes friction from the block underfoot and handles water, lava and elytra flight
	 * separately.
	 */
	public void travel(Vec3 input) {
		applyGravity();
		Vec3 m = getDeltaMovement();
		if (m.lengthSqr() > 0 || !onGround())
			move(MoverType.SELF, m);
		Vec3 after = getDeltaMovement();
		double friction = onGround() ? 0.546 : 0.91;
		setDeltaMovement(after.x * friction, after.y * 0.98, after.z * friction);
	}

	@Override
	public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
		// This stub posts no LivingFallEvent and ignores the fall damage multiplier attribute; in
		// NeoForge the event can cancel the fall or change its distance.
		int damage = (int) Math.ceil((distance - getAttributeValueOr(Attributes.SAFE_FALL_DISTANCE, 3.0)) * multiplier);
		if (damage > 0) {
			hurt(source, damage);
			return true;
		}
		return false;
	}

	public boolean isFallFlying() {
		return false;
	}

	public boolean onClimbable() {
		return false;
	}

	@Override
	public boolean isPickable() {
		return !isRemoved();
	}

	@Override
	public boolean isPushable() {
		return isAlive() && !isSpectator() && !onClimbable();
	}

	@Override
	public float getYHeadRot() {
		return yHeadRot;
	}

	@Override
	public void setYHeadRot(float rot) {
		this.yHeadRot = rot;
	}

	@Override
	public void setYBodyRot(float rot) {
		this.yBodyRot = rot;
	}

	public boolean isSleeping() {
		return false;
	}

	public java.util.Optional<BlockPos> getSleepingPos() {
		return java.util.Optional.empty();
	}

	public void stopSleeping() {
	}

	public boolean isAffectedByPotions() {
		return true;
	}

	public void onEquipItem(EquipmentSlot slot, ItemStack oldItem, ItemStack newItem) {
	}

	public HitResult pick(double distance, float partialTick, boolean fluids) {
		Vec3 from = getEyePosition(), to = from.add(getViewVector(partialTick).scale(distance));
		return level().clip(new ClipContext(from, to, ClipContext.Block.OUTLINE, fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
	}

	public BlockState getFeetBlockState() {
		return getInBlockState();
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		tag.put("attributes", attributes.save());
		net.minecraft.nbt.ListTag fx = new net.minecraft.nbt.ListTag();
		for (MobEffectInstance e : activeEffects.values()) {
			CompoundTag t = new CompoundTag();
			t.putString("id", e.getEffect().getRegisteredName());
			t.putInt("duration", e.getDuration());
			t.putByte("amplifier", (byte) e.getAmplifier());
			t.putBoolean("ambient", e.isAmbient());
			t.putBoolean("show_particles", e.isVisible());
			fx.add(t);
		}
		tag.put("active_effects", fx);
		tag.putFloat("Health", health);
		tag.putFloat("AbsorptionAmount", absorption);
		CompoundTag eq = new CompoundTag();
		equipment.forEach((slot, stack) -> {
			if (!stack.isEmpty())
				eq.put(slot.getName(), stack.save(level().registryAccess()));
		});
		tag.put("Equipment", eq);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		attributes.load(tag.getList("attributes", 10));
		net.minecraft.nbt.ListTag fx = tag.getList("active_effects", 10);
		for (int i = 0; i < fx.size(); i++) {
			CompoundTag t = fx.getCompound(i);
			net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.getHolder(net.minecraft.resources.ResourceLocation.parse(t.getString("id")))
					.ifPresent(h -> forceAddEffect(new MobEffectInstance(h, t.getInt("duration"), t.getByte("amplifier"), t.getBoolean("ambient"), t.getBoolean("show_particles")), null));
		}
		CompoundTag eq = tag.getCompound("Equipment");
		for (String key : eq.getAllKeys())
			setItemSlot(EquipmentSlot.byName(key), ItemStack.parseOptional(level().registryAccess(), eq.getCompound(key)));
		if (tag.contains("Health"))
			health = tag.getFloat("Health");
		absorption = tag.getFloat("AbsorptionAmount");
	}
}
