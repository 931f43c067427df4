/*
 * Drives scripted multi-tick combat moves for this mod's masked, burrower and castaway mobs on the
 * server, but only while the epicfight mod is loaded. On each tick, onLivingTick counts down a
 * per-mob cooldown. It then either advances the running move through tickAdvancedAction or, after
 * a throttled random roll, picks a new move by faction and target distance through the tryStart
 * methods and startAction. onLivingAttack can instead cancel a hit on a masked mob and start a
 * riposte. All state lives in the mob's persistent NBT, including keys shared with the regular
 * combo system and animation cue keys written by requestAnimation and checked by fallbackHit.
 */
package net.mcreator.hostilecivilization;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class FactionsAdvancedSkillsAI {
	/**
	 * Id of the running move, or NONE. A nonzero value sends every tick to tickAdvancedAction
	 * instead of move selection.
	 */
	private static final String ACTION_TAG = "HCAdvancedSkill";
	/**
	 * Ticks since the move started. startAction and finishAction reset it to 0, and
	 * tickAdvancedAction adds one after each tick the move survives, so a move's first tick sees
	 * 0.
	 */
	private static final String ELAPSED_TAG = "HCAdvancedSkillElapsed";
	/**
	 * Ticks until another move may be chosen. It is set when a move starts and counts down in
	 * onLivingTick even while the move runs, so the wait after a move ends is roughly the cooldown
	 * minus the move's own length.
	 */
	private static final String COOLDOWN_TAG = "HCAdvancedSkillCooldown";
	/**
	 * Strafe direction, -1 or 1, rolled before masked and castaway moves start and read by their
	 * sideways steps. Burrower moves never set or read it.
	 */
	private static final String SIDE_TAG = "HCAdvancedSkillSide";
	/**
	 * Whether the current move has already dealt its one-time impact, so moves that test for
	 * impact on every tick hit only once.
	 */
	private static final String IMPACT_TAG = "HCAdvancedSkillImpact";
	/**
	 * Elapsed value at which the guillotine crush landed, used to end that move 10 ticks after
	 * impact.
	 */
	private static final String IMPACT_TICK_TAG = "HCAdvancedSkillImpactTick";

	/**
	 * Stored action value meaning no move is running. It equals the 0 that CompoundTag.getInt
	 * returns for a missing key, so a mob with no saved state counts as idle.
	 */
	private static final int NONE = 0;

	/**
	 * Action ids are grouped by hundreds per faction. Some share numbers with cue ids below (101
	 * to 104) but are stored under a different key, so the two never mix.
	 */
	private static final int MASKED_SHADOW_DRAW = 100;
	private static final int MASKED_EVISCERATE_CHAIN = 101;
	private static final int MASKED_DANCING_FEINT = 102;
	private static final int MASKED_PHANTOM_ASCENT = 103;
	private static final int MASKED_PERFECT_RIPOSTE = 104;

	private static final int BURROWER_GUILLOTINE_CRUSH = 200;
	private static final int BURROWER_METEOR_QUAKE = 201;
	private static final int BURROWER_SHIELD_BREAKER = 202;
	private static final int BURROWER_EARTHSPLITTER = 203;
	private static final int BURROWER_BERSERKER_RAMPAGE = 204;

	private static final int CASTAWAY_RUSHING_TEMPO = 300;
	private static final int CASTAWAY_BLADE_RUSH = 301;
	private static final int CASTAWAY_BOARDING_SPEAR = 302;
	private static final int CASTAWAY_DIRTY_DUEL = 303;
	private static final int CASTAWAY_TIDEBREAKER = 304;

	// Animation cue ids written to the mob's persistent data.
	public static final int CUE_MASKED_BATTOJUTSU = 101;
	public static final int CUE_MASKED_EVISCERATE_FIRST = 102;
	public static final int CUE_MASKED_EVISCERATE_SECOND = 103;
	public static final int CUE_MASKED_DANCING_EDGE = 104;
	public static final int CUE_MASKED_PHANTOM_ASCENT = 105;
	public static final int CUE_MASKED_AIR_SLASH = 106;
	public static final int CUE_MASKED_RIPOSTE_GUARD = 107;
	public static final int CUE_MASKED_HEARTPIERCER = 108;
	public static final int CUE_BURROWER_GUILLOTINE = 111;
	public static final int CUE_BURROWER_METEOR_SLAM = 112;
	public static final int CUE_BURROWER_AXE_DASH = 113;
	public static final int CUE_BURROWER_HEAVY_FIRST = 114;
	public static final int CUE_BURROWER_HEAVY_SECOND = 115;
	public static final int CUE_BURROWER_AXE_FIRST = 116;
	public static final int CUE_BURROWER_AXE_SECOND = 117;
	public static final int CUE_BURROWER_WHIRLWIND = 118;
	public static final int CUE_CASTAWAY_RUSHING_FIRST = 121;
	public static final int CUE_CASTAWAY_RUSHING_SECOND = 122;
	public static final int CUE_CASTAWAY_RUSHING_THIRD = 123;
	public static final int CUE_CASTAWAY_BLADE_FIRST = 124;
	public static final int CUE_CASTAWAY_BLADE_SECOND = 125;
	public static final int CUE_CASTAWAY_BLADE_THIRD = 126;
	public static final int CUE_CASTAWAY_SPEAR_DASH = 127;
	public static final int CUE_CASTAWAY_DAGGER_FIRST = 128;
	public static final int CUE_CASTAWAY_DAGGER_SECOND = 129;
	public static final int CUE_CASTAWAY_DAGGER_THIRD = 130;
	public static final int CUE_CASTAWAY_DAGGER_FOURTH = 131;
	public static final int CUE_CASTAWAY_TSUNAMI = 132;

	/**
	 * Holds only static event handlers and helpers, so it is never instantiated.
	 */
	private FactionsAdvancedSkillsAI() {
	}

	/**
	 * Runs once per entity per server tick. The cooldown is decremented before anything else so it
	 * keeps falling while a move runs; a running move is then advanced, and no new move may start
	 * in that same tick.
	 */
	@SubscribeEvent
	public static void onLivingTick(EntityTickEvent.Pre event) {
		if (event.getEntity().level().isClientSide())
			return;
		if (!ModList.get().isLoaded("epicfight"))
			return;
		if (!(event.getEntity() instanceof Mob mob) || !mob.isAlive() || mob.isNoAi())
			return;

		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
		// Mobs outside the three handled factions leave here before any NBT is read or written.
		Faction faction = getFaction(id);
		if (faction == Faction.NONE)
			return;

		CompoundTag data = mob.getPersistentData();
		int cooldown = data.getInt(COOLDOWN_TAG);
		if (cooldown > 0)
			data.putInt(COOLDOWN_TAG, cooldown - 1);

		int action = data.getInt(ACTION_TAG);
		if (action != NONE) {
			tickAdvancedAction(mob, data);
			return;
		}

		// Another combo is already running.
		int oldEpicAction = data.getInt("HCEpicAction");
		if (oldEpicAction != 0)
			return;

		// Advanced choreographies may select the next moveset only after the
		// current one ends and the per-mob cooldown has expired.
		if (data.getInt(COOLDOWN_TAG) > 0)
			return;
		// Selection is tried only on every tenth tick of the mob's life and must then pass the 25%
		// roll below, so an eligible mob starts a move about once every 40 ticks on average.
		if ((mob.tickCount % 10) != 0)
			return;

		LivingEntity target = mob.getTarget();
		if (!isValidTarget(mob, target))
			return;
		// Moves start only from the ground, out of water and not riding; tickAdvancedAction
		// repeats the riding and water checks on every tick to abort a running move.
		if (!mob.onGround() || mob.isInWaterOrBubble() || mob.isPassenger())
			return;
		if (!mob.getSensing().hasLineOfSight(target))
			return;
		if (mob.getRandom().nextFloat() >= 0.25F)
			return;

		// Squared distance picks the band in each tryStart method without needing a square root.
		double distanceSqr = mob.distanceToSqr(target);
		switch (faction) {
			case MASKED -> tryStartMasked(mob, data, distanceSqr);
			case BURROWERS -> tryStartBurrower(mob, data, distanceSqr);
			case CASTAWAYS -> {
				// Grenadiers never start advanced skills.
				if (!isGrenadier(id))
					tryStartCastaway(mob, data, distanceSqr);
			}
			default -> {
			}
		}
	}

	/**
	 * Highest priority lets the parry cancel the damage event before normal-priority listeners see
	 * it. Only an idle, grounded, dry, off-cooldown masked mob parries, and only against a living,
	 * non-allied attacker.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onLivingAttack(LivingIncomingDamageEvent event) {
		if (event.getEntity().level().isClientSide())
			return;
		if (!ModList.get().isLoaded("epicfight"))
			return;
		if (!(event.getEntity() instanceof Mob mob))
			return;
		ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType());
		if (getFaction(id) != Faction.MASKED)
			return;
		if (!(event.getSource().getEntity() instanceof LivingEntity attacker) || !attacker.isAlive()
				|| mob.isAlliedTo(attacker))
			return;

		CompoundTag data = mob.getPersistentData();
		if (data.getInt(ACTION_TAG) != NONE)
			return;
		if (data.getInt("HCEpicAction") != 0)
			return;
		if (data.getInt(COOLDOWN_TAG) > 0)
			return;
		if (!mob.onGround() || mob.isInWaterOrBubble())
			return;

		// Rare parry: cancels the incoming hit and starts a riposte.
		if (mob.getRandom().nextFloat() >= 0.12F)
			return;

		// The attacker becomes the target because every riposte step and hit aims at
		// mob.getTarget().
		mob.setTarget(attacker);
		data.putInt(SIDE_TAG, mob.getRandom().nextBoolean() ? -1 : 1);
		// The riposte cooldown is 140 to 200 ticks, since nextInt(61) yields 0 to 60.
		startAction(mob, data, MASKED_PERFECT_RIPOSTE, 140 + mob.getRandom().nextInt(61));
		// Cancelling drops the whole incoming hit, so a successful parry takes no damage.
		event.setCanceled(true);
	}

	/**
	 * Picks a masked move by distance bands of 3.8, 7 and 11 blocks (squared 14.44, 49 and 121).
	 * Beyond 11 blocks nothing starts and the cooldown is left untouched. For a target 5 blocks
	 * away, the squared distance of 25 falls in the second band, where each of four moves has a
	 * one-in-four chance.
	 */
	private static void tryStartMasked(Mob mob, CompoundTag data, double distanceSqr) {
		int action;
		if (distanceSqr <= 14.44D) {
			action = switch (mob.getRandom().nextInt(3)) {
				case 0 -> MASKED_EVISCERATE_CHAIN;
				case 1 -> MASKED_DANCING_FEINT;
				default -> MASKED_SHADOW_DRAW;
			};
		} else if (distanceSqr <= 49.0D) {
			action = switch (mob.getRandom().nextInt(4)) {
				case 0 -> MASKED_SHADOW_DRAW;
				case 1 -> MASKED_EVISCERATE_CHAIN;
				case 2 -> MASKED_DANCING_FEINT;
				default -> MASKED_PHANTOM_ASCENT;
			};
		} else if (distanceSqr <= 121.0D) {
			action = mob.getRandom().nextBoolean() ? MASKED_SHADOW_DRAW : MASKED_PHANTOM_ASCENT;
		} else {
			return;
		}
		data.putInt(SIDE_TAG, mob.getRandom().nextBoolean() ? -1 : 1);
		// Cooldown of 120 to 200 ticks.
		startAction(mob, data, action, 120 + mob.getRandom().nextInt(81));
	}

	/**
	 * Burrower bands are 3.8, 7.5 and 12 blocks (squared 14.44, 56.25 and 144). The guillotine
	 * crush and meteor quake are offered only from 3.8 blocks out.
	 */
	private static void tryStartBurrower(Mob mob, CompoundTag data, double distanceSqr) {
		int action;
		if (distanceSqr <= 14.44D) {
			action = switch (mob.getRandom().nextInt(3)) {
				case 0 -> BURROWER_SHIELD_BREAKER;
				case 1 -> BURROWER_EARTHSPLITTER;
				default -> BURROWER_BERSERKER_RAMPAGE;
			};
		} else if (distanceSqr <= 56.25D) {
			action = switch (mob.getRandom().nextInt(5)) {
				case 0 -> BURROWER_GUILLOTINE_CRUSH;
				case 1 -> BURROWER_METEOR_QUAKE;
				case 2 -> BURROWER_SHIELD_BREAKER;
				case 3 -> BURROWER_EARTHSPLITTER;
				default -> BURROWER_BERSERKER_RAMPAGE;
			};
		} else if (distanceSqr <= 144.0D) {
			action = switch (mob.getRandom().nextInt(3)) {
				case 0 -> BURROWER_GUILLOTINE_CRUSH;
				case 1 -> BURROWER_METEOR_QUAKE;
				default -> BURROWER_SHIELD_BREAKER;
			};
		} else {
			return;
		}
		// No side roll here because no burrower move strafes. Cooldown is 150 to 250 ticks.
		startAction(mob, data, action, 150 + mob.getRandom().nextInt(101));
	}

	/**
	 * Castaway bands are 3.5, 7 and 11 blocks (squared 12.25, 49 and 121). The boarding spear
	 * charge is offered only beyond 3.5 blocks.
	 */
	private static void tryStartCastaway(Mob mob, CompoundTag data, double distanceSqr) {
		int action;
		if (distanceSqr <= 12.25D) {
			action = switch (mob.getRandom().nextInt(4)) {
				case 0 -> CASTAWAY_RUSHING_TEMPO;
				case 1 -> CASTAWAY_BLADE_RUSH;
				case 2 -> CASTAWAY_DIRTY_DUEL;
				default -> CASTAWAY_TIDEBREAKER;
			};
		} else if (distanceSqr <= 49.0D) {
			action = switch (mob.getRandom().nextInt(5)) {
				case 0 -> CASTAWAY_RUSHING_TEMPO;
				case 1 -> CASTAWAY_BLADE_RUSH;
				case 2 -> CASTAWAY_BOARDING_SPEAR;
				case 3 -> CASTAWAY_DIRTY_DUEL;
				default -> CASTAWAY_TIDEBREAKER;
			};
		} else if (distanceSqr <= 121.0D) {
			action = mob.getRandom().nextBoolean() ? CASTAWAY_BOARDING_SPEAR : CASTAWAY_BLADE_RUSH;
		} else {
			return;
		}
		data.putInt(SIDE_TAG, mob.getRandom().nextBoolean() ? -1 : 1);
		// Cooldown of 110 to 190 ticks.
		startAction(mob, data, action, 110 + mob.getRandom().nextInt(81));
	}

	/**
	 * Resets all per-move state so a new move never inherits the elapsed count or impact flag of
	 * an earlier one. It also stops pathing so navigation does not fight the scripted movement.
	 */
	private static void startAction(Mob mob, CompoundTag data, int action, int cooldown) {
		data.putInt(ACTION_TAG, action);
		data.putInt(ELAPSED_TAG, 0);
		data.putInt(COOLDOWN_TAG, cooldown);
		data.putBoolean(IMPACT_TAG, false);
		data.putInt(IMPACT_TICK_TAG, 0);
		// Keep the regular combo system from starting while this action runs.
		data.putInt("HCEpicActionCooldown", Math.max(2, data.getInt("HCEpicActionCooldown")));
		mob.getNavigation().stop();
	}

	/**
	 * Advances the running move by one tick. Each move method acts on the current elapsed value
	 * and may call finishAction itself.
	 */
	private static void tickAdvancedAction(Mob mob, CompoundTag data) {
		// Same combo lock as in startAction, applied again on each tick the move runs.
		data.putInt("HCEpicActionCooldown", Math.max(2, data.getInt("HCEpicActionCooldown")));
		int action = data.getInt(ACTION_TAG);
		int elapsed = data.getInt(ELAPSED_TAG);
		LivingEntity target = mob.getTarget();
		// A missing, dead, allied or more-than-40-block target, riding, or water ends the move at
		// once, before any move method can run with it.
		if (!isValidTarget(mob, target) || mob.isPassenger() || mob.isInWaterOrBubble()) {
			finishAction(mob, data);
			return;
		}
		switch (action) {
			case MASKED_SHADOW_DRAW -> tickMaskedShadowDraw(mob, target, data, elapsed);
			case MASKED_EVISCERATE_CHAIN -> tickMaskedEviscerate(mob, target, data, elapsed);
			case MASKED_DANCING_FEINT -> tickMaskedDancingFeint(mob, target, data, elapsed);
			case MASKED_PHANTOM_ASCENT -> tickMaskedPhantomAscent(mob, target, data, elapsed);
			case MASKED_PERFECT_RIPOSTE -> tickMaskedRiposte(mob, target, data, elapsed);
			case BURROWER_GUILLOTINE_CRUSH -> tickBurrowerGuillotine(mob, target, data, elapsed);
			case BURROWER_METEOR_QUAKE -> tickBurrowerMeteor(mob, target, data, elapsed);
			case BURROWER_SHIELD_BREAKER -> tickBurrowerShieldBreaker(mob, target, data, elapsed);
			case BURROWER_EARTHSPLITTER -> tickBurrowerEarthsplitter(mob, target, data, elapsed);
			case BURROWER_BERSERKER_RAMPAGE -> tickBurrowerRampage(mob, target, data, elapsed);
			case CASTAWAY_RUSHING_TEMPO -> tickCastawayRushingTempo(mob, target, data, elapsed);
			case CASTAWAY_BLADE_RUSH -> tickCastawayBladeRush(mob, target, data, elapsed);
			case CASTAWAY_BOARDING_SPEAR -> tickCastawayBoardingSpear(mob, target, data, elapsed);
			case CASTAWAY_DIRTY_DUEL -> tickCastawayDirtyDuel(mob, target, data, elapsed);
			case CASTAWAY_TIDEBREAKER -> tickCastawayTidebreaker(mob, target, data, elapsed);
			// An unknown stored id is cleared instead of sticking forever.
			default -> finishAction(mob, data);
		}
		// If the move finished this tick, finishAction has already reset ELAPSED_TAG to 0 and the
		// id no longer matches, so the count is not bumped back to 1.
		if (data.getInt(ACTION_TAG) == action)
			data.putInt(ELAPSED_TAG, elapsed + 1);
	}

	/**
	 * Draw-and-cut: pushes toward the target at speed 0.76 for ticks 0 to 7, strikes at tick 8 if
	 * within 3.9 blocks, then holds until tick 17.
	 */
	private static void tickMaskedShadowDraw(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (elapsed == 0)
			requestAnimation(data, CUE_MASKED_BATTOJUTSU, true);
		if (elapsed <= 7)
			moveToward(mob, target, 0.76D);
		if (elapsed == 8) {
			fallbackHit(mob, target, data, 3.9D);
			sweepEffect(mob, ParticleTypes.CRIT);
		}
		if (elapsed >= 17)
			finishAction(mob, data);
	}

	/**
	 * Two-hit chain with hits at ticks 6 and 16 and a re-approach between them, ending at tick 25.
	 * It aborts whenever the target is more than 6 blocks away (squared 36).
	 */
	private static void tickMaskedEviscerate(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (mob.distanceToSqr(target) > 36.0D) {
			finishAction(mob, data);
			return;
		}
		if (elapsed == 0)
			requestAnimation(data, CUE_MASKED_EVISCERATE_FIRST, true);
		// Steps in only while outside 2.6 blocks, so the mob does not push into the target.
		if (elapsed <= 4 && mob.distanceToSqr(target) > 2.6D * 2.6D)
			moveToward(mob, target, 0.30D);
		if (elapsed == 6)
			fallbackHit(mob, target, data, 3.7D);
		if (elapsed == 10)
			requestAnimation(data, CUE_MASKED_EVISCERATE_SECOND, true);
		if (elapsed >= 10 && elapsed <= 15 && mob.distanceToSqr(target) > 2.7D * 2.7D)
			moveToward(mob, target, 0.36D);
		if (elapsed == 16) {
			fallbackHit(mob, target, data, 4.0D);
			sweepEffect(mob, ParticleTypes.SWEEP_ATTACK);
		}
		if (elapsed >= 25)
			finishAction(mob, data);
	}

	/**
	 * Strafe feint: ticks 0 to 5 sidestep toward SIDE_TAG, ticks 6 to 11 close in, the hit lands
	 * at 12, and ticks 14 to 18 back off to the opposite side before the move ends at 23.
	 */
	private static void tickMaskedDancingFeint(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		int side = data.getInt(SIDE_TAG);
		if (elapsed == 0)
			requestAnimation(data, side < 0 ? 1 : 2, false);
		if (elapsed <= 5)
			moveSideways(mob, target, side, 0.52D);
		if (elapsed == 6)
			requestAnimation(data, CUE_MASKED_DANCING_EDGE, true);
		if (elapsed >= 6 && elapsed <= 11 && mob.distanceToSqr(target) > 2.6D * 2.6D)
			moveToward(mob, target, 0.38D);
		if (elapsed == 12) {
			fallbackHit(mob, target, data, 4.1D);
			sweepEffect(mob, ParticleTypes.CRIT);
		}
		if (elapsed >= 14 && elapsed <= 18)
			moveSideways(mob, target, -side, 0.34D);
		if (elapsed >= 23)
			finishAction(mob, data);
	}

	/**
	 * Leap attack: tick 2 launches the mob up at 0.64 and forward at 0.34 toward the target. The
	 * air-slash cue follows at 9, and the hit check at 14 uses the widest masked reach, 4.3
	 * blocks.
	 */
	private static void tickMaskedPhantomAscent(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		mob.getNavigation().stop();
		mob.getLookControl().setLookAt(target, 45.0F, 45.0F);
		if (elapsed == 0)
			requestAnimation(data, CUE_MASKED_PHANTOM_ASCENT, false);
		if (elapsed == 2) {
			Vec3 direction = horizontalDirection(mob, target);
			mob.setDeltaMovement(direction.x * 0.34D, 0.64D, direction.z * 0.34D);
			mob.hasImpulse = true;
		}
		if (elapsed == 9)
			requestAnimation(data, CUE_MASKED_AIR_SLASH, true);
		if (elapsed == 14) {
			fallbackHit(mob, target, data, 4.3D);
			sweepEffect(mob, ParticleTypes.CRIT);
		}
		if (elapsed >= 28)
			finishAction(mob, data);
	}

	/**
	 * Riposte after a parry: ticks 0 to 4 slide sideways under a guard cue, ticks 5 to 10 lunge
	 * while farther than 2.5 blocks, the hit lands at 11, and the move ends at 21.
	 */
	private static void tickMaskedRiposte(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (elapsed == 0)
			requestAnimation(data, CUE_MASKED_RIPOSTE_GUARD, false);
		if (elapsed <= 4)
			moveSideways(mob, target, data.getInt(SIDE_TAG), 0.28D);
		if (elapsed == 5)
			requestAnimation(data, CUE_MASKED_HEARTPIERCER, true);
		if (elapsed >= 5 && elapsed <= 10 && mob.distanceToSqr(target) > 6.25D)
			moveToward(mob, target, 0.46D);
		if (elapsed == 11) {
			fallbackHit(mob, target, data, 4.2D);
			sweepEffect(mob, ParticleTypes.CRIT);
		}
		if (elapsed >= 21)
			finishAction(mob, data);
	}

	/**
	 * Jumping slam whose impact waits for landing. It leaps at tick 6 and hits on the first
	 * grounded tick from 14 on, or at 27 if still airborne. Example: grounded at 16 gives impact
	 * at 16 and finish at 26; the 42-tick check is a final cap.
	 */
	private static void tickBurrowerGuillotine(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		mob.getNavigation().stop();
		mob.getLookControl().setLookAt(target, 45.0F, 45.0F);
		if (elapsed == 0)
			requestAnimation(data, 8, false);
		if (elapsed == 6) {
			requestAnimation(data, CUE_BURROWER_GUILLOTINE, true);
			Vec3 direction = horizontalDirection(mob, target);
			mob.setDeltaMovement(direction.x * 0.38D, 0.70D, direction.z * 0.38D);
			mob.hasImpulse = true;
		}
		// The 14-tick floor keeps the ticks just after the launch, while the mob may still be on
		// the ground, from triggering the impact early.
		boolean landed = elapsed >= 14 && mob.onGround();
		boolean forced = elapsed >= 27;
		// IMPACT_TAG makes the slam fire once even though landed stays true on later grounded
		// ticks.
		if (!data.getBoolean(IMPACT_TAG) && (landed || forced)) {
			data.putBoolean(IMPACT_TAG, true);
			data.putInt(IMPACT_TICK_TAG, elapsed);
			requestAnimation(data, 10, false);
			fallbackHit(mob, target, data, 4.0D);
			areaStrike(mob, 3.8D, 0.70D, 1.10D);
		}
		if (data.getBoolean(IMPACT_TAG) && elapsed >= data.getInt(IMPACT_TICK_TAG) + 10)
			finishAction(mob, data);
		if (elapsed >= 42)
			finishAction(mob, data);
	}

	/**
	 * Stationary slam: wind-up cue at 0, slam cue at 7, and one impact at 14 with the largest area
	 * of any move, 5 blocks, ending at 29.
	 */
	private static void tickBurrowerMeteor(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (elapsed == 0)
			requestAnimation(data, 8, false);
		if (elapsed == 7)
			requestAnimation(data, CUE_BURROWER_METEOR_SLAM, true);
		if (elapsed == 14 && !data.getBoolean(IMPACT_TAG)) {
			data.putBoolean(IMPACT_TAG, true);
			fallbackHit(mob, target, data, 4.5D);
			areaStrike(mob, 5.0D, 0.65D, 1.45D);
		}
		if (elapsed >= 29)
			finishAction(mob, data);
	}

	/**
	 * Charging bash: moves toward the target at 0.35 for ticks 0 to 3 and at 0.65 up to tick 13,
	 * and hits as soon as it is within 3.2 blocks. If it never gets that close, tick 14 tries a
	 * forced hit with reach 3.8 and weaker knockback.
	 */
	private static void tickBurrowerShieldBreaker(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (elapsed == 0)
			requestAnimation(data, CUE_BURROWER_AXE_DASH, true);
		if (elapsed <= 13)
			moveToward(mob, target, elapsed < 4 ? 0.35D : 0.65D);
		// This proximity check runs every tick, even after the charge window, until the impact
		// flag is set.
		if (!data.getBoolean(IMPACT_TAG) && mob.distanceToSqr(target) <= 3.2D * 3.2D) {
			data.putBoolean(IMPACT_TAG, true);
			fallbackHit(mob, target, data, 3.4D);
			breakGuard(target);
			knockTarget(mob, target, 1.25D, 0.25D);
		}
		if (elapsed == 14 && !data.getBoolean(IMPACT_TAG)) {
			data.putBoolean(IMPACT_TAG, true);
			fallbackHit(mob, target, data, 3.8D);
			breakGuard(target);
			knockTarget(mob, target, 1.0D, 0.20D);
		}
		if (elapsed >= 23)
			finishAction(mob, data);
	}

	/**
	 * Two heavy blows at ticks 7 and 18; the second adds a 3.3-block area strike at 0.45 times
	 * attack damage. The approach steps stop once within 2.8 and 3 blocks respectively.
	 */
	private static void tickBurrowerEarthsplitter(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (elapsed == 0)
			requestAnimation(data, CUE_BURROWER_HEAVY_FIRST, true);
		if (elapsed <= 5 && mob.distanceToSqr(target) > 2.8D * 2.8D)
			moveToward(mob, target, 0.24D);
		if (elapsed == 7)
			fallbackHit(mob, target, data, 4.0D);
		if (elapsed == 11)
			requestAnimation(data, CUE_BURROWER_HEAVY_SECOND, true);
		if (elapsed >= 11 && elapsed <= 16 && mob.distanceToSqr(target) > 9.0D)
			moveToward(mob, target, 0.28D);
		if (elapsed == 18) {
			fallbackHit(mob, target, data, 4.4D);
			areaStrike(mob, 3.3D, 0.45D, 0.75D);
		}
		if (elapsed >= 29)
			finishAction(mob, data);
	}

	/**
	 * Three-hit rampage at ticks 5, 13 and 23, ending at 34. It aborts past 6 blocks. The
	 * whirlwind phase, ticks 17 to 21, keeps pushing in at 0.20 with no distance stop and ends in
	 * an area strike.
	 */
	private static void tickBurrowerRampage(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (mob.distanceToSqr(target) > 36.0D) {
			finishAction(mob, data);
			return;
		}
		if (elapsed == 0)
			requestAnimation(data, CUE_BURROWER_AXE_FIRST, true);
		if (elapsed <= 4 && mob.distanceToSqr(target) > 2.7D * 2.7D)
			moveToward(mob, target, 0.28D);
		if (elapsed == 5)
			fallbackHit(mob, target, data, 3.8D);
		if (elapsed == 8)
			requestAnimation(data, CUE_BURROWER_AXE_SECOND, true);
		if (elapsed == 13)
			fallbackHit(mob, target, data, 4.0D);
		if (elapsed == 17)
			requestAnimation(data, CUE_BURROWER_WHIRLWIND, true);
		if (elapsed >= 17 && elapsed <= 21)
			moveToward(mob, target, 0.20D);
		if (elapsed == 23) {
			fallbackHit(mob, target, data, 4.3D);
			areaStrike(mob, 3.7D, 0.40D, 0.90D);
		}
		if (elapsed >= 34)
			finishAction(mob, data);
	}

	/**
	 * Three hits at ticks 5, 13 and 21 with short approaches between them, ending at 30. It aborts
	 * past 5.7 blocks (squared 32.49).
	 */
	private static void tickCastawayRushingTempo(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (mob.distanceToSqr(target) > 32.49D) {
			finishAction(mob, data);
			return;
		}
		if (elapsed == 0)
			requestAnimation(data, CUE_CASTAWAY_RUSHING_FIRST, true);
		if (elapsed <= 4 && mob.distanceToSqr(target) > 2.6D * 2.6D)
			moveToward(mob, target, 0.32D);
		if (elapsed == 5)
			fallbackHit(mob, target, data, 3.6D);
		if (elapsed == 8)
			requestAnimation(data, CUE_CASTAWAY_RUSHING_SECOND, true);
		if (elapsed >= 8 && elapsed <= 12 && mob.distanceToSqr(target) > 2.6D * 2.6D)
			moveToward(mob, target, 0.34D);
		if (elapsed == 13)
			fallbackHit(mob, target, data, 3.7D);
		if (elapsed == 16)
			requestAnimation(data, CUE_CASTAWAY_RUSHING_THIRD, true);
		if (elapsed >= 16 && elapsed <= 20 && mob.distanceToSqr(target) > 2.7D * 2.7D)
			moveToward(mob, target, 0.36D);
		if (elapsed == 21) {
			fallbackHit(mob, target, data, 4.0D);
			sweepEffect(mob, ParticleTypes.SWEEP_ATTACK);
		}
		if (elapsed >= 30)
			finishAction(mob, data);
	}

	/**
	 * Fast three-hit rush whose approach windows push at 0.50 to 0.58 with no minimum distance.
	 * Hits land at 5, 12 and 19, and the move ends at 27; it aborts past 7 blocks.
	 */
	private static void tickCastawayBladeRush(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (mob.distanceToSqr(target) > 49.0D) {
			finishAction(mob, data);
			return;
		}
		if (elapsed == 0)
			requestAnimation(data, CUE_CASTAWAY_BLADE_FIRST, true);
		if (elapsed <= 4)
			moveToward(mob, target, 0.58D);
		if (elapsed == 5)
			fallbackHit(mob, target, data, 3.7D);
		if (elapsed == 7)
			requestAnimation(data, CUE_CASTAWAY_BLADE_SECOND, true);
		if (elapsed >= 7 && elapsed <= 11)
			moveToward(mob, target, 0.54D);
		if (elapsed == 12)
			fallbackHit(mob, target, data, 3.8D);
		if (elapsed == 14)
			requestAnimation(data, CUE_CASTAWAY_BLADE_THIRD, true);
		if (elapsed >= 14 && elapsed <= 18)
			moveToward(mob, target, 0.50D);
		if (elapsed == 19) {
			fallbackHit(mob, target, data, 4.1D);
			sweepEffect(mob, ParticleTypes.CRIT);
		}
		if (elapsed >= 27)
			finishAction(mob, data);
	}

	/**
	 * Spear charge laid out like the shield breaker. It hits on first contact within 3.2 blocks
	 * with stronger knockback, or at tick 13 with reach 3.9 and weaker knockback, and ends at 22.
	 * Unlike the bash it never breaks guards.
	 */
	private static void tickCastawayBoardingSpear(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (elapsed == 0)
			requestAnimation(data, CUE_CASTAWAY_SPEAR_DASH, true);
		if (elapsed <= 12)
			moveToward(mob, target, elapsed < 4 ? 0.38D : 0.70D);
		if (!data.getBoolean(IMPACT_TAG) && mob.distanceToSqr(target) <= 3.2D * 3.2D) {
			data.putBoolean(IMPACT_TAG, true);
			fallbackHit(mob, target, data, 3.5D);
			knockTarget(mob, target, 1.15D, 0.20D);
			sweepEffect(mob, ParticleTypes.CRIT);
		}
		if (elapsed == 13 && !data.getBoolean(IMPACT_TAG)) {
			data.putBoolean(IMPACT_TAG, true);
			fallbackHit(mob, target, data, 3.9D);
			knockTarget(mob, target, 0.85D, 0.15D);
		}
		if (elapsed >= 22)
			finishAction(mob, data);
	}

	/**
	 * Knife flurry with hits at 4, 10, 16 and 22. It strafes toward SIDE_TAG, then the opposite
	 * side, then back, before a final lunge while farther than 2.4 blocks (squared 5.76). It
	 * aborts past 5.4 blocks.
	 */
	private static void tickCastawayDirtyDuel(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (mob.distanceToSqr(target) > 5.4D * 5.4D) {
			finishAction(mob, data);
			return;
		}
		int side = data.getInt(SIDE_TAG);
		if (elapsed == 0)
			requestAnimation(data, CUE_CASTAWAY_DAGGER_FIRST, true);
		if (elapsed <= 3)
			moveSideways(mob, target, side, 0.25D);
		if (elapsed == 4)
			fallbackHit(mob, target, data, 3.3D);
		if (elapsed == 6)
			requestAnimation(data, CUE_CASTAWAY_DAGGER_SECOND, true);
		if (elapsed >= 6 && elapsed <= 9)
			moveSideways(mob, target, -side, 0.27D);
		if (elapsed == 10)
			fallbackHit(mob, target, data, 3.4D);
		if (elapsed == 12)
			requestAnimation(data, CUE_CASTAWAY_DAGGER_THIRD, true);
		if (elapsed >= 12 && elapsed <= 15)
			moveSideways(mob, target, side, 0.28D);
		if (elapsed == 16)
			fallbackHit(mob, target, data, 3.5D);
		if (elapsed == 18)
			requestAnimation(data, CUE_CASTAWAY_DAGGER_FOURTH, true);
		if (elapsed >= 18 && elapsed <= 21 && mob.distanceToSqr(target) > 5.76D)
			moveToward(mob, target, 0.35D);
		if (elapsed == 22) {
			fallbackHit(mob, target, data, 3.8D);
			sweepEffect(mob, ParticleTypes.CRIT);
		}
		if (elapsed >= 29)
			finishAction(mob, data);
	}

	/**
	 * Single wave: stands still for ticks 0 to 4, approaches from 5 to 10 while outside 2.8
	 * blocks, then lands one impact at 11 with a 4.2-block area strike, ending at 26.
	 */
	private static void tickCastawayTidebreaker(Mob mob, LivingEntity target, CompoundTag data, int elapsed) {
		stopAndLook(mob, target);
		if (elapsed == 0)
			requestAnimation(data, CUE_CASTAWAY_TSUNAMI, true);
		if (elapsed >= 5 && elapsed <= 10 && mob.distanceToSqr(target) > 2.8D * 2.8D)
			moveToward(mob, target, 0.32D);
		if (elapsed == 11 && !data.getBoolean(IMPACT_TAG)) {
			data.putBoolean(IMPACT_TAG, true);
			fallbackHit(mob, target, data, 4.4D);
			areaStrike(mob, 4.2D, 0.45D, 1.00D);
		}
		if (elapsed >= 26)
			finishAction(mob, data);
	}

	/**
	 * Writes a cue for the animation side to play. The serial rises on every request, so a
	 * repeated cue still counts as a new request. Attack cues also record their serial in
	 * HCLastAttackAnimationSerial for fallbackHit.
	 */
	private static void requestAnimation(CompoundTag data, int cue, boolean attack) {
		int serial = data.getInt("HCEpicAnimationSerial") + 1;
		data.putInt("HCEpicAnimationCue", cue);
		data.putInt("HCEpicAnimationSerial", serial);
		if (attack)
			data.putInt("HCLastAttackAnimationSerial", serial);
	}

	/**
	 * Public test for the named attack cues. It leaves out the guard and ascent cues and the bare
	 * numeric cues, which are exactly the ones requested with attack set to false.
	 */
	public static boolean isAttackCue(int cue) {
		return cue == CUE_MASKED_BATTOJUTSU || cue == CUE_MASKED_EVISCERATE_FIRST
				|| cue == CUE_MASKED_EVISCERATE_SECOND || cue == CUE_MASKED_DANCING_EDGE
				|| cue == CUE_MASKED_AIR_SLASH || cue == CUE_MASKED_HEARTPIERCER
				|| cue == CUE_BURROWER_GUILLOTINE || cue == CUE_BURROWER_METEOR_SLAM
				|| cue == CUE_BURROWER_AXE_DASH || cue == CUE_BURROWER_HEAVY_FIRST
				|| cue == CUE_BURROWER_HEAVY_SECOND || cue == CUE_BURROWER_AXE_FIRST
				|| cue == CUE_BURROWER_AXE_SECOND || cue == CUE_BURROWER_WHIRLWIND
				|| cue == CUE_CASTAWAY_RUSHING_FIRST || cue == CUE_CASTAWAY_RUSHING_SECOND
				|| cue == CUE_CASTAWAY_RUSHING_THIRD || cue == CUE_CASTAWAY_BLADE_FIRST
				|| cue == CUE_CASTAWAY_BLADE_SECOND || cue == CUE_CASTAWAY_BLADE_THIRD
				|| cue == CUE_CASTAWAY_SPEAR_DASH || cue == CUE_CASTAWAY_DAGGER_FIRST
				|| cue == CUE_CASTAWAY_DAGGER_SECOND || cue == CUE_CASTAWAY_DAGGER_THIRD
				|| cue == CUE_CASTAWAY_DAGGER_FOURTH || cue == CUE_CASTAWAY_TSUNAMI;
	}

	/**
	 * Deals an ordinary melee hit through doHurtTarget when the target is valid and within range,
	 * unless the last attack animation already reported success. Example: a range of 4.0 compares
	 * the squared distance with 16.
	 */
	private static void fallbackHit(Mob mob, LivingEntity target, CompoundTag data, double range) {
		if (!isValidTarget(mob, target))
			return;
		if (mob.distanceToSqr(target) > range * range)
			return;
		// Skip when the animation itself already landed this attack.
		if (data.getInt("HCEpicAnimationSuccess") == data.getInt("HCLastAttackAnimationSerial"))
			return;
		mob.doHurtTarget(target);
	}

	/**
	 * Hits every living, non-creative, non-spectator player inside the mob's box grown by radius
	 * on each axis, so corners reach farther than a sphere would; other mobs are never hit. Damage
	 * is attack damage times the multiplier with a floor of 2. For example, attack 8 at 0.70 gives
	 * 5.6, while attack 2 at 0.45 gives 0.9 and is raised to 2.
	 */
	private static void areaStrike(Mob mob, double radius, double damageMultiplier, double knockback) {
		if (!(mob.level() instanceof ServerLevel level))
			return;
		double damage = Math.max(2.0D, mob.getAttributeValue(Attributes.ATTACK_DAMAGE) * damageMultiplier);
		for (Player player : level.getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(radius),
				candidate -> candidate.isAlive() && !candidate.isCreative() && !candidate.isSpectator())) {
			player.hurt(mob.damageSources().mobAttack(mob), (float) damage);
			knockTarget(mob, player, knockback, 0.22D);
		}
		// Particles and sound play even when no player was caught.
		level.sendParticles(ParticleTypes.EXPLOSION, mob.getX(), mob.getY() + 0.25D, mob.getZ(), 3, radius * 0.25D,
				0.20D, radius * 0.25D, 0.02D);
		level.sendParticles(ParticleTypes.POOF, mob.getX(), mob.getY() + 0.30D, mob.getZ(), 35, radius * 0.55D, 0.30D,
				radius * 0.55D, 0.12D);
		level.playSound(null, mob.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.25F,
				0.78F);
	}

	/**
	 * Only interrupts a player who is actively raising a blocking item. That item then gets a
	 * 70-tick use cooldown, and the shield-break sound plays.
	 */
	private static void breakGuard(LivingEntity target) {
		if (!(target instanceof Player player) || !player.isBlocking() || !player.isUsingItem())
			return;
		ItemStack usedItem = player.getUseItem();
		if (usedItem.isEmpty())
			return;
		player.stopUsingItem();
		player.getCooldowns().addCooldown(usedItem.getItem(), 70);
		player.level().playSound(null, player.blockPosition(), SoundEvents.SHIELD_BREAK, SoundSource.PLAYERS, 1.0F,
				0.8F);
	}

	private static void knockTarget(Mob mob, LivingEntity target, double horizontalStrength, double verticalStrength) {
		Vec3 direction = new Vec3(target.getX() - mob.getX(), 0.0D, target.getZ() - mob.getZ());
		// When the two stand at the same x and z, the push falls back to the mob's facing. If that
		// facing is straight up or down too, no knockback is applied.
		if (direction.lengthSqr() < 1.0E-6D) {
			Vec3 view = mob.getViewVector(1.0F);
			direction = new Vec3(view.x, 0.0D, view.z);
		}
		if (direction.lengthSqr() < 1.0E-6D)
			return;
		direction = direction.normalize();
		Vec3 current = target.getDeltaMovement();
		// The horizontal push adds to current motion. Vertical motion is raised to at least
		// verticalStrength but never lowered.
		target.setDeltaMovement(current.x + direction.x * horizontalStrength,
				Math.max(current.y, verticalStrength), current.z + direction.z * horizontalStrength);
		target.hasImpulse = true;
		// Players move on their own client, so hurtMarked is set to have the server send them the
		// new velocity.
		if (target instanceof ServerPlayer player)
			player.hurtMarked = true;
	}

	/**
	 * Visual only: a burst of the given particle plus sweep particles at about chest height, with
	 * no damage.
	 */
	private static void sweepEffect(Mob mob, ParticleOptions particle) {
		if (!(mob.level() instanceof ServerLevel level))
			return;
		level.sendParticles(particle, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 12, 1.25D, 0.45D, 1.25D, 0.12D);
		level.sendParticles(ParticleTypes.SWEEP_ATTACK, mob.getX(), mob.getY() + 1.0D, mob.getZ(), 5, 1.0D, 0.30D,
				1.0D, 0.0D);
	}

	/**
	 * Cancels pathing each tick so navigation does not override the scripted pushes. The null
	 * check lets it run even with no target.
	 */
	private static void stopAndLook(Mob mob, LivingEntity target) {
		mob.getNavigation().stop();
		if (target != null)
			mob.getLookControl().setLookAt(target, 45.0F, 45.0F);
	}

	/**
	 * Speed becomes this tick's horizontal motion, applied only if moveSafely accepts the step.
	 */
	private static void moveToward(Mob mob, LivingEntity target, double speed) {
		moveSafely(mob, horizontalDirection(mob, target).scale(speed));
	}

	/**
	 * This gives the perpendicular of the direction to the target, to the mob's left for a negative
	 * side. For direction (1, 0, 0), side -1 gives (0, 0, -1) and side 1 gives (0, 0, 1). A 5%
	 * forward drift is added.
	 */
	private static void moveSideways(Mob mob, LivingEntity target, int side, double speed) {
		Vec3 direction = horizontalDirection(mob, target);
		// Any side that is not negative, including an unset 0, strafes to the positive side.
		Vec3 sideways = side < 0 ? new Vec3(direction.z, 0.0D, -direction.x)
				: new Vec3(-direction.z, 0.0D, direction.x);
		moveSafely(mob, sideways.scale(speed).add(direction.scale(0.05D)));
	}

	// Moves only onto solid, dry ground without colliding.
	private static void moveSafely(Mob mob, Vec3 movement) {
		// A zero direction, such as horizontalDirection returns when mob and target overlap,
		// leaves motion unchanged.
		if (movement.lengthSqr() < 1.0E-6D)
			return;
		Vec3 next = mob.position().add(movement);
		// Probes the block 0.15 below the feet at the destination, so a step off a ledge or onto
		// fluid is refused.
		BlockPos floor = BlockPos.containing(next.x, mob.getBoundingBox().minY - 0.15D, next.z);
		if (!mob.level().getFluidState(floor).isEmpty())
			return;
		if (!mob.level().getBlockState(floor).isFaceSturdy(mob.level(), floor, Direction.UP))
			return;
		// Only the horizontal shift is tested, and the current vertical motion is kept as it is.
		if (!mob.level().noCollision(mob, mob.getBoundingBox().move(movement.x, 0.0D, movement.z)))
			return;
		mob.setDeltaMovement(movement.x, mob.getDeltaMovement().y, movement.z);
		mob.hasImpulse = true;
	}

	/**
	 * Unit vector in the horizontal plane toward the target, or along the mob's flattened view
	 * when the target is null. With less than 0.001 blocks of offset it returns zero.
	 */
	private static Vec3 horizontalDirection(Mob mob, LivingEntity target) {
		Vec3 direction = target != null ? new Vec3(target.getX() - mob.getX(), 0.0D, target.getZ() - mob.getZ())
				: mob.getViewVector(1.0F);
		direction = new Vec3(direction.x, 0.0D, direction.z);
		return direction.lengthSqr() < 1.0E-6D ? Vec3.ZERO : direction.normalize();
	}

	/**
	 * Ends the move: clears the id, the count and the impact flag, and locks the regular combo
	 * system for 20 to 40 ticks, or longer if it was already higher. It also cuts horizontal speed
	 * to 35% so a dash does not carry the mob on. COOLDOWN_TAG keeps counting down on its own.
	 */
	private static void finishAction(Mob mob, CompoundTag data) {
		data.putInt(ACTION_TAG, NONE);
		data.putInt(ELAPSED_TAG, 0);
		data.putBoolean(IMPACT_TAG, false);
		data.putInt("HCEpicActionCooldown",
				Math.max(data.getInt("HCEpicActionCooldown"), 20 + mob.getRandom().nextInt(21)));
		Vec3 movement = mob.getDeltaMovement();
		mob.setDeltaMovement(movement.x * 0.35D, movement.y, movement.z * 0.35D);
	}

	/**
	 * Valid means present, alive, not removed, not allied and within 40 blocks (squared 1600).
	 */
	private static boolean isValidTarget(Mob mob, LivingEntity target) {
		return target != null && target.isAlive() && !target.isRemoved() && !mob.isAlliedTo(target)
				&& mob.distanceToSqr(target) <= 40.0D * 40.0D;
	}

	/**
	 * Only ids in the hostile_civilization namespace count. The lowercased path is matched by
	 * prefix: castaway first, then masked or mask, then burrow. Anything else gives NONE.
	 */
	private static Faction getFaction(ResourceLocation id) {
		if (id == null)
			return Faction.NONE;
		if (!"hostile_civilization".equals(id.getNamespace()))
			return Faction.NONE;
		String path = id.getPath().toLowerCase(Locale.ROOT);
		if (path.startsWith("castaway"))
			return Faction.CASTAWAYS;
		if (path.startsWith("masked") || path.startsWith("mask"))
			return Faction.MASKED;
		if (path.startsWith("burrow"))
			return Faction.BURROWERS;
		return Faction.NONE;
	}

	/**
	 * Exact, case-sensitive match on two castaway paths that are barred from advanced moves.
	 */
	private static boolean isGrenadier(ResourceLocation id) {
		if (id == null)
			return false;
		String path = id.getPath();
		return "castawaylvl_2model_8".equals(path) || "castawaylvl_3model_4".equals(path);
	}

	/**
	 * NONE marks any entity these handlers ignore.
	 */
	private enum Faction {
		NONE,
		MASKED,
		BURROWERS,
		CASTAWAYS
	}
}
