/*
 * Brings a player's tamed combat allies along when the player changes dimension. When the travel
 * event fires, the handler gathers the allies within ten blocks that the player owns. It then
 * queues work for the next server tick, by which time the player is in the new dimension. That
 * work moves each living ally to a free spot that findSafePosition finds around the player's new
 * position, testing each candidate with isSafePosition.
 */
package net.mcreator.hostilecivilization;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.mcreator.hostilecivilization.entity.RaiderausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausStage2FriendlyEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;

public class PortalW {
    
    /**
     * The radius is added to every side of the player's bounding box, so allies up to 10 blocks
     * beyond the player's edges are gathered.
     */
    private static final double TELEPORT_RADIUS = 10.0;
    
    @EventBusSubscriber
    private static class PortalWForgeBusEvents {
        @SubscribeEvent
        public static void onPlayerChangeDimension(EntityTravelToDimensionEvent event) {
            if (!(event.getEntity() instanceof ServerPlayer player)) return;
            
            ServerLevel currentLevel = (ServerLevel) player.level();
            ResourceKey<Level> targetDimension = event.getDimension();
            
            List<TamableAnimal> robotsToTeleport = new ArrayList<>();
            
            currentLevel.getEntitiesOfClass(
                TamableAnimal.class,
                player.getBoundingBox().inflate(TELEPORT_RADIUS),
                entity -> {
                    // Three types are matched with instanceof and the fourth by its exact simple
                    // class name, so subclasses of that fourth type are not taken.
                    if (!(entity instanceof RaiderausFriendlyEntity) && 
                        !(entity instanceof SmasherausFriendlyEntity) && 
                        !(entity instanceof SmasherausStage2FriendlyEntity) &&
                        !entity.getClass().getSimpleName().equals("RiaderausStage2FriendlyEntity")) return false;
                    
                    // Only allies owned by this player move; untamed ones and ones with no owner
                    // are skipped.
                    if (!entity.isTame() || entity.getOwnerUUID() == null) return false;
                    return entity.getOwnerUUID().equals(player.getUUID());
                }
            ).forEach(robotsToTeleport::add);
            
            if (!robotsToTeleport.isEmpty()) {
                // Deferred so the player has already arrived in the target dimension. The server's
                // execute would run it at once on the server thread, before the player moved, so
                // it waits for the next tick instead.
                HostileCivilizationMod.queueServerWork(1, () -> {
                    ServerLevel destinationLevel = currentLevel.getServer().getLevel(targetDimension);
                    // If the target dimension is not loaded on this server or the player has died,
                    // no ally moves.
                    if (destinationLevel == null || !player.isAlive()) return;
                    
                    // Read inside the queued work, so this is the player's position after
                    // arriving, not before leaving.
                    Vec3 playerPos = player.position();
                    for (TamableAnimal robot : robotsToTeleport) {
                        // An ally that died in the tick between gathering and moving is skipped.
                        if (robot.isAlive()) {
                            teleportRobot(robot, destinationLevel, playerPos);
                        }
                    }
                });
            }
        }
        
        private static void teleportRobot(TamableAnimal robot, ServerLevel destinationLevel, Vec3 playerPos) {
            // The position is floored to the block containing the player, so x = -3.7 becomes -4.
            BlockPos safePos = findSafePosition(destinationLevel, 
                BlockPos.containing(playerPos));
            
            // Sitting robots are made to stand before leaving, so the copy in the new level
            // carries the standing state.
            if (robot.isOrderedToSit()) {
                robot.setOrderedToSit(false);
            }
            
            // Adding 0.5 centers the ally on the block. The empty set makes every coordinate and
            // angle absolute, and the ally keeps its own facing.
            robot.teleportTo(
                destinationLevel,
                safePos.getX() + 0.5,
                safePos.getY(),
                safePos.getZ() + 0.5,
                Set.of(),
                robot.getYRot(),
                robot.getXRot()
            );
        }
        
        /**
         * Searches square rings around center, nearest first: ring 0 is the center column, ring 1
         * is the 8 columns around it, and so on up to ring 5, 121 columns in all. Each column is
         * tested from 2 below to 3 above center's height, lowest first, and the first safe spot
         * wins. If no spot is safe, center itself is returned.
         */
        private static BlockPos findSafePosition(ServerLevel level, BlockPos center) {
            for (int radius = 0; radius <= 5; radius++) {
                for (int xOffset = -radius; xOffset <= radius; xOffset++) {
                    for (int zOffset = -radius; zOffset <= radius; zOffset++) {
                        // Keeps only the ring's border, so inner columns already tested at smaller
                        // radii are not tested again.
                        if (Math.abs(xOffset) == radius || Math.abs(zOffset) == radius) {
                            BlockPos checkPos = center.offset(xOffset, 0, zOffset);
                            for (int yOffset = -2; yOffset <= 3; yOffset++) {
                                BlockPos testPos = checkPos.offset(0, yOffset, 0);
                                if (isSafePosition(level, testPos)) {
                                    return testPos;
                                }
                            }
                        }
                    }
                }
            }
            return center;
        }
        
        private static boolean isSafePosition(ServerLevel level, BlockPos pos) {
            // pos is where the feet go: the block below must carry the ally, and the three blocks
            // from the feet upward must be free.
            BlockState groundBlock = level.getBlockState(pos.below());
            BlockState feetBlock = level.getBlockState(pos);
            BlockState headBlock = level.getBlockState(pos.above());
            BlockState headBlock2 = level.getBlockState(pos.above(2));
            
            // Lava and magma blocks are rejected as floors even when they count as solid.
            boolean hasSolidGround = groundBlock.isSolid() && 
                                    !groundBlock.is(Blocks.LAVA) &&
                                    !groundBlock.is(Blocks.MAGMA_BLOCK);
            
            // Non-solid blocks such as grass or water count as free, but lava in any of the three
            // blocks rules the spot out.
            boolean hasSpace = !feetBlock.isSolid() && 
                              !headBlock.isSolid() && 
                              !headBlock2.isSolid() &&
                              !feetBlock.is(Blocks.LAVA) &&
                              !headBlock.is(Blocks.LAVA) &&
                              !headBlock2.is(Blocks.LAVA);
            
            return hasSolidGround && hasSpace;
        }
    }
}
