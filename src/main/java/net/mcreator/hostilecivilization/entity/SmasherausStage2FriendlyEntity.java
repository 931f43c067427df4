/*
 * Defines a tamed companion mob that fights for its owner with timed special attacks, all run from
 * the server tick. Each tick counts down five ability cooldowns and tracks quiet time for
 * self-regeneration. It also drives a three-state hyper beam (idle, charging, firing). While the
 * beam is idle and a target is held, the mob may fire a laser, pull with chains, start the beam or
 * leap for a ground-spike wave. isAlliedTo gates every damaging ability and also filters incoming
 * damage in hurt, and a spawn-egg spawn tames the mob to the nearest player.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class SmasherausStage2FriendlyEntity extends TamableAnimal {

	/**
	 * Ability cooldowns in ticks; tick lowers each by one down to zero, and each ability resets
	 * only its own cooldown when it fires.
	 */
	private int laserCooldown = 0;
	private int chainCooldown = 0;
	private int skywardSpikeJumpCooldown = 0;
	private int repairProtocolCooldown = 0;

	/**
	 * Set when the spike leap starts; tick runs the spike wave on a later tick that finds the mob
	 * on the ground, then clears it.
	 */
	private boolean isJumpingForSpikes = false;
	/**
	 * Distances in blocks. The beam and the leap only start beyond MELEE_ATTACK_RANGE.
	 * SPIKE_ATTACK_RANGE is both the farthest distance a leap can start from and the number of
	 * one-block steps in each spike line.
	 */
	private static final double MELEE_ATTACK_RANGE = 2.5;
	private static final int SPIKE_ATTACK_RANGE = 30;
	private static final int SPIKE_COOLDOWN = 300;
	
	private int hyperBeamCooldown = 0;
	// 0 = idle, 1 = charging, 2 = firing
	private int hyperBeamState = 0;
	/**
	 * Counts ticks within the current beam state and is reset to zero when charging begins and
	 * when firing begins.
	 */
	private int hyperBeamTimer = 0;
	/**
	 * A full beam cycle is 40 charging ticks, then 100 firing ticks of 5 damage each (up to 500 if
	 * every tick lands), then 600 ticks of cooldown.
	 */
	private static final int HYPER_BEAM_COOLDOWN = 600;
	private static final int HYPER_BEAM_CHARGE_TIME = 40;
	private static final int HYPER_BEAM_DURATION = 100;
	private static final float HYPER_BEAM_DAMAGE_PER_TICK = 5f;
	
	private int regenTimer = 0;
	/**
	 * Counts consecutive server ticks with no target and no last attacker; combat in tick and any
	 * landed damage in hurt reset it to zero.
	 */
	private int lastCombatTime = 0;
	/**
	 * Regeneration starts once the quiet count exceeds 100 ticks and then heals every 20 ticks: 2
	 * health, or 3 while below a quarter of max health (137.5 of the base 550).
	 */
	private static final int COMBAT_TIMEOUT = 100;
	private static final int REGEN_INTERVAL = 20;
	private static final float REGEN_AMOUNT = 2.0f;
	
	/**
	 * Every instance gets the same visible name and is marked persistent; removeWhenFarAway also
	 * returns false, so distance never removes it.
	 */
	public SmasherausStage2FriendlyEntity(EntityType<SmasherausStage2FriendlyEntity> type, Level world) {
		super(type, world);
		xpReward = 45;
		setNoAi(false);
		this.setCustomName(Component.literal("Smasheraus STAGE 2 Friendly"));
		this.setCustomNameVisible(true);
		this.setPersistenceRequired();
	}


	/**
	 * Returns no offspring, and isFood accepts no item.
	 */
	@Nullable
	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	@Override
	public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
		return super.getAddEntityPacket(serverEntity);
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return false;
	}

	/**
	 * True only when both mobs are tame and share a non-null owner UUID, so two untamed mobs never
	 * match each other.
	 */
	private boolean isSameOwner(TamableAnimal other) {
		return this.isTame() && other.isTame() && 
			   this.getOwnerUUID() != null && 
			   this.getOwnerUUID().equals(other.getOwnerUUID());
	}

	/**
	 * Allies are this mob's own owner (when tame) and any of the listed companion types tamed by
	 * the same owner; anything else falls back to the superclass rule. Every damaging ability and
	 * hurt consult this check, so a type added here is also shielded from those.
	 */
	@Override
	public boolean isAlliedTo(Entity entity) {
		if (entity instanceof LivingEntity livingEntity) {
			if (this.isTame() && this.isOwnedBy(livingEntity)) {
				return true;
			}
		}

		if (entity instanceof SmasherausFriendlyEntity smasherausFriendly) {
			if (this.isSameOwner(smasherausFriendly)) {
				return true;
			}
		}

		if (entity instanceof SmasherausStage2FriendlyEntity smasherausStage2) {
			if (this.isSameOwner(smasherausStage2)) {
				return true;
			}
		}

		if (entity instanceof RaiderausFriendlyEntity raiderausFriendly) {
			if (this.isSameOwner(raiderausFriendly)) {
				return true;
			}
		}
		
		if (entity instanceof RiaderausStage2FriendlyEntity riaderausStage2) {
			if (this.isSameOwner(riaderausStage2)) {
				return true;
			}
		}
		
		if (entity instanceof HarkoEntity harko) {
			if (this.isSameOwner(harko)) {
				return true;
			}
		}
		
		if (entity instanceof TankPazerk2FriendlyEntity tankPazerk2) {
			if (this.isSameOwner(tankPazerk2)) {
				return true;
			}
		}

		return super.isAlliedTo(entity);
	}

	/**
	 * Lower numbers take precedence among goals that compete for the same controls, so an ordered
	 * sit at 0 outranks melee, following and strolling.
	 */
	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this));
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
			// Squared reach is this mob's width squared plus the target's width; for example,
			// widths 2 and 0.6 give 4.6, about 2.14 blocks.
			protected double getAttackReachSqr(LivingEntity entity) {
				return this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth();
			}
		});
		// Starts following once the owner is 10 blocks away and stops within 2.
		this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F));
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
		this.goalSelector.addGoal(6, new FloatGoal(this));
		
		// Targets come first from retaliation, then from the owner's own victims, and last from
		// the nearest living entity that passes the keyword predicate.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		
		// Matches against the lower-cased string form of the entity type, so any type whose id
		// contains one of the three words qualifies.
		Predicate<LivingEntity> hostilePredicate = (entity) -> {
			String entityType = entity.getType().toString().toLowerCase();
			return entityType.contains("castaway") || entityType.contains("masked") || entityType.contains("burrower");
		};
		
		// Requires sight (true) but not a reachable path (false); the 10 is the goal's random
		// check interval.
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, hostilePredicate));
	}

	@Override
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
	 * Stores only the owner's UUID; taming is set separately, as finalizeSpawn does with setTame.
	 */
	public void setOwner(Player player) {
		this.setOwnerUUID(player.getUUID());
	}

	/**
	 * An owner with an empty hand toggles sitting. The state change and the action-bar message
	 * happen only on the server, but SUCCESS is returned on both sides so the click is consumed.
	 * Any other player or held item falls through to the superclass.
	 */
	@Override
	public InteractionResult mobInteract(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.getItemInHand(hand);
		if (this.isTame() && this.isOwnedBy(sourceentity)) {
			if (itemstack.isEmpty()) {
				if (!this.level().isClientSide()) {
					this.setOrderedToSit(!this.isOrderedToSit());
					String message = this.isOrderedToSit() ? 
						"Smasheraus: I stay where I am, master." : 
						"Smasheraus: I'm following you, master. Adventure awaits!";
					sourceentity.displayClientMessage(Component.literal(message), true);
				}
				return InteractionResult.SUCCESS;
			}
		}
		return super.mobInteract(sourceentity, hand);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Only server-side spawn-egg spawns are tamed, to the nearest player within 32 blocks;
		// with no player in range the mob stays untamed.
		if (reason == MobSpawnType.SPAWN_EGG && !world.isClientSide()) {
			Player nearestPlayer = world.getNearestPlayer(this, 32.0);
			if (nearestPlayer != null) {
				this.setOwner(nearestPlayer);
				this.setTame(true, true);
				// Entity event 7 is the tame-success event that shows hearts on clients; server
				// heart particles are sent in addition.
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
		// All combat and regeneration logic runs server-side; clients only receive its particles,
		// sounds and health changes.
		if (!this.level().isClientSide) {
			// Holding a target or a remembered attacker counts as combat and restarts both
			// regeneration counters.
			if (this.getTarget() == null && this.getLastHurtByMob() == null) {
				this.lastCombatTime++;
			} else {
				this.lastCombatTime = 0;
				this.regenTimer = 0;
			}
			
			if (this.lastCombatTime > COMBAT_TIMEOUT && this.getHealth() < this.getMaxHealth()) {
				this.regenTimer++;
				if (this.regenTimer >= REGEN_INTERVAL) {
					// Example: at 100 of 550 health (below 137.5), after more than 100 quiet ticks
					// each 20-tick step heals 3, and Math.min keeps the result at or below max
					// health.
					float currentRegenAmount = this.getHealth() < this.getMaxHealth() * 0.25f ? REGEN_AMOUNT * 1.5f : REGEN_AMOUNT;
					this.setHealth(Math.min(this.getHealth() + currentRegenAmount, this.getMaxHealth()));
					this.regenTimer = 0;
					
					if (this.level() instanceof ServerLevel serverLevel) {
						serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
							this.getX(), this.getY() + 1.0, this.getZ(), 2, 0.5, 0.5, 0.5, 0.1);
					}
				}
			}

			laserCooldown = Math.max(0, laserCooldown - 1);
			chainCooldown = Math.max(0, chainCooldown - 1);
			skywardSpikeJumpCooldown = Math.max(0, skywardSpikeJumpCooldown - 1);
			repairProtocolCooldown = Math.max(0, repairProtocolCooldown - 1);
			hyperBeamCooldown = Math.max(0, hyperBeamCooldown - 1);
			
			LivingEntity target = this.getTarget();

			// Landing is checked before the beam logic and without regard to beam state, so a
			// spike wave can strike in the same tick the beam charges or fires.
			if (isJumpingForSpikes && this.onGround()) {
				executeSpikeAttack();
				isJumpingForSpikes = false;
			}
			
			// The beam advances whatever happens to the target: charging completes even if the
			// target is lost, and firing ticks without a target still count toward the end and the
			// cooldown.
			if (hyperBeamState == 1) {
				hyperBeamTimer++;
				if (hyperBeamTimer >= HYPER_BEAM_CHARGE_TIME) {
					hyperBeamState = 2;
					hyperBeamTimer = 0;
				}
			} else if (hyperBeamState == 2) {
				hyperBeamTimer++;
				if (target != null && !this.isDeadOrDying()) {
					executeHyperBeam(target);
				}
				if (hyperBeamTimer >= HYPER_BEAM_DURATION) {
					hyperBeamState = 0;
					hyperBeamCooldown = HYPER_BEAM_COOLDOWN;
				}
			}

			// Other abilities run only while the beam is idle, so charging or firing blocks
			// lasers, chains, new beams and spike leaps.
			if (hyperBeamState == 0 && target != null && !this.isDeadOrDying()) {
				double distanceToTarget = this.distanceTo(target);

				// Laser and chains need a keyword-matched target, or one whose last attacker is
				// the owner, within 16 blocks and in clear sight. The two share this check but
				// keep separate cooldowns of 100 and 200 ticks.
				if ((isHostileTarget(target) || (this.getOwner() != null && 
					 target.getLastHurtByMob() == this.getOwner())) && 
					 distanceToTarget < 16 && hasLineOfSight(target)) {
					if (laserCooldown <= 0) {
						fireLaserAt(target);
						laserCooldown = 100;
					}
					if (chainCooldown <= 0) {
						useHellbindChains(target);
						chainCooldown = 200;
					}
				}

				// The beam has priority over the leap. When the beam is ready and the target is
				// visible beyond melee range, the leap waits; otherwise the leap needs only a
				// distance above 2.5 and up to 30 blocks, with no sight check.
				if (hyperBeamCooldown == 0 && distanceToTarget > MELEE_ATTACK_RANGE && hasLineOfSight(target)) {
					startHyperBeam();
				} else if (skywardSpikeJumpCooldown == 0 && distanceToTarget > MELEE_ATTACK_RANGE && distanceToTarget <= SPIKE_ATTACK_RANGE) {
					startSkywardSpikeJump(target);
					skywardSpikeJumpCooldown = SPIKE_COOLDOWN;
				}
			}

			// Runs every 400 ticks, in or out of combat, and the cooldown resets even when the
			// owner needed no healing.
			if (repairProtocolCooldown == 0) {
				repairProtocol();
				repairProtocolCooldown = 400;
			}
		}
	}
	
	/**
	 * Only enters the charging state; executeHyperBeam deals the damage on each firing tick.
	 */
	private void startHyperBeam() {
		hyperBeamState = 1;
		hyperBeamTimer = 0;
		this.level().playSound(null, this.blockPosition(), SoundEvents.WITHER_SKELETON_STEP, this.getSoundSource(), 1.0f, 0.5f);
	}

	/**
	 * Traces a ray from this mob's eye to the target's eye and draws particles every half block,
	 * up to the first visual block hit or up to the target's eye on a clear path. Damage needs a
	 * clear path or a block hit within the target's width of its eye; for example, with width 0.6
	 * the squared hit distance must be under 0.36.
	 */
	private void executeHyperBeam(LivingEntity target) {
		if (this.level() instanceof ServerLevel serverLevel) {
			Vec3 startVec = this.getEyePosition();
			Vec3 endVec = target.getEyePosition();
			
			BlockHitResult blockHitResult = this.level().clip(new ClipContext(startVec, endVec, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, this));
			
			Vec3 laserTargetPos = blockHitResult.getLocation();
			double distance = startVec.distanceTo(laserTargetPos);
			Vec3 direction = laserTargetPos.subtract(startVec).normalize();

			for (double i = 0; i < distance; i += 0.5) {
				Vec3 pos = startVec.add(direction.scale(i));
				
				serverLevel.sendParticles(ParticleTypes.END_ROD, pos.x, pos.y, pos.z, 2, 0.05, 0.05, 0.05, 0);
				serverLevel.sendParticles(ParticleTypes.FLAME, pos.x, pos.y, pos.z, 5, 0.1, 0.1, 0.1, 0);
				serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, pos.x, pos.y, pos.z, 1, 0.05, 0.05, 0.05, 0);
				serverLevel.sendParticles(ParticleTypes.CRIT, pos.x, pos.y, pos.z, 3, 0.1, 0.1, 0.1, 0);
			}
			
			if (target != this.getOwner() && !isAlliedTo(target) && (blockHitResult.getType() == HitResult.Type.MISS || blockHitResult.getLocation().distanceToSqr(endVec) < target.getBbWidth() * target.getBbWidth())) {
				// Clearing invulnerableTime lets the 5-damage hit land on every firing tick
				// instead of being absorbed by the usual post-hit cooldown.
				target.invulnerableTime = 0;
				target.hurt(this.damageSources().magic(), HYPER_BEAM_DAMAGE_PER_TICK);
				target.setRemainingFireTicks(40);
			}
			
			this.level().playSound(null, this.blockPosition(), SoundEvents.WITHER_SHOOT, this.getSoundSource(), 2.0f, 1.0f);
		}
	}
	
	/**
	 * Only adds 1.0 of upward velocity and sets the flag; the strike happens when tick later finds
	 * the mob on the ground.
	 */
	private void startSkywardSpikeJump(LivingEntity target) {
		isJumpingForSpikes = true;
		this.setDeltaMovement(this.getDeltaMovement().add(0, 1.0, 0));
	}
	
	/**
	 * Sends four straight lines along the compass axes, 30 steps each, for 120 positions. At each
	 * position a box 4 blocks wide, from one block below the feet to three above, damages every
	 * non-allied living entity for three times attack damage (39 with the base 13) and sets its
	 * upward velocity to 2.0. Boxes of neighbouring steps overlap, so one entity near a line can
	 * fall inside up to four of them.
	 */
	private void executeSpikeAttack() {
		if (this.level() instanceof ServerLevel serverLevel) {
			Vec3[] directions = {
				new Vec3(0, 0, 1), new Vec3(0, 0, -1),
				new Vec3(1, 0, 0), new Vec3(-1, 0, 0)
			};
			
			ParticleOptions spikeParticles = new BlockParticleOption(ParticleTypes.BLOCK, Blocks.OBSIDIAN.defaultBlockState());

			for (Vec3 dir : directions) {
				for (int i = 1; i <= SPIKE_ATTACK_RANGE; i++) {
					double x = this.getX() + dir.x * i;
					double y = this.getY();
					double z = this.getZ() + dir.z * i;
					
					serverLevel.sendParticles(spikeParticles, x, y + 0.1, z, 30, 0.5, 1.0, 0.5, 0.1);
					serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, x, y + 1.0, z, 1, 0, 0, 0, 0);
					serverLevel.sendParticles(ParticleTypes.SMOKE, x, y + 0.5, z, 10, 0.5, 0.5, 0.5, 0.05);

					AABB spikeArea = new AABB(x - 2, y - 1, z - 2, x + 2, y + 3, z + 2);
					List<LivingEntity> hitEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, spikeArea);
					for (LivingEntity entity : hitEntities) {
						if (entity != this && !isAlliedTo(entity)) {
							float damage = (float) (this.getAttributeValue(Attributes.ATTACK_DAMAGE) * 3.0);
							entity.hurt(this.damageSources().mobAttack(this), damage);
							entity.setDeltaMovement(entity.getDeltaMovement().x(), 2.0, entity.getDeltaMovement().z());
						}
					}
				}
			}
			this.level().playSound(null, this.blockPosition(), SoundEvents.GRAVEL_BREAK, this.getSoundSource(), 2.0f, 0.5f);
		}
	}
	
	/**
	 * Heals the owner 5 health when this mob is tame, the owner is a player and the owner is below
	 * max health. It then draws 20 hearts along the line between the two body centres, jittered up
	 * to 0.25 per axis; t runs from 0 to 0.95, so the last heart sits just short of the owner.
	 */
	private void repairProtocol() {
		if (this.level() instanceof ServerLevel serverLevel) {
			if (this.isTame() && this.getOwner() instanceof Player owner) {
				if (owner.getHealth() < owner.getMaxHealth()) {
					owner.heal(5.0f);

					Vec3 start = this.position().add(0, this.getBbHeight() / 2.0f, 0);
					Vec3 end = owner.position().add(0, owner.getBbHeight() / 2.0f, 0);
					int particleCount = 20;

					for (int i = 0; i < particleCount; i++) {
						double t = i / (double) particleCount;
						double x = Mth.lerp(t, start.x, end.x) + (random.nextDouble() - 0.5) * 0.5;
						double y = Mth.lerp(t, start.y, end.y) + (random.nextDouble() - 0.5) * 0.5;
						double z = Mth.lerp(t, start.z, end.z) + (random.nextDouble() - 0.5) * 0.5;
						serverLevel.sendParticles(ParticleTypes.HEART, x, y, z, 1, 0, 0, 0, 0);
					}
				}
			}
		}
	}
	
	/**
	 * Deals a flat 14 indirect-magic damage at once, then draws 24 particle steps from the top of
	 * this mob toward the target's middle. The only test here is the ally check; tick has already
	 * applied the range and sight rules.
	 */
	private void fireLaserAt(LivingEntity target) {
		if (!isAlliedTo(target)) {
			target.hurt(target.damageSources().indirectMagic(this, this), 14.0f);
			double dx = target.getX() - this.getX();
			double dy = target.getY(0.5) - this.getY(1.0);
			double dz = target.getZ() - this.getZ();
			int steps = 24;
			if (this.level() instanceof ServerLevel serverLevel) {
				for (int i = 0; i < steps; i++) {
					double px = this.getX() + dx * i / steps;
					double py = this.getY(1.0) + dy * i / steps;
					double pz = this.getZ() + dz * i / steps;
					serverLevel.sendParticles(ParticleTypes.CRIT, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
					serverLevel.sendParticles(ParticleTypes.SMOKE, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
					serverLevel.sendParticles(ParticleTypes.FLAME, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
				}
				serverLevel.sendParticles(ParticleTypes.EXPLOSION, target.getX(), target.getY() + 1.0, target.getZ(), 1, 0, 0, 0, 0);
			}
			this.level().playSound(null, this.blockPosition(), SoundEvents.WITHER_SHOOT, this.getSoundSource(), 1.5f, 1.0f);
		}
	}

	/**
	 * Draws 16 particle steps along the same line as the laser, then replaces the target's
	 * velocity with a pull toward this mob and applies Slowness at amplifier 4 for 40 ticks.
	 */
	private void useHellbindChains(LivingEntity target) {
		if (this.level() instanceof ServerLevel serverLevel) {
			if (!isAlliedTo(target)) {
				double dx = target.getX() - this.getX();
				double dy = target.getY(0.5) - this.getY(1.0);
				double dz = target.getZ() - this.getZ();
				int steps = 16;
				for (int i = 0; i < steps; i++) {
					double px = this.getX() + dx * i / steps;
					double py = this.getY(1.0) + dy * i / steps;
					double pz = this.getZ() + dz * i / steps;
					serverLevel.sendParticles(ParticleTypes.SCRAPE, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
					serverLevel.sendParticles(ParticleTypes.SMOKE, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
				}
				double pullStrength = 0.4;
				// The pull is 0.4 times the horizontal offset. Ground friction keeps about 55% of it
				// each tick, so the target slides about 2.2 times that and stops next to the mob.
				// Vertical pull is a tenth of the height gap.
				double motionX = (this.getX() - target.getX()) * pullStrength;
				double motionY = (this.getY() - target.getY()) * 0.1;
				double motionZ = (this.getZ() - target.getZ()) * pullStrength;
				target.setDeltaMovement(motionX, motionY, motionZ);
				// Flags the new velocity to be sent to the client, which players need because
				// their movement is client-driven.
				target.hurtMarked = true;
				target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 4));
				this.level().playSound(null, this.blockPosition(), SoundEvents.BLAZE_SHOOT, this.getSoundSource(), 1.0f, 0.5f);
			}
		}
	}

	/**
	 * Clear only when the eye-to-eye ray hits no block; unlike the beam's damage check, any block
	 * in between counts as blocked, and fluids never block.
	 */
	private boolean hasLineOfSight(LivingEntity target) {
		return this.level().clip(new ClipContext(
			this.getEyePosition(),
			target.getEyePosition(),
			ClipContext.Block.VISUAL,
			ClipContext.Fluid.NONE,
			this
		)).getType() == HitResult.Type.MISS;
	}

	/**
	 * Checks the three keywords against the type string, then the custom name text, then the
	 * simple Java class name, returning at the first match. The type-string check is the same one
	 * the targeting predicate uses.
	 */
	private boolean isHostileTarget(Entity entity) {
		String entityTypeName = entity.getType().toString().toLowerCase();
		
		if (entityTypeName.contains("castaway") || 
			entityTypeName.contains("masked") ||
			entityTypeName.contains("burrower")) {
			return true;
		}
		
		if (entity.hasCustomName() && entity.getCustomName() != null) {
			String customName = entity.getCustomName().getString().toLowerCase();
			if (customName.contains("castaway") || 
				customName.contains("masked") ||
				customName.contains("burrower")) {
				return true;
			}
		}
		
		String className = entity.getClass().getSimpleName().toLowerCase();
		if (className.contains("castaway") || 
			className.contains("masked") ||
			className.contains("burrower")) {
			return true;
		}
		
		return false;
	}

	public MobCategory getClassification() {
		return MobCategory.CREATURE;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return SoundEvents.IRON_GOLEM_STEP;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return SoundEvents.IRON_GOLEM_HURT;
	}

	@Override
	public SoundEvent getDeathSound() {
		return SoundEvents.IRON_GOLEM_DEATH;
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState blockIn) {
		this.playSound(SoundEvents.IRON_GOLEM_STEP, 1f, 1f);
	}

	/**
	 * Same three-source check as isHostileTarget, but for the castaway keyword alone.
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

	/**
	 * Refuses fall, in-fire, lightning and explosion damage by type. It also refuses any damage
	 * whose causing entity is a player, including projectiles a player shot, and damage caused by
	 * allies. Only damage that passes all of these reaches the superclass, and only a hit that
	 * lands resets the regeneration counters.
	 */
	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		if (damagesource.is(DamageTypes.FALL)) {
			return false;
		}
		if (damagesource.is(DamageTypes.IN_FIRE)) {
			return false;
		}
		if (damagesource.is(DamageTypes.LIGHTNING_BOLT)) {
			return false;
		}
		if (damagesource.is(DamageTypes.EXPLOSION)) {
			return false;
		}

		if (damagesource.getEntity() instanceof Player || damagesource.getEntity() instanceof ServerPlayer) {
			return false;
		}

		if (damagesource.getEntity() != null && isAlliedTo(damagesource.getEntity())) {
			return false;
		}

		boolean wasHurt = super.hurt(damagesource, amount);
		if (wasHurt) {
			this.lastCombatTime = 0;
			this.regenTimer = 0;
		}

		return wasHurt;
	}

	@Override
	public boolean fireImmune() {
		return true;
	}

	/**
	 * It is not pushable, and doPush and pushEntities are empty, so collisions neither move it nor
	 * let it shove others.
	 */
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

	/**
	 * Ground spawns use the motion-blocking-no-leaves heightmap and need the default mob rules,
	 * sky access and a valid-spawn block below. AND combines this predicate with any other
	 * registered one.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		event.register(HostileCivilizationModEntities.SMASHERAUS_STAGE_2_FRIENDLY.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos,
				random) -> (checkMobSpawnRules(entityType, world, reason, pos, random) && world.canSeeSky(pos) && world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)),
				RegisterSpawnPlacementsEvent.Operation.AND);
	}

	/**
	 * Base stats: 550 health, 15 armour, 13 attack damage (so spike hits deal 39) and a 48-block
	 * follow range.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.4);
		builder = builder.add(Attributes.MAX_HEALTH, 550);
		builder = builder.add(Attributes.ARMOR, 15);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 13);
		builder = builder.add(Attributes.FOLLOW_RANGE, 48);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 12);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 8);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
