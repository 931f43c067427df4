/*
 * Defines a hostile mob whose server-side tick runs two abilities that share a target and a set of
 * counters. When the target is within 3 blocks it starts a 20-tick spin that damages nearby
 * players. When the target is within 20 blocks it throws an anchor that flies for 30 ticks, hooks
 * on contact and then pulls a player in until they are under 2 blocks away. Cooldowns tick down
 * once per server tick, and all counters and flags go to NBT. The anchor target reference is not
 * saved and is cleared on load. At spawn it gets enchanted netherite armour and two diamond axes
 * that never drop, and static helpers register its spawn rule and base attributes.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Melee and ranged attacker; the RangedAttackMob entry point is called only from its own tick,
 * never from a ranged goal.
 */
public class Castawaylvl3model5Entity extends PathfinderMob implements RangedAttackMob {

	/**
	 * Counts down once per server tick; a spin may start only at 0, and starting one sets it to
	 * 80.
	 */
	private int spinningAttackCooldown = 0;
	private static final int SPINNING_ATTACK_COOLDOWN_TICKS = 80;
	private static final int SPINNING_ATTACK_DURATION_TICKS = 20;
	/**
	 * Ticks left in the current spin; set to 20 when a spin starts and decremented after each
	 * damage pass.
	 */
	private int currentSpinningAttackTicks = 0;

	/**
	 * A throw is allowed only when this is at most 0. A pull that ends sets it to 100, and an
	 * anchor that loses its target sets it to 50.
	 */
	private int anchorThrowCooldown = 0;
	private static final int ANCHOR_THROW_COOLDOWN_TICKS = 100;
	private static final int ANCHOR_FLIGHT_DURATION_TICKS = 30;
	/**
	 * Counts 30 down to 0 while the anchor flies; 0 means no anchor is in flight.
	 */
	private int currentAnchorFlightTicks = 0;
	/**
	 * Not written to NBT, so it is null after every load.
	 */
	private LivingEntity currentAnchorTarget = null;

	/**
	 * True from the moment the anchor hitbox touches the target until the target is within 2
	 * blocks or is lost.
	 */
	private boolean isTargetHooked = false;

	/**
	 * Starts at the creation time, so the first throw comes at least 40 ticks after the entity is
	 * made, unless a saved value replaces it.
	 */
	private long lastRangedAttackTime;
	private static final int RANGED_ATTACK_INTERVAL = 40;
	/**
	 * Squared so it can be compared with distanceToSqr: 400 means 20 blocks.
	 */
	private static final float RANGED_ATTACK_RANGE_SQR = 20.0F * 20.0F;

	public Castawaylvl3model5Entity(EntityType<Castawaylvl3model5Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
		setPersistenceRequired();

		this.lastRangedAttackTime = this.level().getGameTime();
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lets the path finder plan routes through doors, which the two OpenDoorGoal entries then
		// open and close.
		this.getNavigation().getNodeEvaluator().setCanOpenDoors(true);
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, false) {
			// Squared reach is this mob's width squared plus the target's width. For example, a
			// 0.6-wide mob against a 0.6-wide player gives 0.36 + 0.6 = 0.96, so the mob hits from
			// about 0.98 blocks.
			protected double getAttackReachSqr(LivingEntity entity) {
				return this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth();
			}
		});
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1));
		// Lower numbers win, so server players are chosen before retaliating against whatever hurt
		// it.
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal(this, ServerPlayer.class, false, false));
		this.targetSelector.addGoal(5, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(6, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.goalSelector.addGoal(7, new OpenDoorGoal(this, false));
		this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(9, new OpenDoorGoal(this, true));
		this.goalSelector.addGoal(10, new FloatGoal(this));
	}

	@Override
	public MobCategory getClassification(boolean forSpawnCount) {
		return MobCategory.MONSTER;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	public double getMyRidingOffset() {
		return -0.35D;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurt1"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound"));
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Both explosion damage types are refused outright, so the mob takes no damage and no hurt
		// reaction from blasts.
		if (damagesource.is(DamageTypes.EXPLOSION) || damagesource.is(DamageTypes.PLAYER_EXPLOSION)) {
			return false;
		}
		return super.hurt(damagesource, amount);
	}

	public boolean ignoreExplosion() {
		return true;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// The superclass runs first so its spawn group data is returned unchanged after the gear
		// is added.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);

		ItemStack helmet = new ItemStack(Items.NETHERITE_HELMET);
		// The OrThrow lookups throw if the registry or the enchantment is missing, so spawning
		// fails rather than giving unenchanted gear.
		Holder<Enchantment> protectionEnchantment = world.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.PROTECTION);
		Holder<Enchantment> unbreakingEnchantment = world.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.UNBREAKING);

		helmet.enchant(protectionEnchantment, 3);
		helmet.enchant(unbreakingEnchantment, 2);
		this.setItemSlot(EquipmentSlot.HEAD, helmet);

		ItemStack chestplate = new ItemStack(Items.NETHERITE_CHESTPLATE);
		chestplate.enchant(protectionEnchantment, 3);
		chestplate.enchant(unbreakingEnchantment, 2);
		this.setItemSlot(EquipmentSlot.CHEST, chestplate);

		ItemStack leggings = new ItemStack(Items.NETHERITE_LEGGINGS);
		leggings.enchant(protectionEnchantment, 3);
		leggings.enchant(unbreakingEnchantment, 2);
		this.setItemSlot(EquipmentSlot.LEGS, leggings);

		ItemStack boots = new ItemStack(Items.NETHERITE_BOOTS);
		boots.enchant(protectionEnchantment, 3);
		boots.enchant(unbreakingEnchantment, 2);
		this.setItemSlot(EquipmentSlot.FEET, boots);

		ItemStack mainHandAxe = new ItemStack(Items.DIAMOND_AXE);
		Holder<Enchantment> sharpnessEnchantment = world.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.SHARPNESS);
		mainHandAxe.enchant(sharpnessEnchantment, 2);
		this.setItemSlot(EquipmentSlot.MAINHAND, mainHandAxe);

		ItemStack offHandAxe = new ItemStack(Items.DIAMOND_AXE);
		this.setItemSlot(EquipmentSlot.OFFHAND, offHandAxe);

		// A drop chance of 0 in every slot means none of this gear is dropped on death.
		this.setDropChance(EquipmentSlot.HEAD, 0);
		this.setDropChance(EquipmentSlot.CHEST, 0);
		this.setDropChance(EquipmentSlot.LEGS, 0);
		this.setDropChance(EquipmentSlot.FEET, 0);
		this.setDropChance(EquipmentSlot.MAINHAND, 0);
		this.setDropChance(EquipmentSlot.OFFHAND, 0);

		return retval;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// The key names here must match the ones read in readAdditionalSaveData.
		compound.putInt("SpinningAttackCooldown", spinningAttackCooldown);
		compound.putInt("CurrentSpinningAttackTicks", currentSpinningAttackTicks);
		compound.putInt("AnchorThrowCooldown", anchorThrowCooldown);
		compound.putInt("CurrentAnchorFlightTicks", currentAnchorFlightTicks);
		compound.putLong("LastRangedAttackTime", lastRangedAttackTime);
		compound.putBoolean("IsTargetHooked", isTargetHooked);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Each value is read only if its key is present, so a tag without it leaves the field's
		// current value in place.
		if (compound.contains("SpinningAttackCooldown")) {
			spinningAttackCooldown = compound.getInt("SpinningAttackCooldown");
		}
		if (compound.contains("CurrentSpinningAttackTicks")) {
			currentSpinningAttackTicks = compound.getInt("CurrentSpinningAttackTicks");
		}
		if (compound.contains("AnchorThrowCooldown")) {
			anchorThrowCooldown = compound.getInt("AnchorThrowCooldown");
		}
		if (compound.contains("CurrentAnchorFlightTicks")) {
			currentAnchorFlightTicks = compound.getInt("CurrentAnchorFlightTicks");
		}
		if (compound.contains("LastRangedAttackTime")) {
			lastRangedAttackTime = compound.getLong("LastRangedAttackTime");
		}
		if (compound.contains("IsTargetHooked")) {
			isTargetHooked = compound.getBoolean("IsTargetHooked");
		}

		// The target cannot be restored from the tag. An anchor saved mid-flight therefore ends
		// through the lost-target branch of tick on the first tick after loading.
		currentAnchorTarget = null;
	}

	@Override
	public void tick() {
		super.tick();
		// All ability logic runs only on the server; clients only receive the sounds, particles
		// and motion it produces.
		if (!this.level().isClientSide()) {
			if (spinningAttackCooldown > 0) {
				spinningAttackCooldown--;
			}
			if (anchorThrowCooldown > 0) {
				anchorThrowCooldown--;
			}

			LivingEntity currentMainTarget = this.getTarget();
			// Losing or killing the main target cancels any throw or hook, so no pull carries on
			// against a stale entity.
			if (currentMainTarget == null || !currentMainTarget.isAlive()) {
				currentAnchorTarget = null;
				currentAnchorFlightTicks = 0;
				isTargetHooked = false;
			}

			// While a target is hooked, no new spin or throw begins; the target is pulled every
			// tick instead.
			if (isTargetHooked && currentAnchorTarget != null && currentAnchorTarget.isAlive()) {
				pullTarget(currentAnchorTarget);
				// Release happens under 2 blocks, and only then does the 100-tick throw cooldown
				// begin.
				if (this.distanceTo(currentAnchorTarget) < 2.0) {
					isTargetHooked = false;
					anchorThrowCooldown = ANCHOR_THROW_COOLDOWN_TICKS;
					if (this.level() instanceof ServerLevel serverLevel) {
						serverLevel.playSound(null, currentAnchorTarget.blockPosition(),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("entity.fishing_bobber.retrieve")),
								SoundSource.NEUTRAL, 1.0F, 1.0F);
					}
				}
			} else {
				if (currentMainTarget != null && currentMainTarget.isAlive()) {
					if (this.distanceTo(currentMainTarget) < 3.0) {
						// No spin starts while an anchor is in flight. Because the 80-tick
						// cooldown exceeds the 20-tick spin, spins never overlap.
						if (spinningAttackCooldown == 0 && currentAnchorFlightTicks == 0) {
							startSpinningAttack();
							spinningAttackCooldown = SPINNING_ATTACK_COOLDOWN_TICKS;
						}
					}

					if (currentMainTarget != null && currentMainTarget.isAlive() && this.distanceToSqr(currentMainTarget) < RANGED_ATTACK_RANGE_SQR) {
						// The 40-tick interval exceeds the 30-tick flight, so a throw at tick T
						// finishes flying by T+30, before the next can start at T+40. A throw that
						// misses sets no cooldown, so only this interval delays the next one.
						if ((this.level().getGameTime() - lastRangedAttackTime) >= RANGED_ATTACK_INTERVAL && anchorThrowCooldown <= 0) {
							performRangedAttack(currentMainTarget, 0.0F);
							lastRangedAttackTime = this.level().getGameTime();
						}
					}
				}
			}

			// The spin runs here, outside the hooked branch, so a spin that has already started
			// finishes even if a hook begins meanwhile.
			if (currentSpinningAttackTicks > 0) {
				performSpinningAttackTick();
				currentSpinningAttackTicks--;
			}

			// Each flight tick moves the anchor and checks for a hit. If the target dies or
			// disappears, the flight is cancelled at once.
			if (currentAnchorFlightTicks > 0) {
				if (currentAnchorTarget != null && currentAnchorTarget.isAlive()) {
					simulateAnchorThrow(currentAnchorTarget);
				} else {
					currentAnchorFlightTicks = 0;
					currentAnchorTarget = null;
					isTargetHooked = false;
					// The shorter 50-tick cooldown applies only if no cooldown is already running,
					// so it never cuts a longer one short.
					if (anchorThrowCooldown == 0) {
						anchorThrowCooldown = ANCHOR_THROW_COOLDOWN_TICKS / 2;
					}
					if (this.level() instanceof ServerLevel serverLevel) {
						serverLevel.playSound(null, this.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("entity.arrow.hit")),
								SoundSource.NEUTRAL, 0.5F, 1.0F + serverLevel.getRandom().nextFloat() * 0.2F);
					}
				}
				// The clamp keeps the counter at 0 after the cancel branch has already zeroed it.
				currentAnchorFlightTicks = Math.max(0, currentAnchorFlightTicks - 1);
			} else {
				if (isTargetHooked) {
				}
			}
		}
	}

	/**
	 * Only starts the spin: the sound and particles play once here, and the damage is dealt in
	 * performSpinningAttackTick.
	 */
	private void startSpinningAttack() {
		currentSpinningAttackTicks = SPINNING_ATTACK_DURATION_TICKS;
		if (this.level() instanceof ServerLevel serverLevel) {
			serverLevel.playSound(null, this.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("entity.player.attack.sweep")),
					SoundSource.HOSTILE, 1.0F, 0.8F + serverLevel.getRandom().nextFloat() * 0.4F);
			// Particles are placed at half the bounding-box height, around the mob's middle.
			serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, this.getX(), this.getY() + this.getBbHeight() / 2, this.getZ(), 1, 0, 0, 0, 0);
			serverLevel.sendParticles(ParticleTypes.CRIT, this.getX(), this.getY() + this.getBbHeight() / 2, this.getZ(), 10, 0.5, 0.1, 0.5, 0.2);
		}
	}

	private void performSpinningAttackTick() {
		if (this.level() instanceof ServerLevel serverLevel) {
			float radius = 2.5f;
			// The box grows 2.5 blocks sideways and 1 block up and down, and only players inside
			// it are hit.
			AABB boundingBox = this.getBoundingBox().inflate(radius, 1.0, radius);
			List<LivingEntity> nearbyEntities = serverLevel.getEntitiesOfClass(LivingEntity.class, boundingBox,
					entity -> entity != this && (entity instanceof Player || entity instanceof ServerPlayer));
			for (LivingEntity entity : nearbyEntities) {
				// Damage is dealt only every fifth tick of the spin
				if (this.tickCount % 5 == 0) {
					entity.hurt(this.damageSources().mobAttack(this), 6.0F);
				}
			}
			serverLevel.sendParticles(ParticleTypes.CRIT, this.getX(), this.getY() + this.getBbHeight() / 2, this.getZ(), 5, 0.5, 0.1, 0.5, 0.1);
		}
	}

	@Override
	public void performRangedAttack(LivingEntity target, float pullProgress) {
		if (target != null && target.isAlive()) {
			currentAnchorFlightTicks = ANCHOR_FLIGHT_DURATION_TICKS;
			currentAnchorTarget = target;
			isTargetHooked = false;
			if (this.level() instanceof ServerLevel serverLevel) {
				// The pitch is 0.4 divided by a value from 0.8 to 1.2, so it falls between about
				// 0.33 and 0.5.
				serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("entity.fishing_bobber.throw")),
						SoundSource.NEUTRAL, 1.0F, 0.4F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
			}
		} else {
			// A null or dead target gives the same outcome as an anchor losing its target
			// mid-flight, including the 50-tick cooldown.
			currentAnchorFlightTicks = 0;
			currentAnchorTarget = null;
			isTargetHooked = false;
			anchorThrowCooldown = ANCHOR_THROW_COOLDOWN_TICKS / 2;
			if (this.level() instanceof ServerLevel serverLevel) {
				serverLevel.playSound(null, this.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("entity.arrow.hit")),
						SoundSource.NEUTRAL, 0.5F, 1.0F + serverLevel.getRandom().nextFloat() * 0.2F);
			}
		}
	}

	private void simulateAnchorThrow(LivingEntity target) {
		if (this.level() instanceof ServerLevel serverLevel && target != null) {
			// tick calls this before decrementing the counter, so progress runs from 0.0 at 30
			// ticks left, through 0.5 at 15, to about 0.967 at 1, and never reaches 1.0.
			float flightProgress = 1.0F - (currentAnchorFlightTicks / (float) ANCHOR_FLIGHT_DURATION_TICKS);
			Vec3 mobOrigin = this.position().add(0.0, this.getBbHeight() / 2.0, 0.0);
			// The end point is recomputed each tick from the target's current position, so the
			// anchor follows a moving target.
			Vec3 targetPoint = target.position().add(0.0, target.getBbHeight() / 2.0, 0.0);
			Vec3 currentAnchorPos = mobOrigin.lerp(targetPoint, flightProgress);

			double distance = mobOrigin.distanceTo(currentAnchorPos);
			// Three chain particles are drawn per block of anchor travel; for example, 5 blocks
			// gives 15 particles, and at progress 0 the loop draws none.
			int chainParticlesCount = (int) (distance * 3);
			for (int i = 0; i < chainParticlesCount; i++) {
				Vec3 particlePos = mobOrigin.lerp(currentAnchorPos, (float) i / chainParticlesCount);
				serverLevel.sendParticles(ParticleTypes.SMOKE, particlePos.x, particlePos.y, particlePos.z, 1, 0.01, 0.01, 0.01, 0);
				serverLevel.sendParticles(ParticleTypes.ASH, particlePos.x, particlePos.y, particlePos.z, 1, 0.01, 0.01, 0.01, 0);
			}

			serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, currentAnchorPos.x, currentAnchorPos.y, currentAnchorPos.z, 3, 0.1, 0.1, 0.1, 0.05);
			serverLevel.sendParticles(ParticleTypes.SCRAPE, currentAnchorPos.x, currentAnchorPos.y + 0.1, currentAnchorPos.z, 3, 0.1, 0.1, 0.1, 0.05);

			// The anchor hit area is a 1.4-block cube centred on the anchor.
			AABB anchorHitbox = new AABB(currentAnchorPos.x - 0.7, currentAnchorPos.y - 0.7, currentAnchorPos.z - 0.7,
					currentAnchorPos.x + 0.7, currentAnchorPos.y + 0.7, currentAnchorPos.z + 0.7);

			// The hook takes hold only once per throw; later contacts while already hooked change
			// nothing.
			if (!isTargetHooked && anchorHitbox.intersects(target.getBoundingBox())) {
				isTargetHooked = true;
				serverLevel.playSound(null, target.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("entity.fishing_bobber.retrieve")),
						SoundSource.NEUTRAL, 1.0F, 1.0F);
				// Slowness at amplifier 0, which is level I, lasts 80 ticks.
				target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 0, false, true));
			}
		}
	}

	private void pullTarget(LivingEntity target) {
		// Only players are pulled; a hooked non-player target is never moved, so it is released
		// only if it comes within 2 blocks by itself.
		if (target != null && target.isAlive() && (target instanceof Player || target instanceof ServerPlayer)) {
			Vec3 pullVector = this.position().subtract(target.position()).normalize();
			double pullStrengthXZ = 0.15;
			double pullStrengthY = 0.1;
			double initialUpwardPush = 0.05;

			// Sideways pull is 0.15 of the unit direction per tick. The vertical part adds 0.05
			// before scaling, so a level pull still lifts by (0 + 0.05) × 0.1 = 0.005 per tick.
			Vec3 finalPullVector = new Vec3(
					pullVector.x * pullStrengthXZ,
					(pullVector.y + initialUpwardPush) * pullStrengthY,
					pullVector.z * pullStrengthXZ
			);
			target.addDeltaMovement(finalPullVector);
			// A player's client moves him, so the server's motion must be marked to reach it.
			target.hurtMarked = true;
			// Clearing fall distance every tick stops the pull from adding to fall damage.
			target.fallDistance = 0;
		}
	}

	/**
	 * The placement check is ANDed with any other registered checks. It requires the normal mob
	 * spawn rules, open sky above the position and a valid spawn block below it.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		event.register(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_5.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (Mob.checkMobSpawnRules(entityType, world, reason, pos, random) && world.canSeeSky(pos) && world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)),
				RegisterSpawnPlacementsEvent.Operation.AND);
	}

	/**
	 * Base stats: 40 health, 6 armour, 6 attack damage, 0.4 movement speed, a 32-block follow
	 * range and half knockback resistance.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.4);
		builder = builder.add(Attributes.MAX_HEALTH, 40);
		builder = builder.add(Attributes.ARMOR, 6);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 6);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
