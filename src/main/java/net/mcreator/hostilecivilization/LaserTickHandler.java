/*
 * Runs the beams registered through startLaser. Each entry is keyed by shooter UUID and holds a
 * fixed direction and a count of remaining ticks. After each server tick, the handler finds each
 * shooter in any loaded level and samples 40 points over 20 blocks from its current eye. It then
 * draws particles, hurts living non-players near each point, and counts the entry down. An entry
 * is dropped at zero or when its shooter can't be found. The beam follows the shooter's position
 * but keeps the direction given at registration.
 */
package net.mcreator.hostilecivilization;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class LaserTickHandler {

    /*
     * Server-side laser scheduler.
     * A laser is registered here with the shooter UUID + locked direction + duration.
     * Every server tick we step a hitscan ray from the entity's eye in that direction,
     * spawn particles along the ray, and apply 0.75 damage to each non-player entity near it.
     */

    private record LaserData(Vec3 dir, int ticksLeft) {}

    /**
     * ConcurrentHashMap lets startLaser add entries while the tick loop iterates and removes
     * through its iterator. Keying by shooter means one shooter has at most one beam.
     */
    private static final Map<UUID, LaserData> ACTIVE = new ConcurrentHashMap<>();

    private static final float DAMAGE_PER_TICK = 0.75f;
    private static final double LASER_RANGE = 20.0;
    private static final double HIT_RADIUS = 1.2;

    /**
     * A second call for the same UUID replaces the old beam, resetting both direction and count.
     * Example: ticks=3 fires on the next three server ticks, and a count of 0 or less still fires
     * once before removal.
     */
    public static void startLaser(UUID shooterUUID, Vec3 direction, int ticks) {
        ACTIVE.put(shooterUUID, new LaserData(direction, ticks));
    }


    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (ACTIVE.isEmpty()) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        Iterator<Map.Entry<UUID, LaserData>> iter = ACTIVE.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<UUID, LaserData> entry = iter.next();
            UUID shooterUUID = entry.getKey();
            LaserData data = entry.getValue();

            // Find the shooter entity in any loaded level
            Entity shooter = null;
            ServerLevel level = null;
            // Every level is searched for every entry each tick, and the first level holding the
            // UUID wins.
            for (ServerLevel sl : server.getAllLevels()) {
                Entity e = sl.getEntity(shooterUUID);
                if (e != null) {
                    shooter = e;
                    level = sl;
                    break;
                }
            }

            // A shooter that is removed or not loaded in any level ends its beam at once.
            if (shooter == null || level == null) {
                iter.remove();
                continue;
            }

            // The filter lambda below needs an effectively final reference.
            final Entity finalShooter = shooter;

            // Track who's already been hit this tick so multi-hit doesn't occur
            Set<UUID> hitThisTick = new HashSet<>();

            Vec3 eye = shooter.getEyePosition();
            // Normalized so each 0.5 step is a true half block even for a non-unit direction. A
            // zero vector normalizes to zero, which puts every sample on the eye.
            Vec3 rayDir = data.dir().normalize();

            // March along the ray in 0.5-block steps
            int steps = (int)(LASER_RANGE / 0.5);
            // i runs from 1 to 40, so samples lie 0.5 to 20 blocks from the eye. The eye point
            // itself is not sampled, and samples are not tested against blocks.
            for (int i = 1; i <= steps; i++) {
                Vec3 pos = eye.add(rayDir.scale(i * 0.5));

                // Particle beam visible to everyone
                level.sendParticles(ParticleTypes.WITCH, pos.x, pos.y, pos.z, 1, 0.03, 0.03, 0.03, 0.0);

                // Check for entities along this point
                AABB check = new AABB(pos, pos).inflate(HIT_RADIUS);
                // Each query box is 2.4 blocks wide around its point, so neighbouring boxes
                // overlap and one entity can match several samples; hitThisTick limits it to one
                // hit per tick.
                List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class, check, e -> {
                    if (e == finalShooter) return false;
                    if (!e.isAlive()) return false;
                    if (e instanceof Player) return false; // don't hit players
                    if (hitThisTick.contains(e.getUUID())) return false; // already hit this tick
                    String descriptionId = e.getType().getDescriptionId().toLowerCase();
                    // Entity types whose lowercased description id contains friendly or harko are
                    // skipped.
                    if (descriptionId.contains("friendly") || descriptionId.contains("harko")) return false;
                    return true;
                });

                for (LivingEntity target : nearby) {
                    hitThisTick.add(target.getUUID());
                    // Clearing the hurt and invulnerability timers lets the damage land on every
                    // tick instead of being absorbed by the window after the previous hit.
                    target.hurtTime = 0;
                    target.invulnerableTime = 0;
                    DamageSource src = new DamageSource(
                            level.registryAccess()
                                    .registryOrThrow(Registries.DAMAGE_TYPE)
                                    .getHolderOrThrow(DamageTypes.MAGIC)
                    );
                    target.hurt(src, DAMAGE_PER_TICK);

                    // Impact burst on the entity
                    level.sendParticles(ParticleTypes.WITCH,
                            target.getX(), target.getY() + target.getBbHeight() / 2.0, target.getZ(),
                            8, 0.3, 0.3, 0.3, 0.05);
                }
            }

            // Decrement duration
            int newTicks = data.ticksLeft() - 1;
            // The beam has already fired this tick before its count drops, so an entry lasts
            // exactly its registered number of ticks when that count is positive.
            if (newTicks <= 0) {
                iter.remove();
            } else {
                entry.setValue(new LaserData(data.dir(), newTicks));
            }
        }
    }
}
