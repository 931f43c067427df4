/*
 * A heavily armoured hostile boss mob that fights players in melee and, on the server, runs three
 * ranged attacks: a ring of arrows fired around itself, a rain of arrows dropped onto its target,
 * and a pair of homing fireballs. All ranged logic runs from tick on every second game tick,
 * driven by per-attack cooldown counters and two multi-step sequence states. The current target is
 * cached and shared with the arrow and fireball subclasses, so projectiles in flight read the same
 * cached value. Projectiles skip castaways, allies and their owner, and the hurt override ignores
 * damage from any raider's projectiles as well as fire, explosion and fall damage.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class RaiderausEntity extends Monster {
	/**
	 * Cooldowns count processed ticks, and tick only processes even ticks, so one unit is two game
	 * ticks. Starting at 0 makes every attack available on the first processed tick that has a
	 * target in range. The counters keep going negative while idle, which the <= 0 checks accept.
	 */
	private int arrowBarrageCooldown = 0;
	private int arrowRainCooldown = 0;
	private int fireballCooldown = 0;
	/**
	 * Step counter for the arrow ring sequence; it is only advanced while isBarrageActive is set.
	 */
	private int arrowBarrageTick = 0;
	private boolean isBarrageActive = false;
	/**
	 * Step counter for the two-fireball sequence, advanced only while isFireballSequenceActive is
	 * set.
	 */
	private int fireballSequenceTick = 0;
	private boolean isFireballSequenceActive = false;


	/**
	 * Shared by tick, the attack methods and every live homing fireball, so each of their calls to
	 * getCachedTarget uses up the same refresh budget.
	 */
	private LivingEntity cachedTarget = null;
	private int targetCacheTimer = 0;

	public RaiderausEntity(EntityType<RaiderausEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		this.setNoAi(false);
		this.setCustomName(Component.literal("RAIDERAUS"));
		this.setCustomNameVisible(true);
		// Together with removeWhenFarAway returning false, this keeps the mob from despawning.
		this.setPersistenceRequired();
		this.refreshDimensions();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
			protected double getAttackReachSqr(LivingEntity entity) {
				// Squared reach is own width squared plus the target's plain width. For example,
				// widths 1.4 and 0.6 give 1.96 + 0.6 = 2.56, a reach of about 1.6 blocks.
				return (double) (mob.getBbWidth() * mob.getBbWidth() + entity.getBbWidth());
			}
		});
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0));



		this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
		// Both player goals pass false for the sight and reach checks, so a player can be picked
		// without line of sight or a path. A lower number means a higher priority.
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, false, false));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, ServerPlayer.class, false, false));
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(7, new FloatGoal(this));
	}


	/**
	 * Returns true if "castaway" appears anywhere in the entity type string, the custom name or
	 * the class simple name. Any one of the three is enough.
	 */
	private boolean isCastaway(Entity entity) {
		String entityTypeName = entity.getType().toString().toLowerCase();
		if (entityTypeName.contains("castaway")) {
			return true;
		}
		if (entity.hasCustomName() && entity.getCustomName() != null) {
			String customName = entity.getCustomName().getString().toLowerCase();
			if (customName.contains("castaway")) {
				return true;
			}
		}
		String className = entity.getClass().getSimpleName().toLowerCase();
		if (className.contains("castaway")) {
			return true;
		}
		return false;
	}

	// Allies are recognised by class name or entity type id
	private boolean isAlly(Entity entity) {
		String className = entity.getClass().getSimpleName().toLowerCase();
		if (className.contains("smasherausstage2") || className.contains("smasheraus") ||
				className.contains("gunneraus") || className.contains("raideraus") ||
				className.contains("tankpazerk2") || className.contains("tankpazerk1")) {
			return true;
		}
		String entityTypeName = entity.getType().toString().toLowerCase();
		if (entityTypeName.contains("smasherausstage2") || entityTypeName.contains("smasheraus") ||
				entityTypeName.contains("raideraus") || entityTypeName.contains("gunneraus") ||
				entityTypeName.contains("tankpazerk1") || entityTypeName.contains("tank_pazerk_1") ||
				entityTypeName.contains("tankpazerk2") || entityTypeName.contains("tank_pazerk_2")) {
			return true;
		}
		return false;
	}

	// Refreshes the target only every 10 calls
	private LivingEntity getCachedTarget() {
		// The first call refreshes the value, because the timer starts at 0. The next nine calls
		// return that stored target even if the real target has changed or died.
		if (targetCacheTimer <= 0) {
			cachedTarget = this.getTarget();
			targetCacheTimer = 10;
		}
		targetCacheTimer--;
		return cachedTarget;
	}

	@Override
	public void tick() {
		super.tick();
		if (!this.level().isClientSide()) {
			// Odd ticks return before any cooldown or sequence work, which halves the rate of all
			// ranged logic.
			if (this.tickCount % 2 != 0) {
				return;
			}
			arrowBarrageCooldown--;
			arrowRainCooldown--;
			fireballCooldown--;

			if (isBarrageActive) {
				arrowBarrageTick++;
				// The counter is incremented before this check, so three rings fire 10, 20 and 30
				// steps after activation, 20 game ticks apart. Reaching 30 ends the sequence.
				if (arrowBarrageTick == 10 || arrowBarrageTick == 20 || arrowBarrageTick == 30) {
					shootArrowsAround();
				}
				if (arrowBarrageTick >= 30) {
					isBarrageActive = false;
					arrowBarrageTick = 0;
				}
			}

			if (isFireballSequenceActive) {
				fireballSequenceTick++;
				// Activation happens later in the same tick, so step 1 fires on the next processed
				// tick. The second fireball fires at step 20, 38 game ticks later.
				if (fireballSequenceTick == 1) {
					shootSingleFireball();
				} else if (fireballSequenceTick == 20) {
					shootSingleFireball();
					isFireballSequenceActive = false;
					fireballSequenceTick = 0;
				}
			}

			LivingEntity target = getCachedTarget();
			// Targets that match isCastaway get no ranged attacks at all, although the melee goal
			// still applies.
			if (target != null && !isCastaway(target)) {
				double distance = this.distanceTo(target);

				// Ranges are centre-to-centre distances: under 16 blocks for the ring, under 20
				// for the rain and under 32 for the fireballs. Each cooldown starts when its
				// attack is triggered. For the ring, 120 steps means 240 game ticks, and this
				// includes its own 30-step run.
				if (arrowBarrageCooldown <= 0 && distance < 16 && !isBarrageActive) {
					isBarrageActive = true;
					arrowBarrageCooldown = 120;
				}
				if (arrowRainCooldown <= 0 && distance < 20) {
					// The rain is not sequenced; all of its arrows spawn during this call. Its
					// 200-step cooldown is 400 game ticks.
					ArrowRain(target);
					arrowRainCooldown = 200;
				}

				if (fireballCooldown <= 0 && distance < 32 && !isFireballSequenceActive) {
					isFireballSequenceActive = true;
					fireballSequenceTick = 0;
					fireballCooldown = 100;
				}
			}
		}
	}

	private void shootArrowsAround() {
		if (level() instanceof ServerLevel serverLevel) {
			LivingEntity target = getCachedTarget();
			// The target is only checked for null. The arrows are never aimed at it.
			if (target == null) return;
			// Arrows are spaced 360/24 = 15 degrees apart. Sin feeds X and cos feeds Z, so arrow 0
			// heads toward +Z and arrow 6 (90 degrees) toward +X.
			int numberOfArrows = 24;
			for (int i = 0; i < numberOfArrows; i++) {
				double angle = Math.toRadians((360.0 / numberOfArrows) * i);
				double speed = 1.5;
				double motionX = speed * Math.sin(angle);
				double motionZ = speed * Math.cos(angle);

				Arrow arrow = new Arrow(EntityType.ARROW, this.level()) {
					@Override
					protected void onHitEntity(EntityHitResult result) {
						Entity hitEntity = result.getEntity();
						// The arrow is discarded instead of dealing damage when it hits a
						// castaway, an ally or the raider that owns it.
						if (isCastaway(hitEntity) || isAlly(hitEntity) || hitEntity == this.getOwner()) {
							this.discard();
						} else {
							super.onHitEntity(result);
						}
					}

					@Override
					public void tick() {
						super.tick();
						// Arrows that have sat in a block for 200 ticks are removed, so repeated
						// barrages do not pile up entities.
						if (this.inGroundTime >= 200) {
							this.discard();
						}
					}
				};

				arrow.setPos(this.getX(), this.getY() + 1.5, this.getZ());
				// Projectile.shoot normalises the vector, so the speed variable only sets the
				// angle: 0.25 up against 1.5 across is about 9.5 degrees upward. The actual speed
				// is the 1.0F velocity, with a small random spread.
				arrow.shoot(motionX, 0.25, motionZ, 1.0F, 1.0F);
				arrow.setCritArrow(true);
				arrow.setOwner(this);
				arrow.addTag("raideraus_arrow");
				serverLevel.addFreshEntity(arrow);
			}
		}
	}

	private void ArrowRain(LivingEntity target) {
		if (level() instanceof ServerLevel serverLevel) {
			Random random = new Random();
			int gridSize = 15;
			double spacing = 1.0;
			// The grid is 15 by 15, which makes 225 arrows one block apart. The start sits 7.5
			// blocks before the target, so cells run from -7.5 to +6.5 blocks around it. Each cell
			// also gets a random jitter of up to 0.25 blocks in X and Z.
			double startX = target.getX() - (gridSize / 2.0 * spacing);
			double startZ = target.getZ() - (gridSize / 2.0 * spacing);

			for (int x = 0; x < gridSize; x++) {
				for (int z = 0; z < gridSize; z++) {
					double randomOffsetX = (random.nextDouble() - 0.5) * 0.5;
					double randomOffsetZ = (random.nextDouble() - 0.5) * 0.5;
					double arrowX = startX + (x * spacing) + randomOffsetX;
					double arrowZ = startZ + (z * spacing) + randomOffsetZ;

					Arrow arrow = new Arrow(EntityType.ARROW, this.level()) {
						@Override
						protected void onHitEntity(EntityHitResult result) {
							Entity hitEntity = result.getEntity();
							if (isCastaway(hitEntity) || isAlly(hitEntity) || hitEntity == this.getOwner()) {
								this.discard();
							} else {
								if (hitEntity instanceof LivingEntity livingHitEntity) {
									Random rand = new Random();
									// A 50/50 roll applies either Poison or Slowness at amplifier
									// 1 (level II) for 300 ticks, before the normal arrow damage.
									if (rand.nextBoolean()) {
										livingHitEntity.addEffect(new MobEffectInstance(MobEffects.POISON, 300, 1));
									} else {
										livingHitEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 300, 1));
									}
								}
								super.onHitEntity(result);
							}
						}

						@Override
						public double getBaseDamage() {
							// A fixed base damage of 10 replaces the arrow's normal base value.
							return 10.0;
						}

						@Override
						public void tick() {
							super.tick();
							if (this.inGroundTime >= 200) {
								this.discard();
							}
						}
					};

					// Arrows spawn 20 blocks above the target's feet and are shot straight down
					// with zero inaccuracy.
					arrow.setPos(arrowX, target.getY() + 20, arrowZ);
					arrow.shoot(0, -1.5, 0, 1.5F, 0.0F);
					arrow.setCritArrow(true);
					arrow.setOwner(this);
					arrow.addTag("raideraus_arrow");
					serverLevel.addFreshEntity(arrow);
				}
			}
		}
	}

	private void shootSingleFireball() {
		if (level() instanceof ServerLevel serverLevel) {
			LivingEntity target = getCachedTarget();
			if (target == null) return;

			float speed = 2.0F;
			int fireballPower = 0;

			LargeFireball fireball = new LargeFireball(EntityType.FIREBALL, serverLevel) {
				@Override
				protected void onHit(HitResult result) {
					// super.onHit is never called, so the vanilla fireball explosion never
					// happens. Only customExplode runs, and every hit (block or entity) removes
					// the fireball. A hit on a protected entity removes it silently.
					boolean hitProtectedEntity = false;

					if (result.getType() == HitResult.Type.ENTITY) {
						EntityHitResult entityHit = (EntityHitResult) result;
						Entity hitEntity = entityHit.getEntity();
						if (isCastaway(hitEntity) || isAlly(hitEntity) || hitEntity == this.getOwner()) {
							hitProtectedEntity = true;
						}
					}

					if (!hitProtectedEntity) {
						// Power 2.0 gives a damage radius of 4 blocks in customExplode.
						RaiderausEntity.this.customExplode(this.level(), this.getX(), this.getY(), this.getZ(), 2.0F);
					}

					this.discard();
				}

				// Homes in on the current target every tick
				@Override
				public void tick() {
					super.tick();
					LivingEntity owner = (LivingEntity) this.getOwner();
					LivingEntity currentTarget = RaiderausEntity.this.getCachedTarget();
					if (owner != null && currentTarget != null) {
						// The fireball is re-aimed at the cached target's eyes at a constant speed
						// of 2 on every tick. Because the cache refreshes only after ten calls, it
						// may chase a stale target.
						Vec3 currentDirection = currentTarget.getEyePosition().subtract(this.position()).normalize();
						this.setDeltaMovement(currentDirection.scale(speed));
					}
				}
			};

			fireball.setPos(this.getX(), this.getY() + 1.5, this.getZ());

			// The initial velocity already points at the target's eyes, so homing only corrects
			// the course later.
			Vec3 direction = target.getEyePosition().subtract(fireball.position()).normalize();
			fireball.setDeltaMovement(direction.scale(speed));

			fireball.setOwner(this);
			fireball.addTag("raideraus_fireball");

			serverLevel.addFreshEntity(fireball);
		}
	}

	private void customExplode(Level level, double x, double y, double z, float power) {
		if (level.isClientSide) return;

		// The pitch is (1 ± up to 0.2) × 0.7, which falls between 0.56 and 0.84.
		level.playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.HOSTILE, 2.0F, (1.0F + (level.random.nextFloat() - level.random.nextFloat()) * 0.2F) * 0.7F);

		if (level instanceof ServerLevel serverLevel) {
			// Particles are sent from the server to clients. No blocks are touched by this
			// explosion.
			serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, x, y, z, 3, 0.0, 0.0, 0.0, 0.0);
			serverLevel.sendParticles(ParticleTypes.EXPLOSION, x, y, z, 15, 2.0, 2.0, 2.0, 0.0);
			serverLevel.sendParticles(ParticleTypes.LAVA, x, y, z, 30, 2.0, 2.0, 2.0, 0.0);
			serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 20, 2.0, 2.0, 2.0, 0.1);
			serverLevel.sendParticles(ParticleTypes.FLAME, x, y, z, 40, 2.5, 2.5, 2.5, 0.2);
		}
		// The search box is a cube with half-width radius. The distance check below drops entities
		// in its corners that lie beyond the sphere.
		float radius = power * 2.0F;

		// Only players and "friendly"/"harko" entities take damage; damage falls off with distance
		level.getEntitiesOfClass(LivingEntity.class, new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius))
				.forEach(entity -> {
					// Castaways and allies are skipped before the player and name checks, so an
					// entity that matches both lists is never damaged.
					if (isCastaway(entity) || isAlly(entity)) {
						return;
					}

					boolean shouldDamage = false;

					if (entity instanceof Player || entity instanceof ServerPlayer) {
						shouldDamage = true;
					} else {
						String entityTypeName = entity.getType().toString().toLowerCase();
						String customName = entity.hasCustomName() && entity.getCustomName() != null ?
								entity.getCustomName().getString().toLowerCase() : "";
						String className = entity.getClass().getSimpleName().toLowerCase();

						if (entityTypeName.contains("friendly") || entityTypeName.contains("harko") ||
								customName.contains("friendly") || customName.contains("harko") ||
								className.contains("friendly") || className.contains("harko")) {
							shouldDamage = true;
						}
					}

					if (shouldDamage) {
						double distance = Math.sqrt(entity.distanceToSqr(x, y, z));
						if (distance <= radius) {
							// Damage falls linearly from power × 5 at the centre to 0 at the edge.
							// With power 2 and radius 4: 10 at distance 0, 5 at distance 2, and 0
							// at distance 4.
							float damage = (1.0F - (float) (distance / radius)) * power * 5.0F;
							// The raider is both the cause and the direct source of the explosion.
							// The hurt override below would ignore this damage type on the raider
							// itself anyway.
							entity.hurt(this.damageSources().explosion(this, this), damage);
						}
					}
				});
	}


	public MobCategory getClassification(boolean forSpawnCount) {
		return MobCategory.MISC;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty,
										MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		return retval;
	}

	protected void playStepSound(BlockPos pos, BlockState blockIn) {
		this.playSound(SoundEvents.IRON_GOLEM_STEP, 0.15f, 1);
	}

	protected SoundEvent getHurtSound(DamageSource ds) {
		return SoundEvents.IRON_GOLEM_HURT;
	}

	protected SoundEvent getDeathSound() {
		return SoundEvents.IRON_GOLEM_DEATH;
	}

	public boolean isPushable() {
		return false;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Damage from any projectile owned by any RaiderausEntity is refused, so raiders cannot
		// hurt each other with arrows or fireballs.
		if (source.getDirectEntity() instanceof Projectile projectile &&
				projectile.getOwner() instanceof RaiderausEntity) {
			return false;
		}

		// Fire, explosion and fall damage are fully ignored, on top of fireImmune.
		if (source.is(DamageTypeTags.IS_FIRE) || source.is(DamageTypeTags.IS_EXPLOSION) || source.is(DamageTypeTags.IS_FALL)) {
			return false;
		}

		return super.hurt(source, amount);
	}

	public boolean fireImmune() {
		return true;
	}

	/**
	 * The two empty push overrides, together with isPushable, stop the mob from pushing others or
	 * being pushed.
	 */
	protected void doPush(Entity entityIn) {
	}

	protected void pushEntities() {
	}

	/**
	 * Refusing every effect means the mob is immune to all potion and status effects.
	 */
	public boolean canBeAffected(MobEffectInstance potioneffectIn) {
		return false;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// Spawning requires the normal monster rules, an open view of the sky and a block below
		// that is in the VALID_SPAWN tag. Operation.AND combines this with any other registered
		// predicate.
		event.register(HostileCivilizationModEntities.RAIDERAUS.get(), SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) ->
						(Monster.checkMobSpawnRules(entityType, world, reason, pos, random)
								&& ((world.canSeeSky(pos)) &&
								(world.getBlockState(pos.below())).is(BlockTags.VALID_SPAWN))),
				RegisterSpawnPlacementsEvent.Operation.AND);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.35);
		// 400 health and 10 armour make the mob a high-durability boss. Knockback resistance is
		// capped by the attribute's own range, so a value of 5 acts as full resistance.
		builder = builder.add(Attributes.MAX_HEALTH, 400);
		builder = builder.add(Attributes.ARMOR, 10.0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 14.0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 5);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
