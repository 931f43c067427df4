/*
 * Keeps a shared set of timed toxic clouds and, on every server tick, draws particles for each
 * cloud and poisons matching living entities inside it. spawnCloud adds an entry under a random
 * UUID. onServerTick walks the static map, finds the cloud's level by its dimension key, plays the
 * opening sounds once, sends particles, applies poison when the remaining tick count is a multiple
 * of 10, then counts down and drops the cloud at zero. A cloud whose dimension has no loaded level
 * is dropped without effect.
 */
package net.mcreator.hostilecivilization;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class ToxicCloudHandler {
    
    /**
     * Immutable snapshot of one cloud; each tick a new record replaces the old one in the map, and
     * soundPlayed records that the opening sounds have already been played.
     */
    private record CloudData(Vec3 position, ResourceKey<Level> dimension, int ticksLeft, boolean soundPlayed) {}
    
    /**
     * A ConcurrentHashMap lets spawnCloud add clouds while onServerTick iterates without a
     * ConcurrentModificationException, and the random UUID keys keep two clouds at the same spot
     * from overwriting each other.
     */
    private static final Map<UUID, CloudData> ACTIVE = new ConcurrentHashMap<>();
    /**
     * Used as a half-extent both for particle spread and for the poison box, so changing it
     * resizes both together.
     */
    private static final double CLOUD_WIDTH = 15.0;  // Половин ширина - облакът е 30 блока широк
    private static final double CLOUD_HEIGHT = 5.0;  // Висок 5 блока
    
    /**
     * ticks is the lifetime in server ticks; with 100 the count runs 100 down to 1, giving 100
     * ticks of particles and 10 poison pulses (at 100, 90, ..., 10), while a value of 1 or less
     * lasts a single tick.
     */
    public static void spawnCloud(Vec3 position, ResourceKey<Level> dimension, int ticks) {
        ACTIVE.put(UUID.randomUUID(), new CloudData(position, dimension, ticks, false));
    }
    
    /**
     * Проверява дали entity-то е Castaway, Masked, или Burrower
     */
    private static boolean isValidTarget(LivingEntity entity) {
        // A match on any of the three checks (registry type text, custom name, class simple name)
        // makes the entity a target; all comparisons are lowercase substring tests, so a mob
        // custom-named "Masked Guard" qualifies.
        String entityType = entity.getType().toString().toLowerCase();
        
        // Проверяваме дали е конкретен mod entity
        if (entityType.contains("castaway") || 
            entityType.contains("masked") || 
            entityType.contains("burrower")) {
            return true;
        }
        
        // Проверяваме custom името
        if (entity.hasCustomName() && entity.getCustomName() != null) {
            String customName = entity.getCustomName().getString().toLowerCase();
            if (customName.contains("castaway") || 
                customName.contains("masked") || 
                customName.contains("burrower")) {
                return true;
            }
        }
        
        // Проверяваме class name
        String className = entity.getClass().getSimpleName().toLowerCase();
        if (className.contains("castaway") || 
            className.contains("masked") || 
            className.contains("burrower")) {
            return true;
        }
        
        return false;
    }
    
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Skips the server lookup entirely when there are no clouds.
        if (ACTIVE.isEmpty()) return;
        
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;
        
        Iterator<Map.Entry<UUID, CloudData>> iter = ACTIVE.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<UUID, CloudData> entry = iter.next();
            UUID uuid = entry.getKey();
            CloudData data = entry.getValue();
            
            // Намираме правилния level по dimension
            ServerLevel foundLevel = null;
            // Linear scan over all loaded levels, repeated for each cloud on each tick.
            for (ServerLevel level : server.getAllLevels()) {
                if (level.dimension().equals(data.dimension())) {
                    foundLevel = level;
                    break;
                }
            }
            
            // iter.remove on the map's iterator deletes this cloud, so a cloud in an unloaded
            // dimension is discarded rather than kept waiting.
            if (foundLevel == null) {
                iter.remove();
                continue;
            }
            
            final ServerLevel finalLevel = foundLevel;
            Vec3 pos = data.position();
            
            // При първи tick, пускаме звуци
            if (!data.soundPlayed()) {
                // Splash potion sound
                finalLevel.playSound(null, pos.x, pos.y, pos.z, 
                    SoundEvents.SPLASH_POTION_THROW, SoundSource.PLAYERS, 3.0f, 0.5f);
                // Witch sound за magical effect
                finalLevel.playSound(null, pos.x, pos.y, pos.z, 
                    SoundEvents.WITCH_AMBIENT, SoundSource.PLAYERS, 2.0f, 0.4f);
                // Beacon sound за toxic effect
                finalLevel.playSound(null, pos.x, pos.y, pos.z, 
                    SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 1.5f, 0.3f);
                
                ResourceKey<Level> dim = data.dimension();
                int ticksLeft = data.ticksLeft();
                // Writes through to the map so later ticks skip the sounds; the countdown at the
                // end of the loop also stores soundPlayed as true.
                entry.setValue(new CloudData(pos, dim, ticksLeft, true));
            }
            
            // Спавняме МНОГО частици - комбинация от няколко типа
            // 1. Composter particles - основен облак
            for (int i = 0; i < 120; i++) {
                // (r - 0.5) * 15 * 2 with r in [0, 1) gives an offset in [-15, 15), and y lies in
                // [0, 5) above the centre; across the three loops each cloud sends 120*3 + 80*2 +
                // 60*2 = 640 particle packets per tick.
                double px = pos.x + (finalLevel.random.nextDouble() - 0.5) * CLOUD_WIDTH * 2;
                double py = pos.y + finalLevel.random.nextDouble() * CLOUD_HEIGHT;
                double pz = pos.z + (finalLevel.random.nextDouble() - 0.5) * CLOUD_WIDTH * 2;
                finalLevel.sendParticles(ParticleTypes.COMPOSTER, px, py, pz, 1, 
                    0, 0.2, 0, 0.01);
                // Добавяме spore particles
                finalLevel.sendParticles(ParticleTypes.SPORE_BLOSSOM_AIR, px, py, pz, 1, 
                    0, 0.1, 0, 0.0);
                // Добавяме glow particles за magical effect
                finalLevel.sendParticles(ParticleTypes.GLOW, px, py, pz, 1, 
                    0, 0.1, 0, 0.0);
            }
            
            // 2. По-ниски частици за ground effect
            for (int i = 0; i < 80; i++) {
                double px = pos.x + (finalLevel.random.nextDouble() - 0.5) * CLOUD_WIDTH * 2;
                // Keeps this layer within 1.5 blocks of the cloud's base height.
                double py = pos.y + finalLevel.random.nextDouble() * 1.5;
                double pz = pos.z + (finalLevel.random.nextDouble() - 0.5) * CLOUD_WIDTH * 2;
                finalLevel.sendParticles(ParticleTypes.COMPOSTER, px, py, pz, 1, 
                    0.1, 0, 0.1, 0.005);
                // Spore particles
                finalLevel.sendParticles(ParticleTypes.SPORE_BLOSSOM_AIR, px, py, pz, 1, 
                    0.05, 0.05, 0.05, 0);
            }
            
            // 3. Magical around the cloud
            for (int i = 0; i < 60; i++) {
                double px = pos.x + (finalLevel.random.nextDouble() - 0.5) * CLOUD_WIDTH * 2;
                double py = pos.y + finalLevel.random.nextDouble() * CLOUD_HEIGHT;
                double pz = pos.z + (finalLevel.random.nextDouble() - 0.5) * CLOUD_WIDTH * 2;
                finalLevel.sendParticles(ParticleTypes.GLOW, px, py, pz, 1, 
                    0, 0.15, 0, 0);
                // Nectar particles за magical effect
                finalLevel.sendParticles(ParticleTypes.FALLING_NECTAR, px, py, pz, 1, 
                    0, 0.05, 0, 0);
            }
            
            // Намираме целите в облака и им прилагаме poison
            if (data.ticksLeft() % 10 == 0) {  // Всеки 10 ticks apply-ни poison
                // Burble sound на всеки 10 ticks за toxic effect
                finalLevel.playSound(null, pos.x, pos.y, pos.z, 
                    SoundEvents.BUBBLE_COLUMN_BUBBLE_POP, SoundSource.PLAYERS, 1.5f, 0.5f + finalLevel.random.nextFloat() * 0.3f);
                
                // Same footprint as the particles: 30 by 30 blocks centred on the position, rising
                // 5 blocks from its y.
                AABB cloudArea = new AABB(
                    pos.x - CLOUD_WIDTH, pos.y, pos.z - CLOUD_WIDTH,
                    pos.x + CLOUD_WIDTH, pos.y + CLOUD_HEIGHT, pos.z + CLOUD_WIDTH
                );
                
                // Only living entities that are alive and pass isValidTarget are affected; players
                // are included only if their type, name or class text matches.
                List<LivingEntity> targets = finalLevel.getEntitiesOfClass(
                    LivingEntity.class, 
                    cloudArea,
                    e -> e.isAlive() && isValidTarget(e)
                );
                
                for (LivingEntity target : targets) {
                    // Poison with amplifier 2 (level III) for 100 ticks, not ambient, with visible
                    // particles; reapplying every 10 ticks keeps it running while the target stays
                    // inside.
                    target.addEffect(new MobEffectInstance(
                        MobEffects.POISON, 100, 2, false, true
                    ));
                }
            }
            
            // Намаляваме ticks
            int remaining = data.ticksLeft() - 1;
            // Removing at zero means the stored count never reaches 0, so the modulo check above
            // only sees positive values.
            if (remaining <= 0) {
                iter.remove();
            } else {
                // Stores the decremented count in a fresh record for the next tick.
                entry.setValue(new CloudData(pos, data.dimension(), remaining, true));
            }
        }
    }
}
