/*
 * Removes spawners for this mod's mobs when the config option is on. Each newly loaded server
 * chunk is scanned once per dimension for spawner block entities whose display entity id has the
 * mod's namespace, and matches are queued. The server tick handler drains the queue a few at a
 * time, replacing each spawner with air. Turning the option off empties the queue on the next
 * tick.
 */
package net.mcreator.hostilecivilization;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ChunkEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class RemoveSpawners {

    /** Scanned chunk keys, kept separately for each dimension. */
    private static final Map<ResourceKey<Level>, Set<Long>> processedChunksByLevel = new HashMap<>();
    /**
     * Filled by onChunkLoad and drained by onServerTick; tasks stay until processed or until the
     * option is turned off.
     */
    private static final Queue<SpawnerRemovalTask> removalQueue = new ConcurrentLinkedQueue<>();
    /**
     * Together with running only on even ticks, this caps removal at 5 spawners every 2 ticks,
     * which is 50 per second at 20 ticks per second.
     */
    private static final int MAX_REMOVALS_PER_TICK = 5;
    private static int tickCounter = 0;

    private static class SpawnerRemovalTask {
        /**
         * The level is kept with each task because the queue mixes positions from every dimension.
         */
        final ServerLevel level;
        final BlockPos pos;
        final String entityType;

        SpawnerRemovalTask(ServerLevel level, BlockPos pos, String entityType) {
            this.level = level;
            this.pos = pos;
            this.entityType = entityType;
        }
    }

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        if (!MobConfigHandler.isSpawnerRemovalEnabled()) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getChunk() instanceof LevelChunk chunk)) return;

        // Packs the chunk's X and Z into one long, which is unique within a dimension.
        long chunkKey = chunk.getPos().toLong();
        Set<Long> seen = processedChunksByLevel.computeIfAbsent(level.dimension(), k -> new HashSet<>());
        if (seen.contains(chunkKey)) return;

        seen.add(chunkKey);

        // Once a dimension passes 10,000 scanned chunks its set is emptied, so those chunks are
        // scanned again the next time they load.
        if (seen.size() > 10000) {
            seen.clear();
        }

        chunk.getBlockEntities().forEach((pos, blockEntity) -> {
            if (!(blockEntity instanceof SpawnerBlockEntity spawner)) return;

            try {
                // The spawner's configured entity type is read from its display entity; a spawner
                // with no such entity yields null and is kept.
                Entity displayEntity = spawner.getSpawner().getOrCreateDisplayEntity(level, pos);
                if (displayEntity != null) {
                    String entityType = displayEntity.getEncodeId();
                    if (entityType != null && entityType.startsWith("hostile_civilization:")) {
                        // immutable() makes the queued position fixed after the scan.
                        removalQueue.offer(new SpawnerRemovalTask(level, pos.immutable(), entityType));
                    }
                }
            } catch (Exception e) {
            }
        });
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (!MobConfigHandler.isSpawnerRemovalEnabled()) {
            removalQueue.clear();
            return;
        }

        tickCounter++;
        // Odd ticks do nothing, which halves the removal rate.
        if (tickCounter % 2 != 0) return;

        int removed = 0;
        while (removed < MAX_REMOVALS_PER_TICK && !removalQueue.isEmpty()) {
            SpawnerRemovalTask task = removalQueue.poll();
            if (task != null) {
                try {
                    task.level.removeBlockEntity(task.pos);
                    // Flag 3 updates neighbouring blocks and sends the change to clients.
                    task.level.setBlock(task.pos, Blocks.AIR.defaultBlockState(), 3);
                    removed++;
                } catch (Exception e) {
                }
            }
        }

        if (tickCounter % 100 == 0 && !removalQueue.isEmpty()) {
        }
    }
}
