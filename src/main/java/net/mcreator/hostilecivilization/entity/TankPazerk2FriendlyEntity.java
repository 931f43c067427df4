/*
 * Defines a tamable, oversized tank mob that follows its owner, picks targets and fires pairs of
 * homing fireballs that hurt only entities recognised as enemies. Each server tick first runs
 * out-of-combat regeneration, then on even ticks advances a four-state shooting machine that
 * charges, fires, pauses, charges and fires again before a cooldown. The server copies the
 * shooting state and charge counter into synced entity data, and the client reads them back to
 * draw charging flames. Damage filtering rests on two shared checks: the alliance test covers the
 * owner and same-owner friendly types, and the enemy test matches three name fragments.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.procedures.TankPazerk2naturalspawnProcedure;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class TankPazerk2FriendlyEntity extends TamableAnimal {

	// Fireball shooting state
	private enum ShootState {
		/**
		 * The synced data stores ordinal(), so client decoding indexes values() by position;
		 * reordering these constants changes what the client shows for each stored number.
		 */
		IDLE, CHARGE_1, PAUSE, CHARGE_2
	}

	/**
	 * Authoritative on the server; on the client it is overwritten every tick from the synced
	 * ordinal.
	 */
	private ShootState shootState = ShootState.IDLE;
	/**
	 * Counts down once per AI step, not per game tick, and is never floored, so it can go
	 * negative; IDLE only needs it at or below zero.
	 */
	private int fireballCooldown = 0;
	private int chargeTick = 0;
	private int pauseTick = 0;

	/**
	 * Shared by the tank's tick, shootMegaFireball and every fireball in flight, so all of them
	 * consume the same refresh countdown.
	 */
	private LivingEntity cachedTarget = null;
	private int targetCacheTimer = 0;

	// Regeneration system
	private int regenTimer = 0;
	/**
	 * Ticks since the tank last had a target or an attacker; reset to zero by tick() and by a
	 * successful hurt().
	 */
	private int lastCombatTime = 0;

	// Constants
	private static final int CHARGE_TIME = 15;
	private static final int PAUSE_TIME = 40;
	/**
	 * Measured in AI steps, which run every second game tick, so 40 steps is 80 game ticks between
	 * volleys.
	 */
	private static final int COOLDOWN = 40;
	private static final float FIREBALL_POWER = 10.0f;
	private static final float FIREBALL_SPEED = 2.5f;
	/**
	 * Regeneration starts once lastCombatTime exceeds 100, i.e. from the 101st quiet server tick.
	 */
	private static final int COMBAT_TIMEOUT = 100;
	private static final int REGEN_INTERVAL = 20;
	/**
	 * Doubled to 3 by the 1.5 multiplier while health is under a quarter of max (125 with the 500
	 * max health set in createAttributes).
	 */
	private static final float REGEN_AMOUNT = 2.0f;

	/**
	 * Both keys are written on the server at the end of each AI step and read on the client to
	 * drive charging particles and getChargeProgress.
	 */
	private static final EntityDataAccessor<Integer> DATA_SHOOT_STATE = SynchedEntityData.defineId(TankPazerk2FriendlyEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> DATA_CHARGE_TICK = SynchedEntityData.defineId(TankPazerk2FriendlyEntity.class, EntityDataSerializers.INT);

	// Constructor
	public TankPazerk2FriendlyEntity(EntityType<TankPazerk2FriendlyEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
		// The name is set on every construction, so it is reapplied whenever the entity is
		// created, including when loaded from disk.
		setCustomName(Component.literal("Tank Pazerk 2 Friendly"));
		setCustomNameVisible(true);
		// Together with removeWhenFarAway returning false this keeps the tank from despawning.
		setPersistenceRequired();
		refreshDimensions();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Defaults match the server's initial IDLE state with no charge, so a client sees no
		// particles before the first sync.
		builder.define(DATA_SHOOT_STATE, ShootState.IDLE.ordinal());
		builder.define(DATA_CHARGE_TICK, 0);
	}

	@Nullable
	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
		return null;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return false;
	}

	private boolean isSameOwner(TamableAnimal other) {
		// Requires both to be tame and this owner UUID to be non-null, so two untamed tanks, or a
		// tamed one and an untamed one, never count as sharing an owner.
		return this.isTame() && other.isTame() && this.getOwnerUUID() != null &&
				this.getOwnerUUID().equals(other.getOwnerUUID());
	}

	@Override
	public boolean isAlliedTo(net.minecraft.world.entity.Entity entity) {
		// First grants alliance to this tank's own owner, then to friendly units of the listed
		// types that share the owner, then defers to the parent rule.
		if (entity instanceof LivingEntity livingEntity &&
				this.isTame() && this.isOwnedBy(livingEntity))
			return true;
		if (entity instanceof SmasherausFriendlyEntity smasherEntity && isSameOwner(smasherEntity))
			return true;
		if (entity instanceof SmasherausStage2FriendlyEntity smasherStage2Entity && isSameOwner(smasherStage2Entity))
			return true;
		if (entity instanceof RaiderausFriendlyEntity raiderEntity && isSameOwner(raiderEntity))
			return true;
		if (entity instanceof RiaderausStage2FriendlyEntity raiderStage2Entity && isSameOwner(raiderStage2Entity))
			return true;
		if (entity instanceof TankPazerk2FriendlyEntity tankEntity && isSameOwner(tankEntity))
			return true;
		if (entity instanceof HarkoEntity harkoEntity && isSameOwner(harkoEntity))
			return true;
		return super.isAlliedTo(entity);
	}

	private boolean isEnemy(net.minecraft.world.entity.Entity entity) {
		// Classifies by substring in three places: the entity type's string form, the custom name,
		// and the class simple name; a match in any one makes it an enemy, so a renamed mob can be
		// pulled in or a matching type always counts.
		String entityTypeName = entity.getType().toString().toLowerCase();
		if (entityTypeName.contains("castaway") || entityTypeName.contains("masked") || entityTypeName.contains("burrower"))
			return true;
		if (entity.hasCustomName() && entity.getCustomName() != null) {
			String customName = entity.getCustomName().getString().toLowerCase();
			if (customName.contains("castaway") || customName.contains("masked") || customName.contains("burrower"))
				return true;
		}
		String className = entity.getClass().getSimpleName().toLowerCase();
		if (className.contains("castaway") || className.contains("masked") || className.contains("burrower"))
			return true;
		return false;
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lower numbers win when goals compete, so an ordered sit overrides looking, following and
		// strolling.
		this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this));
		this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 64.0f));
		// Follows at speed 0.8 when farther than 10 blocks from the owner and stops within 2.
		this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 0.8, 10.0f, 2.0f));
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 0.8));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(5, new FloatGoal(this));

		// Target goals in order: retaliate against attackers, join the owner's target, then seek
		// the nearest matching entity.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));

		// Checks only the type string, unlike isEnemy which also checks custom and class names, so
		// a renamed mob may be damaged by explosions without being auto-targeted.
		Predicate<LivingEntity> hostilePredicate = (entity) -> {
			String entityType = entity.getType().toString().toLowerCase();
			return entityType.contains("castaway") || entityType.contains("masked") || entityType.contains("burrower");
		};
		// The 10 is the random check interval and true requires line of sight, so targets behind
		// walls are not acquired by this goal.
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, hostilePredicate));
	}

	private LivingEntity getCachedTarget() {
		// Refreshes from getTarget() once the counter reaches zero, then decrements on every call;
		// ten calls reuse one lookup, and extra calls from fireballs make refreshes come sooner.
		if (targetCacheTimer <= 0) {
			cachedTarget = getTarget();
			targetCacheTimer = 10;
		}
		targetCacheTimer--;
		return cachedTarget;
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack itemstack = player.getItemInHand(hand);
		// Only an owner with an empty hand toggles sitting; any other interaction falls through to
		// the parent behaviour.
		if (this.isTame() && this.isOwnedBy(player) && itemstack.isEmpty()) {
			if (!this.level().isClientSide()) {
				this.setOrderedToSit(!this.isOrderedToSit());
				// Read after the toggle, so the message describes the new state.
				String message = this.isOrderedToSit() ? "Tank PazerK2: I hold this position master." : "Tank PazerK2: Moving out master. Nothing will stop us!";
				player.displayClientMessage(Component.literal(message), true);
			}
			// Returned on both sides so the client also treats the click as handled even though
			// only the server changes state.
			return InteractionResult.SUCCESS;
		}
		return super.mobInteract(player, hand);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Only spawn eggs auto-tame; natural and other spawn reasons leave the tank untamed.
		if (reason == MobSpawnType.SPAWN_EGG && !world.isClientSide()) {
			// Binds to the nearest player within 32 blocks of the tank, which is not necessarily
			// the one who used the egg; with no player in range it stays wild.
			Player nearestPlayer = world.getNearestPlayer(this, 32.0);
			if (nearestPlayer != null) {
				this.setOwnerUUID(nearestPlayer.getUUID());
				this.setTame(true, true);
				this.level().broadcastEntityEvent(this, (byte) 7);
				if (this.level() instanceof ServerLevel serverLevel) {
					serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY(1.0), this.getZ(), 5, 0.5, 0.5, 0.5, 0.1);
				}
			}
		}
		return retval;
	}

	@Override
	public void tick() {
		super.tick();

		if (!this.level().isClientSide) {
			// Regeneration system
			if (this.getTarget() == null && this.getLastHurtByMob() == null) {
				// Any target or recorded attacker resets both counters, so regeneration needs a
				// full uninterrupted quiet stretch.
				lastCombatTime++;
			} else {
				lastCombatTime = 0;
				regenTimer = 0;
			}

			// Example: at 100 of 500 health, below the 125 threshold, every 20 quiet ticks adds 3;
			// at 300 it adds 2, and Math.min caps the result at max health.
			if (lastCombatTime > COMBAT_TIMEOUT && this.getHealth() < this.getMaxHealth()) {
				regenTimer++;
				if (regenTimer >= REGEN_INTERVAL) {
					float currentRegenAmount = this.getHealth() < this.getMaxHealth() * 0.25f ? REGEN_AMOUNT * 1.5f : REGEN_AMOUNT;
					this.setHealth(Math.min(this.getHealth() + currentRegenAmount, this.getMaxHealth()));
					regenTimer = 0;
					if (this.level() instanceof ServerLevel serverLevel) {
						serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, this.getX(), this.getY() + 1, this.getZ(), 2, 0.5, 0.5, 0.5, 0.1);
					}
				}
			}

			// Skip AI updates every other tick
			if (this.tickCount % 2 != 0)
				return;

			// From here on runs only on even tickCount, so every counter below advances once per
			// two game ticks.
			fireballCooldown--;
			LivingEntity target = getCachedTarget();

			if (target != null) {
				this.getLookControl().setLookAt(target, 30, 30);
				double dx = target.getX() - this.getX();
				double dz = target.getZ() - this.getZ();
				// Converts the target direction into yaw: a target straight along +Z gives
				// atan2(1, 0) = 90 degrees, minus 90 is yaw 0, which faces +Z.
				float targetYaw = (float) (Mth.atan2(dz, dx) * (180 / Math.PI)) - 90.0f;
				// Turns 10 percent of the remaining angle each AI step, giving a gradual swing
				// rather than a snap.
				this.setYRot(Mth.rotLerp(0.1f, this.getYRot(), targetYaw));
				this.yBodyRot = this.getYRot();

				// 2-stage fireball system
				handleShootingLogic();
			} else {
				// Reset state if no target
				shootState = ShootState.IDLE;
				// Losing the target mid-sequence discards any charge or pause, but the cooldown
				// keeps counting, so the next target may be engaged at once.
				chargeTick = 0;
				pauseTick = 0;
			}
			// Written every AI step whether or not a target exists, so clients see IDLE when the
			// tank disengages.
			this.entityData.set(DATA_SHOOT_STATE, shootState.ordinal());
			this.entityData.set(DATA_CHARGE_TICK, chargeTick);
		} else {
			// Trusts the synced ordinal as an index into values(), which holds as long as only the
			// server writes it.
			shootState = ShootState.values()[this.entityData.get(DATA_SHOOT_STATE)];
			chargeTick = this.entityData.get(DATA_CHARGE_TICK);
			// Client-side particle effects during charging
			if (shootState == ShootState.CHARGE_1 || shootState == ShootState.CHARGE_2) {
				spawnChargingParticlesClient();
			}
		}
	}

	private void handleShootingLogic() {
		switch (shootState) {
			case IDLE -> {
				if (fireballCooldown <= 0) {
					// Start first charge
					shootState = ShootState.CHARGE_1;
					// A cooldown of zero or below moves straight to charging; the first charge
					// step runs on the next AI step.
					chargeTick = 0;
				}
			}
			case CHARGE_1 -> {
				chargeTick++;
				spawnChargingParticles();

				// Play charge sound at beginning
				if (chargeTick == 1) {
					// chargeTick is already incremented, so value 1 marks the first charge step
					// and the sound plays once per charge.
					level().playSound(null, getX(), getY(), getZ(),
							SoundEvents.BLAZE_AMBIENT, SoundSource.HOSTILE, 1.0f, 0.5f);
				}

				// Fires on step 15, about 30 game ticks after charging starts.
				if (chargeTick >= CHARGE_TIME) {
					// Shoot first fireball
					shootMegaFireball();

					// Move to pause state
					shootState = ShootState.PAUSE;
					pauseTick = 0;
					chargeTick = 0;
				}
			}
			case PAUSE -> {
				pauseTick++;

				// The gap is a literal 20 steps, about 40 game ticks, before the second charge
				// begins.
				if (pauseTick >= 20) {
					// Start second charge
					shootState = ShootState.CHARGE_2;
					chargeTick = 0;
				}
			}
			case CHARGE_2 -> {
				chargeTick++;
				spawnChargingParticles();

				// Play charge sound at beginning
				if (chargeTick == 1) {
					level().playSound(null, getX(), getY(), getZ(),
							SoundEvents.BLAZE_AMBIENT, SoundSource.HOSTILE, 1.0f, 0.5f);
				}

				if (chargeTick >= CHARGE_TIME) {
					// Shoot second fireball
					shootMegaFireball();

					// Reset to idle with cooldown
					shootState = ShootState.IDLE;
					chargeTick = 0;
					// Cooldown starts only after the second shot, so a full cycle is 1 idle step,
					// 15 charge, 20 pause, 15 charge, then 40 cooldown steps.
					fireballCooldown = COOLDOWN;

					level().playSound(null, this.getX(), this.getY(), this.getZ(),
							SoundEvents.GHAST_SHOOT, SoundSource.HOSTILE, 2.0f, 0.8f);
				}
			}
		}
	}

	private void spawnChargingParticles() {
		if (level() instanceof ServerLevel serverLevel) {
			Vec3 barrelPos = getBarrelPosition();

			// Progressive particle intensity based on charge progress
			float chargeProgress = chargeTick / (float) CHARGE_TIME;
			// Scales from 3 particles at chargeTick 1 (3 + 0.47 truncated) up to 10 at chargeTick
			// 15.
			int particleCount = (int) (3 + chargeProgress * 7);

			// Spawn pulsing fire particles
			for (int i = 0; i < particleCount; i++) {
				double offsetX = (random.nextDouble() - 0.5) * 1.5;
				double offsetY = (random.nextDouble() - 0.5) * 1.5;
				double offsetZ = (random.nextDouble() - 0.5) * 1.5;

				serverLevel.sendParticles(ParticleTypes.FLAME,
						barrelPos.x + offsetX, barrelPos.y + offsetY, barrelPos.z + offsetZ,
						1, 0.0, 0.1, 0.0, 0.02);
			}

			// Add some lava particles as charge builds
			if (chargeProgress > 0.5f) {
				// Lava appears once progress passes one half, i.e. from chargeTick 8, at half the
				// flame count (4 at tick 8, 5 at tick 15).
				for (int i = 0; i < particleCount / 2; i++) {
					double offsetX = (random.nextDouble() - 0.5) * 1.0;
					double offsetY = (random.nextDouble() - 0.5) * 1.0;
					double offsetZ = (random.nextDouble() - 0.5) * 1.0;

					serverLevel.sendParticles(ParticleTypes.LAVA,
							barrelPos.x + offsetX, barrelPos.y + offsetY, barrelPos.z + offsetZ,
							1, 0.0, 0.0, 0.0, 0.0);
				}
			}

			// Spawn crit particles at the end of charging for visual punch
			if (chargeTick > CHARGE_TIME - 4) {
				// Runs when chargeTick exceeds 11, so steps 12 to 15, the last of which is the
				// step that fires.
				for (int i = 0; i < 5; i++) {
					double offsetX = (random.nextDouble() - 0.5) * 0.5;
					double offsetY = (random.nextDouble() - 0.5) * 0.5;
					double offsetZ = (random.nextDouble() - 0.5) * 0.5;

					serverLevel.sendParticles(ParticleTypes.CRIT,
							barrelPos.x + offsetX, barrelPos.y + offsetY, barrelPos.z + offsetZ,
							1, 0.0, 0.0, 0.0, 0.1);
				}
			}
		}
	}

	private void spawnChargingParticlesClient() {
		// Client-side visual effects while charging
		Vec3 barrelPos = getBarrelPosition();

		// Unlike the server version this uses addParticle, which only draws locally, and a fixed
		// two particles per client tick.
		for (int i = 0; i < 2; i++) {
			double offsetX = (random.nextDouble() - 0.5) * 1.5;
			double offsetY = (random.nextDouble() - 0.5) * 1.5;
			double offsetZ = (random.nextDouble() - 0.5) * 1.5;

			level().addParticle(ParticleTypes.FLAME,
					barrelPos.x + offsetX, barrelPos.y + offsetY, barrelPos.z + offsetZ,
					0.0, 0.05, 0.0);
		}
	}

	private Vec3 getBarrelPosition() {
		// Puts the muzzle 2 blocks ahead along the facing and 2.5 blocks up; at yaw 0, -sin is 0
		// and cos is 1, so the offset is +2 on Z.
		float yawRad = this.getYRot() * (float) (Math.PI / 180.0f);
		double offsetX = -Mth.sin(yawRad) * 2.0;
		double offsetZ = Mth.cos(yawRad) * 2.0;
		return new Vec3(this.getX() + offsetX, this.getY() + 2.5, this.getZ() + offsetZ);
	}

	private void shootMegaFireball() {
		if (level() instanceof ServerLevel serverLevel) {
			// Uses the cached target rather than the one seen by tick, so if the cache went null
			// the shot is skipped while the state machine still advances.
			LivingEntity target = getCachedTarget();
			if (target == null)
				return;

			LargeFireball fireball = new LargeFireball(EntityType.FIREBALL, serverLevel) {
				@Override
				protected void onHit(HitResult result) {
					boolean hitProtected = false;
					if (result.getType() == HitResult.Type.ENTITY) {
						net.minecraft.world.entity.Entity hit = ((EntityHitResult) result).getEntity();
						// Players, the shooter and allies absorb the fireball without any
						// explosion at all.
						if (hit == this.getOwner() || hit instanceof Player || hit instanceof ServerPlayer ||
								TankPazerk2FriendlyEntity.this.isAlliedTo(hit)) {
							hitProtected = true;
						}
					}
					if (!hitProtected)
						TankPazerk2FriendlyEntity.this.customExplode(this.level(),
								this.getX(), this.getY(), this.getZ(),
								FIREBALL_POWER);
					// Replaces the parent hit handling entirely, so the vanilla fireball explosion
					// and fire never happen; protected hits simply vanish.
					this.discard();
				}

				@Override
				public void tick() {
					// The parent tick moves the fireball first, then its box is grown by 3 blocks
					// on every side so it connects with entities farther from its path.
					super.tick();

					// Enlarged hitbox
					this.setBoundingBox(this.getBoundingBox().inflate(3.0));

					// Enhanced particle trail
					if (this.level() instanceof ServerLevel sLevel) {
						sLevel.sendParticles(ParticleTypes.FLAME,
								this.getX(), this.getY(), this.getZ(),
								5, 0.2, 0.2, 0.2, 0.02);
						sLevel.sendParticles(ParticleTypes.LARGE_SMOKE,
								this.getX(), this.getY(), this.getZ(),
								3, 0.15, 0.15, 0.15, 0.02);
					}

					// Home in on target if available
					LivingEntity currentTarget = TankPazerk2FriendlyEntity.this.getCachedTarget();
					// Homing aims at the target's mid-height and overrides velocity each tick with
					// a fixed speed of 2.5.
					if (currentTarget != null && currentTarget.isAlive()) {
						Vec3 toTarget = currentTarget.position().add(0, currentTarget.getBbHeight() / 2, 0)
								.subtract(this.position());
						// Within 2 blocks the last velocity is kept, so the fireball flies
						// straight rather than orbiting a close target.
						if (toTarget.length() > 2.0) { // Don't home when too close
							Vec3 targetVel = toTarget.normalize().scale(FIREBALL_SPEED);
							this.setDeltaMovement(targetVel);
						}
					}
				}
			};

			Vec3 barrelPos = getBarrelPosition();
			fireball.setPos(barrelPos.x, barrelPos.y, barrelPos.z);

			// Initial aim is at the target's eyes; from the next tick the homing code retargets
			// mid-body.
			Vec3 direction = target.getEyePosition().subtract(barrelPos).normalize();
			fireball.setDeltaMovement(direction.scale(FIREBALL_SPEED));
			fireball.setOwner(this);
			// Tag on the fireball entity that other code can check; nothing in this class reads
			// it.
			fireball.addTag("tank_friendly_fireball");
			serverLevel.addFreshEntity(fireball);

			// Launch particle burst
			serverLevel.sendParticles(ParticleTypes.EXPLOSION, barrelPos.x, barrelPos.y, barrelPos.z,
					10, 0.5, 0.5, 0.5, 0.0);
			serverLevel.sendParticles(ParticleTypes.LAVA, barrelPos.x, barrelPos.y, barrelPos.z,
					15, 0.3, 0.3, 0.3, 0.0);

			level().playSound(null, this.getX(), this.getY(), this.getZ(),
					SoundEvents.GHAST_SHOOT, SoundSource.HOSTILE, 2.0f, 0.8f);
		}
	}

	private void customExplode(Level level, double x, double y, double z, float power) {
		if (level.isClientSide)
			return;

		level.playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE,
				4.0F, (1.0F + (level.random.nextFloat() - level.random.nextFloat()) * 0.2F) * 0.7F);

		// Massive explosion particle effect
		if (level instanceof ServerLevel serverLevel) {
			// Core explosion
			serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, x, y, z,
					5, 0.0, 0.0, 0.0, 0.0);
			serverLevel.sendParticles(ParticleTypes.EXPLOSION, x, y, z,
					20, 3.0, 3.0, 3.0, 0.0);

			// Fire effects
			serverLevel.sendParticles(ParticleTypes.LAVA, x, y, z,
					50, 3.0, 3.0, 3.0, 0.0);
			serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z,
					30, 3.0, 3.0, 3.0, 0.1);
			serverLevel.sendParticles(ParticleTypes.FLAME, x, y, z,
					60, 3.5, 3.5, 3.5, 0.2);

			// Impact effects
			serverLevel.sendParticles(ParticleTypes.CRIT, x, y, z,
					40, 3.0, 3.0, 3.0, 0.3);
		}

		// With power 10 the radius is 25 blocks; entities are first gathered from a 50-block cube
		// around the impact, then filtered by true distance.
		float radius = power * 2.5f;
		level.getEntitiesOfClass(LivingEntity.class, new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius))
				.forEach(entity -> {
					// Filters run in order: players, then allies, then anything not matching
					// isEnemy, so neutral mobs inside the blast take no damage.
					if (entity instanceof Player || entity instanceof ServerPlayer)
						return;
					if (isAlliedTo(entity))
						return;
					if (!isEnemy(entity))
						return;

					double distance = Math.sqrt(entity.distanceToSqr(x, y, z));
					if (distance <= radius) {
						// Linear falloff from power * 6.25 = 62.5 at the centre; at 10 blocks (1 -
						// 10/25) * 62.5 = 37.5, and at 25 blocks zero.
						float damage = (1.0f - (float) (distance / radius)) * power * 6.25f;
						entity.hurt(this.damageSources().explosion(this, this), damage);
					}
				});
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		if (damagesource.is(DamageTypes.FALL))
			return false;
		if (damagesource.is(DamageTypes.IN_FIRE))
			return false;
		if (damagesource.is(DamageTypes.LIGHTNING_BOLT))
			return false;
		if (damagesource.is(DamageTypes.EXPLOSION))
			return false;
		if (damagesource.getEntity() instanceof Player || damagesource.getEntity() instanceof ServerPlayer)
			return false;
		if (damagesource.getEntity() != null && isAlliedTo(damagesource.getEntity()))
			return false;
		if (damagesource.getEntity() != null && isEnemy(damagesource.getEntity()))
			amount *= 0.25f;

		// Examples of the checks above: an enemy hit for 40 reaches the parent as 10, while a
		// player hit is ignored and returns false before the parent runs.
		boolean wasHurt = super.hurt(damagesource, amount);
		// Only damage the parent actually applied resets the regeneration counters; blocked or
		// ignored hits leave them running.
		if (wasHurt) {
			lastCombatTime = 0;
			regenTimer = 0;
		}
		return wasHurt;
	}

	// Public getters for the charging state
	public boolean isCharging() {
		// Reads the field, which on the client mirrors the synced state, so renderers can call it
		// on either side.
		return shootState == ShootState.CHARGE_1 || shootState == ShootState.CHARGE_2;
	}

	public float getChargeProgress() {
		if (!isCharging())
			return 0.0f;
		// Ranges from 1/15 to 1.0 while charging and drops to 0 as soon as the shot fires and the
		// state leaves the charge phases.
		return chargeTick / (float) CHARGE_TIME;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// Never despawns by distance, regardless of how far the nearest player is.
		return false;
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	protected void doPush(Entity entityIn) {
	}

	@Override
	protected void pushEntities() {
	}

	@Override
	public boolean fireImmune() {
		return true;
	}

	@Override
	public boolean canBeLeashed() {
		return true;
	}

	@Override
	public boolean isPushedByFluid() {
		return false;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource source) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.hurt"));
	}

	@Override
	public SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.iron_golem.death"));
	}

	@Override
	public EntityDimensions getDefaultDimensions(Pose pose) {
		// Every pose is four times the base size in each dimension, which also scales the
		// collision box.
		return super.getDefaultDimensions(pose).scale(4f);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// AND means the procedure's check must pass in addition to the standard ground placement
		// rules.
		event.register(HostileCivilizationModEntities.TANK_PAZERK_2_FRIENDLY.get(),
				SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) ->
						TankPazerk2naturalspawnProcedure.execute(world),
				RegisterSpawnPlacementsEvent.Operation.AND);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 500 health and 45 armour set the numbers the regeneration threshold and the enemy damage
		// reduction work against.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.33);
		builder = builder.add(Attributes.MAX_HEALTH, 500);
		builder = builder.add(Attributes.ARMOR, 45);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 8);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 1);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
