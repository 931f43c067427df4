/*
 * A tameable, heavily armored companion mob that follows and fights for its owner, heals the owner
 * and same-owner companions, and raises their maximum health while nearby. On the server, tick()
 * runs three timed systems in order: out-of-combat self-regeneration, a once-per-second max-health
 * buff pass over the owner and allies, and a healing beam that either advances an active heal or
 * scans for a reason to start one. The beam and the ally buffs use the same ally test (same owner
 * UUID plus a fixed set of friendly companion types) and the same 50-block scan box. isAlliedTo
 * and hurt use a similar test to ignore damage from friends and players. Buffs are attribute
 * modifiers under two shared ids, and remove() strips them before the entity leaves the world.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class HarkoStage2Entity extends TamableAnimal {

	// Combat-based regeneration system
	private int regenTimer = 0;
	/**
	 * Counts consecutive server ticks with no target and no last attacker; tick() and hurt() reset
	 * it to 0, and regeneration starts only after it passes COMBAT_TIMEOUT.
	 */
	private int lastCombatTime = 0;
	private static final int COMBAT_TIMEOUT = 100; // 5 seconds
	private static final int REGEN_INTERVAL = 20; // 1 second
	/**
	 * Per-pulse heal; tick() adds 1 more when health is under a quarter of max.
	 */
	private static final float REGEN_AMOUNT = 2.0f;

	// Health buff modifier IDs
	private static final String BUFF_OWNER = "harko2_owner_buff";
	/**
	 * Both ids become resource locations in the mod namespace, so every Harko Stage 2 writes the
	 * same modifier and the buffs do not stack across several of them.
	 */
	private static final String BUFF_ALLY = "harko2_ally_buff";

	// Healing beam system
	private static final float HEAL_THRESHOLD = 0.30f; // Triggers when any non-player ally drops below 30% HP
	private static final float HEAL_PER_SECOND = 5.0f; // Heals 5 HP every second
	private static final int HEAL_DURATION = 600; // 30 seconds
	private static final int HEAL_COOLDOWN_TIME = 2400; // 2 minutes (120 seconds * 20 ticks)

	/**
	 * Filled once when the beam starts. Entries leave only when they die or move beyond 55 blocks,
	 * or when the beam ends; the list is not rescanned mid-beam.
	 */
	private final List<LivingEntity> healingTargets = new ArrayList<>();
	private int healTick = 0;
	/**
	 * Counts down once per tick in tick(); a new beam can only start once it reaches 0.
	 */
	private int healCooldown = 0;
	private boolean isHealing = false;

	/**
	 * Allies that received BUFF_ALLY on the previous buff pass, compared against the next pass to
	 * find those that left the box.
	 */
	private final List<LivingEntity> buffedAllies = new ArrayList<>();

	public HarkoStage2Entity(EntityType<HarkoStage2Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
		// The name is always shown, and persistence keeps the mob from despawning;
		// refreshDimensions applies the 1.7 scale from getDefaultDimensions.
		this.setCustomName(Component.literal("Harko Stage 2"));
		this.setCustomNameVisible(true);
		this.setPersistenceRequired();
		refreshDimensions();
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return false;
	}

	/**
	 * True only when both are tamed and share a non-null owner UUID, so an untamed Harko matches
	 * nobody.
	 */
	private boolean isSameOwner(TamableAnimal other) {
		return this.isTame() && other.isTame() &&
				this.getOwnerUUID() != null &&
				this.getOwnerUUID().equals(other.getOwnerUUID());
	}

	@Override
	public boolean isAlliedTo(Entity entity) {
		// Checks the owner first, then the listed companion types that share this owner; anything
		// else falls back to the default team check.
		if (entity instanceof LivingEntity && this.isTame() && this.isOwnedBy((LivingEntity) entity))
			return true;
		if (entity instanceof HarkoEntity && this.isSameOwner((HarkoEntity) entity))
			return true;
		if (entity instanceof SmasherausFriendlyEntity && this.isSameOwner((SmasherausFriendlyEntity) entity))
			return true;
		if (entity instanceof SmasherausStage2FriendlyEntity && this.isSameOwner((SmasherausStage2FriendlyEntity) entity))
			return true;
		if (entity instanceof RaiderausFriendlyEntity && this.isSameOwner((RaiderausFriendlyEntity) entity))
			return true;
		if (entity instanceof RiaderausStage2FriendlyEntity && this.isSameOwner((RiaderausStage2FriendlyEntity) entity))
			return true;
		if (entity instanceof TankPazerk2FriendlyEntity && this.isSameOwner((TankPazerk2FriendlyEntity) entity))
			return true;
		return super.isAlliedTo(entity);
	}

	private boolean isEnemy(Entity entity) {
		// Matches by substring in any of three lower-cased places: the entity type's string form,
		// the class simple name, or the custom name. Only hurt() uses it, to cut damage, while the
		// target goal below checks the type string alone.
		String typeName = entity.getType().toString().toLowerCase();
		String className = entity.getClass().getSimpleName().toLowerCase();
		if (typeName.contains("castaway") || typeName.contains("masked") || typeName.contains("burrower"))
			return true;
		if (className.contains("castaway") || className.contains("masked") || className.contains("burrower"))
			return true;
		if (entity.hasCustomName() && entity.getCustomName() != null) {
			String name = entity.getCustomName().getString().toLowerCase();
			if (name.contains("castaway") || name.contains("masked") || name.contains("burrower"))
				return true;
		}
		return false;
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this));
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				// Reach is tested on squared distance: own width squared plus the target's width.
				// For example, width 2.0 and target width 0.6 give 4.6, about 2.14 blocks. Line of
				// sight is also required.
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) <= (double) (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth()) && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
		// Follows when more than 10 blocks from the owner and stops within 2.
		this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F));
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, (float) 8));
		this.goalSelector.addGoal(6, new FloatGoal(this));
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		Predicate<LivingEntity> targetPredicate = entity -> {
			String t = entity.getType().toString().toLowerCase();
			return t.contains("castaway") || t.contains("masked") || t.contains("burrower");
		};
		// Picks the nearest living entity whose type string contains one of the three words, with
		// a check interval of 10 and visibility required.
		this.targetSelector
				.addGoal(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, true, false, targetPredicate));
	}

	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		// Only an owner's click with an empty main hand toggles sitting; every other interaction
		// goes to the default handling.
		if (this.isTame() && this.isOwnedBy(sourceentity) && itemstack.isEmpty()
				&& hand == InteractionHand.MAIN_HAND) {
			if (!this.level().isClientSide()) {
				this.setOrderedToSit(!this.isOrderedToSit());
				String msg = this.isOrderedToSit() ? "Harko Stage 2: All that's missing is a cold beer and a couch...."
						: "Harko Stage 2: Why are you in such a hurry?!";
				sourceentity.displayClientMessage(Component.literal(msg), true);
			}
			// SUCCESS is returned on both sides so the click is consumed everywhere, while only
			// the server flips the state and sends the message.
			return InteractionResult.SUCCESS;
		}
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// A spawn egg gives ownership to the nearest player within 32 blocks. If no player is that
		// close, the mob stays untamed and will neither heal nor buff.
		if (reason == MobSpawnType.SPAWN_EGG && !world.isClientSide()) {
			Player nearest = world.getNearestPlayer(this, 32.0);
			if (nearest != null) {
				this.setOwnerUUID(nearest.getUUID());
				this.setTame(true, true);
				this.level().broadcastEntityEvent(this, (byte) 7);
				if (this.level() instanceof ServerLevel sl)
					sl.sendParticles(ParticleTypes.HEART, this.getX(), this.getY(1.0), this.getZ(), 5, 0.5, 0.5, 0.5, 0.1);
			}
		}
		return retval;
	}

	@Override
	public void tick() {
		super.tick();

		if (!this.level().isClientSide) {
			// Combat-based regeneration
			if (this.getTarget() == null && this.getLastHurtByMob() == null) {
				// A target or a remembered attacker both count as combat, and either one resets
				// both counters.
				lastCombatTime++;
			} else {
				lastCombatTime = 0;
				regenTimer = 0;
			}

			// The first pulse lands 120 ticks after combat ends: the counter passes 100 at tick
			// 101, and regenTimer then needs 20 more ticks.
			if (lastCombatTime > COMBAT_TIMEOUT && this.getHealth() < this.getMaxHealth()) {
				regenTimer++;
				if (regenTimer >= REGEN_INTERVAL) {
					// With 750 max health, anything below 187.5 HP gains 3 per pulse and anything
					// else gains 2, clamped at max.
					float amount = this.getHealth() < this.getMaxHealth() * 0.25f ? REGEN_AMOUNT + 1 : REGEN_AMOUNT;
					this.setHealth(Math.min(this.getHealth() + amount, this.getMaxHealth()));
					regenTimer = 0;
					if (this.level() instanceof ServerLevel sl)
						sl.sendParticles(ParticleTypes.HAPPY_VILLAGER, this.getX(), this.getY() + 1.0, this.getZ(), 2, 0.5,
								0.5, 0.5, 0.1);
				}
			}

			// Health buff every second
			if (this.tickCount % 20 == 0) {
				// Buffs refresh once a second, while the beam logic below runs every tick.
				this.applyHealthBuffs();
			}

			// Tick down cooldown
			if (healCooldown > 0) healCooldown--;

			// Healing beam logic
			if (isHealing) {
				tickHealingBeam();
			} else if (healCooldown <= 0) {
				checkAndStartHealing();
			}
		}
	}

	// ===================== HEALING BEAM =====================

	private void checkAndStartHealing() {
		// Untamed or ownerless Harkos never heal.
		if (!this.isTame() || this.getOwner() == null) return;

		// Scan nearby for any ally below its threshold
		AABB box = new AABB(this.blockPosition()).inflate(50.0);
		List<LivingEntity> candidates = new ArrayList<>();
		boolean anyBelowThreshold = false;

		for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, box)) {
			if (entity == this || !isHealableAlly(entity)) continue;
			// Every healable ally becomes a candidate whether hurt or not; this loop only decides
			// whether anyone is low enough to trigger the beam.
			candidates.add(entity);
			// The owner triggers the beam below 50% health, and tamed allies below HEAL_THRESHOLD.
			float threshold = (entity instanceof Player) ? 0.50f : HEAL_THRESHOLD;
			// Example: an ally at 140 of 500 HP is at 0.28, under 0.30, and triggers the beam; an
			// owner at 9 of 20 (0.45) triggers it too.
			float healthPct = entity.getHealth() / entity.getMaxHealth();
			if (healthPct < threshold) anyBelowThreshold = true;
		}

		if (anyBelowThreshold) {
			healingTargets.clear();
			// Heal everyone who is damaged, not just those below threshold
			for (LivingEntity entity : candidates) {
				if (entity.getHealth() < entity.getMaxHealth()) {
					healingTargets.add(entity);
				}
			}
			if (!healingTargets.isEmpty()) {
				// healTick restarts so the 600-tick duration is counted from this moment.
				isHealing = true;
				healTick = 0;
				if (this.getOwner() instanceof Player owner) {
					owner.displayClientMessage(Component.literal("Harko Stage 2: CAN YOU IDIOTS STOP DYING EVERY 2 SECONDS?! §f- I'm starting the healing specially for you my dears! :)"), false);
				}
			}
		}
	}

	private void tickHealingBeam() {
		// The counter rises before the checks, so heals land at ticks 20, 40 and so on up to 580.
		// At 600 the beam ends before healing, which gives 29 pulses, up to 145 HP per target.
		healTick++;

		// Remove anyone dead or out of range (>55 blocks)
		healingTargets.removeIf(e -> e == null || !e.isAlive() || e.isDeadOrDying()
				|| this.distanceTo(e) > 55.0);

		// The 2400-tick cooldown starts whether the duration ran out or every target dropped out.
		if (healingTargets.isEmpty() || healTick >= HEAL_DURATION) {
			isHealing = false;
			healTick = 0;
			healCooldown = HEAL_COOLDOWN_TIME;
			healingTargets.clear();
			return;
		}

		// Heal every second (every 20 ticks)
		if (healTick % 20 == 0) {
			// Each heal is clamped at the target's max; targets at full health stay in the list
			// until the beam ends.
			for (LivingEntity target : healingTargets) {
				if (target.isAlive()) {
					target.setHealth(Math.min(target.getHealth() + HEAL_PER_SECOND, target.getMaxHealth()));
				}
			}
		}

		// Heart particles traveling from Harko to targets
		if (healTick % 5 == 0 && this.level() instanceof ServerLevel sl) {
			// Particles go out every 5 ticks, four times as often as healing.
			for (LivingEntity target : healingTargets) {
				if (target.isAlive()) {
					spawnBeamParticles(sl, target);
				}
			}
		}
	}

	private void spawnBeamParticles(ServerLevel sl, LivingEntity target) {
		// The beam starts at 80% of this mob's height and ends at the target's mid-height.
		Vec3 start = new Vec3(this.getX(), this.getY() + this.getBbHeight() * 0.8, this.getZ());
		Vec3 end   = new Vec3(target.getX(), target.getY() + target.getBbHeight() * 0.5, target.getZ());
		double dist = start.distanceTo(end);
		// Nearly coincident points have no line to draw, so nothing is sent.
		if (dist < 0.1) return;
		// About one heart per 1.2 blocks, with at least one step. For example, 12 blocks gives 10
		// steps and 11 hearts from t = 0 to t = 1, each shifted by up to 0.125 on every axis.
		int steps = Math.max(1, (int)(dist / 1.2));
		for (int i = 0; i <= steps; i++) {
			double t = (double) i / steps;
			double px = Mth.lerp(t, start.x, end.x) + (this.random.nextDouble() - 0.5) * 0.25;
			double py = Mth.lerp(t, start.y, end.y) + (this.random.nextDouble() - 0.5) * 0.25;
			double pz = Mth.lerp(t, start.z, end.z) + (this.random.nextDouble() - 0.5) * 0.25;
			sl.sendParticles(ParticleTypes.HEART, px, py, pz, 1, 0, 0, 0, 0);
		}
		sl.sendParticles(ParticleTypes.HAPPY_VILLAGER, target.getX(), target.getY() + 1.0, target.getZ(), 2, 0.3, 0.3, 0.3, 0.05);
	}

	private boolean isHealableAlly(LivingEntity entity) {
		// A player qualifies only as the owner, which is how the owner gets healed.
		if (entity instanceof Player) return this.isOwnedBy(entity);
		if (entity instanceof TamableAnimal ally) {
			// A companion must be tamed and have an owner UUID equal to this mob's; the type list
			// matches isAlliedTo.
			if (!ally.isTame() || this.getOwnerUUID() == null) return false;
			if (!this.getOwnerUUID().equals(ally.getOwnerUUID())) return false;
			return entity instanceof HarkoEntity
					|| entity instanceof SmasherausFriendlyEntity
					|| entity instanceof SmasherausStage2FriendlyEntity
					|| entity instanceof RaiderausFriendlyEntity
					|| entity instanceof RiaderausStage2FriendlyEntity
					|| entity instanceof TankPazerk2FriendlyEntity;
		}
		return false;
	}

	// ===================== HEALTH BUFFS =====================

	@Override
	public void remove(Entity.RemovalReason reason) {
		// On the server, the buffs this mob granted are removed before the entity itself is
		// removed.
		if (!this.level().isClientSide) removeAllBuffs();
		super.remove(reason);
	}

	private void removeAllBuffs() {
		if (this.getOwner() instanceof Player owner) removeMaxHealthBuff(owner, BUFF_OWNER);
		// Uses the same 50-block box as applyHealthBuffs to find allies.
		AABB box = new AABB(this.blockPosition()).inflate(50.0);
		for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, box)) {
			if (isBuffableAlly(entity)) removeMaxHealthBuff(entity, BUFF_ALLY);
		}
	}

	/**
	 * Players are excluded here, while isHealableAlly takes the owner. The owner's buff is handled
	 * separately under BUFF_OWNER.
	 */
	private boolean isBuffableAlly(LivingEntity entity) {
		if (entity instanceof TamableAnimal ally) {
			if (!ally.isTame() || this.getOwnerUUID() == null) return false;
			if (!this.getOwnerUUID().equals(ally.getOwnerUUID())) return false;
			return entity instanceof HarkoEntity
					|| entity instanceof SmasherausFriendlyEntity
					|| entity instanceof SmasherausStage2FriendlyEntity
					|| entity instanceof RaiderausFriendlyEntity
					|| entity instanceof RiaderausStage2FriendlyEntity
					|| entity instanceof TankPazerk2FriendlyEntity;
		}
		return false;
	}

	private void applyHealthBuffs() {
		// An untamed or ownerless Harko neither applies nor removes any buff.
		if (!this.isTame() || this.getOwner() == null) return;

		// Owner: +15 max HP when within 50 blocks
		if (this.getOwner() instanceof Player owner) {
			// Distance is measured between entity positions.
			if (this.distanceTo(owner) <= 50) {
				applyMaxHealthBuff(owner, 15f, BUFF_OWNER);
			} else if (owner.level().getEntitiesOfClass(HarkoStage2Entity.class, owner.getBoundingBox().inflate(50.0D),
					h -> h.isTame() && h.isOwnedBy(owner) && h.distanceTo(owner) <= 50.0).isEmpty()) {
				// The owner id is shared, so the buff is removed only when no tamed Harko Stage 2
				// of this owner is within 50 blocks; otherwise another one still grants it.
				removeMaxHealthBuff(owner, BUFF_OWNER);
			}
		}

		// Nearby allies: +250 max HP each
		AABB box = new AABB(this.blockPosition()).inflate(50.0);
		List<LivingEntity> inRange = new ArrayList<>();
		for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, box)) {
			if (entity == this) continue;
			if (isBuffableAlly(entity)) {
				// Allies that already have the buff are skipped inside applyMaxHealthBuff, so
				// repeating this each second adds nothing new.
				applyMaxHealthBuff(entity, 250f, BUFF_ALLY);
				inRange.add(entity);
			}
		}
		// Allies buffed last second that are no longer in range lose the buff.
		for (LivingEntity entity : buffedAllies) {
			// Any ally buffed last pass but missing from this pass's list loses the buff; this
			// pass's list then becomes the baseline for the next pass.
			if (!inRange.contains(entity)) removeMaxHealthBuff(entity, BUFF_ALLY);
		}
		buffedAllies.clear();
		buffedAllies.addAll(inRange);
	}

	private void applyMaxHealthBuff(LivingEntity entity, float amount, String buffId) {
		AttributeInstance attr = entity.getAttribute(Attributes.MAX_HEALTH);
		if (attr == null) return;
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("hostilecivilization", buffId);
		// Returns early when the modifier already exists, so repeated passes or several Harkos
		// never stack it.
		if (attr.getModifier(id) != null) return;
		// Keeps the health fraction unchanged: a player at 20/20 becomes 35/35, and an ally at
		// 300/600 becomes 425/850.
		float pct = entity.getHealth() / entity.getMaxHealth();
		// A permanent modifier is saved with the entity's data, so it stays until
		// removeMaxHealthBuff takes it off.
		attr.addPermanentModifier(new AttributeModifier(id, amount, AttributeModifier.Operation.ADD_VALUE));
		entity.setHealth(entity.getMaxHealth() * pct);
		if (this.level() instanceof ServerLevel sl)
			sl.sendParticles(ParticleTypes.HEART, entity.getX(), entity.getY() + 1.0, entity.getZ(), 3, 0.3, 0.3, 0.3, 0.05);
	}

	private void removeMaxHealthBuff(LivingEntity entity, String buffId) {
		AttributeInstance attr = entity.getAttribute(Attributes.MAX_HEALTH);
		if (attr == null) return;
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("hostilecivilization", buffId);
		// Does nothing when the modifier is absent, so repeated calls are harmless.
		if (attr.getModifier(id) == null) return;
		attr.removeModifier(id);
		// Only clamps downward: 35/35 drops to 20/20, while 12/35 stays at 12.
		if (entity.getHealth() > entity.getMaxHealth()) entity.setHealth(entity.getMaxHealth());
	}

	@Override
	public boolean isInvulnerableTo(DamageSource damagesource) {
		if (damagesource.is(DamageTypes.IN_FIRE)) return true;
		if (damagesource.is(DamageTypes.ON_FIRE)) return true;
		if (damagesource.is(DamageTypes.LAVA)) return true;
		// Arrows are blocked either by damage type or by the direct projectile being any arrow
		// entity.
		if (damagesource.is(DamageTypes.ARROW) || damagesource.getDirectEntity() instanceof AbstractArrow) return true;
		return super.isInvulnerableTo(damagesource);
	}

	@Override
	public boolean fireImmune() {
		return true;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Fall damage is refused outright, before any source checks.
		if (source.is(DamageTypes.FALL))
			return false;
		// Any damage credited to a player is refused, owner or not.
		if ((source.getEntity() instanceof Player) || (source.getEntity() instanceof ServerPlayer))
			return false;
		// Sources that isAlliedTo accepts also deal no damage.
		if (source.getEntity() != null && this.isAlliedTo(source.getEntity()))
			return false;
		// Enemy hits are cut to 40%, so 10 damage becomes 4.
		if (source.getEntity() != null && this.isEnemy(source.getEntity()))
			amount *= 0.4f;
		boolean wasHurt = super.hurt(source, amount);
		// Only a hit that actually lands resets the regeneration counters.
		if (wasHurt) {
			lastCombatTime = 0;
			regenTimer = 0;
		}
		return wasHurt;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// Together with setPersistenceRequired, this keeps the mob from despawning at a distance.
		return false;
	}

	@Override
	public boolean isPushable() {
		// The mob is not pushable, pushes nothing itself, and is not moved by fluids.
		return false;
	}

	@Override
	protected void doPush(Entity entity) {
	}

	@Override
	protected void pushEntities() {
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
	public void playStepSound(BlockPos pos, BlockState blockIn) {
		// Iron golem sounds are looked up by id in the sound registry on every call.
		this.playSound(
				BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.step")),
				0.15f, 1);
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.death"));
	}

	@Override
	public EntityDimensions getDefaultDimensions(Pose pose) {
		// Scales the default size by 1.7 in every pose.
		return super.getDefaultDimensions(pose).scale((float) 1.7);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Base values before any buffs; knockback resistance 1 means knockback has no effect.
		return Mob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.15)
				.add(Attributes.MAX_HEALTH, 750)
				.add(Attributes.ARMOR, 20)
				.add(Attributes.ATTACK_DAMAGE, 20)
				.add(Attributes.FOLLOW_RANGE, 64)
				.add(Attributes.KNOCKBACK_RESISTANCE, 1)
				.add(Attributes.STEP_HEIGHT, 0.6);
	}
}
