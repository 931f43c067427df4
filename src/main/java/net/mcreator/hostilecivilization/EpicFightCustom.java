/*
 * Makes two mob types throw grenades at their current target on the server, only while the
 * epicfight mod is loaded. Each tick counts down a cooldown and checks the target; losing it
 * clears the sight streak and any pending request. A set request flag throws at once; otherwise a
 * throw needs ten valid ticks in a row and a finished cooldown. All state lives in the mob's
 * persistent NBT data.
 */
package net.mcreator.hostilecivilization;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model8Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model4Entity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL1MOBPROJECTILEEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL2MOBEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class EpicFightCustom {
	private static final String COOLDOWN_TAG = "HostileCivilizationEpicFightGrenadeCooldown";
	private static final String SIGHT_TAG = "HostileCivilizationEpicFightGrenadeSight";
	/**
	 * Kept squared so it can be compared with distanceToSqr without a square root.
	 */
	private static final double MAX_RANGE_SQR = 35.0 * 35.0;

	private EpicFightCustom() {
	}

	@SubscribeEvent
	public static void onLivingTick(EntityTickEvent.Pre event) {
		if (event.getEntity().level().isClientSide())
			return;
		if (!(event.getEntity() instanceof Mob mob))
			return;

		// Cooldown in ticks set after each throw, for example 100 ticks is five seconds at twenty
		// ticks per second.
		int attackInterval;
		if (mob instanceof Castawaylvl2model8Entity) {
			attackInterval = 100;
		} else if (mob instanceof Castawaylvl3model4Entity) {
			attackInterval = 120;
		} else {
			return;
		}

		if (!ModList.get().isLoaded("epicfight"))
			return;

		CompoundTag data = mob.getPersistentData();
		// A missing key reads as 0, so a fresh mob has no cooldown.
		int cooldown = data.getInt(COOLDOWN_TAG);
		if (cooldown > 0)
			data.putInt(COOLDOWN_TAG, cooldown - 1);

		LivingEntity target = mob.getTarget();
		if (!isValidTarget(mob, target)) {
			data.putInt(SIGHT_TAG, 0);
			data.putBoolean("HCEpicGrenadeRequest", false);
			return;
		}

		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);

		// A pending request throws right away, even while the cooldown is still running.
		if (data.getBoolean("HCEpicGrenadeRequest")) {
			data.putBoolean("HCEpicGrenadeRequest", false);
			throwGrenade(mob, target);
			data.putInt(COOLDOWN_TAG, attackInterval);
			data.putInt(SIGHT_TAG, 0);
			return;
		}

		// No automatic throw while Epic Fight action 31 is active.
		if (data.getInt("HCEpicAction") == 31)
			return;

		// Capped at 10, so the streak stays at 10 while the cooldown runs and a throw follows on
		// the first tick it reaches 0.
		int sightTicks = Math.min(10, data.getInt(SIGHT_TAG) + 1);
		data.putInt(SIGHT_TAG, sightTicks);
		if (sightTicks < 10)
			return;

		if (data.getInt(COOLDOWN_TAG) > 0)
			return;

		throwGrenade(mob, target);
		data.putInt(COOLDOWN_TAG, attackInterval);
		data.putInt(SIGHT_TAG, 0);
	}

	private static boolean isValidTarget(Mob mob, LivingEntity target) {
		// The null check comes first so the later calls never get a null target.
		return target != null && target.isAlive() && !target.isRemoved()
				&& !mob.isAlliedTo(target)
				&& mob.distanceToSqr(target) <= MAX_RANGE_SQR
				&& mob.getSensing().hasLineOfSight(target);
	}

	private static void throwGrenade(Mob mob, LivingEntity target) {
		if (mob instanceof Castawaylvl2model8Entity thrower) {
			GrenadeLVL1MOBPROJECTILEEntity.shoot(thrower, target);
		} else if (mob instanceof Castawaylvl3model4Entity lvl3Thrower) {
			GrenadeLVL2MOBEntity.shoot(lvl3Thrower, target);
		}
	}
}
