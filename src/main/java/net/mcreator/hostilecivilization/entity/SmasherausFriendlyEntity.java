/*
 * Defines a tamable golem-like companion that fights for its owner. Taming happens in
 * finalizeSpawn when a spawn egg is used: the nearest player becomes the owner. Its goals and
 * alliance checks decide what it targets. The server-side tick runs a regeneration timer, which
 * hurt resets, and two ranged abilities on separate cooldowns. isAlliedTo ties the pieces
 * together: the abilities and hurt both call it, so the owner and companions with the same owner
 * are neither struck nor able to harm it.
 */
package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.TamableAnimal;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class SmasherausFriendlyEntity extends TamableAnimal {

	/**
	 * Cooldowns count down by one every server tick, with or without a target, and can go
	 * negative. Starting at 0 means the first tick with a valid target fires both abilities.
	 */
	private int laserCooldown = 0;
	private int chainCooldown = 0;
	private int regenTimer = 0;
	/**
	 * Counts idle ticks: those with no current target and no last attacker. Regeneration only
	 * starts once this passes COMBAT_TIMEOUT.
	 */
	private int lastCombatTime = 0;
	private static final int COMBAT_TIMEOUT = 100;
	private static final int REGEN_INTERVAL = 20;
	private static final float REGEN_AMOUNT = 2.0f;

	public SmasherausFriendlyEntity(EntityType<SmasherausFriendlyEntity> type, Level world) {
		super(type, world);

		// Persistence is required and the name tag is always shown, so the companion never
		// despawns and stays easy to identify.
		xpReward = 45;
		setNoAi(false);

		setCustomName(Component.literal("SMASHERAUS Friendly"));
		setCustomNameVisible(true);

		this.setPersistenceRequired();
	}

	/**
	 * Rejecting every food item and returning no offspring means this companion can never be bred.
	 */
	public boolean isFood(ItemStack stack) {
		return false;
	}

	@Nullable
	public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
		return null;
	}

	// Helper method to check if two tamed entities have the same owner
	private boolean isSameOwner(TamableAnimal other) {
		// Both animals must be tame and this one's owner UUID must be non-null. Without that, two
		// untamed mobs with null owners would count as allies.
		return this.isTame() && other.isTame() &&
				this.getOwnerUUID() != null &&
				this.getOwnerUUID().equals(other.getOwnerUUID());
	}

	@Override
	public boolean isAlliedTo(Entity entity) {
		// Check if entity is a living entity and is the owner
		if (entity instanceof LivingEntity living) {
			// The owner is allied only while tame. For the six listed companion types, an ally
			// needs the same owner. Anything else falls back to the default team check.
			if (this.isTame() && this.isOwnedBy(living)) {
				return true;
			}
		}

		// Check if entity is another Smasheraus with the same owner
		if (entity instanceof SmasherausFriendlyEntity other) {
			if (isSameOwner(other))
				return true;
		}

		// Check if entity is Smasheraus Stage 2 with the same owner
		if (entity instanceof SmasherausStage2FriendlyEntity other) {
			if (isSameOwner(other))
				return true;
		}

		// Check if entity is Raideraus with the same owner
		if (entity instanceof RaiderausFriendlyEntity other) {
			if (isSameOwner(other))
				return true;
		}

		// Check if entity is Riaderaus Stage 2 with the same owner
		if (entity instanceof RiaderausStage2FriendlyEntity other) {
			if (isSameOwner(other))
				return true;
		}

		// Check if entity is Harko with the same owner
		if (entity instanceof HarkoEntity other) {
			if (isSameOwner(other))
				return true;
		}

		// Check if entity is TankPazerk2 Friendly with the same owner
		if (entity instanceof TankPazerk2FriendlyEntity other) {
			if (isSameOwner(other))
				return true;
		}

		// Use default allied check for other entities
		return super.isAlliedTo(entity);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();

		this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this));
		// Priorities run lowest first, so a sit order outranks attacking, and attacking outranks
		// following. The reach formula squares only this mob's width and adds the target's width
		// unsquared. For example, width 2 against a 0.6-wide target gives 4.6, which is about 2.14
		// blocks.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
			protected double getAttackReachSqr(LivingEntity entity) {
				return this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth();
			}
		});
		// Starts following once the owner is 10 blocks away and stops within 2 blocks.
		this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F));
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.goalSelector.addGoal(7, new FloatGoal(this));

		// Target selector - prioritize protecting owner, but attack hostiles
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Retaliation comes first, then whatever the owner attacks, and only then the name-based
		// hostile search.
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));

		// Target entities whose type is castaway, masked or burrower
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(
				this,
				LivingEntity.class,
				10,
				true,
				false,
				(entity) -> {
					// Check if entity type contains "castaway", "masked", or "burrower"
					String entityType = entity.getType().toString().toLowerCase();
					// The interval of 10 makes the scan random rather than every tick. The true
					// flag requires the target to be visible. A target matches when the lowercased
					// string form of its entity type contains any of the three words.
					return entityType.contains("castaway") ||
							entityType.contains("masked") ||
							entityType.contains("burrower");
				}));
	}

	public boolean isPushedByFluid() {
		return false;
	}

	public boolean canBeLeashed(Player player) {
		return true;
	}

	@Override
	public boolean isTame() {
		return super.isTame();
	}

	/**
	 * Only records the player's UUID. Tame status is set separately through setTame.
	 */
	public void setOwner(Player player) {
		this.setOwnerUUID(player.getUUID());
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack itemstack = player.getItemInHand(hand);

		// Only the owner with an empty hand gets the sit toggle. Anything else goes to the default
		// tamable handling. The message is shown on the action bar, and SUCCESS is returned on
		// both client and server so the click is consumed.
		if (this.isTame() && this.isOwnedBy(player)) {
			if (itemstack.isEmpty()) {
				if (!this.level().isClientSide()) {
					this.setOrderedToSit(!this.isOrderedToSit());
					String message = this.isOrderedToSit()
							? "Smasheraus: I stay where I am, master."
							: "Smasheraus: I'm following you, master. Adventure awaits!";
					player.displayClientMessage(Component.literal(message), true);
				}
				return InteractionResult.SUCCESS;
			}
		}

		return super.mobInteract(player, hand);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);

		// Tame the entity when spawned with a spawn egg
		if (reason == MobSpawnType.SPAWN_EGG && !world.isClientSide()) {
			// If no player is within 32 blocks, the spawn-egg mob stays untamed.
			Player nearestPlayer = world.getNearestPlayer(this, 32.0);
			if (nearestPlayer != null) {
				this.setOwner(nearestPlayer);
				this.setTame(true, true);
				this.level().broadcastEntityEvent(this, (byte) 7); // Heart particles

				if (this.level() instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY(1), this.getZ(), 5, 0.5, 0.5,
							0.5, 0.1);
				}
			}
		}

		return retval;
	}

	@Override
	public void tick() {
		super.tick();

		if (!this.level().isClientSide) {
			// Combat timeout and regeneration system
			if (this.getTarget() == null && this.getLastHurtByMob() == null) {
				lastCombatTime++;
			} else {
				lastCombatTime = 0;
				regenTimer = 0;
			}

			// Regeneration
			if (lastCombatTime > COMBAT_TIMEOUT && this.getHealth() < this.getMaxHealth()) {
				regenTimer++;
				if (regenTimer >= REGEN_INTERVAL) {
					// Below a quarter of maximum health the heal is 1.5 times the base amount.
					// With 350 max health, that means under 87.5 health it heals 3.0 per interval,
					// otherwise 2.0. Health 349 becomes min(351, 350), which is 350.
					float currentRegenAmount = this.getHealth() < this.getMaxHealth() * 0.25f ? REGEN_AMOUNT * 1.5f
							: REGEN_AMOUNT;
					float newHealth = Math.min(this.getHealth() + currentRegenAmount, this.getMaxHealth());
					this.setHealth(newHealth);
					regenTimer = 0;

					if (this.level() instanceof ServerLevel serverLevel) {
						serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, this.getX(), this.getY() + 1,
								this.getZ(), 2, 0.5, 0.5, 0.5, 0.1);
					}
				}
			}

			laserCooldown--;
			chainCooldown--;

			LivingEntity target = this.getTarget();
			// The abilities need a clear view and either a range under 16 blocks or the owner
			// being the target's last attacker. In that second case there is no distance limit.
			// The non-null check stops a null owner from matching a target that has no attacker.
			if (target != null && !this.isDeadOrDying() && this.hasLineOfSight(target)
					&& (this.distanceTo(target) < 16.0f
							|| (target.getLastHurtByMob() != null && target.getLastHurtByMob() == this.getOwner()))) {
				if (laserCooldown <= 0) {
					fireLaserAt(target);
					laserCooldown = 100;
				}
				if (chainCooldown <= 0) {
					useHellbindChains(target);
					chainCooldown = 200;
				}
			}
		}
	}

	/**
	 * Deals 14 magic damage, with this entity as both the direct and the indirect source, then
	 * draws the beam.
	 */
	private void fireLaserAt(LivingEntity target) {
		// Check if target is an allied entity
		if (this.isAlliedTo(target)) {
			return; // Don't shoot at allies
		}

		// Every non-allied target takes the damage, including ones picked by HurtByTargetGoal or
		// OwnerHurtTargetGoal.
		target.hurt(target.damageSources().indirectMagic(this, this), 14);

		// Create laser particle effect (visual only, doesn't damage)
		double dx = target.getX() - this.getX();
		double dy = target.getY(0.5) - this.getY(1.0);
		double dz = target.getZ() - this.getZ();

		// Points are placed at i/24 of the offset for i from 0 to 23, so the trail stops just
		// short of the target, where the explosion particle sits. A target 12 blocks away gets a
		// point every 0.5 blocks.
		int steps = 24;
		if (this.level() instanceof ServerLevel serverLevel) {
			for (int i = 0; i < steps; i++) {
				double px = this.getX() + dx * i / steps;
				double py = this.getY(1.0) + dy * i / steps;
				double pz = this.getZ() + dz * i / steps;
				serverLevel.sendParticles(ParticleTypes.CRIT, px, py, pz, 1, 0, 0, 0, 0);
				serverLevel.sendParticles(ParticleTypes.SMOKE, px, py, pz, 1, 0, 0, 0, 0);
				serverLevel.sendParticles(ParticleTypes.FLAME, px, py, pz, 1, 0, 0, 0, 0);
			}
			serverLevel.sendParticles(ParticleTypes.EXPLOSION,
					target.getX(), target.getY() + 1, target.getZ(), 1, 0, 0, 0, 0);
		}
		this.level().playSound(null, this.blockPosition(), SoundEvents.WITHER_SHOOT,
				this.getSoundSource(), 1.5f, 1.0f);
	}

	/**
	 * Returns before the ally check on the client side, so only the server applies the pull and
	 * the slowdown.
	 */
	private void useHellbindChains(LivingEntity target) {
		if (!(this.level() instanceof ServerLevel serverLevel))
			return;

		// Check if target is an allied entity
		if (this.isAlliedTo(target)) {
			return; // Don't use chains on allies
		}

		double dx = target.getX() - this.getX();
		double dy = target.getY(0.5) - this.getY(1.0);
		double dz = target.getZ() - this.getZ();

		// 16 evenly spaced points from this entity's upper body toward the target's middle, with
		// the same layout as the laser.
		int steps = 16;
		for (int i = 0; i < steps; i++) {
			double px = this.getX() + dx * i / steps;
			double py = this.getY(1.0) + dy * i / steps;
			double pz = this.getZ() + dz * i / steps;
			serverLevel.sendParticles(ParticleTypes.SCRAPE, px, py, pz, 1, 0, 0, 0, 0);
			serverLevel.sendParticles(ParticleTypes.SMOKE, px, py, pz, 1, 0, 0, 0, 0);
		}

		// Pull the target toward this entity
		double pullStrength = 0.4;
		// Velocity is the offset scaled by 0.4, so it grows with distance. Ground friction keeps
		// about 55% of it each tick, so the target slides about 2.2 times that first step and stops
		// next to this entity, while vertical pull is only a tenth of the height gap.
		double motionX = (this.getX() - target.getX()) * pullStrength;
		// For example, a target 10 blocks east and 5 blocks below gets motion of -4.0 on X and
		// +0.5 on Y.
		double motionY = (this.getY() - target.getY()) * 0.1;
		double motionZ = (this.getZ() - target.getZ()) * pullStrength;
		target.setDeltaMovement(motionX, motionY, motionZ);
		// Flags the velocity change so it reaches the client instead of being overridden by
		// client-side movement.
		target.hurtMarked = true;

		// Slowness amplifier 4 is level V, lasting 40 ticks, which is two seconds.
		target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 4));
		this.level().playSound(null, this.blockPosition(), SoundEvents.BLAZE_SHOOT,
				this.getSoundSource(), 1.0f, 0.5f);
	}

	private boolean hasLineOfSight(LivingEntity target) {
		// Casts a ray from eye to eye, using blocks' visual shapes and ignoring fluids. A MISS
		// result means no block lies between them.
		return this.level().clip(new ClipContext(this.getEyePosition(), target.getEyePosition(),
				ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
	}

	/**
	 * Counts as a passive creature and is never removed for being far from players.
	 */
	public MobCategory getMobCategory() {
		return MobCategory.CREATURE;
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	protected SoundEvent getAmbientSound() {
		return SoundEvents.IRON_GOLEM_STEP;
	}

	public SoundEvent getHurtSound(DamageSource ds) {
		return SoundEvents.IRON_GOLEM_HURT;
	}

	public SoundEvent getDeathSound() {
		return SoundEvents.IRON_GOLEM_DEATH;
	}

	protected void playStepSound(BlockPos pos, BlockState blockIn) {
		this.playSound(SoundEvents.IRON_GOLEM_STEP, 1.0f, 1.0f);
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Fall damage and any damage caused by a player are refused outright. Damage from allies
		// is also refused, which covers the owner and same-owner companions.
		if (damagesource.is(DamageTypes.FALL)) {
			return false;
		}

		// Players cannot hurt it
		if (damagesource.getEntity() instanceof Player || damagesource.getEntity() instanceof ServerPlayer) {
			return false;
		}

		// Don't hurt allies
		if (damagesource.getEntity() != null && this.isAlliedTo(damagesource.getEntity())) {
			return false;
		}

		// Only damage that actually lands resets the idle and regen counters. Blocked hits leave
		// healing running.
		boolean wasHurt = super.hurt(damagesource, amount);
		if (wasHurt) {
			lastCombatTime = 0;
			regenTimer = 0;
		}
		return wasHurt;
	}

	/**
	 * Together with the empty push methods below, this stops the entity from being pushed or
	 * pushing others.
	 */
	public boolean isPushable() {
		return false;
	}

	protected void doPush(Entity entityIn) {
	}

	protected void pushEntities() {
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// Uses AND, so the default checks must pass as well as open sky above the position and a
		// VALID_SPAWN-tagged block beneath it.
		event.register(HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get(), SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (checkMobSpawnRules(entityType, world, reason, pos, random)
						&& world.canSeeSky(pos)
						&& world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)),
				RegisterSpawnPlacementsEvent.Operation.AND);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base mob attributes and then sets the values this companion needs.
		// Follow range 64 limits how far targeting goals can search.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.35);
		builder = builder.add(Attributes.MAX_HEALTH, 350);
		builder = builder.add(Attributes.ARMOR, 15);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 11);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 10);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 8);
		return builder;
	}
}
