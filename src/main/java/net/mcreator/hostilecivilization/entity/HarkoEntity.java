/*
 * Defines a tamable companion mob that, once owned, follows its owner, attacks mobs whose type
 * text matches a few keywords, and refuses damage from players, allies, falls, fire and arrows.
 * Every 20 server ticks tick() calls applyHealthBuffs, which adds max-health modifiers to a nearby
 * owner and to tamed allied mob types with the same owner, and remove() strips those modifiers
 * again. Out of combat it heals slowly, driven by the lastCombatTime and regenTimer counters that
 * tick() and hurt() both reset. An owner's shift-click with an empty main hand scans nearby blocks
 * for containers and sends their positions to that owner in a SyncGlowingChestsPacket, limited by
 * a cooldown that tick() counts down.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.network.SyncGlowingChestsPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Extends TamableAnimal, so ownership, the sit order and owner-following goals come from the base
 * class.
 */
public class HarkoEntity extends TamableAnimal {


	/**
	 * Counts server ticks since the last heal; a heal fires when it reaches REGEN_INTERVAL, and it
	 * is zeroed whenever combat is detected.
	 */
	private int regenTimer = 0;
	/**
	 * Counts consecutive server ticks with no target and no last attacker; regeneration starts
	 * only once it exceeds COMBAT_TIMEOUT, i.e. after 100 ticks (five seconds at 20 ticks per
	 * second).
	 */
	private int lastCombatTime = 0;
	private static final int COMBAT_TIMEOUT = 100;
	private static final int REGEN_INTERVAL = 20;
	/**
	 * Health restored per heal; raised to 1.5 when current health is below a quarter of the
	 * maximum.
	 */
	private static final float REGEN_AMOUNT = 1.0f;

	// Chest glow tracking
	private final Map<BlockPos, Long> serverGlowingChests = new HashMap<>();
	private static final long GLOW_DURATION = 15000;
	/**
	 * Ticks left before another scan is allowed; a scan sets it to SCAN_COOLDOWN_TIME and tick()
	 * lowers it by one each server tick.
	 */
	private int scanCooldown = 0;
	private static final int SCAN_COOLDOWN_TIME = 200; // 10 seconds

	/**
	 * Every instance gets the visible name "Harko" and is marked persistent; refreshDimensions
	 * recomputes the bounding box from getDefaultDimensions so the 1.5x scale takes effect at
	 * once.
	 */
	public HarkoEntity(EntityType<HarkoEntity> type, Level world) {
		super(type, world);
		this.xpReward = 0;
		this.setNoAi(false);
		this.setCustomName(Component.literal("Harko"));
		this.setCustomNameVisible(true);
		this.setPersistenceRequired();
		this.refreshDimensions();
	}

	@Nullable
	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob otherParent) {
		// Returning null means breeding never produces offspring.
		return null;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		// Returns false to indicate Harko is not bred with food
		return false;
	}

	@Override
	public boolean isAlliedTo(Entity entity) {
		// The owner always counts as an ally, checked first so ownership wins over any team rule
		// in super.
		if (entity instanceof LivingEntity && this.isTame() && this.isOwnedBy((LivingEntity) entity))
			return true;

		// Allied with other Harko entities (Stage 1)
		if (entity instanceof HarkoEntity otherHarko) {
			// Both sides must be tamed and share an owner UUID; the null check stops an unowned
			// Harko from calling equals on null.
			if (this.isTame() && otherHarko.isTame() &&
					this.getOwnerUUID() != null &&
					this.getOwnerUUID().equals(otherHarko.getOwnerUUID())) {
				return true;
			}
		}

		// Smasheraus Stage 1 and Stage 2 - both allied if same owner
		if (entity instanceof SmasherausFriendlyEntity || entity instanceof SmasherausStage2FriendlyEntity) {
			// The cast requires both listed types to be TamableAnimal subclasses; any other type
			// would throw ClassCastException here.
			TamableAnimal tamableEntity = (TamableAnimal) entity;
			if (this.isTame() && tamableEntity.isTame()) {
				if (this.getOwnerUUID() != null && this.getOwnerUUID().equals(tamableEntity.getOwnerUUID())) {
					return true;
				}
			}
		}

		// Raideraus Stage 1 and Stage 2 - both allied if same owner
		if (entity instanceof RaiderausFriendlyEntity || entity instanceof RiaderausStage2FriendlyEntity) {
			TamableAnimal tamableEntity = (TamableAnimal) entity;
			if (this.isTame() && tamableEntity.isTame()) {
				if (this.getOwnerUUID() != null && this.getOwnerUUID().equals(tamableEntity.getOwnerUUID())) {
					return true;
				}
			}
		}

		// Tank/Pazerk Stage 2 - allied if same owner
		if (entity instanceof TankPazerk2FriendlyEntity tankPazerk) {
			if (this.isTame() && tankPazerk.isTame()) {
				if (this.getOwnerUUID() != null && this.getOwnerUUID().equals(tankPazerk.getOwnerUUID())) {
					return true;
				}
			}
		}

		// Harko Stage 2 - allied if same owner
		if (entity instanceof HarkoStage2Entity harkoStage2) {
			if (this.isTame() && harkoStage2.isTame()) {
				if (this.getOwnerUUID() != null && this.getOwnerUUID().equals(harkoStage2.getOwnerUUID())) {
					return true;
				}
			}
		}

		// Falls back to the base rule when no ownership match applies.
		return super.isAlliedTo(entity);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lower numbers take precedence when goals conflict, so a sit order suppresses attacking
		// and following, and attacking outranks following the owner.
		this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this));
		// Chases at 1.2x speed; false means it does not keep pursuing a target it cannot see.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, false));
		// Starts following when the owner is more than 10 blocks away and stops within 2 blocks.
		this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F));
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0D));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
		// Retaliates against whatever hurt it, then targets whatever the owner attacks.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		this.goalSelector.addGoal(7, new FloatGoal(this));

		// Target hostile entities whose type name matches
		Predicate<LivingEntity> hostilePredicate = (entity) -> {
			// Matches by substring of the lowercased EntityType text, so any entity type whose
			// text contains one of the three keywords becomes a target.
			String entityType = entity.getType().toString().toLowerCase();
			return entityType.contains("castaway") ||
					entityType.contains("masked") ||
					entityType.contains("burrower");
		};

		// Looks for candidates roughly once in 10 ticks, requires line of sight (true) but not a
		// reachable path (false).
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this,
				LivingEntity.class, 10, true, false, hostilePredicate));
	}

	@Override
	public boolean isPushedByFluid() {
		return false;
	}

	@Override
	public boolean canBeLeashed() {
		return true;
	}

	@Override
	public boolean isTame() {
		// Only delegates to TamableAnimal.
		return super.isTame();
	}

	/**
	 * Sets only the owner UUID; the tamed flag must be set separately, as finalizeSpawn does.
	 */
	public void setOwner(Player player) {
		this.setOwnerUUID(player.getUUID());
	}

	// Shift+click to use chest scanner, normal click for sit/follow
	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);

		// Check if owner is using the entity
		if (this.isTame() && this.isOwnedBy(sourceentity) && itemstack.isEmpty() && hand == InteractionHand.MAIN_HAND) {
			// A qualifying click returns SUCCESS on both sides, but only the server toggles state
			// and sends messages, so the client copy changes nothing.
			if (!this.level().isClientSide()) {

				// Shift+click to use chest scanner ability
				if (sourceentity.isShiftKeyDown()) {
					// Scan runs only when the cooldown has fully elapsed, then locks further scans
					// for 200 ticks.
					if (scanCooldown <= 0) {
						scanForChests();
						scanCooldown = SCAN_COOLDOWN_TIME;
						sourceentity.displayClientMessage(Component.literal("Harko: Scanning for treasure containers!"), true);

						// Feedback sound
						this.level().playSound(null, this.blockPosition(),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.experience_orb.pickup")),
								this.getSoundSource(), 0.8f, 1.2f);
					} else {
						// Integer division rounds down, so +1 keeps the display from reading zero:
						// 199 ticks gives 9 + 1 = 10s, 1 tick gives 0 + 1 = 1s.
						int remainingSeconds = (scanCooldown / 20) + 1;
						sourceentity.displayClientMessage(Component.literal("Harko: Scanner cooling down... " + remainingSeconds + "s"), true);
					}
				} else {
					// Normal click - toggle sit/follow
					this.setOrderedToSit(!this.isOrderedToSit());
					String message = this.isOrderedToSit() ?
							"Harko: Finally some rest!!" :
							"Harko: Would you ever give me a moment of peace...?!";
					sourceentity.displayClientMessage(Component.literal(message), true);
				}
			}

			return InteractionResult.SUCCESS;
		}

		// Non-owners, non-empty hands and off-hand clicks fall through to the base behaviour.
		return super.mobInteract(sourceentity, hand);
	}

	// Tame to the nearest player when spawned from a spawn egg
	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);

		// Only tame if spawned by player spawn egg (not natural spawn)
		if (reason == MobSpawnType.SPAWN_EGG && !world.isClientSide()) {
			// Find nearest player within 32 blocks
			Player nearestPlayer = world.getNearestPlayer(this, 32.0);

			// With no player within 32 blocks the mob stays untamed.
			if (nearestPlayer != null) {
				this.setOwner(nearestPlayer);
				this.setTame(true, true);
				this.level().broadcastEntityEvent(this, (byte) 7); // Heart particles

				// Extra heart particles for juice
				if (this.level() instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(ParticleTypes.HEART,
							this.getX(), this.getY(1.0), this.getZ(),
							5, 0.5, 0.5, 0.5, 0.1);
				}
			}
		}

		return retval;
	}

	@Override
	public void tick() {
		super.tick();

		// All bookkeeping runs only on the server; client copies keep their counters at the
		// initial values.
		if (!this.level().isClientSide) {
			// Tick down scan cooldown
			if (scanCooldown > 0) {
				scanCooldown--;
			}

			// Apply health buffs
			if (this.tickCount % 20 == 0) {
				// tickCount % 20 limits buff passes and their entity searches to once per 20
				// ticks.
				applyHealthBuffs();
			}

			// Out of combat regeneration
			if (this.getTarget() == null && this.getLastHurtByMob() == null) {
				// Any target or remembered attacker counts as combat and resets both counters.
				lastCombatTime++;
			} else {
				lastCombatTime = 0;
				regenTimer = 0;
			}

			// Needs more than 100 combat-free ticks and missing health: lastCombatTime passes 100
			// on the 101st quiet tick, then regenTimer climbs to 20, so the first heal lands about
			// 120 ticks after combat and then every 20 ticks.
			if (lastCombatTime > COMBAT_TIMEOUT && this.getHealth() < this.getMaxHealth()) {
				regenTimer++;
				if (regenTimer >= REGEN_INTERVAL) {
					// With the 500 base maximum, health under 125 heals 1.5 per step instead of
					// 1.0; Math.min keeps health from exceeding the maximum.
					float regenAmount = (this.getHealth() < this.getMaxHealth() * 0.25f) ? REGEN_AMOUNT * 1.5f : REGEN_AMOUNT;
					this.setHealth(Math.min(this.getHealth() + regenAmount, this.getMaxHealth()));
					regenTimer = 0;

					// Add healing particles for aura feedback
					if (this.level() instanceof ServerLevel serverLevel) {
						serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
								this.getX(), this.getY() + 1.0, this.getZ(),
								2, 0.5, 0.5, 0.5, 0.1);
					}
				}
			}
		}
	}

	@Override
	public void remove(Entity.RemovalReason reason) {
		// Runs before super.remove while this entity is still in its level, so buffs are stripped
		// for any removal reason, such as death or unloading.
		if (!this.level().isClientSide) {
			removeAllBuffs();
		}
		super.remove(reason);
	}

	private void removeAllBuffs() {
		// Remove buff from owner
		if (this.getOwner() instanceof Player owner) {
			// Removes the owner modifier even if another Harko of the same owner is nearby; that
			// Harko's next applyHealthBuffs pass adds it back.
			removeMaxHealthBuff(owner, "harko_owner_buff");
		}

		// Remove ally buffs from all nearby allied mob types
		AABB searchBox = new AABB(this.blockPosition()).inflate(50.0D);
		for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, searchBox)) {
			if (entity instanceof HarkoStage2Entity ||
					entity instanceof SmasherausFriendlyEntity ||
					entity instanceof SmasherausStage2FriendlyEntity ||
					entity instanceof RaiderausFriendlyEntity ||
					entity instanceof RiaderausStage2FriendlyEntity ||
					entity instanceof TankPazerk2FriendlyEntity) {
				removeMaxHealthBuff(entity, "harko_ally_buff");
			}
		}
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// Returning false keeps it from despawning by distance from players.
		return false;
	}

	public void playStepSound(BlockPos pos, BlockState blockIn) {
		// Iron golem sounds are looked up by registry key on each call.
		this.playSound(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.step")), 0.15f, 1);
	}

	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.hurt"));
	}

	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.death"));
	}

	@Override
	public boolean isInvulnerableTo(DamageSource source) {
		// Immune to fire and lava
		if (source.is(net.minecraft.world.damagesource.DamageTypes.IN_FIRE) ||
				source.is(net.minecraft.world.damagesource.DamageTypes.ON_FIRE) ||
				source.is(net.minecraft.world.damagesource.DamageTypes.LAVA)) {
			// Returning true for these sources cancels the damage entirely.
			return true;
		}

		// Invulnerable to arrows - apply effects but no damage
		if (source.is(net.minecraft.world.damagesource.DamageTypes.ARROW) ||
				source.getDirectEntity() instanceof net.minecraft.world.entity.projectile.AbstractArrow) {
			// Add visual feedback for arrow impacts
			if (this.level() instanceof ServerLevel serverLevel && source.getDirectEntity() != null) {
				serverLevel.sendParticles(ParticleTypes.CRIT,
						source.getDirectEntity().getX(), source.getDirectEntity().getY() + 0.5, source.getDirectEntity().getZ(),
						5, 0.2, 0.2, 0.2, 0.1);
			}
			return true;
		}

		return super.isInvulnerableTo(source);
	}

	/**
	 * Marks the mob fire immune at entity level, in addition to the damage-type checks in
	 * isInvulnerableTo.
	 */
	public boolean fireImmune() {
		return true;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Fall damage immunity
		if (source.is(net.minecraft.world.damagesource.DamageTypes.FALL)) {
			// Returning false reports no damage taken, so nothing in super.hurt runs for these
			// sources.
			return false;
		}

		// Players cannot damage Harko
		if (source.getEntity() instanceof Player || source.getEntity() instanceof ServerPlayer) {
			// Any player source is refused, the owner included.
			return false;
		}

		// Allies cannot damage Harko
		if (source.getEntity() != null && this.isAlliedTo(source.getEntity())) {
			// Uses isAlliedTo, so the owner and same-owner companions cannot hurt it; the null
			// check lets damage with no source entity continue.
			return false;
		}

		boolean damaged = super.hurt(source, amount);

		// Only damage that actually landed resets regeneration, restarting the 100-tick wait.
		if (damaged) {
			lastCombatTime = 0;
			regenTimer = 0;
		}

		return damaged;
	}

	// Prevents other players from pushing Harko
	public boolean isPushable() {
		// Returning false keeps other entities from pushing it; doPush and pushEntities below stop
		// it pushing others.
		return false;
	}

	// Prevents Harko from pushing other entities
	protected void doPush(Entity entityIn) {
		// Do nothing - prevents pushing
	}

	// Prevents collision pushing
	protected void pushEntities() {
		// Do nothing - prevents automatic collision pushing
	}

	// 1.5x larger dimensions
	@Override
	public EntityDimensions getDefaultDimensions(Pose pose) {
		// Scales width and height by 1.5; the constructor's refreshDimensions applies it.
		return super.getDefaultDimensions(pose).scale(1.5f);
	}

	/**
	 * Allies that got the ally buff on the previous applyHealthBuffs pass; compared with the
	 * current pass to find those that left range.
	 */
	private final List<LivingEntity> buffedAllies = new ArrayList<>();

	// Apply max health buffs to the owner and allies
	private void applyHealthBuffs() {
		// Untamed or ownerless instances give no buffs and leave buffedAllies unchanged.
		if (!this.isTame() || this.getOwner() == null)
			return;

		AABB searchBox = new AABB(this.blockPosition()).inflate(35.0D);

		if (this.getOwner() instanceof Player owner) {
			// An owner within 35 blocks gets +10 max health; applyMaxHealthBuff does nothing when
			// the modifier already exists, so repeated passes don't stack.
			if (this.distanceTo(owner) <= 35.0) {
				applyMaxHealthBuff(owner, 10.0f, "harko_owner_buff"); // +10 health to owner
			} else if (owner.level().getEntitiesOfClass(HarkoEntity.class, owner.getBoundingBox().inflate(35.0D),
					h -> h.isTame() && h.isOwnedBy(owner) && h.distanceTo(owner) <= 35.0).isEmpty()) {
				// The owner keeps the buff while any other tamed Harko of theirs is within 35
				// blocks of them; it is removed only when none is.
				removeMaxHealthBuff(owner, "harko_owner_buff");
			}
		}

		// Buff all allies with the same owner
		List<LivingEntity> inRange = new ArrayList<>();
		for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, searchBox)) {
			// Skips itself; HarkoEntity is not in the ally list anyway.
			if (entity == this) continue;

			if (entity instanceof HarkoStage2Entity ||
					entity instanceof SmasherausFriendlyEntity ||
					entity instanceof SmasherausStage2FriendlyEntity ||  // Smasheraus Stage 2
					entity instanceof RaiderausFriendlyEntity ||
					entity instanceof RiaderausStage2FriendlyEntity ||  // Raideraus Stage 2
					entity instanceof TankPazerk2FriendlyEntity) {  // Tank/Pazerk Stage 2

				TamableAnimal tamableEntity = (TamableAnimal) entity;
				if (tamableEntity.isTame() &&
						this.getOwnerUUID() != null &&
						this.getOwnerUUID().equals(tamableEntity.getOwnerUUID())) {
					// The fixed id means one +80 modifier per ally, however many Harkos buff it.
					applyMaxHealthBuff(entity, 80.0f, "harko_ally_buff"); // +80 health to allies
					inRange.add(entity);
				}
			}
		}
		// Allies buffed last second that are no longer in range lose the buff.
		for (LivingEntity entity : buffedAllies) {
			// Allies that were buffed last pass but are missing now lose the modifier.
			if (!inRange.contains(entity)) removeMaxHealthBuff(entity, "harko_ally_buff");
		}
		// Replacing the list contents makes this pass the baseline for the next one.
		buffedAllies.clear();
		buffedAllies.addAll(inRange);
	}

	/**
	 * Unlike applyMaxHealthBuff, replaces the ally modifier even when already present, for each
	 * same-owner listed type in the given list, with no distance check; null and dying entries are
	 * skipped.
	 */
	public void forceReapplyBuffs(List<LivingEntity> nearbyEntities) {
		for (LivingEntity ally : nearbyEntities) {
			if (ally != null && !ally.isDeadOrDying()) {
				boolean isOwnedByMe = false;

				// Check if ally is one of the allied mob types
				if (ally instanceof HarkoStage2Entity ||
						ally instanceof SmasherausFriendlyEntity ||
						ally instanceof SmasherausStage2FriendlyEntity ||
						ally instanceof RaiderausFriendlyEntity ||
						ally instanceof RiaderausStage2FriendlyEntity ||
						ally instanceof TankPazerk2FriendlyEntity) {

					TamableAnimal tamableAlly = (TamableAnimal) ally;
					if (tamableAlly.isTame() &&
							this.getOwnerUUID() != null &&
							this.getOwnerUUID().equals(tamableAlly.getOwnerUUID())) {
						isOwnedByMe = true;
					}
				}

				if (isOwnedByMe) {
					AttributeInstance healthAttribute = ally.getAttribute(Attributes.MAX_HEALTH);
					if (healthAttribute != null) {
						ResourceLocation modifierId = ResourceLocation.fromNamespaceAndPath("hostilecivilization", "harko_ally_buff");
						// Fraction taken before the swap so health follows the new maximum: an
						// ally at 50 of 100 base gives 0.5, max becomes 180, health is set to 90.
						float healthPercentage = ally.getHealth() / ally.getMaxHealth();

						healthAttribute.removeModifier(modifierId);
						healthAttribute.addPermanentModifier(new AttributeModifier(modifierId, 80.0, AttributeModifier.Operation.ADD_VALUE));

						ally.setHealth(Math.min(ally.getMaxHealth() * healthPercentage, ally.getMaxHealth()));
					}
				}
			}
		}
	}

	/**
	 * Adds the modifier only when absent and keeps the same health fraction: an owner at 10 of 20
	 * gives 0.5, max becomes 30, health is set to 15.
	 */
	private void applyMaxHealthBuff(LivingEntity entity, float healthBonus, String modifierIdStr) {
		AttributeInstance healthAttribute = entity.getAttribute(Attributes.MAX_HEALTH);
		if (healthAttribute == null) return;

		ResourceLocation modifierId = ResourceLocation.fromNamespaceAndPath("hostilecivilization", modifierIdStr);
		if (healthAttribute.getModifier(modifierId) == null) {
			float healthPercentage = entity.getHealth() / entity.getMaxHealth();
			healthAttribute.addPermanentModifier(new AttributeModifier(modifierId, healthBonus, AttributeModifier.Operation.ADD_VALUE));
			entity.setHealth(entity.getMaxHealth() * healthPercentage);

			// Visual feedback for buff application
			if (this.level() instanceof ServerLevel serverLevel) {
				serverLevel.sendParticles(ParticleTypes.HEART,
						entity.getX(), entity.getY() + 1.0, entity.getZ(),
						3, 0.3, 0.3, 0.3, 0.05);
			}
		}
	}

	/**
	 * Removes the modifier only when present and clamps health down to the lowered maximum, e.g.
	 * 25 of 30 becomes 20 when the +10 goes; health already below it is left alone.
	 */
	private void removeMaxHealthBuff(LivingEntity entity, String modifierIdStr) {
		AttributeInstance healthAttribute = entity.getAttribute(Attributes.MAX_HEALTH);
		if (healthAttribute == null) return;

		ResourceLocation modifierId = ResourceLocation.fromNamespaceAndPath("hostilecivilization", modifierIdStr);
		if (healthAttribute.getModifier(modifierId) != null) {
			healthAttribute.removeModifier(modifierId);
			if (entity.getHealth() > entity.getMaxHealth()) {
				entity.setHealth(entity.getMaxHealth());
			}
		}
	}

	// Scan for nearby chests
	private void scanForChests() {
		BlockPos harkoPos = this.blockPosition();
		int radius = 20;
		int chestsFound = 0;

		// Clearing first means each scan replaces the previous result; the map value records when
		// each position was found.
		serverGlowingChests.clear();

		// Checks every block in a cube 41 blocks wide centred on the mob, 41 × 41 × 41 = 68,921
		// positions, all within one tick.
		for (int x = -radius; x <= radius; x++) {
			for (int y = -radius; y <= radius; y++) {
				for (int z = -radius; z <= radius; z++) {
					BlockPos checkPos = harkoPos.offset(x, y, z);
					BlockState blockState = this.level().getBlockState(checkPos);

					if (isChestBlock(checkPos, blockState)) {
						chestsFound++;
						// immutable() stores a fixed copy as the map key.
						serverGlowingChests.put(checkPos.immutable(), System.currentTimeMillis());
					}
				}
			}
		}

		// Send to owner if it's a player
		if (this.getOwner() instanceof ServerPlayer ownerPlayer) {
			// Convert Map to List for packet
			java.util.List<BlockPos> posList = new ArrayList<>(serverGlowingChests.keySet());
			// The packet carries the position list and the send time, and is sent even when no
			// container was found.
			net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(ownerPlayer, new SyncGlowingChestsPacket(posList, System.currentTimeMillis()));

			// A found count above zero gets the success message and chest sound; otherwise the
			// failure message and bass note.
			if (chestsFound > 0) {
				ownerPlayer.displayClientMessage(Component.literal("§aHarko: Found " + chestsFound + " chests!"), false);
				this.level().playSound(null, harkoPos,
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.chest.open")),
						this.getSoundSource(), 0.8f, 1.2f);
			} else {
				ownerPlayer.displayClientMessage(Component.literal("§cHarko: No containers nearby! Someone was there before us..."), false);
				this.level().playSound(null, harkoPos,
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.note_block.bass")),
						this.getSoundSource(), 0.5f, 0.8f);
			}
		}
	}

	// Helper method to detect chests (including mod chests AND barrels)
	private boolean isChestBlock(BlockPos pos, BlockState blockState) {
		// Tests go from cheapest to broadest: exact vanilla blocks, then block entity type, then
		// registry name.
		net.minecraft.world.level.block.Block block = blockState.getBlock();

		// Vanilla chests and barrel
		if (block == net.minecraft.world.level.block.Blocks.CHEST ||
				block == net.minecraft.world.level.block.Blocks.TRAPPED_CHEST ||
				block == net.minecraft.world.level.block.Blocks.BARREL ||
				block == net.minecraft.world.level.block.Blocks.ENDER_CHEST) {
			return true;
		}

		// Check for container block entities
		net.minecraft.world.level.block.entity.BlockEntity blockEntity = this.level().getBlockEntity(pos);
		// Also matches blocks from other mods whose block entities extend the chest or barrel
		// block entity classes.
		if (blockEntity instanceof net.minecraft.world.level.block.entity.ChestBlockEntity ||
				blockEntity instanceof net.minecraft.world.level.block.entity.BarrelBlockEntity) {
			return true;
		}

		// Check by registry name
		ResourceLocation blockName = BuiltInRegistries.BLOCK.getKey(block);
		// Last resort: any block whose registry path contains "chest" or "barrel" counts, except
		// paths containing "chestplate".
		if (blockName != null) {
			String blockNameStr = blockName.getPath().toLowerCase();
			if ((blockNameStr.contains("chest") || blockNameStr.contains("barrel")) &&
					!blockNameStr.contains("chestplate")) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Both static lookups only delegate to HarkoClientChests, which holds the glowing-chest state.
	 */
	public static boolean shouldChestGlow(BlockPos pos) {
		// Checks the client-side glowing chest state
		return net.mcreator.hostilecivilization.client.HarkoClientChests.shouldChestGlow(pos);
	}
	public static Set<BlockPos> getGlowingChests() {
		return net.mcreator.hostilecivilization.client.HarkoClientChests.getGlowingChests();
	}



	/**
	 * Check if player has a Harko nearby
	 */
	public static boolean hasNearbyHarko(Player player) {
		Level level = player.level();
		// Searches a 50-block box around the player.
		AABB searchBox = new AABB(player.blockPosition()).inflate(50.0D);

		// Check for Stage 1
		for (HarkoEntity harko : level.getEntitiesOfClass(HarkoEntity.class, searchBox)) {
			// The owner is compared by reference, so it must be the same player object the level
			// resolves for the owner.
			if (harko.isTame() && harko.getOwner() == player) {
				return true;
			}
		}

		return false;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// Load the glow renderer class on the client side
		if (net.neoforged.fml.loading.FMLEnvironment.dist == net.neoforged.api.distmarker.Dist.CLIENT) {
			try {
				Class.forName("net.mcreator.hostilecivilization.client.HarkoChestGlowRenderer");
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Base stats: 500 max health, 10 armor, 11 attack damage and 64 follow range; the buffs only
	 * change other entities' max health.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.2);
		builder = builder.add(Attributes.MAX_HEALTH, 500);
		builder = builder.add(Attributes.ARMOR, 10);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 11);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 5);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 3);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
