/*
 * Cancels hostility among players and allies, where an ally is any living entity whose class
 * simple name or entity type text contains "friendly" or "harko", ignoring case. The constructor
 * registers the nested handler class on the NeoForge game bus, and each handler runs at highest
 * priority so it acts before ordinary listeners. Damage is stopped twice, first by marking the
 * target invulnerable and then by cancelling the incoming-damage event. Projectile hits, knockback
 * and target changes are filtered with the same two helpers, isAlly and isAllySource.
 */
package net.mcreator.hostilecivilization;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityInvulnerabilityCheckEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class StopAttacking {
	public StopAttacking(IEventBus modEventBus) {
		modEventBus.addListener(this::init);
		// The handlers are static, so the class itself is registered rather than an instance; the
		// nested class has no subscriber annotation, so without this line none of its handlers
		// would run.
		NeoForge.EVENT_BUS.register(StopAttacking.StopAttackingEvents.class);
	}

	private void init(FMLCommonSetupEvent event) {
	}

	public static class StopAttackingEvents {

		@SubscribeEvent
		public static void serverLoad(ServerStartingEvent event) {
		}

		// =================================================================
		// 1. INVULNERABILITY CHECK
		// =================================================================
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onInvulnerabilityCheck(EntityInvulnerabilityCheckEvent event) {
			// Entities that are not living are left to other listeners.
			if (!(event.getEntity() instanceof LivingEntity target)) return;

			DamageSource source = event.getSource();

			// Player vs Player - FULL IMMUNITY
			if (target instanceof Player && source.getEntity() instanceof Player) {
				event.setInvulnerable(true);
				return;
			}

			// Ally vs Player - FULL IMMUNITY
			if (isAlly(target) && source.getEntity() instanceof Player) {
				event.setInvulnerable(true);
				return;
			}

			// Player hit by an ally; isAllySource tests both the causing entity and the direct
			// entity, so either being an ally is enough.
			if (target instanceof Player && isAllySource(source)) {
				event.setInvulnerable(true);
				return;
			}

			// Ally vs Ally - FULL IMMUNITY
			if (isAlly(target) && isAllySource(source)) {
				event.setInvulnerable(true);
			}
		}

		// =================================================================
		// 2. INCOMING DAMAGE CHECK - CATCH ALL PLAYER-CAUSED DAMAGE
		// =================================================================
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
			LivingEntity target = event.getEntity();
			DamageSource source = event.getSource();

			// Player vs Player - BLOCK ALL DAMAGE
			if (target instanceof Player && source.getEntity() instanceof Player) {
				event.setCanceled(true);
				return;
			}

			// Ally vs Player - BLOCK ALL DAMAGE
			if (isAlly(target) && source.getEntity() instanceof Player) {
				event.setCanceled(true);
				return;
			}

			// Player vs Ally - BLOCK ALL DAMAGE
			if (target instanceof Player && isAllySource(source)) {
				event.setCanceled(true);
				return;
			}

			// Ally vs Ally - BLOCK ALL DAMAGE
			if (isAlly(target) && isAllySource(source)) {
				event.setCanceled(true);
				return;
			}

			// EXTRA CATCH: Check direct entity for projectiles/weapons from players
			if (target instanceof Player && source.getDirectEntity() instanceof Player) {
				event.setCanceled(true);
				return;
			}

			if (isAlly(target) && source.getDirectEntity() instanceof Player) {
				event.setCanceled(true);
			}
		}

		// =================================================================
		// 3. PREVENT ALLIES AND PLAYERS FROM GETTING KNOCKED AROUND
		// =================================================================
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onLivingKnockBack(LivingKnockBackEvent event) {
			LivingEntity target = event.getEntity();

			// Allies and players take no knockback from any source
			if (isAlly(target) || target instanceof Player) {
				// This does not look at the source at all, so a player knocked back by a hostile
				// mob is spared too.
				event.setCanceled(true);
			}
		}

		// =================================================================
		// 4. PROJECTILE IMPACT - Catch arrows, fireballs, etc.
		// =================================================================
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onProjectileImpact(ProjectileImpactEvent event) {
			Projectile projectile = event.getProjectile();

			// Projectiles with no owner, or with an owner that is not living, are never blocked
			// here.
			if (!(projectile.getOwner() instanceof LivingEntity shooter)) {
				return;
			}

			if (!(event.getRayTraceResult() instanceof EntityHitResult entityHit)) {
				return;
			}

			if (!(entityHit.getEntity() instanceof LivingEntity target)) {
				return;
			}

			// Block projectiles between allies/players
			boolean shooterIsAllyOrPlayer = isAlly(shooter) || shooter instanceof Player;
			boolean targetIsAllyOrPlayer = isAlly(target) || target instanceof Player;

			// Example: a player's arrow hitting a tamed friendly mob is cancelled, but the same
			// arrow hitting a hostile mob proceeds because only one side qualifies.
			if (shooterIsAllyOrPlayer && targetIsAllyOrPlayer) {
				event.setCanceled(true);
			}
		}

		// =================================================================
		// 5. TARGETING - Allies never target players or other allies
		// =================================================================
		@SubscribeEvent(priority = EventPriority.HIGHEST)
		public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
			LivingEntity newTarget = event.getNewAboutToBeSetTarget();
			LivingEntity attacker = event.getEntity();

			// A null new target means the mob is clearing its target, which is always allowed.
			if (newTarget == null) return;

			if (isAlly(attacker) && (newTarget instanceof Player || isAlly(newTarget))) {
				event.setCanceled(true);
				return;
			}

			// Drop any current target that is an ally
			if (attacker instanceof Mob mob && mob.getTarget() != null && isAlly(mob.getTarget())) {
				mob.setTarget(null);
			}
		}

		// =================================================================
		// 6. HELPER: Check if entity is an ally ("friendly" or "harko" in the class or type name)
		// =================================================================
		private static boolean isAlly(LivingEntity entity) {
			if (entity == null) return false;
			// Example: a class named HarkoStage2Entity lowercases to harkostage2entity, which
			// contains harko, so it counts as an ally without reaching the type check.
			String className = entity.getClass().getSimpleName().toLowerCase();
			if (className.contains("friendly") || className.contains("harko")) {
				return true;
			}
			// Fallback for classes whose names lack both markers; the entity type's toString text
			// is matched the same way.
			String typeName = entity.getType().toString().toLowerCase();
			return typeName.contains("friendly") || typeName.contains("harko");
		}

		// =================================================================
		// 7. HELPER: Check if damage source is from an ally
		// =================================================================
		private static boolean isAllySource(DamageSource source) {
			if (source == null) return false;

			// A causing or direct entity that is not living, such as a projectile itself, never
			// matches here.
			if (source.getEntity() instanceof LivingEntity entity && isAlly(entity)) {
				return true;
			}

			if (source.getDirectEntity() instanceof LivingEntity entity && isAlly(entity)) {
				return true;
			}

			return false;
		}
	}
}
