/*
 * Server-side behaviour for a tamed companion mob that fights only mobs whose type, custom name or
 * class name contains "castaway", "masked" or "burrower". It will not target players, its owner or
 * same-owner companions, and it takes no damage from them. Each server tick it handles
 * out-of-combat regeneration, counts down five ability cooldowns and advances any running
 * multi-tick ability sequence. When a cached target is in range it arms new sequences: an arrow
 * ring, homing fireballs, weakness potions, a lightning strike, or an arrow rain that fires at
 * once. The projectiles are anonymous subclasses that remove themselves instead of hurting players
 * or allies. When spawned from a spawn egg it tames itself to the nearest player, and static
 * helpers register its spawn rule and attributes.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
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
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * None of the private counters below appear in any save code here, so every one restarts from its
 * initial value whenever the entity is constructed, including when it is loaded back into the
 * world.
 */
public class RiaderausStage2FriendlyEntity extends TamableAnimal {
	// Cooldown variables for special abilities
	private int arrowBarrageCooldown = 0;
	/**
	 * Each cooldown drops by one every server tick and is ready at or below zero, so it keeps
	 * going negative while idle. Starting at 0 lets every ability fire on the first tick that has
	 * a target in range.
	 */
	private int arrowRainCooldown = 0;
	private int fireballCooldown = 0;
	private int potionBarrageCooldown = 0;
	private int thunderStrikeCooldown = 0;

	// Thunder Strike state variables
	private int thunderStrikeTick = 0;
	/**
	 * Armed at the end of a tick when the target is within 10 blocks; the strike itself runs
	 * during the next tick's sequence handling.
	 */
	private boolean isThunderStrikeActive = false;

	/**
	 * Latch that makes the low-health buffs fire once per dip. With 800 max health they fire at
	 * 200 health or less, and the latch re-arms only once health climbs above 400.
	 */
	private boolean isLowHealthAbilityTriggered = false;

	// Arrow Barrage state variables
	private int arrowBarrageTick = 0;
	/**
	 * While set, tick counts arrowBarrageTick from 1 to 30 and fires a full arrow ring at counts
	 * 10, 20 and 30.
	 */
	private boolean isBarrageActive = false;

	// Fireball state variables
	private int fireballSequenceTick = 0;
	/**
	 * While set, fires one fireball at sequence count 1 and a second at count 20, then clears
	 * itself.
	 */
	private boolean isFireballSequenceActive = false;

	// Potion Barrage state variables
	private int potionBarrageTick = 0;
	/**
	 * While set, throws one potion at each of the counts 1, 10, 20 and 30.
	 */
	private boolean isPotionBarrageActive = false;

	// Cached target for performance
	private LivingEntity cachedTarget = null;
	/**
	 * Counts calls, not ticks. getCachedTarget re-reads getTarget only when this reaches zero.
	 */
	private int targetCacheTimer = 0;

	// Regeneration variables
	private int regenTimer = 0;
	/**
	 * Number of consecutive server ticks with no target and no last attacker. Regeneration starts
	 * once it passes COMBAT_TIMEOUT, which is on the 101st quiet tick.
	 */
	private int lastCombatTime = 0;
	private static final int COMBAT_TIMEOUT = 100; // 5 seconds out of combat to start regen
	private static final int REGEN_INTERVAL = 20; // Regenerate every second
	/**
	 * Doubled to 6.0 per interval while health is under a quarter of max.
	 */
	private static final float REGEN_AMOUNT = 3.0F; // 1.5 hearts per second

	/**
	 * Gives 45 experience and a visible fixed name. Persistence and removeWhenFarAway returning
	 * false together keep it from despawning.
	 */
	public RiaderausStage2FriendlyEntity(EntityType<RiaderausStage2FriendlyEntity> type, Level world) {
		super(type, world);
		xpReward = 45;
		setNoAi(false);
		setCustomName(Component.literal("RAIDERAUS STAGE 2 FRIENDLY"));
		setCustomNameVisible(true);
		setPersistenceRequired();
		refreshDimensions();
	}

	/**
	 * Returning no offspring and accepting no food item means the vanilla breeding and feeding
	 * paths never apply.
	 */
	@Override
	@Nullable
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return false;
	}

	public float getStepHeight() {
		return 0.6F;
	}

	// Override setTarget to prevent targeting the owner
	@Override
	public void setTarget(@Nullable LivingEntity target) {
		// Check if target is owner, player, or allied entity before setting
		if (target != null) {
			// Never target players
			if (target instanceof Player || target instanceof ServerPlayer) {
				// Filtering here rather than in the goals covers every target source, including
				// HurtByTargetGoal. A player of any kind, owner or not, is never adopted as a
				// target, even after hitting this mob.
				return;
			}

			// Never target the owner
			if (isTame() && isOwnedBy(target)) {
				// A null target skips all of these checks and reaches super, which is how the
				// goals clear the current target.
				return;
			}

			// Never target other Raideraus mobs from same owner
			if (target instanceof RaiderausFriendlyEntity || target instanceof RiaderausStage2FriendlyEntity) {
				// Same-owner sparing needs this mob tamed with a non-null owner UUID and the other
				// tamed too. Otherwise only the isAlliedTo check below can still spare the other
				// mob.
				TamableAnimal otherRaideraus = (TamableAnimal) target;
				if (this.isTame() && otherRaideraus.isTame() && this.getOwnerUUID() != null && this.getOwnerUUID().equals(otherRaideraus.getOwnerUUID())) {
					return;
				}
			}

			// Never target Smasheraus mobs from same owner
			if (target instanceof SmasherausFriendlyEntity || target instanceof SmasherausStage2FriendlyEntity) {
				TamableAnimal smasheraus = (TamableAnimal) target;
				if (this.isTame() && smasheraus.isTame() && this.getOwnerUUID() != null && this.getOwnerUUID().equals(smasheraus.getOwnerUUID())) {
					return;
				}
			}

			if (target instanceof TankPazerk2FriendlyEntity other) {
				if (this.isTame() && other.isTame() && this.getOwnerUUID() != null && this.getOwnerUUID().equals(other.getOwnerUUID())) {
					return;
				}
			}

			// Never target any allied entity
			if (isAlliedTo(target)) {
				// Covers what the checks above do not, such as a same-owner Harko or allies under
				// the vanilla team rule.
				return;
			}
		}

		// Only set target if it's not friendly/owner
		super.setTarget(target);
	}

	// Allied entity check
	@Override
	public boolean isAlliedTo(Entity entity) {
		// Check if the entity is a living entity and we share a team (owner)
		if (entity instanceof LivingEntity livingEntity) {
			// Check if entity is the owner
			if (this.isTame() && this.isOwnedBy(livingEntity)) {
				// This method also filters hurt, the hits of every projectile, the potion splash,
				// the thunder strike and both explosion passes, so widening or narrowing it
				// changes all of them at once.
				return true;
			}
		}

		// Check for other Raideraus entities with same owner
		if (entity instanceof RaiderausFriendlyEntity || entity instanceof RiaderausStage2FriendlyEntity) {
			TamableAnimal otherRaideraus = (TamableAnimal) entity;
			// Alliance is equality of owner UUIDs, so companions of different owners, or untamed
			// ones, fall through to the vanilla check at the end.
			if (this.isTame() && otherRaideraus.isTame() && this.getOwnerUUID() != null && this.getOwnerUUID().equals(otherRaideraus.getOwnerUUID())) {
				return true;
			}
		}

		// Check for Smasheraus mobs with same owner
		if (entity instanceof SmasherausFriendlyEntity || entity instanceof SmasherausStage2FriendlyEntity) {
			TamableAnimal smasheraus = (TamableAnimal) entity;
			if (this.isTame() && smasheraus.isTame() && this.getOwnerUUID() != null && this.getOwnerUUID().equals(smasheraus.getOwnerUUID())) {
				return true;
			}
		}

		if (entity instanceof HarkoEntity harko) {
			// Check for Harko with same owner
			if (this.isTame() && harko.isTame() && this.getOwnerUUID() != null && this.getOwnerUUID().equals(harko.getOwnerUUID())) {
				return true;
			}
		}

		if (entity instanceof TankPazerk2FriendlyEntity other) {
			if (this.isTame() && other.isTame() && this.getOwnerUUID() != null && this.getOwnerUUID().equals(other.getOwnerUUID())) {
				return true;
			}
		}

		// Use the default Minecraft implementation for other cases
		return super.isAlliedTo(entity);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Priority 0 lets an order to sit override attacking, following and wandering.
		this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this));
		// Squared reach is own width squared plus the target's width. For example, widths of 1.4
		// and 0.6 give 1.96 + 0.6 = 2.56, which is 1.6 blocks. The false argument stops it chasing
		// a target it can no longer see.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
			protected double getAttackReachSqr(LivingEntity entity) {
				return this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth();
			}
		});
		// Starts following when the owner is more than 10 blocks away and stops within 2 blocks.
		this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0, 10.0F, 2.0F));
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));

		// Target order: retaliate against an attacker first, then attack whatever the owner hurts,
		// then pick the nearest matching mob.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
		// Floating uses the jump control, so it runs alongside the movement goals and keeps the
		// mob from sinking in water.
		this.goalSelector.addGoal(7, new FloatGoal(this));

		// Target only hostile entities
		Predicate<LivingEntity> hostilePredicate = entity -> {
			// Matches a substring of the lower-cased string form of the entity type only. The
			// custom-name and class-name checks in isHostileTarget are not used for target
			// picking.
			String entityType = entity.getType().toString().toLowerCase();
			return entityType.contains("castaway") || entityType.contains("masked") || entityType.contains("burrower");
		};

		// Rechecks at random intervals with a chance of 1 in 10 per tick. It needs line of sight
		// but not a reachable path.
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, hostilePredicate));
	}

	// Helper method to check if entity is hostile
	private boolean isHostileTarget(Entity entity) {
		// An entity counts as hostile if any one of three tests matches: type string, custom name
		// or simple class name. hurt uses this for the damage reduction and ThunderStrike uses it
		// to choose victims.
		String entityTypeName = entity.getType().toString().toLowerCase();
		if (entityTypeName.contains("castaway") || entityTypeName.contains("masked") || entityTypeName.contains("burrower")) {
			return true;
		}

		// Check for custom names
		if (entity.hasCustomName()) {
			if (entity.getCustomName() != null) {
				String customName = entity.getCustomName().getString().toLowerCase();
				if (customName.contains("castaway") || customName.contains("masked") || customName.contains("burrower")) {
					return true;
				}
			}
		}

		// Check class name
		String className = entity.getClass().getSimpleName().toLowerCase();
		// A class name containing any of the three words matches even when its type and name do
		// not.
		return className.contains("castaway") || className.contains("masked") || className.contains("burrower");
	}

	private boolean isCastaway(Entity entity) {
		return isHostileTarget(entity);
	}

	/**
	 * Each call decrements the shared timer. The ability methods and every live fireball call this
	 * too, so the refresh can happen sooner than every 10 ticks. Between refreshes it returns the
	 * earlier target even if getTarget has changed.
	 */
	private LivingEntity getCachedTarget() {
		if (targetCacheTimer <= 0) {
			cachedTarget = this.getTarget();
			targetCacheTimer = 10;
		}
		targetCacheTimer--;
		return cachedTarget;
	}

	@Override
	public void tick() {
		// Vanilla movement and AI run first, so the target read below reflects this tick's goal
		// updates.
		super.tick();

		// All combat and regeneration state is changed only on the server; the client just sees
		// the results.
		if (!this.level().isClientSide) {
			// ================== REGENERATION SYSTEM ==================
			// Check if we're in combat
			if (this.getTarget() == null && this.getLastHurtByMob() == null) {
				// Any current target or remembered attacker counts as combat and resets both the
				// quiet count and the regeneration timer.
				lastCombatTime++;
			} else {
				lastCombatTime = 0;
				regenTimer = 0;
			}

			// Regenerate health when out of combat
			if (lastCombatTime > COMBAT_TIMEOUT && this.getHealth() < this.getMaxHealth()) {
				regenTimer++;
				if (regenTimer >= REGEN_INTERVAL) {
					// Double regeneration below 25% health
					float currentRegenAmount = this.getHealth() < this.getMaxHealth() * 0.25F ? REGEN_AMOUNT * 2.0F : REGEN_AMOUNT;
					// Clamped so a heal never pushes health above max.
					float newHealth = Math.min(this.getHealth() + currentRegenAmount, this.getMaxHealth());
					this.setHealth(newHealth);
					regenTimer = 0;

					// Visual effect for regeneration
					if (this.level() instanceof ServerLevel serverLevel) {
						serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, this.getX(), this.getY() + 1.0, this.getZ(), 2, 0.5, 0.5, 0.5, 0.1);
					}
				}
			}
			// ========================================================

			// Decrement cooldowns
			arrowBarrageCooldown--;
			// The decrements run before the trigger checks below. A cooldown of 100 set on one
			// tick therefore reaches 0 and allows a new start exactly 100 ticks later.
			arrowRainCooldown--;
			fireballCooldown--;
			potionBarrageCooldown--;
			thunderStrikeCooldown--;

			// Handle Arrow Barrage sequence
			if (isBarrageActive) {
				// The barrage cooldown of 100 is longer than the 30-count sequence, so two
				// barrages never overlap.
				arrowBarrageTick++;
				if (arrowBarrageTick == 10 || arrowBarrageTick == 20 || arrowBarrageTick == 30) {
					shootArrowsAround();
				}
				if (arrowBarrageTick >= 30) {
					isBarrageActive = false;
					arrowBarrageTick = 0;
				}
			}

			// Handle Fireball sequence
			if (isFireballSequenceActive) {
				fireballSequenceTick++;
				// Count 1 is the first tick after the sequence was armed, since the flag is set at
				// the end of the previous tick.
				if (fireballSequenceTick == 1) {
					shootSingleFireball();
				} else if (fireballSequenceTick == 20) {
					shootSingleFireball();
					isFireballSequenceActive = false;
					fireballSequenceTick = 0;
				}
			}

			// Handle Potion Barrage sequence
			if (isPotionBarrageActive) {
				potionBarrageTick++;
				// Four throws spread over 30 ticks. The 200-tick cooldown keeps a new barrage from
				// starting while one is still running.
				if (potionBarrageTick == 1 || potionBarrageTick == 10 || potionBarrageTick == 20 || potionBarrageTick == 30) {
					PotionBarrage();
				}
				if (potionBarrageTick >= 30) {
					isPotionBarrageActive = false;
					potionBarrageTick = 0;
				}
			}

			// Handle Thunder Strike
			if (isThunderStrikeActive) {
				thunderStrikeTick++;
				// The counter is at least 1 right after the increment, so the strike runs on the
				// first handling after arming and then disarms.
				if (thunderStrikeTick >= 1) {
					ThunderStrike();
					isThunderStrikeActive = false;
					thunderStrikeTick = 0;
				}
			}

			// Low Health Ability Trigger
			if (this.getHealth() <= this.getMaxHealth() * 0.25F && !isLowHealthAbilityTriggered) {
				// 1200 ticks is one minute.
				this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1200, 0)); // Strength 1
				this.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 1200, 0)); // Regeneration 1
				isLowHealthAbilityTriggered = true;

				// Notify owner
				if (this.getOwner() instanceof ServerPlayer ownerPlayer) {
					// Sent only when the owner is online as a server player. An offline or missing
					// owner gets no message.
					ownerPlayer.sendSystemMessage(Component.literal("Raideraus STAGE 2 Friendly has lost 25% of his health. Fires up Strength I and Regeneration I for 1 minute").withStyle(ChatFormatting.RED));
				}
			}

			// Reset the trigger when health is restored
			if (this.getHealth() > this.getMaxHealth() * 0.5F && isLowHealthAbilityTriggered) {
				// The gap between the 25% trigger and the 50% reset stops the buffs from re-firing
				// while health hovers near a quarter.
				isLowHealthAbilityTriggered = false;
			}

			// Trigger ability based on target proximity
			LivingEntity target = getCachedTarget();
			// Several abilities can start in the same tick. A target 8 blocks away with every
			// cooldown ready starts all five, while one 18 blocks away starts only arrow rain and
			// fireballs.
			if (target != null) {
				double distance = this.distanceTo(target);

				// Arrow Barrage
				if (arrowBarrageCooldown <= 0 && distance < 16.0) {
					isBarrageActive = true;
					arrowBarrageCooldown = 100;
				}

				// Arrow Rain - target-position-based targeting
				if (arrowRainCooldown <= 0 && distance < 20.0) {
					// Arrow rain fires immediately at the target's current position rather than
					// through a tick sequence.
					ArrowRain(target);
					arrowRainCooldown = 150;
				}

				// Fireball - tracking fireballs with explosions
				if (fireballCooldown <= 0 && distance < 32.0) {
					isFireballSequenceActive = true;
					// Resetting the counter makes the new sequence start again from count 1.
					fireballSequenceTick = 0;
					fireballCooldown = 80;
				}

				// Potion Barrage
				if (potionBarrageCooldown <= 0 && distance < 16.0) {
					isPotionBarrageActive = true;
					potionBarrageTick = 0;
					potionBarrageCooldown = 200;
				}

				// Thunder Strike - target-based targeting
				if (thunderStrikeCooldown <= 0 && distance < 10.0) {
					isThunderStrikeActive = true;
					thunderStrikeCooldown = 250;
				}
			}
		}
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Immune to fall damage
		if (damagesource.is(DamageTypes.FALL)) {
			// Returning false refuses the damage entirely.
			return false;
		}
		// Immune to damage from players
		if (damagesource.getEntity() instanceof Player || damagesource.getEntity() instanceof ServerPlayer) {
			// Checked before alliance, so any player, owner or not, cannot hurt it.
			return false;
		}
		// Immune to damage from allied mobs
		if (damagesource.getEntity() != null && isAlliedTo(damagesource.getEntity())) {
			return false;
		}

		// Half damage from hostile targets
		if (damagesource.getEntity() != null && isHostileTarget(damagesource.getEntity())) {
			// Halved before vanilla armor handling. For example, a 20-point hit is passed on as
			// 10.
			amount = amount * 0.5F;
		}

		boolean wasHurt = super.hurt(damagesource, amount);
		if (wasHurt) {
			// Only damage that actually landed pauses regeneration; refused hits leave the quiet
			// count running.
			lastCombatTime = 0;
			regenTimer = 0;
		}

		return wasHurt;
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack itemstack = player.getItemInHand(hand);
		// Only the owner with an empty hand toggles sitting. Every other interaction goes to the
		// vanilla tamable handling.
		if (this.isTame() && this.isOwnedBy(player) && itemstack.isEmpty()) {
			if (!this.level().isClientSide()) {
				// The toggle and message happen only on the server, yet SUCCESS is returned on
				// both sides so the hand swing still plays.
				this.setOrderedToSit(!this.isOrderedToSit());
				String message = this.isOrderedToSit() ? "Raideraus STAGE 2: I stay where I am, master." : "Raideraus STAGE 2: I'm following you, master. Time to crush some heads!";
				player.displayClientMessage(Component.literal(message), true);
			}
			return InteractionResult.SUCCESS;
		}
		return super.mobInteract(player, hand);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		// Only spawn-egg spawns tame themselves. Natural or other spawns stay untamed.
		if (reason == MobSpawnType.SPAWN_EGG && !world.isClientSide()) {
			// Ownership goes to whichever player is nearest within 32 blocks. With no player in
			// that range the mob stays untamed.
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
	public boolean canBeAffected(MobEffectInstance effect) {
		// Immune to certain debuffs
		if (effect.getEffect() == MobEffects.WEAKNESS || effect.getEffect() == MobEffects.MOVEMENT_SLOWDOWN || effect.getEffect() == MobEffects.POISON || effect.getEffect() == MobEffects.WITHER || effect.getEffect() == MobEffects.HUNGER || effect.getEffect() == MobEffects.DIG_SLOWDOWN || effect.getEffect() == MobEffects.CONFUSION || effect.getEffect() == MobEffects.BLINDNESS || effect.getEffect() == MobEffects.LEVITATION) {
			// Effects in this list are refused when added, compared by identity with the vanilla
			// constants. Effects not in the list are accepted.
			return false;
		}
		return true;
	}

	private void shootArrowsAround() {
		if (this.level() instanceof ServerLevel serverLevel) {
			// The target only gates the volley; the ring ignores where the target is.
			LivingEntity target = getCachedTarget();
			if (target == null)
				return;

			// 24 arrows spaced 15 degrees apart form a full ring.
			int numberOfArrows = 24;

			for (int i = 0; i < numberOfArrows; i++) {
				// For example, i = 6 gives 90 degrees, so sin is 1 and cos is 0 and the arrow
				// flies toward +X; i = 0 flies toward +Z.
				double angle = Math.toRadians(i * (360.0 / numberOfArrows));
				double speed = 1.5;
				double motionX = speed * Math.sin(angle);
				double motionZ = speed * Math.cos(angle);

				Arrow arrow = new Arrow(EntityType.ARROW, this.level()) {
					@Override
					protected void onHitEntity(EntityHitResult result) {
						Entity hitEntity = result.getEntity();
						// Hitting a player or ally removes the arrow with no damage or knockback.
						if (hitEntity instanceof Player || hitEntity instanceof ServerPlayer || RiaderausStage2FriendlyEntity.this.isAlliedTo(hitEntity)) {
							this.setRemoved(RemovalReason.DISCARDED);
						} else {
							super.onHitEntity(result);
						}
					}

					@Override
					public void tick() {
						super.tick();
						// 200 ticks stuck in the ground (10 seconds) removes the arrow.
						if (this.inGroundTime >= 200) {
							this.setRemoved(RemovalReason.DISCARDED);
						}
					}
				};
				arrow.setPos(this.getX(), this.getY() + 1.5, this.getZ());
				// shoot normalizes the vector, so only its direction counts. A horizontal length
				// of 1.5 against 0.25 up tilts the arrow about 9.5 degrees upward, and it flies at
				// speed 1.0 with inaccuracy 1.0.
				arrow.shoot(motionX, 0.25, motionZ, 1.0F, 1.0F);
				arrow.setCritArrow(true);
				arrow.setOwner(this);
				arrow.addTag("raideraus_arrow");
				serverLevel.addFreshEntity(arrow);
			}
		}
	}

	private void ArrowRain(LivingEntity target) {
		if (this.level() instanceof ServerLevel serverLevel) {
			Random random = new Random();
			// Each cast spawns 225 arrows at once.
			int gridSize = 15; // 15x15 = 225 arrows
			double spacing = 1.0;
			// With target X at 100, the columns run from 92.5 to 106.5, so the grid sits half a
			// block toward negative X and Z from the target.
			double startX = target.getX() - (gridSize / 2.0) * spacing;
			double startZ = target.getZ() - (gridSize / 2.0) * spacing;

			for (int x = 0; x < gridSize; x++) {
				for (int z = 0; z < gridSize; z++) {
					// Jitter is between -0.25 and +0.25 blocks on each axis.
					double randomOffsetX = (random.nextDouble() - 0.5) * 0.5;
					double randomOffsetZ = (random.nextDouble() - 0.5) * 0.5;
					double arrowX = startX + x * spacing + randomOffsetX;
					double arrowZ = startZ + z * spacing + randomOffsetZ;

					Arrow arrow = new Arrow(EntityType.ARROW, this.level()) {
						@Override
						protected void onHitEntity(EntityHitResult result) {
							Entity hitEntity = result.getEntity();
							if (hitEntity instanceof Player || hitEntity instanceof ServerPlayer || RiaderausStage2FriendlyEntity.this.isAlliedTo(hitEntity)) {
								this.setRemoved(RemovalReason.DISCARDED);
							} else {
								if (hitEntity instanceof LivingEntity livingHitEntity) {
									// Half of the hits add Poison II and the others add Slowness
									// II, each for 300 ticks (15 seconds). The effect is applied
									// before the arrow's normal damage.
									Random rand = new Random();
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
							// A fixed base damage, which vanilla scales by the arrow's speed at
							// impact.
							return 10.0;
						}

						@Override
						public void tick() {
							super.tick();
							if (this.inGroundTime >= 200) {
								this.setRemoved(RemovalReason.DISCARDED);
							}
						}
					};
					// Arrows start 20 blocks above the target's feet.
					arrow.setPos(arrowX, target.getY() + 20.0, arrowZ);
					// Straight down at speed 1.5 with zero inaccuracy, so each arrow keeps its
					// grid column.
					arrow.shoot(0, -1.5, 0, 1.5F, 0);
					arrow.setCritArrow(true);
					arrow.setOwner(this);
					arrow.addTag("raideraus_arrow");
					serverLevel.addFreshEntity(arrow);
				}
			}
		}
	}

	private void shootSingleFireball() {
		if (this.level() instanceof ServerLevel serverLevel) {
			LivingEntity target = getCachedTarget();
			if (target == null)
				return;

			float speed = 2.0F;

			LargeFireball fireball = new LargeFireball(EntityType.FIREBALL, serverLevel) {
				@Override
				protected void onHit(HitResult result) {
					// Overriding onHit replaces the vanilla fireball explosion. Hitting a block or
					// nothing just removes it without any blast.
					boolean hitEnemy = false;
					if (result.getType() == HitResult.Type.ENTITY) {
						Entity hitEntity = ((EntityHitResult) result).getEntity();
						if (hitEntity instanceof Player || hitEntity instanceof ServerPlayer || RiaderausStage2FriendlyEntity.this.isAlliedTo(hitEntity)) {
							this.setRemoved(RemovalReason.DISCARDED);
							return;
						} else {
							hitEnemy = true;
						}
					}
					if (hitEnemy) {
						// Power 2 reaches a 4-block radius in the damage pass of customExplode.
						RiaderausStage2FriendlyEntity.this.customExplode(this.level(), this.getX(), this.getY(), this.getZ(), 2.0F);
					}
					this.setRemoved(RemovalReason.DISCARDED);
				}

				@Override
				public void tick() {
					super.tick();
					// Track the target
					LivingEntity owner = (LivingEntity) this.getOwner();
					LivingEntity currentTarget = RiaderausStage2FriendlyEntity.this.getCachedTarget();
					if (owner != null && currentTarget != null) {
						Vec3 currentDirection = currentTarget.getEyePosition().subtract(this.position()).normalize();
						this.setDeltaMovement(currentDirection.scale(speed));
					}
				}
			};

			// Launched 1.5 blocks above the mob's feet.
			fireball.setPos(this.getX(), this.getY() + 1.5, this.getZ());
			Vec3 direction = target.getEyePosition().subtract(fireball.position()).normalize();
			fireball.setDeltaMovement(direction.scale(speed));
			fireball.setOwner(this);
			fireball.addTag("raideraus_fireball");
			serverLevel.addFreshEntity(fireball);
		}
	}

	private void PotionBarrage() {
		if (this.level() instanceof ServerLevel serverLevel) {
			LivingEntity target = getCachedTarget();
			if (target == null)
				return;

			// Weakness potion
			ItemStack potionStack = PotionContents.createItemStack(Items.SPLASH_POTION, Potions.WEAKNESS);
			double dx = target.getX() - this.getX();
			double dy = target.getEyeY() - this.getEyeY();
			double dz = target.getZ() - this.getZ();

			// Overriding onHit replaces vanilla splash handling. Effects reach every non-player,
			// non-allied living entity in the box at full duration, with no falloff by distance.
			ThrownPotion potionEntity = new ThrownPotion(this.level(), this.getX(), this.getY() + 1.5, this.getZ()) {
				@Override
				protected void onHit(HitResult result) {
					if (!this.level().isClientSide) {
						PotionContents potionContents = potionStack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
						for (MobEffectInstance effect : potionContents.getAllEffects()) {
							// The box is the potion's bounding box grown by 4 blocks in every
							// direction.
							serverLevel.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(4.0),
									livingEntity -> !(livingEntity instanceof Player) && !RiaderausStage2FriendlyEntity.this.isAlliedTo(livingEntity) && !livingEntity.isRemoved()).forEach(livingEntity -> {
								livingEntity.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier(), effect.isAmbient(), effect.isVisible()));
							});
						}
					}
					// Removed after any hit, whether or not anything was affected.
					this.discard();
				}
			};
			potionEntity.setItem(potionStack);
			potionEntity.setOwner(this);
			// Adding 1.2 to the vertical aim lifts the arc so the potion does not fall short. It
			// flies at velocity 1.2 with inaccuracy 0.5.
			potionEntity.shoot(dx, dy + 1.2, dz, 1.2F, 0.5F);
			serverLevel.addFreshEntity(potionEntity);
		}
	}

	private void ThunderStrike() {
		if (this.level() instanceof ServerLevel serverLevel) {
			// Picks every living entity within the bounding box grown by 10 that passes
			// isHostileTarget and is not allied.
			this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(10.0), entity -> isHostileTarget(entity) && !this.isAlliedTo(entity))
					.forEach(enemy -> {
						// Adds 1.5 upward velocity to launch each enemy.
						enemy.setDeltaMovement(enemy.getDeltaMovement().add(0.0, 1.5, 0.0));
						// The bolt is queued as a later server task, so it lands at the enemy's
						// position when that task runs, after the upward push. Enemies that died
						// or were removed by then get no bolt.
						serverLevel.getServer().execute(() -> {
							if (enemy.isAlive() && !enemy.isRemoved()) {
								Vec3 enemyPos = enemy.position();
								EntityType.LIGHTNING_BOLT.spawn(serverLevel, BlockPos.containing(enemyPos), MobSpawnType.EVENT);
							}
						});
					});
		}
	}

	private void customExplode(Level level, double x, double y, double z, float power) {
		if (level.isClientSide)
			return;
		// The blast has no source entity, creates no fire and, with interaction NONE, breaks no
		// blocks. The calculator spares this mob, players and allies.
		level.explode(null, null, new ExplosionDamageCalculator() {
			@Override
			public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
				return entity != RiaderausStage2FriendlyEntity.this && !(entity instanceof Player) && !RiaderausStage2FriendlyEntity.this.isAlliedTo(entity) && super.shouldDamageEntity(explosion, entity);
			}
		}, x, y, z, power, false, Level.ExplosionInteraction.NONE);
		// A second damage pass with linear falloff. With power 2 the radius is 4, so an entity 1
		// block away takes (1 - 0.25) * 2 = 1.5 and one at 4 blocks takes 0.
		float radius = power * 2.0F;
		level.getEntitiesOfClass(LivingEntity.class, new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius)).forEach(entity -> {
			double distance = Math.sqrt(entity.distanceToSqr(x, y, z));
			if (distance <= radius) {
				float damage = (1.0F - (float) (distance / radius)) * power;
				// This pass filters only by isAlliedTo, and its damage is credited to this mob.
				if (!this.isAlliedTo(entity)) {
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
	public boolean isPushedByFluid() {
		return true;
	}

	@Override
	public boolean canBeLeashed() {
		return true;
	}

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
		this.playSound(SoundEvents.IRON_GOLEM_STEP, 1.0F, 1.0F);
	}

	@Override
	public boolean fireImmune() {
		// Fire and lava damage are ignored, including burns from its own fireballs.
		return true;
	}

	// No pushing of or by other entities
	@Override
	protected void doPush(Entity entityIn) {
	}

	@Override
	protected void pushEntities() {
	}

	/**
	 * A position qualifies only if the vanilla mob rules pass, the sky is visible and the block
	 * below is in the valid-spawn tag. AND combines this with any predicate already registered for
	 * the type.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		event.register(HostileCivilizationModEntities.RIADERAUS_STAGE_2_FRIENDLY.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> checkMobSpawnRules(entityType, world, reason, pos, random) && world.canSeeSky(pos) && world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN), RegisterSpawnPlacementsEvent.Operation.AND);
	}

	/**
	 * Base stats: 800 health, 25 armor and 20 attack damage, with a 64-block follow range that
	 * bounds target search. Vanilla caps knockback resistance at 1.0, which is full resistance.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.35);
		builder = builder.add(Attributes.MAX_HEALTH, 800.0);
		builder = builder.add(Attributes.ARMOR, 25.0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 20.0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64.0);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 10.0);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 8.0);
		return builder;
	}
}
