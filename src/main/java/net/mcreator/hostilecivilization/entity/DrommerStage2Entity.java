/*
 * A very large flying hostile mob that, on the server, grabs a nearby survival player and holds
 * them 3.5 blocks below itself while it climbs up to 60 blocks, then drops them. aiStep owns the
 * kidnap state (flag, timer, cooldown, player and UUID). While the mob is free and off cooldown,
 * it tries a grab within 8 blocks on every 11th tick. While lifting, it teleports the player under
 * the mob each tick until release. Three nested goals read that shared state: KidnapPlayerGoal
 * flies to and circles the nearest player, LiftPlayerGoal climbs to the stored target once a grab
 * starts, and ImprovedFlyingGoal wanders when the mob has no lift and no target. releasePlayer
 * ends every kidnap and starts a 100-tick cooldown.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class DrommerStage2Entity extends Monster {

	/**
	 * Live reference to the held player; it is null after a load until aiStep finds the player
	 * again by kidnappedPlayerUUID.
	 */
	private Player kidnappedPlayer = null;
	private UUID kidnappedPlayerUUID = null;
	/**
	 * Ticks since the grab; aiStep drops the player once it passes 200, and LiftPlayerGoal gives
	 * up when it reaches 200.
	 */
	private int liftTimer = 0;
	private boolean isLifting = false;
	/**
	 * Ticks before another grab may start; each release sets it to 100, and aiStep counts it down
	 * on both client and server.
	 */
	private int kidnappingCooldown = 0;
	/**
	 * Point directly above the grab spot that LiftPlayerGoal flies to.
	 */
	private Vec3 targetLiftPosition = null;
	/**
	 * Stays null while climbing; LiftPlayerGoal sets it on arrival, which switches that goal to
	 * hovering.
	 */
	private Vec3 hoverStartPosition = null;
	private int grabAttemptTimer = 0;

	public DrommerStage2Entity(EntityType<DrommerStage2Entity> type, Level world) {
		super(type, world);
		xpReward = 25;
		setNoAi(false);
		setPersistenceRequired();
		// Flying move control with a turn limit of 10 and hovering enabled, paired with the flying
		// navigation below, so wanted positions set by the goals are reached through the air.
		this.moveControl = new FlyingMoveControl(this, 10, true);
		// Recomputes the hitbox from the scaled size returned by getDefaultDimensions.
		this.refreshDimensions();
	}

	@Override
	protected PathNavigation createNavigation(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lower numbers win. KidnapPlayerGoal quits once isLifting is set, which frees MOVE and
		// LOOK for LiftPlayerGoal. ImprovedFlyingGoal runs only without a lift or a target.
		this.goalSelector.addGoal(1, new KidnapPlayerGoal(this));
		this.goalSelector.addGoal(2, new LiftPlayerGoal(this));
		this.goalSelector.addGoal(3, new DrommerStage2Entity.ImprovedFlyingGoal(this));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
		// Targets the nearest player without needing sight or a reachable path.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:robothurtsound"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:robotdeathsound"));
	}

	@Override
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public EntityDimensions getDefaultDimensions(Pose pose) {
		return super.getDefaultDimensions(pose).scale(6f);
	}

	@Override
	protected void checkFallDamage(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void setNoGravity(boolean ignored) {
		// Ignores the argument, so gravity stays off whatever a caller asks.
		super.setNoGravity(true);
	}

	@Override
	public void aiStep() {
		super.aiStep();

		this.setNoGravity(true);

		if (kidnappingCooldown > 0) kidnappingCooldown--;

		if (!this.level().isClientSide) {
			// Attempt kidnapping
			if (!isLifting && kidnappingCooldown <= 0) {
				// Counts only while the mob is free and off cooldown, so a grab attempt fires on
				// the 11th such tick and the counter restarts.
				grabAttemptTimer++;
				if (grabAttemptTimer > 10) {
					attemptGrab();
					grabAttemptTimer = 0;
				}
			}

			// Handle kidnapping logic
			if (isLifting) {
				// After a reload only the UUID is known. The level's players are scanned each
				// tick, and if no match is found the else branch below releases at once.
				if (kidnappedPlayer == null && kidnappedPlayerUUID != null) {
					// Try to find player again
					for (Player p : this.level().players()) {
						if (p.getUUID().equals(kidnappedPlayerUUID)) {
							kidnappedPlayer = p;
							break;
						}
					}
				}

				if (kidnappedPlayer != null && kidnappedPlayer.isAlive()) {
					liftTimer++;
					double distanceToPlayer = this.distanceTo(kidnappedPlayer);

					// Release if too far
					if (distanceToPlayer > 10.0) {
						releasePlayer(false);
						return;
					}

					// Keep player near drommer
					if (kidnappedPlayer instanceof ServerPlayer serverPlayer) {
						// The player keeps their own rotation; only server players are moved this
						// way.
						serverPlayer.teleportTo((ServerLevel) this.level(),
								this.getX(),
								this.getY() - 3.5,
								this.getZ(),
								serverPlayer.getYRot(),
								serverPlayer.getXRot());
					}

					// Zero motion and fall distance each tick, so the hold builds no fall damage
					// and the final drop measures its fall from the release point.
					kidnappedPlayer.setDeltaMovement(0, 0, 0);
					kidnappedPlayer.fallDistance = 0;
					kidnappedPlayer.setOnGround(false);

					if (liftTimer == 1) {
						kidnappedPlayer.displayClientMessage(Component.literal("§4§l YOU'VE BEEN KIDNAPPED! "), false);
					}

					// Action-bar countdown at ticks 40, 80, 120 and 160, using integer seconds:
					// (200-40)/20 = 8, then 6, 4 and 2.
					if (liftTimer % 40 == 0 && liftTimer < 180) {
						int secondsLeft = (200 - liftTimer) / 20;
						kidnappedPlayer.displayClientMessage(
								Component.literal("§e§l" + secondsLeft + "s"),
								true);
					}

					// Release fully after 10 seconds
					if (liftTimer > 200) {
						releasePlayer(true);
					}
				} else {
					// A dead or unfound player ends the kidnap with the gentle upward release.
					releasePlayer(false);
				}
			}
		}
	}

	private void attemptGrab() {
		if (isLifting || kidnappingCooldown > 0) return;

		// The box reaches 8 blocks past the mob's large hitbox, but the loop below keeps only
		// players whose distanceTo is under 8, measured between entity positions.
		AABB searchBox = this.getBoundingBox().inflate(8.0);
		List<Player> nearbyPlayers = this.level().getEntitiesOfClass(
				Player.class,
				searchBox,
				p -> p.isAlive() && !p.isCreative() && !p.isSpectator());

		// Takes the first player in list order that is close enough.
		for (Player player : nearbyPlayers) {
			double distance = this.distanceTo(player);
			if (distance < 8.0) {
				kidnap(player);
				break;
			}
		}
	}

	private void kidnap(Player player) {
		if (player == null || !player.isAlive()) return;

		System.out.println("Kidnapping player: " + player.getName().getString());
		kidnappedPlayer = player;
		kidnappedPlayerUUID = player.getUUID();
		isLifting = true;
		liftTimer = 0;

		// Example: at Y 100 with a max build height of 320, the target is min(160, 310) = 160.
		double liftHeight = Math.min(this.getY() + 60, this.level().getMaxBuildHeight() - 10);
		targetLiftPosition = new Vec3(this.getX(), liftHeight, this.getZ());
		// Cleared so that LiftPlayerGoal starts by climbing instead of hovering.
		hoverStartPosition = null;

		this.level().playSound(null, this.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, this.getSoundSource(), 1.0f, 1.0f);
		this.level().playSound(null, this.blockPosition(), SoundEvents.IRON_GOLEM_ATTACK, this.getSoundSource(), 1.0f, 0.8f);
	}

	/**
	 * shouldDrop is true only when the timer runs out: it pushes the player down at 1.5 per tick
	 * with a message and sound. Death, distance and lost-player releases push up at 0.5 instead.
	 * Every path clears the state and sets the 100-tick cooldown.
	 */
	private void releasePlayer(boolean shouldDrop) {
		if (kidnappedPlayer != null) {
			if (shouldDrop) {
				kidnappedPlayer.displayClientMessage(Component.literal("§4§l DROPPED "), false);
				this.level().playSound(null, this.blockPosition(), SoundEvents.WITHER_SPAWN, this.getSoundSource(), 0.5f, 1.0f);
				kidnappedPlayer.setDeltaMovement(0, -1.5, 0);
			} else {
				kidnappedPlayer.setDeltaMovement(0, 0.5, 0);
			}
			// Flags the new velocity so the server sends it to the player's client.
			kidnappedPlayer.hurtMarked = true;
		}

		targetLiftPosition = null;
		hoverStartPosition = null;
		kidnappedPlayer = null;
		kidnappedPlayerUUID = null;
		liftTimer = 0;
		kidnappingCooldown = 100;
		isLifting = false;
		this.setDeltaMovement(0, 0, 0);
		this.setNoAi(false);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		// The flag, timer, cooldown, UUID and lift target are stored. The player reference is
		// rebuilt in aiStep.
		tag.putBoolean("IsLifting", isLifting);
		tag.putInt("LiftTimer", liftTimer);
		tag.putInt("KidnappingCooldown", kidnappingCooldown);
		if (kidnappedPlayerUUID != null) {
			tag.putUUID("KidnappedPlayerUUID", kidnappedPlayerUUID);
		}
		if (targetLiftPosition != null) {
			tag.putDouble("TargetLiftX", targetLiftPosition.x);
			tag.putDouble("TargetLiftY", targetLiftPosition.y);
			tag.putDouble("TargetLiftZ", targetLiftPosition.z);
		}
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		isLifting = tag.getBoolean("IsLifting");
		liftTimer = tag.getInt("LiftTimer");
		kidnappingCooldown = tag.getInt("KidnappingCooldown");
		if (tag.contains("KidnappedPlayerUUID")) {
			kidnappedPlayerUUID = tag.getUUID("KidnappedPlayerUUID");
		}
		// All three coordinates are written together, so checking for the Y key is enough to
		// restore the target.
		if (tag.contains("TargetLiftY")) {
			targetLiftPosition = new Vec3(tag.getDouble("TargetLiftX"), tag.getDouble("TargetLiftY"), tag.getDouble("TargetLiftZ"));
		}
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
	}

	@Override
	public void die(DamageSource source) {
		// Only a live held player is released; a UUID still waiting to be matched after a load is
		// not.
		if (isLifting && kidnappedPlayer != null) {
			// Just release without dropping when killed
			releasePlayer(false);
		}
		super.die(source);
	}

	// --- KIDNAP PLAYER GOAL - Behavior when approaching a player ---
	static class KidnapPlayerGoal extends Goal {
		/**
		 * Chases the nearest alive survival player within 64 blocks. It lets go past 80 blocks,
		 * after 600 ticks, or once a lift starts. The grab itself happens in aiStep, not here.
		 */
		private final DrommerStage2Entity mob;
		private Player targetPlayer;
		private int approachTimer = 0;

		public KidnapPlayerGoal(DrommerStage2Entity mob) {
			this.mob = mob;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			if (mob.isLifting || mob.kidnappingCooldown > 0) return false;

			Player player = mob.level().getNearestPlayer(mob, 64.0);
			if (player != null && !player.isCreative() && !player.isSpectator() && player.isAlive()) {
				targetPlayer = player;
				return true;
			}
			return false;
		}

		@Override
		public boolean canContinueToUse() {
			return targetPlayer != null && targetPlayer.isAlive()
					&& mob.distanceTo(targetPlayer) < 80.0
					&& !mob.isLifting
					&& approachTimer < 600;
		}

		@Override
		public void start() {
			approachTimer = 0;
		}

		@Override
		public void stop() {
			targetPlayer = null;
			approachTimer = 0;
		}

		@Override
		public void tick() {
			approachTimer++;

			if (targetPlayer == null || !targetPlayer.isAlive()) {
				return;
			}

			double distance = mob.distanceTo(targetPlayer);

			// Approach the player
			if (distance > 8.0) {
				mob.getMoveControl().setWantedPosition(
						targetPlayer.getX(),
						targetPlayer.getY() + 4,
						targetPlayer.getZ(),
						3.0);
				mob.getLookControl().setLookAt(targetPlayer, 30.0f, 30.0f);
			}
			// Circle above the player while close enough to grab them
			else {
				// The angle grows 0.2 radians per tick, so each 5-block circle 5 blocks above the
				// player takes about 31 ticks (2π/0.2).
				double angle = mob.tickCount * 0.2;
				double offsetX = Math.cos(angle) * 5.0;
				double offsetZ = Math.sin(angle) * 5.0;
				mob.getMoveControl().setWantedPosition(
						targetPlayer.getX() + offsetX,
						targetPlayer.getY() + 5,
						targetPlayer.getZ() + offsetZ,
						1.5);
			}
		}
	}

	// --- LIFT PLAYER GOAL - Behavior when raising the player ---
	static class LiftPlayerGoal extends Goal {
		private final DrommerStage2Entity mob;
		private boolean reachedHeight = false;

		public LiftPlayerGoal(DrommerStage2Entity mob) {
			this.mob = mob;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			// Needs kidnappedPlayer, so after a reload this goal waits until aiStep has matched
			// the UUID.
			return mob.isLifting && mob.targetLiftPosition != null && mob.kidnappedPlayer != null;
		}

		@Override
		public boolean canContinueToUse() {
			return mob.isLifting && mob.liftTimer < 200 && mob.kidnappedPlayer != null;
		}

		@Override
		public void start() {
			reachedHeight = false;
		}

		@Override
		public void stop() {
			reachedHeight = false;
		}

		@Override
		public void tick() {
			if (mob.targetLiftPosition == null || mob.kidnappedPlayer == null) {
				return;
			}

			if (!mob.isLifting) {
				return;
			}

			double distanceToTarget = mob.position().distanceTo(mob.targetLiftPosition);

			if (!reachedHeight) {
				mob.getMoveControl().setWantedPosition(
						mob.targetLiftPosition.x,
						mob.targetLiftPosition.y,
						mob.targetLiftPosition.z,
						1.5);

				// Within 3 blocks of the target it stops climbing and records the hover start.
				if (distanceToTarget < 3.0) {
					reachedHeight = true;
					mob.hoverStartPosition = mob.position();
				}
			} else if (mob.hoverStartPosition != null) {
				// Hover drift is sin × 1.5 × 0.02, at most 0.03 blocks per tick up or down.
				double waveY = Math.sin(mob.tickCount * 0.05) * 1.5;
				mob.setDeltaMovement(0, waveY * 0.02, 0);
			}
		}
	}

	// --- IMPROVED FLYING GOAL - General flight behavior ---
	static class ImprovedFlyingGoal extends Goal {
		private final DrommerStage2Entity mob;
		private Vec3 targetPos;
		private int changeDirectionTimer = 0;

		public ImprovedFlyingGoal(DrommerStage2Entity mob) {
			this.mob = mob;
			this.setFlags(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			// There is no canContinueToUse override, so this test is re-checked every tick and the
			// goal stops as soon as a target is set.
			return !mob.isLifting && mob.getTarget() == null;
		}

		@Override
		public void tick() {
			changeDirectionTimer++;

			// Picks a new point after 81 ticks or on arriving within 2 blocks. Since targetPos
			// starts null, the first point comes only after 81 ticks.
			if (changeDirectionTimer > 80 || (targetPos != null && mob.position().distanceTo(targetPos) < 2.0)) {
				selectNewTarget();
				changeDirectionTimer = 0;
			}

			if (targetPos != null) {
				double waveY = Math.sin(mob.tickCount * 0.08) * 0.6;
				mob.getMoveControl().setWantedPosition(
						targetPos.x,
						targetPos.y + waveY,
						targetPos.z,
						1.0);
			}
		}

		private void selectNewTarget() {
			double range = 15.0;
			// Offsets fall within ±15 blocks horizontally and ±4 vertically, then Y is clamped 10
			// blocks inside the world's build limits.
			double x = mob.getX() + (mob.random.nextDouble() - 0.5) * range * 2;
			double y = mob.getY() + (mob.random.nextDouble() - 0.5) * 8;
			double z = mob.getZ() + (mob.random.nextDouble() - 0.5) * range * 2;

			y = Math.max(y, mob.level().getMinBuildHeight() + 10);
			y = Math.min(y, mob.level().getMaxBuildHeight() - 10);

			targetPos = new Vec3(x, y, z);
		}
	}

	public static void init() {
	}

	/**
	 * Adds ground spawning that needs open sky and a valid spawn block below, combined by AND with
	 * the default checks.
	 */
	public static void init(RegisterSpawnPlacementsEvent event) {
		event.register(HostileCivilizationModEntities.DROMMER_STAGE_2.get(),
				SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) ->
						(Mob.checkMobSpawnRules(entityType, world, reason, pos, random) && world.canSeeSky(pos)
								&& world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)),
				RegisterSpawnPlacementsEvent.Operation.AND);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.5);
		builder = builder.add(Attributes.MAX_HEALTH, 100);
		builder = builder.add(Attributes.ARMOR, 5);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 10);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		builder = builder.add(Attributes.FLYING_SPEED, 0.6);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.8);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}
}
