/*
 * A boss mob that, on the server, counts down per-ability tick cooldowns and picks among a charged
 * beam, a pull, a laser and a jump-slam against its current target. It skips any target matched as
 * a castaway or an ally by name substrings. The beam runs as a three-state machine driven from
 * tick(). The slam is armed by a jump and fires on the first tick the mob is back on the ground.
 * Every 300 ticks it heals injured nearby entities whose type string contains "castaway". It also
 * ignores four damage types, cannot be pushed and never despawns.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.List;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class SmasherausSTAGE2Entity extends Monster {
	/**
	 * Each cooldown is a count of ticks, lowered by one per server tick and floored at zero; an
	 * ability may fire only when its counter reads zero.
	 */
	private int laserCooldown = 0, chainCooldown = 0, skywardSpikeJumpCooldown = 0, repairProtocolCooldown = 0;
	/**
	 * Set by the jump and cleared on the first server tick on which onGround() is true, so exactly
	 * one slam follows each jump.
	 */
	private boolean isJumpingForSpikes = false;

	// Combat constants
	private static final double MELEE_ATTACK_RANGE = 2.5;
	/**
	 * Compared against distanceTo(), which is in plain blocks, not squared.
	 */
	private static final int SPIKE_ATTACK_RANGE = 30;
	/**
	 * 300 ticks, which is 15 seconds at 20 ticks per second.
	 */
	private static final int SPIKE_COOLDOWN = 300;

	// Hyper Beam fields
	private int hyperBeamCooldown = 0;
	private int hyperBeamState = 0; // 0: Cooldown/Idle, 1: Charging, 2: Firing
	/**
	 * Counts ticks within the current beam state and goes back to 0 when charging turns into
	 * firing.
	 */
	private int hyperBeamTimer = 0;
	private static final int HYPER_BEAM_COOLDOWN = 600; // 30 seconds
	private static final int HYPER_BEAM_CHARGE_TIME = 40; // 2 seconds
	private static final int HYPER_BEAM_DURATION = 100; // 5 seconds
	/**
	 * Applied on every firing tick that has a valid target, so a full 100-tick burst deals up to
	 * 500 before any reduction by the target.
	 */
	private static final float HYPER_BEAM_DAMAGE_PER_TICK = 5.0f;

	public SmasherausSTAGE2Entity(EntityType<SmasherausSTAGE2Entity> type, Level world) {
		super(type, world);
		xpReward = 45;
		setNoAi(false);
		setCustomName(Component.literal("SMASHERAUS STAGE 2"));
		setCustomNameVisible(true);
		setPersistenceRequired();
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// The melee reach test compares squared distance with this mob's width squared plus the
		// target's width, not squared. For example, widths of 2 and 0.6 give 4.6, a reach of about
		// 2.14 blocks. The test also needs sensed line of sight.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, false) {
			@Override
			protected boolean canPerformAttack(LivingEntity entity) {
				return this.isTimeToAttack() && this.mob.distanceToSqr(entity) <= (double) (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth()) && this.mob.getSensing().hasLineOfSight(entity);
			}
		});
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0D));
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, Player.class, true));
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal(this, ServerPlayer.class, true));
		this.targetSelector.addGoal(5, new HurtByTargetGoal(this));
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(7, new FloatGoal(this));
	}

	// Castaway detection by entity type, custom name or class name
	private boolean isCastaway(Entity entity) {
		String entityTypeName = entity.getType().toString().toLowerCase();

		if (entityTypeName.contains("castaway"))
			return true;

		if (entity.hasCustomName() && entity.getCustomName() != null) {
			String customName = entity.getCustomName().getString().toLowerCase();
			if (customName.contains("castaway"))
				return true;
		}

		String className = entity.getClass().getSimpleName().toLowerCase();
		if (className.contains("castaway"))
			return true;

		return false;
	}

	// Ally detection - Checks for Smasheraus (both stages), Gunneraus, Raideraus and the Pazerk tanks
	private boolean isAlly(Entity entity) {
		String className = entity.getClass().getSimpleName().toLowerCase();

		// The "smasheraus" substring also matches this class, so the mob never counts itself as a
		// hostile target.
		if (className.contains("smasherausstage2") || className.contains("smasheraus") ||
				className.contains("gunneraus") || className.contains("raideraus") ||
				className.contains("tankpazerk1") || className.contains("tankpazerk2"))
			return true;

		String entityTypeName = entity.getType().toString().toLowerCase();
		// Type names are tested with and without underscores, because the tank entries may appear
		// in either spelling.
		if (entityTypeName.contains("smasherausstage2") || entityTypeName.contains("smasheraus") ||
				entityTypeName.contains("gunneraus") || entityTypeName.contains("raideraus") ||
				entityTypeName.contains("tankpazerk1") || entityTypeName.contains("tank_pazerk_1") ||
				entityTypeName.contains("tankpazerk2") || entityTypeName.contains("tank_pazerk_2"))
			return true;

		return false;
	}

	@Override
	public void tick() {
		super.tick();
		Level level = level();
		// All ability logic runs on the server only; the client sees just the particles and sounds
		// it sends.
		if (!level.isClientSide()) {
			laserCooldown = Math.max(0, laserCooldown - 1);
			chainCooldown = Math.max(0, chainCooldown - 1);
			skywardSpikeJumpCooldown = Math.max(0, skywardSpikeJumpCooldown - 1);
			repairProtocolCooldown = Math.max(0, repairProtocolCooldown - 1);
			hyperBeamCooldown = Math.max(0, hyperBeamCooldown - 1);
			LivingEntity target = this.getTarget();

			if (isJumpingForSpikes && this.onGround()) {
				executeSpikeAttack();
				isJumpingForSpikes = false;
			}

			// Beam timeline: startHyperBeam sets state 1. The timer reaches 40 and firing begins.
			// The timer then counts 1 to 100 during firing, so there are up to 100 beam calls,
			// after which the cooldown is set to 600.
			if (hyperBeamState == 1) {
				hyperBeamTimer++;
				if (hyperBeamTimer >= HYPER_BEAM_CHARGE_TIME) {
					hyperBeamState = 2;
					hyperBeamTimer = 0;
				}
			} else if (hyperBeamState == 2) {
				hyperBeamTimer++;
				if (target != null && !this.isDeadOrDying() && !isCastaway(target) && !isAlly(target)) {
					executeHyperBeam(target);
				}
				// The cooldown is set in the same tick that the state returns to 0, so the state-0
				// block below cannot restart the beam right away.
				if (hyperBeamTimer >= HYPER_BEAM_DURATION) {
					hyperBeamState = 0;
					hyperBeamCooldown = HYPER_BEAM_COOLDOWN;
				}
			}

			// Only state 0 reaches the other abilities, so nothing else fires while the beam
			// charges or fires.
			if (hyperBeamState == 0 && target != null && !this.isDeadOrDying() && !isCastaway(target) && !isAlly(target)) {
				if (isCastaway(target) || isAlly(target))
					return;
				double distanceToTarget = this.distanceTo(target);
				// The beam takes priority, and the return also skips the repair check for this
				// tick. repairProtocolCooldown stays at zero, so repair simply runs on the next
				// tick.
				if (hyperBeamCooldown == 0 && distanceToTarget > MELEE_ATTACK_RANGE && hasLineOfSight(target)) {
					startHyperBeam();
					return;
				}
				// The chains run before the laser, so when both are ready in one tick the laser
				// hits a target that has just been given its pull velocity.
				if (distanceToTarget < 16 && hasLineOfSight(target)) {
					if (chainCooldown == 0 && distanceToTarget > MELEE_ATTACK_RANGE) {
						useHellbindChains(target);
						chainCooldown = 200;
					}
					if (laserCooldown == 0 && distanceToTarget > MELEE_ATTACK_RANGE) {
						fireLaserAt(target);
						laserCooldown = 100;
					}
				}
				// Unlike the other ranged abilities, the jump needs no line of sight, only a
				// distance between 2.5 and 30 blocks.
				if (skywardSpikeJumpCooldown == 0 && distanceToTarget > MELEE_ATTACK_RANGE
						&& distanceToTarget <= SPIKE_ATTACK_RANGE) {
					startSkywardSpikeJump(target);
					skywardSpikeJumpCooldown = SPIKE_COOLDOWN;
				}
			}

			// Runs whether or not there is a target.
			if (repairProtocolCooldown == 0) {
				repairProtocol();
				repairProtocolCooldown = 300;
			}
		}
	}

	/**
	 * Only changes state and plays a cue; no damage is dealt until state 2.
	 */
	private void startHyperBeam() {
		this.hyperBeamState = 1;
		this.hyperBeamTimer = 0;
		level().playSound(null, this.blockPosition(), SoundEvents.WITHER_SKELETON_STEP, this.getSoundSource(), 1.0f, 0.5f);
	}

	private void executeHyperBeam(LivingEntity target) {
		if (!(level() instanceof ServerLevel))
			return;
		ServerLevel serverLevel = (ServerLevel) level();

		if (isCastaway(target) || isAlly(target))
			return;
		// The ray goes from eye to eye and stops at the first visual block, so the particle beam
		// ends at a wall when one is in the way.
		Vec3 startVec = this.getEyePosition(), endVec = target.getEyePosition();
		BlockHitResult blockHitResult = level().clip(new ClipContext(startVec, endVec, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, this));
		Vec3 laserTargetPos = blockHitResult.getLocation();
		double distance = startVec.distanceTo(laserTargetPos);
		Vec3 direction = laserTargetPos.subtract(startVec).normalize();

		// One particle group every 0.5 blocks; a 10-block beam therefore makes 20 steps and 140
		// particles per tick.
		for (double i = 0; i < distance; i += 0.5) {
			Vec3 pos = startVec.add(direction.scale(i));
			serverLevel.sendParticles(ParticleTypes.END_ROD, pos.x, pos.y, pos.z, 2, 0.05, 0.05, 0.05, 0);
			serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, pos.x, pos.y, pos.z, 1, 0.05, 0.05, 0.05, 0);
			serverLevel.sendParticles(ParticleTypes.FLAME, pos.x, pos.y, pos.z, 1, 0.05, 0.05, 0.05, 0);
			serverLevel.sendParticles(ParticleTypes.CRIT, pos.x, pos.y, pos.z, 3, 0.1, 0.1, 0.1, 0);
		}

		// Damage lands when no block is hit, or when the hit point lies within the target's width
		// of its eyes. For a width of 0.6, the hit must be within 0.6 blocks, which is 0.36
		// squared.
		if (blockHitResult.getType() == HitResult.Type.MISS
				|| blockHitResult.getLocation().distanceToSqr(endVec) < target.getBbWidth() * target.getBbWidth()) {
			// Clearing invulnerableTime lets the 5 damage land on every tick; otherwise the hurt
			// cooldown would swallow most of the burst.
			target.invulnerableTime = 0;
			target.hurt(damageSources().magic(), HYPER_BEAM_DAMAGE_PER_TICK);
			target.setRemainingFireTicks(40);
		}
		level().playSound(null, this.blockPosition(), SoundEvents.WITHER_SHOOT, this.getSoundSource(), 2.0f, 1.0f);
	}

	private void startSkywardSpikeJump(LivingEntity target) {
		this.isJumpingForSpikes = true;
		// Adds 1.0 upward to the current velocity; the slam itself waits in tick() for the
		// landing.
		this.setDeltaMovement(this.getDeltaMovement().add(0, 1.0, 0));
	}

	private void executeSpikeAttack() {
		if (!(level() instanceof ServerLevel))
			return;
		ServerLevel serverLevel = (ServerLevel) level();

		// Four flat lines along the compass axes. Each has 30 points one block apart, 120 points
		// in all, all at the mob's own Y whatever the terrain.
		Vec3[] directions = {new Vec3(0, 0, 1), new Vec3(0, 0, -1), new Vec3(1, 0, 0), new Vec3(-1, 0, 0)};
		ParticleOptions spikeParticles = new BlockParticleOption(ParticleTypes.BLOCK, Blocks.OBSIDIAN.defaultBlockState());

		for (Vec3 dir : directions) {
			for (int i = 1; i <= 30; i++) {
				double x = this.getX() + dir.x * i, y = this.getY(), z = this.getZ() + dir.z * i;
				serverLevel.sendParticles(spikeParticles, x, y + 0.1, z, 30, 0.5, 1.0, 0.5, 0.1);
				serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, x, y + 1.0, z, 1, 0, 0, 0, 0);
				serverLevel.sendParticles(ParticleTypes.SMOKE, x, y + 0.5, z, 10, 0.5, 0.5, 0.5, 0.05);
				// Each point checks a 4 by 4 by 4 box that reaches 1 below and 3 above.
				// Neighbouring boxes overlap, so one entity can fall in several boxes and be hurt
				// once per box.
				AABB spikeArea = new AABB(x - 2, y - 1, z - 2, x + 2, y + 3, z + 2);
				List<LivingEntity> hitEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, spikeArea);
				for (LivingEntity entity : hitEntities) {
					if (entity == this || isCastaway(entity) || isAlly(entity))
						continue;
					// Three times the attack damage attribute, so 39 with the base value of 13 set
					// in createAttributes.
					float damage = (float) (this.getAttributeValue(Attributes.ATTACK_DAMAGE) * 3);
					entity.hurt(damageSources().mobAttack(this), damage);
					// Only the vertical speed is replaced, set to 2.0 upward; horizontal motion is
					// kept.
					entity.setDeltaMovement(entity.getDeltaMovement().x(), 2.0, entity.getDeltaMovement().z());
				}
			}
		}
		level().playSound(null, this.blockPosition(), SoundEvents.GRAVEL_BREAK, this.getSoundSource(), 2.0f, 0.5f);
	}

	private void repairProtocol() {
		if (!(level() instanceof ServerLevel))
			return;
		ServerLevel serverLevel = (ServerLevel) level();

		// Reaches 10 blocks sideways and 5 up or down beyond the mob's own box.
		AABB area = this.getBoundingBox().inflate(10.0D, 5.0D, 10.0D);
		List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, area);
		for (LivingEntity entity : nearbyEntities) {
			String entityTypeName = entity.getType().toString().toLowerCase();
			// Matches only the type string, not the custom-name or class-name checks that
			// isCastaway also uses.
			if (entity != this && entityTypeName.contains("castaway")) {
				if (entity.getHealth() < entity.getMaxHealth()) {
					// Heals 15% of the entity's maximum health; an entity with 40 maximum gets 6
					// back.
					float healingAmount = entity.getMaxHealth() * 0.15F;
					entity.heal(healingAmount);
					if (serverLevel instanceof ServerLevel) {
						Vec3 start = this.position().add(0, this.getBbHeight() / 2, 0);
						Vec3 end = entity.position().add(0, entity.getBbHeight() / 2, 0);
						for (int i = 0; i < 20; i++) {
							// t runs from 0 to 0.95, so the 20 hearts run from mid-height to
							// mid-height, each jittered by up to 0.25 blocks per axis.
							double t = i / 20.0;
							double x = Mth.lerp(t, start.x, end.x) + (this.random.nextDouble() - 0.5) * 0.5;
							double y = Mth.lerp(t, start.y, end.y) + (this.random.nextDouble() - 0.5) * 0.5;
							double z = Mth.lerp(t, start.z, end.z) + (this.random.nextDouble() - 0.5) * 0.5;
							serverLevel.sendParticles(ParticleTypes.HEART, x, y, z, 1, 0, 0, 0, 0);
						}
					}
				}
			}
		}
	}

	private void fireLaserAt(LivingEntity target) {
		if (isCastaway(target) || isAlly(target)) 
			return;

		// Damage is dealt instantly and without its own block check; tick() only calls this after
		// hasLineOfSight passes.
		target.hurt(target.damageSources().indirectMagic(this, this), 14.0F);
		double dx = target.getX() - this.getX(), dy = target.getY(0.5) - this.getY(1.0), dz = target.getZ() - this.getZ();
		int steps = 24;
		if (level() instanceof ServerLevel serverLevel) {
			for (int i = 0; i < steps; ++i) {
				// Starts at the top of this mob's box and aims at the target's mid-height. i/steps
				// stops at 23/24, so the trail ends just short of the target, where the explosion
				// particle marks the hit.
				double px = this.getX() + dx * i / steps, py = this.getY(1.0) + dy * i / steps, pz = this.getZ() + dz * i / steps;
				serverLevel.sendParticles(ParticleTypes.CRIT, px, py, pz, 1, 0, 0, 0, 0);
				serverLevel.sendParticles(ParticleTypes.SMOKE, px, py, pz, 1, 0, 0, 0, 0);
				serverLevel.sendParticles(ParticleTypes.FLAME, px, py, pz, 1, 0, 0, 0, 0);
			}
			serverLevel.sendParticles(ParticleTypes.EXPLOSION, target.getX(), target.getY() + 1.0, target.getZ(), 1, 0, 0, 0, 0);
		}
		level().playSound(null, this.blockPosition(), SoundEvents.WITHER_SHOOT, this.getSoundSource(), 1.5f, 1.0f);
	}

	private void useHellbindChains(LivingEntity target) {
		if (isCastaway(target) || isAlly(target))
			return;

		if (!(level() instanceof ServerLevel))
			return;
		ServerLevel serverLevel = (ServerLevel) level();

		// Same trail shape as the laser, but 16 steps long.
		double dx = target.getX() - this.getX(), dy = target.getY(0.5) - this.getY(1.0), dz = target.getZ() - this.getZ();
		int steps = 16;
		for (int i = 0; i < steps; ++i) {
			double px = this.getX() + dx * i / steps, py = this.getY(1.0) + dy * i / steps, pz = this.getZ() + dz * i / steps;
			serverLevel.sendParticles(ParticleTypes.SCRAPE, px, py, pz, 1, 0, 0, 0, 0);
			serverLevel.sendParticles(ParticleTypes.SMOKE, px, py, pz, 1, 0, 0, 0, 0);
		}

		// The velocity is the offset times 0.4, not a fixed speed. Ground friction keeps about 55% of
		// it each tick, so the target slides about 2.2 times that first step and stops next to the mob.
		double pullStrength = 0.4D, motionX = (this.getX() - target.getX()) * pullStrength, motionY = (this.getY() - target.getY()) * 0.1, motionZ = (this.getZ() - target.getZ()) * pullStrength;
		target.setDeltaMovement(motionX, motionY, motionZ);
		// Makes the server sync the new velocity to the target's client, which matters for
		// players, whose movement is client-driven.
		target.hurtMarked = true;
		// Amplifier 4 is Slowness V, lasting 40 ticks (2 seconds).
		target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 4));
		level().playSound(null, this.blockPosition(), SoundEvents.BLAZE_SHOOT, this.getSoundSource(), 1.0f, 0.5f);
	}

	private boolean hasLineOfSight(LivingEntity target) {
		// Only visual block shapes block the ray; fluids and entities are ignored.
		return level().clip(new ClipContext(this.getEyePosition(), target.getEyePosition(), ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, this))
				.getType() == HitResult.Type.MISS;
	}

	public MobCategory getMobCategory() {
		return MobCategory.MONSTER;
	}

	/**
	 * Together with setPersistenceRequired in the constructor, this keeps the mob from despawning
	 * at any distance.
	 */
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	public SoundEvent getHurtSound(DamageSource ds) {
		return SoundEvents.IRON_GOLEM_HURT;
	}

	public SoundEvent getDeathSound() {
		return SoundEvents.IRON_GOLEM_DEATH;
	}

	/**
	 * Only these four exact damage types are refused, with a false return; all other types reach
	 * the normal handling.
	 */
	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		if (damagesource.is(DamageTypes.IN_FIRE))
			return false;
		if (damagesource.is(DamageTypes.FALL))
			return false;
		if (damagesource.is(DamageTypes.LIGHTNING_BOLT))
			return false;
		if (damagesource.is(DamageTypes.EXPLOSION))
			return false;
		return super.hurt(damagesource, amount);
	}

	public boolean fireImmune() {
		return true;
	}

	public boolean isPushable() {
		return false;
	}

	/**
	 * Both push hooks are left empty, so collisions neither move this mob nor let it shove others.
	 */
	protected void doPush(Entity entityIn) {
	}

	protected void pushEntities() {
	}

	/**
	 * Spawning needs the usual monster checks, open sky and a block below tagged as a valid spawn.
	 * AND combines this with any other predicate registered for the type.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		event.register(HostileCivilizationModEntities.SMASHERAUS_STAGE_2.get(), SpawnPlacementTypes.ON_GROUND,
			Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
			(entityType, world, reason, pos, random) -> (Monster.checkMobSpawnRules(entityType, world, reason, pos, random)
				&& world.canSeeSky(pos) && world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)), RegisterSpawnPlacementsEvent.Operation.AND);
	}

	/**
	 * 500 health and 15 armor suit a boss. The attack damage of 13 also sets the slam damage.
	 * Follow range 48 is wider than the 30-block slam range.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.4);
		builder = builder.add(Attributes.MAX_HEALTH, 500);
		builder = builder.add(Attributes.ARMOR, 15);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 13);
		builder = builder.add(Attributes.FOLLOW_RANGE, 48);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 12);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 8);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
