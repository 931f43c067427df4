/*
 * Drives scripted combat moves for this mod's faction mobs on the server. A per-tick handler picks
 * a move from the mob's faction, its distance to the target and a random roll, then advances that
 * move one tick at a time until it finishes. All state lives in each mob's persistent NBT under
 * the public tag keys, so the action, its elapsed tick count, cooldown, strafe side and impact
 * flag carry across ticks and saves. Each move follows a fixed timeline: it moves the mob by
 * setting its velocity, writes an animation cue and a rising serial into the tags, and lands
 * fallback hits. A damage handler lets masked mobs cancel some incoming hits and start an evade or
 * a counter.
 */
package net.mcreator.hostilecivilization;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * Only static members are used. Nothing here runs unless the epicfight mod id is loaded.
 */
@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class FactionsCombatAI {
	/**
	 * Keys in the mob's persistent NBT. ACTION holds the running action id or NONE, and ELAPSED
	 * counts ticks since the action began. COOLDOWN counts down every tick, even while an action
	 * runs. SIDE holds -1 or 1 for strafing moves. The IMPACT pair records whether a one-off hit
	 * has fired and on which elapsed tick.
	 */
	public static final String ACTION_TAG = "HCEpicAction";
	public static final String ELAPSED_TAG = "HCEpicActionElapsed";
	public static final String COOLDOWN_TAG = "HCEpicActionCooldown";
	public static final String SIDE_TAG = "HCEpicActionSide";
	public static final String IMPACT_TAG = "HCEpicImpactDone";
	public static final String IMPACT_TICK_TAG = "HCEpicImpactTick";
	/**
	 * Animation hand-off. requestAnimation stores the latest cue and bumps SERIAL, and attack cues
	 * also copy that serial into LAST_ATTACK. fallbackHit compares LAST_ATTACK with SUCCESS. The
	 * grenadier move sets GRENADE_REQUEST to true.
	 */
	public static final String ANIMATION_CUE_TAG = "HCEpicAnimationCue";
	public static final String ANIMATION_SERIAL_TAG = "HCEpicAnimationSerial";
	public static final String ANIMATION_SUCCESS_TAG = "HCEpicAnimationSuccess";
	public static final String LAST_ATTACK_SERIAL_TAG = "HCLastAttackAnimationSerial";
	public static final String GRENADE_REQUEST_TAG = "HCEpicGrenadeRequest";

	/**
	 * Action ids kept in ACTION_TAG, grouped in tens by faction. NONE (0) is also what getInt
	 * returns for an absent tag, so a fresh mob reads as idle.
	 */
	public static final int NONE = 0;
	public static final int MASKED_BLADE_DANCE = 10;
	public static final int MASKED_EVADE = 11;
	public static final int MASKED_PHANTOM_CROSS = 12;
	public static final int MASKED_SPIRAL_COUNTER = 13;
	public static final int BURROWER_LEAP_SLAM = 20;
	public static final int BURROWER_WHIRLWIND = 21;
	public static final int BURROWER_BULL_RUSH = 22;
	public static final int BURROWER_UPPERCUT = 23;
	public static final int CASTAWAY_ROLL_CHASE = 30;
	public static final int CASTAWAY_GRENADE_SHOW = 31;
	public static final int CASTAWAY_CLOSE_COMBO = 32;
	public static final int CASTAWAY_SIDE_HOOK = 33;
	public static final int CASTAWAY_AIR_FINISHER = 34;

	/**
	 * Cue ids written to ANIMATION_CUE_TAG. isAttackCue returns true for exactly the cues this
	 * class requests with attack set to true. Steps, rolls, leap phases and the grenade throw are
	 * not attack cues.
	 */
	public static final int CUE_STEP_LEFT = 1;
	public static final int CUE_STEP_RIGHT = 2;
	public static final int CUE_SWORD_DASH = 3;
	public static final int CUE_SWORD_AUTO_1 = 4;
	public static final int CUE_SWORD_AUTO_2 = 5;
	public static final int CUE_SWORD_AUTO_3 = 6;
	public static final int CUE_MASKED_FINISHER = 7;
	public static final int CUE_LEAP_CHARGE = 8;
	public static final int CUE_LEAP = 9;
	public static final int CUE_LANDING = 10;
	public static final int CUE_WHIRLWIND = 11;
	public static final int CUE_ROLL_FORWARD = 12;
	public static final int CUE_ROLL_BACKWARD = 13;
	public static final int CUE_CASTAWAY_FINISHER = 14;
	public static final int CUE_GRENADE_THROW = 15;
	public static final int CUE_BATTO_DASH = 16;
	public static final int CUE_SHARP_STAB = 17;
	public static final int CUE_SPIRAL_FIRST = 18;
	public static final int CUE_SPIRAL_SECOND = 19;
	public static final int CUE_BULL_RUSH = 20;
	public static final int CUE_UPPERCUT = 21;
	public static final int CUE_SIDE_HOOK_FIRST = 22;
	public static final int CUE_SIDE_HOOK_SECOND = 23;
	public static final int CUE_AIR_FINISHER = 24;

	/**
	 * Derived from the entity type path by getFaction. NONE makes both handlers ignore the mob.
	 */
	private enum Faction {
		NONE, MASKED, BURROWERS, CASTAWAYS
	}

	private FactionsCombatAI() {
	}

	/**
	 * Order matters here. The cooldown is seeded and decremented first. A running action is then
	 * advanced and returns early. Only an idle mob with a valid target is considered for a new
	 * action.
	 */
	@SubscribeEvent
	public static void onLivingTick(EntityTickEvent.Pre event) {
		if (event.getEntity().level().isClientSide()) {
			return;
		}

		if (!ModList.get().isLoaded("epicfight")) {
			return;
		}

		if (!(event.getEntity() instanceof Mob mob) || !mob.isAlive() || mob.isNoAi()) {
			return;
		}

		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
		Faction faction = getFaction(id);

		if (faction == Faction.NONE) {
			return;
		}

		CompoundTag data = mob.getPersistentData();

		// The first tick a mob is seen seeds a delay of 10 to 30 ticks (nextInt(21) gives 0 to
		// 20), which staggers freshly spawned mobs.
		if (!data.contains(COOLDOWN_TAG)) {
			data.putInt(COOLDOWN_TAG, 10 + mob.getRandom().nextInt(21));
		}

		int cooldown = data.getInt(COOLDOWN_TAG);

		// Counts down on every tick, including ticks inside an action, so a cooldown overlaps its
		// own move. For example, a blade dance started with 140 ends after 57 ticks with 83 left.
		if (cooldown > 0) {
			data.putInt(COOLDOWN_TAG, cooldown - 1);
		}

		// A move in progress is advanced every tick and blocks any new choice until finishAction
		// writes NONE.
		if (data.getInt(ACTION_TAG) != NONE) {
			tickAction(mob, data);
			return;
		}

		LivingEntity target = mob.getTarget();

		if (!isValidTarget(mob, target)) {
			return;
		}

		// New moves are considered only on every fifth tick, while running moves above advance on
		// every tick.
		if (mob.tickCount % 5 != 0) {
			return;
		}

		if (data.getInt(COOLDOWN_TAG) > 0) {
			return;
		}

		if (!mob.onGround() || mob.isInWaterOrBubble() || mob.isPassenger() || !mob.getSensing().hasLineOfSight(target)) {
			return;
		}

		// Squared distance is compared against squared thresholds in the tryStart methods.
		double distanceSqr = mob.distanceToSqr(target);

		switch (faction) {
			case MASKED -> tryStartMasked(mob, data, distanceSqr);
			case BURROWERS -> tryStartBurrower(mob, data, distanceSqr);
			case CASTAWAYS -> tryStartCastaway(mob, data, distanceSqr, id);
			default -> {
			}
		}
	}

	/**
	 * Masked mobs get an 18% chance to dodge a hit, but only while idle, off cooldown and on the
	 * ground. The chosen move gets a cooldown of 80 to 120 ticks, longer than either move lasts.
	 */
	@SubscribeEvent
	public static void onLivingAttack(LivingIncomingDamageEvent event) {
		if (event.getEntity().level().isClientSide()) {
			return;
		}

		if (!ModList.get().isLoaded("epicfight")) {
			return;
		}
		if (!(event.getEntity() instanceof Mob mob)) {
			return;
		}

		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());

		if (getFaction(id) != Faction.MASKED) {
			return;
		}

		CompoundTag data = mob.getPersistentData();

		if (data.getInt(ACTION_TAG) != NONE || data.getInt(COOLDOWN_TAG) > 0) {
			return;
		}

		if (!mob.onGround() || mob.isInWaterOrBubble()) {
			return;
		}

		if (mob.getRandom().nextFloat() >= 0.18F) {
			return;
		}

		// Damage with no living source still dodges and keeps the old target. An allied living
		// attacker returns here before the cancel, so that damage goes through. With no valid
		// target, tickAction ends the move on the next tick.
		if (event.getSource().getEntity() instanceof LivingEntity attacker) {
			if (mob.isAlliedTo(attacker)) {
				return;
			}

			mob.setTarget(attacker);
		}

		data.putInt(SIDE_TAG, mob.getRandom().nextBoolean() ? -1 : 1);

		// 45% spiral counter and 55% evade, using the side picked above.
		int action = mob.getRandom().nextFloat() < 0.45F ? MASKED_SPIRAL_COUNTER : MASKED_EVADE;
		startAction(mob, data, action, 80 + mob.getRandom().nextInt(41));

		// The masked mob dodges this hit, so the incoming damage is dropped.
		event.setCanceled(true);
	}

	/**
	 * Within 4.5 blocks there is a 25% evade and a 27% spiral counter. From 4.5 to 10 blocks there
	 * is a 34% blade dance and a 34% phantom cross. A roll that picks nothing starts no move, so
	 * the cooldown stays at 0 and the mob rolls again five ticks later. For example, a roll of
	 * 0.60 at 3 blocks does nothing.
	 */
	private static void tryStartMasked(Mob mob, CompoundTag data, double distanceSqr) {
		float roll = mob.getRandom().nextFloat();

		if (distanceSqr <= 4.5 * 4.5) {
			if (roll < 0.25F) {
				data.putInt(SIDE_TAG, mob.getRandom().nextBoolean() ? -1 : 1);
				startAction(mob, data, MASKED_EVADE, 70 + mob.getRandom().nextInt(41));
			} else if (roll < 0.52F) {
				data.putInt(SIDE_TAG, mob.getRandom().nextBoolean() ? -1 : 1);
				startAction(mob, data, MASKED_SPIRAL_COUNTER, 110 + mob.getRandom().nextInt(51));
			}

			return;
		}

		if (distanceSqr <= 10.0 * 10.0) {
			if (roll < 0.34F) {
				startAction(mob, data, MASKED_BLADE_DANCE, 140 + mob.getRandom().nextInt(61));
			} else if (roll < 0.68F) {
				startAction(mob, data, MASKED_PHANTOM_CROSS, 130 + mob.getRandom().nextInt(51));
			}
		}
	}

	/**
	 * Within 3.8 blocks: 38% whirlwind, 34% uppercut, 28% nothing. Up to 13 blocks: 35% leap slam,
	 * 40% bull rush, 25% nothing. The close band returns early, so a near target never triggers a
	 * leap or a rush.
	 */
	private static void tryStartBurrower(Mob mob, CompoundTag data, double distanceSqr) {
		float roll = mob.getRandom().nextFloat();

		if (distanceSqr <= 3.8 * 3.8) {
			if (roll < 0.38F) {
				startAction(mob, data, BURROWER_WHIRLWIND, 150 + mob.getRandom().nextInt(61));
			} else if (roll < 0.72F) {
				startAction(mob, data, BURROWER_UPPERCUT, 125 + mob.getRandom().nextInt(51));
			}

			return;
		}

		if (distanceSqr <= 13.0 * 13.0) {
			if (roll < 0.35F) {
				startAction(mob, data, BURROWER_LEAP_SLAM, 180 + mob.getRandom().nextInt(81));
			} else if (roll < 0.75F) {
				startAction(mob, data, BURROWER_BULL_RUSH, 130 + mob.getRandom().nextInt(61));
			}
		}
	}

	/**
	 * Grenadier types only ever start the grenade move, at 70% within 14 blocks. Other castaways
	 * within 3.4 blocks get a 52% combo or a 26% side hook. Up to 8 blocks they get a 50% roll
	 * chase or a 22% air finisher, and up to 11 blocks a 55% roll chase. The roll chase cooldown
	 * of 20 to 40 ticks is short, so a close move can follow soon after it.
	 */
	private static void tryStartCastaway(Mob mob, CompoundTag data, double distanceSqr, ResourceLocation id) {
		if (isGrenadier(id)) {
			if (distanceSqr <= 14.0 * 14.0 && mob.getRandom().nextFloat() < 0.70F) {
				startAction(mob, data, CASTAWAY_GRENADE_SHOW, 130 + mob.getRandom().nextInt(51));
			}

			return;
		}

		float roll = mob.getRandom().nextFloat();

		if (distanceSqr <= 3.4 * 3.4) {
			if (roll < 0.52F) {
				startAction(mob, data, CASTAWAY_CLOSE_COMBO, 110 + mob.getRandom().nextInt(51));
			} else if (roll < 0.78F) {
				data.putInt(SIDE_TAG, mob.getRandom().nextBoolean() ? -1 : 1);
				startAction(mob, data, CASTAWAY_SIDE_HOOK, 95 + mob.getRandom().nextInt(46));
			}

			return;
		}

		if (distanceSqr <= 8.0 * 8.0) {
			if (roll < 0.50F) {
				startAction(mob, data, CASTAWAY_ROLL_CHASE, 20 + mob.getRandom().nextInt(21));
			} else if (roll < 0.72F) {
				startAction(mob, data, CASTAWAY_AIR_FINISHER, 120 + mob.getRandom().nextInt(51));
			}

			return;
		}

		if (distanceSqr <= 11.0 * 11.0 && roll < 0.55F) {
			startAction(mob, data, CASTAWAY_ROLL_CHASE, 20 + mob.getRandom().nextInt(21));
		}
	}

	/**
	 * Resets elapsed, the impact flag and the impact tick, so nothing from a previous move carries
	 * over. It also stops pathfinding before the scripted movement begins.
	 */
	private static void startAction(Mob mob, CompoundTag data, int action, int cooldown) {
		data.putInt(ACTION_TAG, action);
		data.putInt(ELAPSED_TAG, 0);
		data.putInt(COOLDOWN_TAG, cooldown);
		data.putBoolean(IMPACT_TAG, false);
		data.putInt(IMPACT_TICK_TAG, 0);
		mob.getNavigation().stop();
	}

	/**
	 * Dispatches on the stored action id. A lost, dead, removed, allied or over-40-block target
	 * ends the move at once. Elapsed advances only when the action id is unchanged after the tick
	 * method, so a finished move keeps the 0 that finishAction wrote.
	 */
	private static void tickAction(Mob mob, CompoundTag data) {
		int action = data.getInt(ACTION_TAG);
		int elapsed = data.getInt(ELAPSED_TAG);
		LivingEntity target = mob.getTarget();

		if (!isValidTarget(mob, target)) {
			finishAction(mob, data);
			return;
		}

		switch (action) {
			case MASKED_BLADE_DANCE -> tickMaskedBladeDance(mob, target, data, elapsed);
			case MASKED_EVADE -> tickMaskedEvade(mob, target, data, elapsed);
			case MASKED_PHANTOM_CROSS -> tickMaskedPhantomCross(mob, target, data, elapsed);
			case MASKED_SPIRAL_COUNTER -> tickMaskedSpiralCounter(mob, target, data, elapsed);
			case BURROWER_LEAP_SLAM -> tickBurrowerLeap(mob, target, data, elapsed);
			case BURROWER_WHIRLWIND -> tickBurrowerWhirlwind(mob, target, data, elapsed);
			case BURROWER_BULL_RUSH -> tickBurrowerBullRush(mob, target, data, elapsed);
			case BURROWER_UPPERCUT -> tickBurrowerUppercut(mob, target, data, elapsed);
			case CASTAWAY_ROLL_CHASE -> tickCastawayRollChase(mob, target, data, elapsed);
			case CASTAWAY_GRENADE_SHOW -> tickGrenadierShow(mob, target, data, elapsed);
			case CASTAWAY_CLOSE_COMBO -> tickCastawayCloseCombo(mob, target, data, elapsed);
			case CASTAWAY_SIDE_HOOK -> tickCastawaySideHook(mob, target, data, elapsed);
			case CASTAWAY_AIR_FINISHER -> tickCastawayAirFinisher(mob, target, data, elapsed);
			// A stored id not listed above just clears the action.
			default -> finishAction(mob, data);
		}

		if (data.getInt(ACTION_TAG) == action) {
			data.putInt(ELAPSED_TAG, elapsed + 1);
		}
	}

	/**
	 * Timeline in elapsed ticks. The mob dashes forward for 0 to 6 and hits at 6. Three auto cues
	 * follow at 10, 20 and 30, each with a hit 5 ticks later. A finisher cue at 42 leads to a
	 * wider 4.2 hit at 48, and the move ends at 56. Each hit checks its own range against the
	 * current distance.
	 */
	private static void tickMaskedBladeDance(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		if (elapsed == 0) {
			requestAnimation(data, CUE_SWORD_DASH, true);
		}

		if (elapsed <= 6) {
			moveToward(mob, target, 0.62D);
		}

		if (elapsed == 6) {
			fallbackHit(mob, target, data, 3.5D);
		}

		if (elapsed == 10) {
			requestAnimation(data, CUE_SWORD_AUTO_1, true);
		}

		// Between cues the mob only creeps in while farther than 2.5 blocks.
		if (elapsed >= 10 && elapsed <= 14 && mob.distanceToSqr(target) > 2.5 * 2.5) {
			moveToward(mob, target, 0.25D);
		}

		if (elapsed == 15) {
			fallbackHit(mob, target, data, 3.4D);
		}

		if (elapsed == 20) {
			requestAnimation(data, CUE_SWORD_AUTO_2, true);
		}

		if (elapsed == 25) {
			fallbackHit(mob, target, data, 3.4D);
		}

		if (elapsed == 30) {
			requestAnimation(data, CUE_SWORD_AUTO_3, true);
		}

		if (elapsed == 35) {
			fallbackHit(mob, target, data, 3.6D);
		}

		if (elapsed == 42) {
			requestAnimation(data, CUE_MASKED_FINISHER, true);
		}

		if (elapsed == 48) {
			fallbackHit(mob, target, data, 4.2D);
			sweepEffect(mob);
		}

		if (elapsed >= 56) {
			finishAction(mob, data);
		}
	}

	/**
	 * Strafes on the stored side for ticks 0 to 7 and ends at 12, without dealing any damage.
	 */
	private static void tickMaskedEvade(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		int side = data.getInt(SIDE_TAG);

		if (elapsed == 0) {
			requestAnimation(data, side < 0 ? CUE_STEP_LEFT : CUE_STEP_RIGHT, false);
		}

		if (elapsed <= 7) {
			moveSideways(mob, target, side, 0.58D);
		}

		if (elapsed >= 12) {
			finishAction(mob, data);
		}
	}

	/**
	 * Dash for 0 to 7 with a hit at 7. A stab cue at 11 comes while closing to 2.4 blocks, then a
	 * 4.1 range hit with a sweep at 18, and the move ends at 27.
	 */
	private static void tickMaskedPhantomCross(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		if (elapsed == 0) {
			requestAnimation(data, CUE_BATTO_DASH, true);
		}

		if (elapsed <= 7) {
			moveToward(mob, target, 0.72D);
		}

		if (elapsed == 7) {
			fallbackHit(mob, target, data, 3.6D);
		}

		if (elapsed == 11) {
			requestAnimation(data, CUE_SHARP_STAB, true);
		}

		if (elapsed >= 11 && elapsed <= 16 && mob.distanceToSqr(target) > 2.4 * 2.4) {
			moveToward(mob, target, 0.34D);
		}

		if (elapsed == 18) {
			fallbackHit(mob, target, data, 4.1D);
			sweepEffect(mob);
		}

		if (elapsed >= 27) {
			finishAction(mob, data);
		}
	}

	/**
	 * Sidestep for 0 to 5. The first spin cue at 6 leads to a hit at 11, and the second at 15 to a
	 * hit at 21; the move ends at 30. The step cue is not an attack cue, so the hit at 11 compares
	 * against the serial from the spin cue at 6.
	 */
	private static void tickMaskedSpiralCounter(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		int side = data.getInt(SIDE_TAG);

		if (elapsed == 0) {
			requestAnimation(data, side < 0 ? CUE_STEP_LEFT : CUE_STEP_RIGHT, false);
		}

		if (elapsed <= 5) {
			moveSideways(mob, target, side, 0.48D);
		}

		if (elapsed == 6) {
			requestAnimation(data, CUE_SPIRAL_FIRST, true);
		}

		if (elapsed == 11) {
			fallbackHit(mob, target, data, 3.8D);
		}

		if (elapsed == 15) {
			requestAnimation(data, CUE_SPIRAL_SECOND, true);
		}

		if (elapsed >= 15 && elapsed <= 19 && mob.distanceToSqr(target) > 2.5 * 2.5) {
			moveToward(mob, target, 0.28D);
		}

		if (elapsed == 21) {
			fallbackHit(mob, target, data, 4.1D);
			sweepEffect(mob);
		}

		if (elapsed >= 30) {
			finishAction(mob, data);
		}
	}

	/**
	 * Charge cue at 0, then a launch at 8 with 0.52 horizontal and 0.72 upward velocity. The
	 * landing fires once: on the first grounded tick from 16 on, or at 34 regardless. The move
	 * ends 12 ticks after impact or at 50, whichever comes first. A landing at 21 ends at 33, and
	 * a forced impact at 34 ends at 46.
	 */
	private static void tickBurrowerLeap(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		mob.getNavigation().stop();
		mob.getLookControl().setLookAt(target, 45.0F, 45.0F);

		if (elapsed == 0) {
			requestAnimation(data, CUE_LEAP_CHARGE, false);
		}

		if (elapsed == 8) {
			requestAnimation(data, CUE_LEAP, false);

			Vec3 direction = horizontalDirection(mob, target);
			mob.setDeltaMovement(direction.x * 0.52D, 0.72D, direction.z * 0.52D);
			mob.hasImpulse = true;
		}

		boolean mayImpact = elapsed >= 16 && mob.onGround();
		boolean forcedImpact = elapsed >= 34;

		// IMPACT_TAG makes the slam fire only once, and IMPACT_TICK keeps its tick for the end
		// check below.
		if (!data.getBoolean(IMPACT_TAG) && (mayImpact || forcedImpact)) {
			data.putBoolean(IMPACT_TAG, true);
			data.putInt(IMPACT_TICK_TAG, elapsed);

			requestAnimation(data, CUE_LANDING, false);
			groundSlam(mob);
		}

		if (data.getBoolean(IMPACT_TAG) && elapsed >= data.getInt(IMPACT_TICK_TAG) + 12) {
			finishAction(mob, data);
		}

		if (elapsed >= 50) {
			finishAction(mob, data);
		}
	}

	/**
	 * Spin cue at 0, with particle bursts on every third tick (0, 3 and on to 27, ten in all). A
	 * hit plus a push on nearby players comes at 10, and the move ends at 30.
	 */
	private static void tickBurrowerWhirlwind(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		if (elapsed == 0) {
			requestAnimation(data, CUE_WHIRLWIND, true);
		}

		if (elapsed % 3 == 0) {
			whirlwindParticles(mob);
		}

		if (elapsed == 10) {
			fallbackHit(mob, target, data, 4.0D);
			whirlwindImpact(mob);
		}

		if (elapsed >= 30) {
			finishAction(mob, data);
		}
	}

	/**
	 * Charges for ticks 0 to 15, slower for the first 5. The hit fires once: on the first tick the
	 * target is within 3.2 blocks, or else at 17 with a weaker shove. At 17 the shove applies at
	 * any distance, while the damage still needs 3.8 blocks.
	 */
	private static void tickBurrowerBullRush(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		if (elapsed == 0) {
			requestAnimation(data, CUE_BULL_RUSH, true);
		}

		if (elapsed <= 15) {
			moveToward(mob, target, elapsed < 5 ? 0.35D : 0.62D);
		}

		if (!data.getBoolean(IMPACT_TAG) && mob.distanceToSqr(target) <= 3.2 * 3.2) {
			data.putBoolean(IMPACT_TAG, true);
			fallbackHit(mob, target, data, 3.4D);
			knockTarget(mob, target, 1.6D, 0.28D);
			rushParticles(mob);
		}

		if (elapsed == 17 && !data.getBoolean(IMPACT_TAG)) {
			data.putBoolean(IMPACT_TAG, true);
			fallbackHit(mob, target, data, 3.8D);
			knockTarget(mob, target, 1.3D, 0.22D);
		}

		if (elapsed >= 25) {
			finishAction(mob, data);
		}
	}

	/**
	 * Closes in for 0 to 4 while farther than 2.3 blocks. At 7 it strikes and, within 3.8 blocks,
	 * throws the target mostly upward (0.85). The move ends at 22.
	 */
	private static void tickBurrowerUppercut(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		if (elapsed == 0) {
			requestAnimation(data, CUE_UPPERCUT, true);
		}

		if (elapsed <= 4 && mob.distanceToSqr(target) > 2.3 * 2.3) {
			moveToward(mob, target, 0.28D);
		}

		if (elapsed == 7) {
			fallbackHit(mob, target, data, 3.8D);

			if (mob.distanceToSqr(target) <= 3.8 * 3.8) {
				knockTarget(mob, target, 0.45D, 0.85D);
			}

			sweepEffect(mob);
		}

		if (elapsed >= 22) {
			finishAction(mob, data);
		}
	}

	/**
	 * Rolls toward the target for 0 to 8, slower for the first 3 ticks, and deals no damage. From
	 * tick 5 it ends as soon as the target is within 2.7 blocks, otherwise at 13.
	 */
	private static void tickCastawayRollChase(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		if (elapsed == 0) {
			requestAnimation(data, CUE_ROLL_FORWARD, false);
		}

		if (elapsed <= 8) {
			moveToward(mob, target, elapsed < 3 ? 0.42D : 0.62D);
		}

		if (elapsed >= 5 && mob.distanceToSqr(target) <= 2.7 * 2.7) {
			finishAction(mob, data);
			// Returning here avoids a second finishAction, which would damp the velocity again.
			return;
		}

		if (elapsed >= 13) {
			finishAction(mob, data);
		}
	}

	/**
	 * Four-hit chain. Cues at 0, 8, 16 and 25 each lead to a hit 5 or 6 ticks later (5, 13, 21,
	 * 31), and the move ends at 37.
	 */
	private static void tickCastawayCloseCombo(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		// Checked on every tick: a target more than 5.5 blocks away aborts the whole combo.
		if (mob.distanceToSqr(target) > 5.5 * 5.5) {
			finishAction(mob, data);
			return;
		}

		if (mob.distanceToSqr(target) > 2.6 * 2.6) {
			moveToward(mob, target, 0.28D);
		}

		if (elapsed == 0) {
			requestAnimation(data, CUE_SWORD_AUTO_1, true);
		}

		if (elapsed == 5) {
			fallbackHit(mob, target, data, 3.4D);
		}

		if (elapsed == 8) {
			requestAnimation(data, CUE_SWORD_AUTO_2, true);
		}

		if (elapsed == 13) {
			fallbackHit(mob, target, data, 3.5D);
		}

		if (elapsed == 16) {
			requestAnimation(data, CUE_SWORD_AUTO_3, true);
		}

		if (elapsed == 21) {
			fallbackHit(mob, target, data, 3.6D);
		}

		if (elapsed == 25) {
			requestAnimation(data, CUE_CASTAWAY_FINISHER, true);
		}

		if (elapsed == 31) {
			fallbackHit(mob, target, data, 4.0D);
			sweepEffect(mob);
		}

		if (elapsed >= 37) {
			finishAction(mob, data);
		}
	}

	/**
	 * Sidesteps for 0 to 5. Hook cues at 6 and 14 lead to hits at 11 and 20, and the move ends at
	 * 27.
	 */
	private static void tickCastawaySideHook(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		int side = data.getInt(SIDE_TAG);

		if (elapsed == 0) {
			requestAnimation(data, side < 0 ? CUE_STEP_LEFT : CUE_STEP_RIGHT, false);
		}

		if (elapsed <= 5) {
			moveSideways(mob, target, side, 0.44D);
		}

		if (elapsed == 6) {
			requestAnimation(data, CUE_SIDE_HOOK_FIRST, true);
		}

		if (elapsed == 11) {
			fallbackHit(mob, target, data, 3.6D);
		}

		if (elapsed == 14) {
			requestAnimation(data, CUE_SIDE_HOOK_SECOND, true);
		}

		if (elapsed >= 14 && elapsed <= 18 && mob.distanceToSqr(target) > 2.5 * 2.5) {
			moveToward(mob, target, 0.26D);
		}

		if (elapsed == 20) {
			fallbackHit(mob, target, data, 3.9D);
			sweepEffect(mob);
		}

		if (elapsed >= 27) {
			finishAction(mob, data);
		}
	}

	/**
	 * Rolls in for 0 to 5, then jumps at 6 with 0.42 forward and 0.45 upward velocity along with
	 * the finisher cue. It hits at 12 with range 4.1 and ends at 23.
	 */
	private static void tickCastawayAirFinisher(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		if (elapsed == 0) {
			requestAnimation(data, CUE_ROLL_FORWARD, false);
		}

		if (elapsed <= 5) {
			moveToward(mob, target, 0.48D);
		}

		if (elapsed == 6) {
			Vec3 direction = horizontalDirection(mob, target);
			mob.setDeltaMovement(direction.x * 0.42D, 0.45D, direction.z * 0.42D);
			mob.hasImpulse = true;
			requestAnimation(data, CUE_AIR_FINISHER, true);
		}

		if (elapsed == 12) {
			fallbackHit(mob, target, data, 4.1D);
			sweepEffect(mob);
		}

		if (elapsed >= 23) {
			finishAction(mob, data);
		}
	}

	/**
	 * Rolls away for 0 to 8, gives the throw cue at 11, sets GRENADE_REQUEST at 16 and ends at 25.
	 * Nothing in this class deals damage for this move or clears the flag.
	 */
	private static void tickGrenadierShow(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);

		if (elapsed == 0) {
			requestAnimation(data, CUE_ROLL_BACKWARD, false);
		}

		if (elapsed <= 8) {
			moveAway(mob, target, 0.50D);
		}

		if (elapsed == 11) {
			requestAnimation(data, CUE_GRENADE_THROW, false);
		}

		if (elapsed == 16) {
			data.putBoolean(GRENADE_REQUEST_TAG, true);
		}

		if (elapsed >= 25) {
			finishAction(mob, data);
		}
	}

	/**
	 * Each request overwrites the cue and bumps the serial, so two requests of the same cue stay
	 * distinguishable. For example, serial 7 becomes 8, and for an attack LAST_ATTACK becomes 8
	 * too. Non-attack cues leave LAST_ATTACK at the previous attack's serial.
	 */
	private static void requestAnimation(CompoundTag data, int cue, boolean attack) {
		int serial = data.getInt(ANIMATION_SERIAL_TAG) + 1;

		data.putInt(ANIMATION_CUE_TAG, cue);
		data.putInt(ANIMATION_SERIAL_TAG, serial);

		if (attack) {
			data.putInt(LAST_ATTACK_SERIAL_TAG, serial);
		}
	}

	public static boolean isAttackCue(int cue) {
		return cue == CUE_SWORD_DASH || cue == CUE_SWORD_AUTO_1 || cue == CUE_SWORD_AUTO_2 || cue == CUE_SWORD_AUTO_3 || cue == CUE_MASKED_FINISHER || cue == CUE_WHIRLWIND || cue == CUE_CASTAWAY_FINISHER || cue == CUE_BATTO_DASH || cue == CUE_SHARP_STAB || cue == CUE_SPIRAL_FIRST || cue == CUE_SPIRAL_SECOND || cue == CUE_BULL_RUSH || cue == CUE_UPPERCUT || cue == CUE_SIDE_HOOK_FIRST || cue == CUE_SIDE_HOOK_SECOND || cue == CUE_AIR_FINISHER;
	}

	/**
	 * Skips the melee hit when the target is invalid, out of range, or when SUCCESS equals the
	 * latest attack serial. With LAST_ATTACK at 8, SUCCESS 8 skips and SUCCESS 7 hits. Every move
	 * that calls this requests an attack cue first, so LAST_ATTACK is at least 1 and an unset
	 * SUCCESS (0) never blocks.
	 */
	private static void fallbackHit(Mob mob, LivingEntity target, CompoundTag data, double range) {
		if (!isValidTarget(mob, target)) {
			return;
		}

		if (mob.distanceToSqr(target) > range * range) {
			return;
		}

		if (data.getInt(ANIMATION_SUCCESS_TAG) == data.getInt(LAST_ATTACK_SERIAL_TAG)) {
			return;
		}

		mob.doHurtTarget(target);
	}

	/**
	 * Damage is 1.25 times the attack attribute, with a minimum of 4: attack 6 gives 7.5, attack 2
	 * gives 4. It hits every non-creative, non-spectator living player within 4.5 blocks of the
	 * bounding box, not just the target, and ignores other mobs.
	 */
	private static void groundSlam(Mob mob) {
		if (!(mob.level() instanceof ServerLevel level)) {
			return;
		}

		double damage = Math.max(4.0D, mob.getAttributeValue(Attributes.ATTACK_DAMAGE) * 1.25D);

		List<Player> players = level.getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(4.5D), player -> !player.isCreative() && !player.isSpectator() && player.isAlive());

		for (Player player : players) {
			player.hurt(mob.damageSources().mobAttack(mob), (float) damage);
			// knockback takes the vector toward the source, so mob minus player pushes the player
			// away from the mob.
			player.knockback(1.35D, mob.getX() - player.getX(), mob.getZ() - player.getZ());
		}

		level.sendParticles(ParticleTypes.EXPLOSION, mob.getX(), mob.getY() + 0.2D, mob.getZ(), 4, 1.3D, 0.2D, 1.3D, 0.02D);

		level.sendParticles(ParticleTypes.POOF, mob.getX(), mob.getY() + 0.2D, mob.getZ(), 45, 2.5D, 0.3D, 2.5D, 0.12D);

		level.playSound(null, mob.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.4F, 0.75F);
	}

	/**
	 * Pushes players within 3.8 blocks without damaging them. The target's damage comes from the
	 * separate fallbackHit.
	 */
	private static void whirlwindImpact(Mob mob) {
		if (!(mob.level() instanceof ServerLevel level)) {
			return;
		}

		List<Player> players = level.getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(3.8D), player -> !player.isCreative() && !player.isSpectator() && player.isAlive());

		for (Player player : players) {
			player.knockback(0.9D, mob.getX() - player.getX(), mob.getZ() - player.getZ());
		}
	}

	/**
	 * Adds a horizontal push away from the mob and raises vertical speed to at least
	 * verticalStrength, keeping any larger upward speed. When both stand at the same x and z, the
	 * mob's view direction is used instead.
	 */
	private static void knockTarget(Mob mob, LivingEntity target, double horizontalStrength, double verticalStrength) {
		Vec3 direction = new Vec3(target.getX() - mob.getX(), 0.0D, target.getZ() - mob.getZ());

		if (direction.lengthSqr() < 1.0E-6D) {
			direction = mob.getViewVector(1.0F);
		}

		direction = new Vec3(direction.x, 0.0D, direction.z).normalize();
		Vec3 current = target.getDeltaMovement();

		target.setDeltaMovement(current.x + direction.x * horizontalStrength, Math.max(current.y, verticalStrength), current.z + direction.z * horizontalStrength);

		target.hasImpulse = true;

		// Setting hurtMarked makes the server send the new velocity to that player's client.
		if (target instanceof Player player) {
			player.hurtMarked = true;
		}
	}

	private static void rushParticles(Mob mob) {
		if (!(mob.level() instanceof ServerLevel level)) {
			return;
		}

		level.sendParticles(ParticleTypes.POOF, mob.getX(), mob.getY() + 0.7D, mob.getZ(), 18, 0.8D, 0.5D, 0.8D, 0.12D);

		level.playSound(null, mob.blockPosition(), SoundEvents.PLAYER_ATTACK_KNOCKBACK, SoundSource.HOSTILE, 1.2F, 0.7F);
	}

	/**
	 * Particles only, with no effect on entities.
	 */
	private static void sweepEffect(Mob mob) {
		if (!(mob.level() instanceof ServerLevel level)) {
			return;
		}

		level.sendParticles(ParticleTypes.SWEEP_ATTACK, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 8, 1.4D, 0.4D, 1.4D, 0.0D);

		level.sendParticles(ParticleTypes.CRIT, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 18, 1.1D, 0.7D, 1.1D, 0.25D);
	}

	/**
	 * Small repeated particle bursts for the spin, with no effect on entities.
	 */
	private static void whirlwindParticles(Mob mob) {
		if (!(mob.level() instanceof ServerLevel level)) {
			return;
		}

		level.sendParticles(ParticleTypes.CRIT, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 5, 1.4D, 0.4D, 1.4D, 0.15D);

		level.sendParticles(ParticleTypes.SWEEP_ATTACK, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 2, 1.0D, 0.2D, 1.0D, 0.0D);
	}

	/**
	 * Runs on each tick of most moves, so pathfinding stays stopped and the mob keeps facing the
	 * target.
	 */
	private static void stopAndLook(Mob mob, LivingEntity target) {
		mob.getNavigation().stop();

		if (target != null) {
			mob.getLookControl().setLookAt(target, 45.0F, 45.0F);
		}
	}

	private static void moveToward(Mob mob, LivingEntity target, double speed) {
		moveSafely(mob, horizontalDirection(mob, target).scale(speed));
	}

	private static void moveAway(Mob mob, LivingEntity target, double speed) {
		moveSafely(mob, horizontalDirection(mob, target).scale(-speed));
	}

	/**
	 * The perpendicular is taken to the target direction, and -1 gives left: facing +x, side -1
	 * yields (0, 0, -1). A 0.05 forward component is added, so speed 0.58 facing +x gives (0.05,
	 * 0, -0.58).
	 */
	private static void moveSideways(Mob mob, LivingEntity target, int side, double speed) {
		Vec3 direction = horizontalDirection(mob, target);
		Vec3 sideways = side < 0 ? new Vec3(direction.z, 0.0D, -direction.x) : new Vec3(-direction.z, 0.0D, direction.x);

		moveSafely(mob, sideways.scale(speed).add(direction.scale(0.05D)));
	}

	/**
	 * Sets horizontal velocity only if the spot it leads to has a dry floor with a sturdy top face
	 * and the moved box collides with nothing. Otherwise the move is dropped for that tick rather
	 * than shortened. Vertical speed is kept, so jumps and falls continue.
	 */
	private static void moveSafely(Mob mob, Vec3 movement) {
		if (movement.lengthSqr() < 1.0E-6D) {
			return;
		}

		Vec3 next = mob.position().add(movement);
		// Probing 0.15 below the feet reaches the block the mob would stand on at the new
		// position.
		BlockPos floor = BlockPos.containing(next.x, mob.getBoundingBox().minY - 0.15D, next.z);

		if (!mob.level().getFluidState(floor).isEmpty()) {
			return;
		}

		if (!mob.level().getBlockState(floor).isFaceSturdy(mob.level(), floor, Direction.UP)) {
			return;
		}

		if (!mob.level().noCollision(mob, mob.getBoundingBox().move(movement.x, 0.0D, movement.z))) {
			return;
		}

		mob.setDeltaMovement(movement.x, mob.getDeltaMovement().y, movement.z);
		mob.hasImpulse = true;

		if (mob.level() instanceof ServerLevel level) {
			level.sendParticles(ParticleTypes.CLOUD, mob.getX(), mob.getY() + 0.15D, mob.getZ(), 2, 0.2D, 0.05D, 0.2D, 0.02D);
		}
	}

	/**
	 * Returns a horizontal unit vector toward the target, or along the view when there is no
	 * target. It returns ZERO when both are at the same x and z, which moveSafely then ignores.
	 */
	private static Vec3 horizontalDirection(Mob mob, LivingEntity target) {
		Vec3 direction;

		if (target != null) {
			direction = new Vec3(target.getX() - mob.getX(), 0.0D, target.getZ() - mob.getZ());
		} else {
			Vec3 view = mob.getViewVector(1.0F);
			direction = new Vec3(view.x, 0.0D, view.z);
		}

		if (direction.lengthSqr() < 1.0E-6D) {
			return Vec3.ZERO;
		}

		return direction.normalize();
	}

	/**
	 * Clears the action but leaves the cooldown running and SIDE and IMPACT_TICK as they were;
	 * startAction resets the latter. Horizontal speed is cut to 35%, so dashes stop short instead
	 * of carrying on.
	 */
	private static void finishAction(Mob mob, CompoundTag data) {
		data.putInt(ACTION_TAG, NONE);
		data.putInt(ELAPSED_TAG, 0);
		data.putBoolean(IMPACT_TAG, false);

		Vec3 movement = mob.getDeltaMovement();
		mob.setDeltaMovement(movement.x * 0.35D, movement.y, movement.z * 0.35D);
	}

	/**
	 * A target counts only while alive, not removed, not allied and within 40 blocks (compared as
	 * 1600 squared).
	 */
	private static boolean isValidTarget(Mob mob, LivingEntity target) {
		return target != null && target.isAlive() && !target.isRemoved() && !mob.isAlliedTo(target) && mob.distanceToSqr(target) <= 40.0D * 40.0D;
	}

	/**
	 * Only entity types in the hostile_civilization namespace count, and the lowercased path
	 * prefix decides. castaway is checked first.
	 */
	private static Faction getFaction(ResourceLocation id) {
		if (id == null) {
			return Faction.NONE;
		}

		if (!"hostile_civilization".equals(id.getNamespace())) {
			return Faction.NONE;
		}

		String path = id.getPath().toLowerCase(Locale.ROOT);

		if (path.startsWith("castaway")) {
			return Faction.CASTAWAYS;
		}

		if (path.startsWith("masked") || path.startsWith("mask")) {
			return Faction.MASKED;
		}

		if (path.startsWith("burrow")) {
			return Faction.BURROWERS;
		}

		return Faction.NONE;
	}

	/**
	 * Exact, case-sensitive path match on two entity types. Every other castaway uses the melee
	 * table.
	 */
	private static boolean isGrenadier(ResourceLocation id) {
		if (id == null) {
			return false;
		}

		String path = id.getPath();
		return "castawaylvl_2model_8".equals(path) || "castawaylvl_3model_4".equals(path);
	}
}
