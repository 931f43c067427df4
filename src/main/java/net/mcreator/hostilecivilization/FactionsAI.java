package net.mcreator.hostilecivilization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.mcreator.hostilecivilization.entity.Burrower1Entity;
import net.mcreator.hostilecivilization.entity.Burrower2Entity;
import net.mcreator.hostilecivilization.entity.Burrower3Entity;
import net.mcreator.hostilecivilization.entity.Burrower4Entity;
import net.mcreator.hostilecivilization.entity.Burrower5Entity;
import net.mcreator.hostilecivilization.entity.Burrower6Entity;
import net.mcreator.hostilecivilization.entity.Burrower7Entity;
import net.mcreator.hostilecivilization.entity.Castaway10Entity;
import net.mcreator.hostilecivilization.entity.Castaway11Entity;
import net.mcreator.hostilecivilization.entity.Castaway12Entity;
import net.mcreator.hostilecivilization.entity.Castaway1Entity;
import net.mcreator.hostilecivilization.entity.Castaway2Entity;
import net.mcreator.hostilecivilization.entity.Castaway3Entity;
import net.mcreator.hostilecivilization.entity.Castaway4Entity;
import net.mcreator.hostilecivilization.entity.Castaway5Entity;
import net.mcreator.hostilecivilization.entity.Castaway6Entity;
import net.mcreator.hostilecivilization.entity.Castaway7Entity;
import net.mcreator.hostilecivilization.entity.Castaway8Entity;
import net.mcreator.hostilecivilization.entity.Castaway9Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL1Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL2Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model10Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model11Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model12Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model7Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model8Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model9Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3Model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model1Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model7Entity;
import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.entity.Masked6Entity;
import net.mcreator.hostilecivilization.entity.Masked7Entity;
import net.mcreator.hostilecivilization.entity.Masked8Entity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public class FactionsAI {

    /**
     * Mapea el UUID de cada perla lanzada con el UUID del mob que la lanzó.
     * Se usa en onProjectileImpact para saber a qué mob teletransportar.
     * Se limpia automáticamente al impactar la perla via .remove()
     */
    public static final ConcurrentHashMap<UUID, UUID> PEARL_TO_MOB = new ConcurrentHashMap<>();

    @EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
    private static class FactionsAIForgeBusEvents {

        // -------------------------------------------------------
        //  PERLA DE ENDER: TELETRANSPORTE AL LUGAR DE IMPACTO
        // -------------------------------------------------------

        @SubscribeEvent
        public static void onProjectileImpact(ProjectileImpactEvent event) {
            // Manejamos perlas de Ender lanzadas por mobs de la facción
            if (!(event.getProjectile() instanceof ThrownEnderpearl pearl)) return;
            // This check comes before the map is touched. In a single-player game the client and
            // the server share this static map, and the client copy of a pearl has the same UUID.
            // A client-side impact must therefore never consume the entry.
            if (pearl.level().isClientSide()) return;

            UUID pearlId = pearl.getUUID();
            // The entry is removed on the first impact, whatever happens next, so a pearl
            // teleports its thrower at most once. Every early return after this leaves the event
            // uncancelled, and the pearl's own impact handling runs as usual.
            UUID mobId = PEARL_TO_MOB.remove(pearlId);
            if (mobId == null) return; // No es una perla de la facción, ignorar

            if (!(pearl.level() instanceof ServerLevel serverLevel)) return;

            Entity mobEntity = serverLevel.getEntity(mobId);
            // This is null when the thrower has died or is no longer loaded in this level. The
            // pearl then lands like any other.
            if (!(mobEntity instanceof PathfinderMob mob)) return;

            // Calculamos dónde cayó la perla (bloque o entidad golpeada)
            HitResult hitResult = event.getRayTraceResult();
            Vec3 landPos;
            if (hitResult.getType() == HitResult.Type.BLOCK) {
                BlockHitResult blockHit = (BlockHitResult) hitResult;
                // This steps out of the struck block through the face that was hit, so the landing
                // cell is the open one in front of that face. Hitting the top face of a block at
                // y=64 gives a landing cell at y=65.
                BlockPos hitBlock = blockHit.getBlockPos().relative(blockHit.getDirection());
                landPos = Vec3.atBottomCenterOf(hitBlock);
            } else if (hitResult.getType() == HitResult.Type.ENTITY && hitResult instanceof EntityHitResult entityHit) {
                Entity hitEntity = entityHit.getEntity();
                landPos = new Vec3(hitEntity.getX(), hitEntity.getY(), hitEntity.getZ());
            } else {
                landPos = pearl.position();
            }

            // Buscamos un punto seguro cercano (con suelo firme)
            Vec3 safeLand = findSafeLanding(mob, landPos);
            if (safeLand == null) safeLand = landPos; // fallback, si no hay nada seguro usamos el impacto directamente

            // Efecto visual ANTES del teletransporte
            serverLevel.sendParticles(ParticleTypes.PORTAL,
                    safeLand.x, safeLand.y + 0.5, safeLand.z, 30, 0.5, 0.5, 0.5, 0.1);
            serverLevel.playSound(null, safeLand.x, safeLand.y, safeLand.z,
                    SoundEvents.ENDERMAN_TELEPORT, mob.getSoundSource(), 1.0f, 1.0f);

            // Teletransportamos al mob a la posición calculada
            mob.teleportTo(safeLand.x, safeLand.y, safeLand.z);

            // Cancelamos el impacto: esto es un teletransporte, no un ataque
            event.setCanceled(true);
            // A cancelled impact leaves the pearl alive, so it is discarded here to stop it flying
            // on and hitting something else.
            pearl.discard();
        }

        /**
         * Busca una posición segura en un radio de 2 bloques desde el punto de impacto.
         * Una posición es segura si:
         * - El mob cabe ahí (aire o agua en pies y cabeza)
         * - Hay suelo sólido debajo
         */
        private static Vec3 findSafeLanding(Mob mob, Vec3 nearPos) {
            // The search covers squares of radius 0, 1 and 2 around the impact, and the inner
            // squares are scanned again as part of the larger ones. That makes up to 35 columns ×
            // 4 heights = 140 cells. Only the impact level and up to 3 blocks below are tried,
            // never above, and within a column the highest fitting cell wins. The method returns
            // null when nothing fits.
            BlockPos center = BlockPos.containing(nearPos.x, nearPos.y, nearPos.z);

            // Desde el centro hacia afuera
            for (int r = 0; r <= 2; r++) {
                for (int dx = -r; dx <= r; dx++) {
                    for (int dz = -r; dz <= r; dz++) {
                        // Bajamos en Y para encontrar suelo firme
                        for (int dy = 0; dy >= -3; dy--) {
                            BlockPos candidate = center.offset(dx, dy, dz);
                            BlockPos below = candidate.below();
                            boolean feetClear = mob.level().getBlockState(candidate).isAir()
                                    || mob.level().getFluidState(candidate).is(FluidTags.WATER);
                            boolean headClear = mob.level().getBlockState(candidate.above()).isAir()
                                    || mob.level().getFluidState(candidate.above()).is(FluidTags.WATER);
                            boolean groundSolid = mob.level().getBlockState(below).isSolid();
                            if (feetClear && headClear && groundSolid) {
                                // The bottom centre of the cell is used, so the mob stands on the
                                // block beneath instead of inside it.
                                return Vec3.atBottomCenterOf(candidate);
                            }
                        }
                    }
                }
            }
            return null;
        }

        // -------------------------------------------------------
        //  INYECCIÓN DE IA AL SPAWNEAR
        // -------------------------------------------------------

        @SubscribeEvent
        public static void onEntitySpawn(EntityJoinLevelEvent event) {
            // EntityJoinLevelEvent also fires when a saved entity is loaded back, not only on a
            // fresh spawn, so reloaded faction mobs get the goals as well. The config flag is read
            // only at this moment. Changing it later does not remove goals from mobs already in
            // the world.
            if (!(event.getEntity() instanceof Mob mob)) return;
            if (event.getLevel().isClientSide()) return;
            if (!MobConfigHandler.isComplexAIEnabled()) return;
            if (!isFactionMember(mob)) return;
            enhanceFactionMemberAI(mob);
        }

        private static boolean isFactionMember(LivingEntity entity) {
            // Membership is decided by the classes listed in the three helpers, subclasses
            // included. A new faction entity class gets none of these goals until it is added to
            // one of them.
            return isCastaway(entity) || isMasked(entity) || isBurrower(entity);
        }

        private static void enhanceFactionMemberAI(Mob mob) {
            // Permitir que la navegación terrestre abra y atraviese puertas
            if (mob.getNavigation() instanceof GroundPathNavigation groundNav) {
                // This lets the path planner route through closed doors. The actual opening is
                // done by SmartDoorInteractGoal below, which is only added for a PathfinderMob.
                groundNav.getNodeEvaluator().setCanOpenDoors(true);
                groundNav.getNodeEvaluator().setCanPassDoors(true);
                groundNav.setCanFloat(true);
            }

            // Agua en llamas (prioridad máxima)
            mob.goalSelector.addGoal(0, new FireExtinguishGoal(mob));

            // Balde en caída (prioridad alta)
            mob.goalSelector.addGoal(1, new WaterBucketFallGoal(mob));

            // Nado más rápido
            mob.goalSelector.addGoal(2, new FastSwimGoal(mob));

            // Puertas, puertas de valla y trampillas
            if (mob instanceof PathfinderMob pathfinder) {
                // The three opening goals set no flags. Sharing priority 3, they never block each
                // other or any other goal.
                mob.goalSelector.addGoal(3, new SmartDoorInteractGoal(pathfinder));
                mob.goalSelector.addGoal(3, new FenceGateInteractGoal(pathfinder));
                mob.goalSelector.addGoal(3, new TrapdoorInteractGoal(pathfinder));
                // Bypass de corriente de agua (prioridad media)
                mob.goalSelector.addGoal(4, new WaterCurrentBypassGoal(pathfinder));
                // Perla de ender / flanqueo
                mob.goalSelector.addGoal(6, new EnderPearlThrowGoal(pathfinder));
            }
        }

        // -------------------------------------------------------
        //  FireExtinguishGoal — apagar fuego usando un balde
        // -------------------------------------------------------

        private static class FireExtinguishGoal extends Goal {

            // Fases del comportamiento
            private static final int PHASE_WAIT = 0;       // esperar antes de actuar
            private static final int PHASE_SHOW_BUCKET = 1; // brazo arriba, balde visible
            private static final int PHASE_PLACE_WATER = 2; // agua colocada
            private static final int PHASE_COLLECT = 3;    // agua recogida, esperando para restaurar
            private static final int PHASE_RESTORE = 4;    // item restaurado, fin del ciclo

            // Ticks en cada fase
            private static final int WAIT_TICKS = 20;          // 1s esperando antes de actuar
            private static final int SHOW_BUCKET_TICKS = 8;    // 0.4s con balde visible
            private static final int COLLECT_TICKS = 12;       // ~0.6s para simular recogida
            private static final int RESTORE_TICKS = 6;        // 0.3s restaurando item
            private static final int COOLDOWN_TICKS = 300;     // 15s antes de usar goal otra vez

            private final Mob mob;
            private int phase = PHASE_WAIT;
            private int phaseTimer = 0;
            private int cooldown = 0;
            private ItemStack savedItem = ItemStack.EMPTY;
            private BlockPos waterPos = null;

            /**
             * MOVE and LOOK at priority 0 mean that lower-priority movement and look goals are
             * paused for the whole cycle.
             */
            public FireExtinguishGoal(Mob mob) {
                this.mob = mob;
                // Usamos esta flag para que no interfiera con otros goals de movimiento
                this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
            }

            @Override
            public boolean canUse() {
                // The cooldown counts down only on canUse calls, and canUse is not polled while
                // the goal runs. It therefore gates a fresh start only.
                if (cooldown > 0) { cooldown--; return false; }
                if (!mob.isOnFire()) return false;
                if (mob.isInWater()) return false; // ya en agua, no hace falta
                if (mob.level().isClientSide()) return false;
                return true;
            }

            /**
             * When PHASE_RESTORE returns the cycle to PHASE_WAIT, the goal ends only if the fire
             * is out. A mob that is still burning starts another cycle at once, because the
             * cooldown set there is checked only in canUse.
             */
            @Override
            public boolean canContinueToUse() {
                // Continuar mientras estemos en alguna fase activa
                return phase != PHASE_WAIT || mob.isOnFire();
            }

            @Override
            public void start() {
                phase = PHASE_WAIT;
                phaseTimer = 0;
                waterPos = null;
                savedItem = ItemStack.EMPTY;
            }

            @Override
            public boolean requiresUpdateEveryTick() { return true; }

            @Override
            public void tick() {
                // Timing from start: the bucket appears at tick 20 and the water goes down at tick
                // 28. The water is lifted at tick 40 and the item returns at tick 46. Tick 47 sets
                // the 300-poll cooldown.
                phaseTimer++;

                switch (phase) {

                    case PHASE_WAIT -> {
                        // Fase 1: esperar 20 ticks con el item normal
                        if (phaseTimer >= WAIT_TICKS) {
                            // Guardamos el item actual y ponemos el balde lleno en la mano
                            savedItem = mob.getMainHandItem().copy();
                            // The held item was copied before this line replaces it, and
                            // restoreItem puts the copy back.
                            mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WATER_BUCKET));
                            // Sonido de llenado
                            mob.level().playSound(null, mob.getX(), mob.getY(), mob.getZ(),
                                    SoundEvents.BUCKET_FILL, mob.getSoundSource(), 0.8f, 1.1f);
                            phase = PHASE_SHOW_BUCKET;
                            phaseTimer = 0;
                        }
                    }

                    case PHASE_SHOW_BUCKET -> {
                        // Fase 2: brazo alzado apuntando hacia abajo antes de lanzar
                        mob.getLookControl().setLookAt(
                                mob.getX(), mob.getY() - 2.0, mob.getZ(), 30.0f, 90.0f);
                        if (phaseTimer >= SHOW_BUCKET_TICKS) {
                            // Colocamos el agua
                            placeWater();
                            phase = PHASE_PLACE_WATER;
                            phaseTimer = 0;
                        }
                    }

                    case PHASE_PLACE_WATER -> {
                        // Fase 3: "recoger" el agua (retirarla del bloque)
                        if (phaseTimer >= COLLECT_TICKS) {
                            collectWater();
                            phase = PHASE_COLLECT;
                            phaseTimer = 0;
                        }
                    }

                    case PHASE_COLLECT -> {
                        // Fase 4: restaurar el item original
                        if (phaseTimer >= RESTORE_TICKS) {
                            restoreItem();
                            phase = PHASE_RESTORE;
                            phaseTimer = 0;
                        }
                    }

                    case PHASE_RESTORE -> {
                        phase = PHASE_WAIT; // reset para futuros usos
                        phaseTimer = 0;
                        // Esperar un poco antes de permitir reutilizar el goal
                        cooldown = COOLDOWN_TICKS;
                    }
                }
            }

            @Override
            public void stop() {
                // Asegurarse de restaurar el item y limpiar el agua si el goal se interrumpe
                restoreItem();
                removeWater();
                phase = PHASE_WAIT;
                phaseTimer = 0;
            }

            /**
             * Coloca el bloque de agua en los pies del mob o junto a ellos.
             * Simula "verter el balde".
             */
            private void placeWater() {
                // The first free or replaceable cell wins, in the order feet, below, ahead,
                // behind. Whatever replaceable block stood there is overwritten, and collecting
                // the water later writes air, not that block. If no cell qualifies, the fire is
                // still cleared and the hand keeps the water bucket.
                BlockPos feet = mob.blockPosition();
                // Buscamos cuatro posiciones por prioridad: donde está, abajo, al frente o detrás
                BlockPos[] candidates = {
                        feet,
                        feet.below(),
                        feet.relative(mob.getDirection()),
                        feet.relative(mob.getDirection().getOpposite())
                };

                for (BlockPos pos : candidates) {
                    BlockState state = mob.level().getBlockState(pos);
                    if (state.isAir() || state.canBeReplaced()) {
                        // Colocar agua fuente
                        mob.level().setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
                        mob.level().playSound(null, pos, SoundEvents.BUCKET_EMPTY,
                                mob.getSoundSource(), 1.0f, 1.0f);
                        // Vaciar el balde mientras el agua esta colocada
                        mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BUCKET));
                        // The cell is remembered so that collectWater and removeWater clear only
                        // this one. Placing the water also puts the fire out, so from here on only
                        // the phase keeps the goal running.
                        waterPos = pos;
                        // Limpiar el fuego al mob pisando el agua
                        mob.clearFire();
                        return;
                    }
                }
                // Si no encontramos lugar para el agua, al menos limpiamos el fuego
                mob.clearFire();
            }

            /**
             * Recoge el agua colocada (la retira).
             * Simula "recoger el agua" con el balde vacío.
             */
            private void collectWater() {
                if (waterPos != null) {
                    BlockState s = mob.level().getBlockState(waterPos);
                    // The cell is cleared only if it still holds water, so a block placed there in
                    // the meantime is kept.
                    if (s.is(Blocks.WATER)) {
                        mob.level().setBlock(waterPos, Blocks.AIR.defaultBlockState(), 3);
                        mob.level().playSound(null, waterPos, SoundEvents.BUCKET_FILL,
                                mob.getSoundSource(), 0.8f, 1.0f);
                    }
                    waterPos = null;
                }
            }

            private void restoreItem() {
                // Solo restaurar si el item en mano es el balde que pusimos (no si el mob recogio algo distinto)
                ItemStack current = mob.getMainHandItem();
                // Both bucket states count because a failed placement leaves the water bucket in
                // hand. Any other item means the hand changed meanwhile, and it is left alone.
                boolean holdingBucket = current.is(Items.BUCKET) || current.is(Items.WATER_BUCKET);
                if (holdingBucket) {
                    // A copy is handed over, so the saved stack itself is never given out.
                    mob.setItemSlot(EquipmentSlot.MAINHAND, savedItem.copy());
                }
                savedItem = ItemStack.EMPTY;
            }

            private void removeWater() {
                // Limpieza de emergencia si el goal se interrumpe mientras el agua sigue puesta
                if (waterPos != null) {
                    BlockState s = mob.level().getBlockState(waterPos);
                    if (s.is(Blocks.WATER)) {
                        mob.level().setBlock(waterPos, Blocks.AIR.defaultBlockState(), 3);
                    }
                    waterPos = null;
                }
            }
        }

        // -------------------------------------------------------
        //  WaterCurrentBypassGoal — esquivar la corriente con esponjas
        // -------------------------------------------------------

        /**
         * Cuando el mob está en agua, tiene un target y lleva tiempo sin avanzar,
         * coloca esponjas temporales sobre bloques de agua cercanos para librarse de la corriente.
         *
         * Modo NORMAL: coloca 1 esponja sobre un bloque de agua cercano al azar.
         * Modo DESESPERACIÓN (bloqueado >= DESPERATE_THRESHOLD): coloca DESPERATE_SPONGES esponjas a la vez.
         *
         * Se agota tras MAX_USES usos independientemente del éxito.
         */
        private static class WaterCurrentBypassGoal extends Goal {

            private static final int STUCK_THRESHOLD = 15;    // ticks bloqueado antes de actuar (~0.75s)
            private static final int DESPERATE_THRESHOLD = 40; // ticks bloqueado para modo desesperado
            private static final int SPONGE_LIFETIME = 20;    // ticks que existe la esponja antes de borrarla
            private static final int USE_COOLDOWN = 100;       // ticks entre intentos de bloqueado
            /**
             * This count lives only in this goal instance, and goals are not saved with the
             * entity. The six uses therefore start over whenever the entity is created again from
             * a save.
             */
            private static final int MAX_USES = 6;             // total de usos del mob en su vida
            private static final double MIN_MOVEMENT = 0.5;   // distancia mínima para no considerarse atascado
            private static final int DESPERATE_SPONGES = 3;   // esponjas que se colocan en modo desesperado

            private final PathfinderMob mob;
            private int stuckTimer    = 0;
            private int cooldownTimer = 0;
            private int usesLeft      = MAX_USES;
            private boolean desperateMode = false;
            private Vec3 lastPos      = null;
            
            // Esponjas colocadas (lista para múltiples)
            private final List<BlockPos> placedSponges = new ArrayList<>();
            private int spongeTimer   = 0;

            /**
             * No flags are set, so this goal runs alongside movement goals instead of pausing
             * them.
             */
            public WaterCurrentBypassGoal(PathfinderMob mob) {
                this.mob = mob;
            }

            @Override
            public boolean canUse() {
                if (usesLeft <= 0)       return false;
                // The cooldown here and the stuck time advance once per canUse call, not once per
                // game tick.
                if (cooldownTimer > 0) { cooldownTimer--; return false; }
                if (!mob.isInWater())    return false;
                if (mob.getTarget() == null) return false;
                if (mob.level().isClientSide()) return false;

                // Verificar si está atrapado o bloqueado
                boolean blocked = isBlockedByCurrentOrStuck();
                if (!blocked) return false;

                // Necesita haber al menos un agua cerca
                return !findAllWaterBlocksNearby(6).isEmpty();
            }

            @Override
            public boolean canContinueToUse() {
                // The goal ends once the sponges are gone or the timer has run out. If nothing was
                // placed, it ends straight away.
                return !placedSponges.isEmpty() && spongeTimer > 0;
            }

            @Override
            public void start() {
                // Decidir modo según cuánto tiempo lleva bloqueado
                desperateMode = stuckTimer >= DESPERATE_THRESHOLD;
                
                // canUse accepts water within 6 blocks, but this only looks within 3. With water
                // only farther away, nothing is placed and no use is consumed, the empty list ends
                // the goal at once, and canUse may fire again.
                List<BlockPos> candidates = findAllWaterBlocksNearby(3);
                if (candidates.isEmpty()) return;
                
                // Seleccionar cuántas esponjas colocar según el modo
                int count = desperateMode ? DESPERATE_SPONGES : 1;

                // Mezclar para aleatorizar
                Collections.shuffle(candidates, new Random(mob.getRandom().nextLong()));

                // Colocar esponjas (una o varias simultáneamente)
                for (int i = 0; i < Math.min(count, candidates.size()); i++) {
                    BlockPos pos = candidates.get(i);
                    // A placed sponge soaks up nearby water and turns into wet sponge, which is
                    // why removal accepts both blocks. The water it absorbs is not put back when
                    // the sponge is removed.
                    mob.level().setBlock(pos, Blocks.SPONGE.defaultBlockState(), 3);
                    placedSponges.add(pos);
                }

                // Once sponges are placed, the next try waits 100 canUse polls, and six uses are
                // allowed in total.
                spongeTimer   = SPONGE_LIFETIME;
                cooldownTimer = USE_COOLDOWN;
                usesLeft--;
                stuckTimer    = 0;
                lastPos       = mob.position();
            }

            @Override
            public void tick() {
                // This goal doesn't ask for every-tick updates, so spongeTimer counts calls to
                // tick(), not game ticks.
                if (spongeTimer > 0) {
                    spongeTimer--;
                    if (spongeTimer <= 0) {
                        removeAllSponges();
                    }
                }
            }

            @Override
            public void stop() {
                // Limpiar si el goal se interrumpe antes de que expire el timer
                removeAllSponges();
            }

            /**
             * Elimina todas las esponjas colocadas y limpia la lista.
             */
            private void removeAllSponges() {
                for (BlockPos pos : placedSponges) {
                    BlockState current = mob.level().getBlockState(pos);
                    // Anything else now in that cell, such as a block placed there since, is left
                    // untouched.
                    if (current.is(Blocks.SPONGE) || current.is(Blocks.WET_SPONGE)) {
                        mob.level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                    }
                }
                placedSponges.clear();
            }

            /**
             * Verifica si el mob está bloqueado por corriente o simplemente no se mueve.
             */
            private boolean isBlockedByCurrentOrStuck() {
                Vec3 pos = mob.position();
                // The first call only records the position, and stuck time starts counting on the
                // next call.
                if (lastPos == null) { lastPos = pos; stuckTimer = 0; return false; }

                double moved = pos.distanceTo(lastPos);
                // lastPos moves only once the mob is at least 0.5 blocks from it. Slow drifting
                // therefore still adds stuck time until the total distance reaches half a block.
                if (moved < MIN_MOVEMENT) {
                    stuckTimer++;
                } else {
                    stuckTimer = 0;
                    lastPos    = pos;
                }

                // También verificar si hay corriente en su posición
                BlockPos blockPos = mob.blockPosition();
                FluidState fluid = mob.level().getFluidState(blockPos);
                Vec3 flow = fluid.getFlow(mob.level(), blockPos);
                // lengthSqr > 0.01 means a flow vector longer than 0.1. In a current, the mob
                // counts as blocked after 11 stuck calls instead of 15.
                boolean hasCurrentFlow = flow.lengthSqr() > 0.01;

                return stuckTimer >= STUCK_THRESHOLD || (hasCurrentFlow && stuckTimer > 10);
            }

            /**
             * Busca TODOS los bloques de agua cercanos.
             * Se usa para soportar modo desesperado (tomar varios).
             */
            private List<BlockPos> findAllWaterBlocksNearby(int radius) {
                // Worked sizes: radius 6 scans 13 × 13 × 3 = 507 cells plus 18 on the line toward
                // the target. Radius 3 scans 147 cells plus 9.
                List<BlockPos> result = new ArrayList<>();
                BlockPos mobPos = mob.blockPosition();

                // Priorizar dirección hacia el target si existe
                if (mob.getTarget() != null) {
                    Direction toTarget = getDirectionToTarget(mob.getTarget());
                    for (int dist = 1; dist <= radius; dist++) {
                        for (int y = -1; y <= 1; y++) {
                            BlockPos candidate = mobPos.relative(toTarget, dist).above(y);
                            if (isWaterBlock(candidate) && !result.contains(candidate)) {
                                result.add(candidate);
                            }
                        }
                    }
                }

                // Búsqueda en todas direcciones
                for (int x = -radius; x <= radius; x++) {
                    for (int z = -radius; z <= radius; z++) {
                        for (int y = -1; y <= 1; y++) {
                            BlockPos candidate = mobPos.offset(x, y, z);
                            if (isWaterBlock(candidate) && !result.contains(candidate)) {
                                result.add(candidate);
                            }
                        }
                    }
                }

                // Bloque bajo sus pies
                if (isWaterBlock(mobPos)) {
                    result.remove(mobPos);
                    result.add(0, mobPos);
                }

                return result;
            }

            private boolean isWaterBlock(BlockPos pos) {
                return mob.level().getBlockState(pos).is(Blocks.WATER);
            }

            private Direction getDirectionToTarget(LivingEntity target) {
                double dx = target.getX() - mob.getX();
                double dz = target.getZ() - mob.getZ();
                // Ties between |dx| and |dz| go to the z axis. A target in the mob's own column
                // counts as NORTH.
                return Math.abs(dx) > Math.abs(dz)
                        ? (dx > 0 ? Direction.EAST : Direction.WEST)
                        : (dz > 0 ? Direction.SOUTH : Direction.NORTH);
            }
        }

        // -------------------------------------------------------
        //  WaterBucketFallGoal — balde de agua al caer de altura
        // -------------------------------------------------------

        /**
         * Activa cuando el mob ha caído al menos MIN_FALL_BLOCKS bloques
         * y está a BLOCKS_TO_GROUND bloques o menos del suelo.
         * Con probabilidad TRIGGER_CHANCE reemplaza el item en mano por un balde de agua,
         * coloca el agua en el punto de aterrizaje, espera y la recoge antes de restaurar el item.
         */
        private static class WaterBucketFallGoal extends Goal {

            private static final float TRIGGER_CHANCE   = 0.50f; // 50%
            private static final int   MIN_FALL_BLOCKS  = 4;     // caídas de menos de 4m son seguras
            private static final float BLOCKS_TO_GROUND = 6.0f;  // se activa cuando faltan <= 6 bloques para aterrizar
            private static final int   HOLD_WATER_TICKS = 16;    // 0.8s con agua colocada antes de recoger
            private static final int   COLLECT_TICKS    = 8;     // anim de recogida antes de restaurar

            private static final int COOLDOWN_TICKS = 80; // 4s antes de permitir usar el goal otra vez

            private static final int PHASE_IDLE    = 0;
            private static final int PHASE_WATER   = 1; // agua puesta, creando colchón
            private static final int PHASE_COLLECT = 2; // recogiendo agua
            private static final int PHASE_RESTORE = 3; // reponiendo item original

            private final Mob mob;
            private int     phase       = PHASE_IDLE;
            private int     phaseTimer  = 0;
            private int     cooldown    = 0;
            private boolean decided     = false;
            private boolean rollWon     = false;

            private ItemStack savedItem = ItemStack.EMPTY;
            private BlockPos  waterPos  = null;

            public WaterBucketFallGoal(Mob mob) {
                this.mob = mob;
                this.setFlags(EnumSet.of(Flag.LOOK)); // solo usa LOOK para no interferir con MOVE
            }

            @Override
            public boolean canUse() {
                // Esperar cooldown
                if (cooldown > 0) { cooldown--; return false; }

                if (mob.level().isClientSide()) return false;

                // Solo activar si está cayendo
                // Landing ends this fall, so the next fall rolls afresh.
                if (mob.onGround() || mob.isInWater()) { decided = false; return false; }
                // Vertical speed must be below -0.1 blocks per tick, so jumps and slow descents
                // don't count.
                if (mob.getDeltaMovement().y >= -0.1) return false;

                // fallDistance mide cuánto ha caído hasta ahora
                float fallen = mob.fallDistance;
                if (fallen < MIN_FALL_BLOCKS) return false;

                // Solo cuando quedan como mucho BLOCKS_TO_GROUND bloques hasta el suelo
                float toGround = distanceToGround();
                // Example: a mob at y=70.3 above solid ground at y=64 gets toGround = 6 and
                // qualifies. The 999 returned when nothing is found within 20 blocks never
                // qualifies.
                if (toGround > BLOCKS_TO_GROUND) return false;

                // Decidir (50%) solo la primera vez que entramos a la ventana de activación
                // The result holds for the rest of this fall, so a lost roll stays lost.
                if (!decided) {
                    decided = true;
                    rollWon = mob.getRandom().nextFloat() < TRIGGER_CHANCE;
                }

                return rollWon;
            }

            @Override
            public boolean canContinueToUse() {
                return phase != PHASE_IDLE;
            }

            @Override
            public void start() {
                // The water goes down at once, at the first solid surface under the mob, possibly
                // several blocks below it while it is still falling.
                phase      = PHASE_WATER;
                phaseTimer = 0;
                waterPos   = null;

                // Guardar item actual y poner balde de agua en mano
                savedItem = mob.getMainHandItem().copy();
                mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WATER_BUCKET));

                // Colocar el agua inmediatamente
                placeWater();
            }

            @Override
            public boolean requiresUpdateEveryTick() { return true; }

            /**
             * Timeline: the water is placed in start and lifted 16 ticks later. The item is
             * restored 8 ticks after that, and one more tick sets the 80-poll cooldown and clears
             * decided.
             */
            @Override
            public void tick() {
                phaseTimer++;

                switch (phase) {
                    // fallDistance is zeroed on every tick of this phase, 16 ticks in all. The
                    // fall is forgiven even if the mob misses the water, provided it lands within
                    // that window. Afterwards, fall distance builds up again.
                    case PHASE_WATER -> {
                        // Evitar daño por caída mientras el colchón de agua cumple función
                        mob.fallDistance = 0.0F;

                        // Que mire hacia abajo
                        mob.getLookControl().setLookAt(
                                mob.getX(), mob.getY() - 2.0, mob.getZ(), 30.0f, 90.0f);
                        // Mantener el agua HOLD_WATER_TICKS antes de recogerla
                        if (phaseTimer >= HOLD_WATER_TICKS) {
                            collectWater();
                            phase = PHASE_COLLECT;
                            phaseTimer = 0;
                        }
                    }
                    case PHASE_COLLECT -> {
                        if (phaseTimer >= COLLECT_TICKS) {
                            restoreItem();
                            phase = PHASE_RESTORE;
                            phaseTimer = 0;
                        }
                    }
                    case PHASE_RESTORE -> {
                        // Después de restaurar el item, salir del goal
                        phase = PHASE_IDLE;
                        decided = false;
                        cooldown = COOLDOWN_TICKS;
                    }
                }
            }

            @Override
            public void stop() {
                restoreItem();
                removeWater();
                phase      = PHASE_IDLE;
                decided    = false;
            }

            // --- Helpers ---

            private void placeWater() {
                BlockPos landPos = findLandingPos();
                BlockState s = mob.level().getBlockState(landPos);
                // If the landing cell is occupied, no water is placed and the hand keeps the water
                // bucket, which restoreItem also accepts. Only the fall distance is reset, here
                // and in the PHASE_WATER ticks.
                if (s.isAir() || s.canBeReplaced()) {
                    mob.level().setBlock(landPos, Blocks.WATER.defaultBlockState(), 3);
                    mob.level().playSound(null, landPos, SoundEvents.BUCKET_EMPTY,
                            mob.getSoundSource(), 1.0f, 1.0f);
                    // Vaciar el balde mientras el agua esta colocada
                    mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BUCKET));
                    // Partículas de splash al colocar el agua
                    if (mob.level() instanceof ServerLevel sl) {
                        sl.sendParticles(ParticleTypes.SPLASH,
                                landPos.getX() + 0.5, landPos.getY() + 1.0, landPos.getZ() + 0.5,
                                18, 0.4, 0.1, 0.4, 0.1);
                    }
                    waterPos = landPos;
                } else {
                    mob.fallDistance = 0.0f;
                }
            }

            /** Camina hacia abajo desde mob.y buscando el primer bloque solido. Devuelve el aire justo encima. */
            private BlockPos findLandingPos() {
                // i runs from 0 to 30, covering 31 cells from the mob's own cell downward. Water
                // counts as not solid, so the search passes through it. If nothing solid is in
                // range, the mob's own cell is used.
                int mobX  = (int) Math.floor(mob.getX());
                int mobZ  = (int) Math.floor(mob.getZ());
                int startY = (int) Math.floor(mob.getY());
                // Busca hasta 30 bloques hacia abajo
                for (int i = 0; i <= 30; i++) {
                    BlockPos ground = new BlockPos(mobX, startY - i, mobZ);
                    BlockState gs = mob.level().getBlockState(ground);
                    boolean solid = !gs.isAir() && !gs.canBeReplaced()
                            && !mob.level().getFluidState(ground).is(FluidTags.WATER);
                    if (solid) {
                        return ground.above(); // el aire donde el mob pisara
                    }
                }
                // Fallback: el bloque donde esta el mob
                return mob.blockPosition();
            }

            private void collectWater() {
                if (waterPos != null) {
                    BlockState s = mob.level().getBlockState(waterPos);
                    if (s.is(Blocks.WATER)) {
                        mob.level().setBlock(waterPos, Blocks.AIR.defaultBlockState(), 3);
                        mob.level().playSound(null, waterPos, SoundEvents.BUCKET_FILL,
                                mob.getSoundSource(), 0.8f, 1.0f);
                    }
                    waterPos = null;
                }
            }

            private void restoreItem() {
                ItemStack cur = mob.getMainHandItem();
                if (cur.is(Items.BUCKET) || cur.is(Items.WATER_BUCKET)) {
                    mob.setItemSlot(EquipmentSlot.MAINHAND, savedItem.copy());
                }
                savedItem = ItemStack.EMPTY;
            }

            private void removeWater() {
                if (waterPos != null) {
                    BlockState s = mob.level().getBlockState(waterPos);
                    if (s.is(Blocks.WATER)) {
                        mob.level().setBlock(waterPos, Blocks.AIR.defaultBlockState(), 3);
                    }
                    waterPos = null;
                }
            }

            /** Calcula la distancia en bloques desde la posicion actual del mob hasta el suelo solido. */
            private float distanceToGround() {
                double y = mob.getY();
                // This looks 1 to 20 blocks below, and the result is a whole count of blocks, not
                // the exact gap.
                for (int i = 1; i <= 20; i++) {
                    BlockPos check = new BlockPos(
                            (int) Math.floor(mob.getX()), (int) Math.floor(y - i), (int) Math.floor(mob.getZ()));
                    BlockState s = mob.level().getBlockState(check);
                    if (!s.isAir() && !s.canBeReplaced()
                            && !mob.level().getFluidState(check).is(FluidTags.WATER)) {
                        return i;
                    }
                }
                return 999f;
            }
        }

        // -------------------------------------------------------
        //  FastSwimGoal — nado más rápido cuando está en agua
        // -------------------------------------------------------

        /**
         * Cuando el mob está sumergido o en agua profunda, le aplica un empuje de velocidad
         * en dirección al target, o hacia un punto aleatorio cercano si no tiene target
         * ni ruta de navegación.
         *
         * También puede nadar hacia arriba o hacia abajo según la altura del destino.
         */
        private static class FastSwimGoal extends Goal {

            private final Mob mob;
            private int idleSwimTimer = 0;
            private Vec3 idleSwimTarget = null;

            /**
             * JUMP is the only flag, so goals that need JUMP wait while this runs, but MOVE and
             * LOOK goals keep running.
             */
            public FastSwimGoal(Mob mob) {
                this.mob = mob;
                // Ocupa la flag JUMP mientras nada
                this.setFlags(EnumSet.of(Flag.JUMP));
            }

            @Override
            public boolean canUse() {
                return mob.isInWater();
            }

            @Override
            public boolean canContinueToUse() {
                return mob.isInWater();
            }

            @Override
            public boolean requiresUpdateEveryTick() { return true; }

            @Override
            public void start() {
                idleSwimTimer = 0;
                idleSwimTarget = null;
            }

            @Override
            public void tick() {
                Vec3 movement = mob.getDeltaMovement();
                
                // Estado de inmersión actual
                double waterLevel = mob.getFluidHeight(FluidTags.WATER);
                // Water more than 0.5 blocks high at the mob counts as deep.
                boolean isDeepWater = waterLevel > 0.5;
                boolean isFullySubmerged = mob.isEyeInFluid(FluidTags.WATER);
                boolean hasTarget = mob.getTarget() != null;

                // Detectar obstáculo sólido horizontal para saltar desde el agua
                if (mob.horizontalCollision && waterLevel < 0.8) {
                    // 0.42 is the vertical speed of a normal jump. A mob in shallow water that
                    // runs into a wall hops up it, with its horizontal speed halved.
                    mob.setDeltaMovement(movement.x * 0.5, 0.42, movement.z * 0.5);
                    return; // jump override
                }

                // Escalar si detecta climable (ladders)
                if (mob.onClimbable()) {
                    mob.setDeltaMovement(movement.x, 0.2, movement.z);
                    return; // wall climb
                }

                // Si el agua es poco profunda, no forzar un vector de nado
                if (!isDeepWater && !isFullySubmerged) {
                    return;
                }

                Vec3 swimDirection = null;
                double targetY = mob.getY();

                if (hasTarget) {
                    LivingEntity target = mob.getTarget();
                    swimDirection = new Vec3(
                            target.getX() - mob.getX(),
                            target.getY() - mob.getY(),
                            target.getZ() - mob.getZ()
                    ).normalize();
                    targetY = target.getY();
                    idleSwimTimer = 0;
                    idleSwimTarget = null;
                } else {
                    // Ningún target. Dejar que la navegación lo mueva si ya tiene un destino
                    if (mob.getNavigation().getPath() != null) {
                        // Steering is left to an existing path, so this goal doesn't pull against
                        // the navigator.
                        return;
                    }

                    idleSwimTimer++;
                    // A new idle point is picked within ±3 blocks horizontally and ±1.5
                    // vertically. That happens after 60 ticks, or once the mob is within 2 blocks
                    // of the old point.
                    if (idleSwimTarget == null || idleSwimTimer > 60 || mob.position().distanceTo(idleSwimTarget) < 2.0) {
                        double range = 6.0;
                        idleSwimTarget = mob.position().add(
                                (mob.getRandom().nextDouble() - 0.5) * range,
                                (mob.getRandom().nextDouble() - 0.5) * 3.0,
                                (mob.getRandom().nextDouble() - 0.5) * range
                        );
                        idleSwimTimer = 0;
                    }
                    if (idleSwimTarget != null) {
                        swimDirection = idleSwimTarget.subtract(mob.position()).normalize();
                        targetY = idleSwimTarget.y;
                    }
                }

                if (swimDirection == null) {
                    swimDirection = mob.getLookAngle();
                }

                // Velocidad de natación
                double swimSpeed = 0.072;
                
                // Manejo vertical según su profundidad y la altura del destino
                double verticalSpeed;
                double yDiff = targetY - mob.getY();

                // When fully submerged with the destination more than a block lower, the mob sinks
                // at 0.09. When fully submerged otherwise, or when the destination is over half a
                // block higher, it rises at 0.108. At the surface with nothing higher, vertical
                // speed decays by a factor of 0.8 per tick.
                if (isFullySubmerged && yDiff < -1.0) {
                    verticalSpeed = -0.09; // Descenso
                } else if (isFullySubmerged || yDiff > 0.5) {
                    verticalSpeed = 0.108; // Nado ascendente o salida de agua hacia orillas
                } else {
                    // Flotación superficial
                    verticalSpeed = movement.y * 0.8; 
                }

                // Keeping 70% of the old horizontal speed and adding 0.072 each tick converges to
                // 0.072 / 0.3 = 0.24 blocks per tick toward the destination. The engine's own
                // water drag comes on top of that.
                double forwardX = movement.x * 0.7 + swimDirection.x * swimSpeed;
                double forwardY = verticalSpeed;
                double forwardZ = movement.z * 0.7 + swimDirection.z * swimSpeed;

                mob.setDeltaMovement(forwardX, forwardY, forwardZ);

                // Girar el cuerpo para que apunte en la dirección del nado
                double yawRad = Math.atan2(swimDirection.z, swimDirection.x);
                // Minecraft yaw 0 faces +Z, while atan2 measures from +X, and subtracting 90
                // converts between them. Swimming toward +Z gives atan2 = 90 degrees and a yaw of
                // 0.
                double yawDeg = Math.toDegrees(yawRad) - 90.0;
                mob.setYRot((float) yawDeg);
                mob.yBodyRot = mob.getYRot();
            }

            @Override
            public void stop() {
                idleSwimTarget = null;
            }
        }

        // -------------------------------------------------------
        //  SmartDoorInteractGoal — puertas con orden inteligente
        // -------------------------------------------------------

        /**
         * Se activa cuando el mob choca horizontalmente y hay una puerta cerrada
         * (que no sea de hierro) a su alrededor; la abre.
         */
        private static class SmartDoorInteractGoal extends Goal {

            private final PathfinderMob mob;
            private BlockPos doorPos;
            private int cooldown = 0;

            public SmartDoorInteractGoal(PathfinderMob mob) {
                this.mob = mob;
            }

            @Override
            public boolean canUse() {
                if (cooldown > 0) { cooldown--; return false; }
                if (!mob.horizontalCollision) return false; // solo cuando hay colisión horizontal

                BlockPos pos = mob.blockPosition();
                // This scans a 3×3 area from foot level to two blocks up, so either half of a
                // nearby door is found.
                for (int x = -1; x <= 1; x++) {
                    for (int y = 0; y <= 2; y++) {
                        for (int z = -1; z <= 1; z++) {
                            BlockPos checkPos = pos.offset(x, y, z);
                            BlockState state = mob.level().getBlockState(checkPos);
                            // Every DoorBlock except the iron door counts, whatever its material.
                            if (state.getBlock() instanceof DoorBlock doorBlock && doorBlock != Blocks.IRON_DOOR && !state.getValue(DoorBlock.OPEN)) {
                                this.doorPos = checkPos;
                                return true;
                            }
                        }
                    }
                }
                return false;
            }

            /**
             * There is no canContinueToUse override, so the default re-runs canUse. The cooldown
             * set here makes that return false, so the goal lasts a single tick. The door is never
             * closed again by this goal.
             */
            @Override
            public void start() {
                if (doorPos != null) {
                    BlockState state = mob.level().getBlockState(doorPos);
                    if (state.getBlock() instanceof DoorBlock door) {
                        door.setOpen(mob, mob.level(), state, doorPos, true);
                        // Like the other cooldowns here, this counts canUse calls.
                        cooldown = 40;
                    }
                }
            }
        }

        // -------------------------------------------------------
        //  FenceGateInteractGoal — Puertas de valla con orden inteligente
        // -------------------------------------------------------

        private static class FenceGateInteractGoal extends Goal {
            private final PathfinderMob mob;
            private BlockPos gatePos;
            private int cooldown = 0;

            public FenceGateInteractGoal(PathfinderMob mob) {
                this.mob = mob;
            }

            @Override
            public boolean canUse() {
                if (cooldown > 0) { cooldown--; return false; }
                BlockPos pos = mob.blockPosition();
                // The search order is the cell ahead, then the mob's own cell at foot level, then
                // both of those one block up. The 3×3×2 box around the mob is searched only when
                // the mob collides or its path is stuck.
                Direction facing = mob.getDirection();
                
                // Check more systematically around the mob
                for (int y = 0; y <= 1; y++) { // Usually gates are at playable height (0 or 1 block)
                    // Buscar enfrente
                    BlockPos checkPos = pos.relative(facing).above(y);
                    BlockState state = mob.level().getBlockState(checkPos);
                    if (state.getBlock() instanceof FenceGateBlock && !state.getValue(FenceGateBlock.OPEN)) {
                        this.gatePos = checkPos;
                        return true;
                    }
                    
                    // Also check the block the mob is standing in
                    checkPos = pos.above(y);
                    state = mob.level().getBlockState(checkPos);
                     if (state.getBlock() instanceof FenceGateBlock && !state.getValue(FenceGateBlock.OPEN)) {
                        this.gatePos = checkPos;
                        return true;
                    }
                }
                
                // Fallback broad check: if it's colliding or stuck, look for any gate in its 3D area
                if (mob.horizontalCollision || mob.getNavigation().isStuck()) {
                    for(int x = -1; x <= 1; x++) {
                        for(int z = -1; z <= 1; z++) {
                            for(int y = 0; y <= 1; y++) {
                                BlockPos testPos = pos.offset(x, y, z);
                                BlockState state = mob.level().getBlockState(testPos);
                                if (state.getBlock() instanceof FenceGateBlock && !state.getValue(FenceGateBlock.OPEN)) {
                                    this.gatePos = testPos;
                                    return true;
                                }
                            }
                        }
                    }
                }
                
                return false;
            }

            @Override
            public void start() {
                if (gatePos != null) {
                    BlockState state = mob.level().getBlockState(gatePos);
                    if (state.getBlock() instanceof FenceGateBlock && !state.getValue(FenceGateBlock.OPEN)) {
                        // Only the open state is written, with flag 3, so neighbours are updated
                        // and clients see the change. The gate keeps its facing. As with doors,
                        // the goal lasts one tick.
                        mob.level().setBlock(gatePos, state.setValue(FenceGateBlock.OPEN, true), 3);
                        mob.level().levelEvent(null, 1008, gatePos, 0);
                        cooldown = 60;
                    }
                }
            }
        }

        // -------------------------------------------------------
        //  TrapdoorInteractGoal — Trampillas con orden inteligente
        // -------------------------------------------------------

        private static class TrapdoorInteractGoal extends Goal {
            private final PathfinderMob mob;
            private BlockPos trapdoorPos;
            private int cooldown = 0;

            public TrapdoorInteractGoal(PathfinderMob mob) {
                this.mob = mob;
            }

            @Override
            public boolean canUse() {
                if (cooldown > 0) { cooldown--; return false; }
                BlockPos pos = mob.blockPosition();
                Direction facing = mob.getDirection();
                // The search order is the column ahead from one below the feet to two above, then
                // the block under the feet, then the block two above. The 3×3×4 box is searched
                // only when the mob collides or is stuck.
                BlockPos checkPos = pos.relative(facing);
                
                // Chequear enfrente, desde debajo de los pies hasta encima de la cabeza
                for (int y = -1; y <= 2; y++) {
                    BlockPos testPos = checkPos.above(y);
                    BlockState state = mob.level().getBlockState(testPos);
                    if (state.getBlock() instanceof TrapDoorBlock && !state.getValue(TrapDoorBlock.OPEN)) {
                        this.trapdoorPos = testPos;
                        return true;
                    }
                }
                
                // Trampilla cerrada justo bajo sus pies
                BlockState floorState = mob.level().getBlockState(pos.below());
                if (floorState.getBlock() instanceof TrapDoorBlock && !floorState.getValue(TrapDoorBlock.OPEN)) {
                    // Opening a trapdoor under the mob lets it drop through.
                    this.trapdoorPos = pos.below();
                    return true;
                }
                
                BlockState ceilingState = mob.level().getBlockState(pos.above(2));
                if (ceilingState.getBlock() instanceof TrapDoorBlock && !ceilingState.getValue(TrapDoorBlock.OPEN)) {
                    this.trapdoorPos = pos.above(2);
                    return true;
                }
                
                // Broad search if stuck
                if (mob.horizontalCollision || mob.getNavigation().isStuck()) {
                    for(int x = -1; x <= 1; x++) {
                        for(int z = -1; z <= 1; z++) {
                            for(int y = -1; y <= 2; y++) {
                                BlockPos testPos = pos.offset(x, y, z);
                                BlockState state = mob.level().getBlockState(testPos);
                                if (state.getBlock() instanceof TrapDoorBlock && !state.getValue(TrapDoorBlock.OPEN)) {
                                    this.trapdoorPos = testPos;
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }

            @Override
            public void start() {
                if (trapdoorPos != null) {
                    BlockState state = mob.level().getBlockState(trapdoorPos);
                    if (state.getBlock() instanceof TrapDoorBlock && !state.getValue(TrapDoorBlock.OPEN)) {
                        // The open state is written directly, so this works for any TrapDoorBlock.
                        mob.level().setBlock(trapdoorPos, state.setValue(TrapDoorBlock.OPEN, true), 3);
                        mob.level().levelEvent(null, 1007, trapdoorPos, 0);
                        cooldown = 60;
                    }
                }
            }
        }

        // -------------------------------------------------------
        //  EnderPearlThrowGoal — perla de ender como escape
        // -------------------------------------------------------

        /**
         * Se activa si el target está entre 3 y MAX_RANGE bloques y además:
         * - está al menos HEIGHT_DIFF bloques más arriba, o
         * - el mob lleva atascado STUCK_TIME ticks a MIN_THROW_RANGE bloques o más, o
         * - la ruta directa está bloqueada (agua, lava, fuego, cactus, abismo) a 5 bloques o más.
         *
         * Comportamiento dual:
         * - THROW_CHANCE (55%): lanza una perla hacia el target. El teletransporte se hace en onProjectileImpact.
         * - Resto: MODO FLANQUEADOR: orbita alrededor del target a FLANK_DISTANCE bloques
         *   mientras lo mira.
         */
        private static class EnderPearlThrowGoal extends Goal {

            // Probabilidad de que este mob "intente el lanzamiento" (vs flanquear)
            private static final float THROW_CHANCE = 0.55f;
            // Ticks mínimos entre lanzamientos del mismo mob (40s)
            private static final int COOLDOWN = 800;
            // Distancia máxima para usar la perla
            private static final double MAX_RANGE = 40.0;
            private static final double MIN_THROW_RANGE = 15.0;
            // Diferencia de altura mínima para activar la perla
            private static final double HEIGHT_DIFF = 3.0;
            // Ticks sin progreso de navegación para considerar al mob atascado
            private static final int STUCK_TIME = 60; // 3s
            // Gravedad usada para la trayectoria (blocks/tick²)
            private static final double GRAVITY = 0.03;
            // Velocidad de lanzamiento de la perla
            private static final double PEARL_SPEED = 1.6;
            // Distancia de flanqueo lateral (orbital) alrededor del jugador
            private static final double FLANK_DISTANCE = 8.0;
            // Velocidad de movimiento orbital
            private static final double CIRCLE_SPEED = 0.4;

            private final PathfinderMob mob;
            private int   cooldownTimer = 0;
            private int   stuckNavTimer = 0;
            private Vec3  lastNavPos    = null;

            // True si este mob va a usar una perla (se decide al entrar en canUse)
            private boolean isThrower   = false;

            // Flanqueador: timer de recalculo táctico y ángulo orbital
            private int    tacticalTimer  = 0;
            private double flankAngle     = 0.0;

            /**
             * No flags are set, so this goal neither pauses nor is paused by other goals.
             */
            public EnderPearlThrowGoal(PathfinderMob mob) {
                this.mob = mob;
                flankAngle = mob.getRandom().nextDouble() * Math.PI * 2.0;
            }

            @Override
            public boolean canUse() {
                if (cooldownTimer > 0) { cooldownTimer--; return false; }

                LivingEntity target = mob.getTarget();
                if (target == null) return false;
                if (mob.level().isClientSide()) return false;

                double dist = mob.distanceTo(target);
                // Si ya está muy cerca o demasiado lejos, no vale la pena perla ni flanqueo
                if (dist > MAX_RANGE || dist < 3.0) return false;

                // Activation rule: the target is at least 3 blocks higher, at any range from 3 to
                // 40. Or, from 15 blocks, the mob has stayed put for STUCK_TIME polls. Or, from 5
                // blocks, isPathBlocked finds a hazard ahead.
                boolean heightCondition = (target.getY() - mob.getY()) >= HEIGHT_DIFF;
                // isNavStuck advances only on calls that reach this line, meaning there is a
                // target in range and no cooldown. Its 60 is counted in such calls.
                boolean longRangeStuck = isNavStuck() && dist >= MIN_THROW_RANGE;
                // Si a más de 15 bloques el jugador está en un lugar más alto,
                // queremos tomar la ruta recta (perla) en lugar de trepar escaleras/dar rodeos.
                boolean longRangeHigh = dist >= MIN_THROW_RANGE && heightCondition;
                boolean pathBlocked = isPathBlocked(target) && dist >= 5.0;

                if (!heightCondition && !longRangeStuck && !longRangeHigh && !pathBlocked) return false;

                // Decidir el rol táctico: A ~55% lanzar perla, si no flanquear
                isThrower = mob.getRandom().nextFloat() < THROW_CHANCE;
                // The 55/45 roll is made fresh on every activation. Only a throw sets the
                // cooldown, so a flanker that stops can be re-rolled on the very next poll.
                return true;
            }

            @Override
            public boolean canContinueToUse() {
                if (isThrower) return false; // termina inmediatamente al arrojar
                LivingEntity t = mob.getTarget();
                if (t == null || !t.isAlive()) return false;
                // Staying active needs only 2 blocks of height, against 3 to start. A target
                // hovering near the 3-block line therefore doesn't make the goal stop and restart
                // on every poll.
                double dist = mob.distanceTo(t);
                // El flanqueador sigue orbitando mientras la condición de altura/stuck siga válida
                return ((t.getY() - mob.getY()) >= 2.0 || isNavStuck()) && dist <= MAX_RANGE;
            }

            @Override
            public void start() {
                LivingEntity target = mob.getTarget();
                if (target == null) return;

                if (isThrower) {
                    throwPearl(target);
                } else {
                    // Recalcular ángulo inicial orbital
                    flankAngle    = mob.getRandom().nextDouble() * Math.PI * 2.0;
                    tacticalTimer = 0;
                }
            }

            @Override
            public void tick() {
                if (isThrower) return;
                LivingEntity target = mob.getTarget();
                if (target == null) return;

                tacticalTimer++;
                if (tacticalTimer % 10 != 0) return; // Recalcular cada 10 ticks (0.5s)

                // The angle grows by 0.15 to 0.25 rad per update, with one update every 10 ticks.
                // A full circle therefore takes about 25 to 42 updates, or 250 to 420 ticks.
                double dist = mob.distanceTo(target);
                // Rotar el ángulo lentamente (en vez de moverse en círculo estático)
                flankAngle += 0.15 + mob.getRandom().nextDouble() * 0.1;

                // Calcular destino orbital alrededor del jugador
                double targetX = target.getX() + Math.cos(flankAngle) * FLANK_DISTANCE;
                double targetZ = target.getZ() + Math.sin(flankAngle) * FLANK_DISTANCE;
                double targetY = target.getY();

                // Si se aleja demasiado, ir directo hacia él primero
                if (dist > 32.0) {
                    // Beyond 32 blocks, the orbit point is dropped and the mob heads straight for
                    // the target.
                    targetX = target.getX();
                    targetZ = target.getZ();
                }

                // Mover hacia el destino orbital sin detenerse (speed moderado, no correr al máximo)
                mob.getNavigation().moveTo(targetX, targetY, targetZ, 0.4);
                // Mantener mirada en el jugador
                mob.getLookControl().setLookAt(target, 30f, 30f);

                // Cada STUCK_TIME + 20 ticks, re-randomizar el ángulo para que sea impredecible
                if (tacticalTimer > STUCK_TIME + 20) {
                    // This check runs only on multiples of 10, so the reset happens when
                    // tacticalTimer reaches 90.
                    tacticalTimer = 0;
                    flankAngle    = mob.getRandom().nextDouble() * Math.PI * 2.0;
                }
            }

            @Override
            public void stop() {
                tacticalTimer = 0;
            }

            /** Crea y lanza la ThrownEnderpearl con una velocidad y ángulo balísticos para alcanzar a la posición objetivo */
            private void throwPearl(LivingEntity target) {
                if (mob.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.PORTAL,
                            mob.getX(), mob.getY() + 1.0, mob.getZ(), 20, 0.3, 0.5, 0.3, 0.05);
                }
                // A pitch of 0.4 divided by 0.8 to 1.2 lands between about 0.33 and 0.5.
                mob.level().playSound(null, mob.getX(), mob.getY(), mob.getZ(),
                        SoundEvents.ENDER_PEARL_THROW, mob.getSoundSource(), 1.0f,
                        0.4f / (mob.getRandom().nextFloat() * 0.4f + 0.8f));

                // Calcular ángulo balístico (trayectoria parabólica con GRAVITY)
                double startX = mob.getX();
                double startY = mob.getY() + mob.getEyeHeight();
                double startZ = mob.getZ();
                
                double endX = target.getX();
                double endY = target.getY() + target.getBbHeight() * 0.5;
                double endZ = target.getZ();
                
                double dx = endX - startX;
                double dy = endY - startY;
                double dz = endZ - startZ;
                
                double horizDist = Math.sqrt(dx * dx + dz * dz);
                // estTicks assumes the pearl covers the larger of the horizontal and vertical gaps
                // at PEARL_SPEED.
                double estTicks = Math.max(horizDist, Math.abs(dy)) / PEARL_SPEED;
                
                // Gravity g is taken off each tick, so the height after t ticks is vy0·t −
                // g·t(t+1)/2, and this line solves that for vy0. Example: a target 16 blocks away
                // and 3 blocks up gives t = 16 / 1.6 = 10 and vy0 = (3 + 0.5·0.03·10·11) / 10 =
                // 0.465.
                double vy0 = (dy + (0.5 * GRAVITY * estTicks * (estTicks + 1))) / estTicks;
                
                // This guards only the horizontal division. vx and vz come out as 0 when the
                // target is straight above.
                double horizLen = Math.max(horizDist, 0.001);
                double vx = (dx / horizLen) * PEARL_SPEED;
                double vz = (dz / horizLen) * PEARL_SPEED;
                
                // Variación de puntería: que no siempre acierten el tiro milimétrico exacto (+- ligero aleatorio)
                float scatter = 0.04f; 
                // Each axis gets up to ±0.02 blocks per tick of noise.
                vx += (mob.getRandom().nextFloat() - 0.5f) * scatter;
                vy0 += (mob.getRandom().nextFloat() - 0.5f) * scatter;
                vz += (mob.getRandom().nextFloat() - 0.5f) * scatter;

                ThrownEnderpearl pearl = new ThrownEnderpearl(mob.level(), mob);
                pearl.setItem(new ItemStack(Items.ENDER_PEARL));
                // The pearl starts from eye height, the same start point used for dy above.
                pearl.setPos(startX, startY, startZ);
                pearl.setDeltaMovement(vx, vy0, vz);

                // Registrar para teletransporte en ProjectileImpactEvent.
                // El mob será teletransportado al punto de impacto.
                PEARL_TO_MOB.put(pearl.getUUID(), mob.getUUID());

                // The pearl's UUID is fixed when it is constructed, so the map entry already
                // exists before the pearl enters the world and can hit anything.
                mob.level().addFreshEntity(pearl);
                cooldownTimer = COOLDOWN;
                // The stuck counter is reset so that the stuck trigger needs a fresh 60 polls
                // after a throw.
                stuckNavTimer = 0;
                lastNavPos    = null;
            }

            /**
             * Verifica si hay obstáculos en la ruta directa del mob hacia el target.
             * Escanea una línea de bloques en la dirección del target y verifica:
             * - Agua o lava en la ruta
             * - Fuego, cactus o arbustos de bayas dulces
             * - Abismo (3 bloques de aire o agua bajo la ruta)
             * - Agua o lava en una franja lateral a 2 bloques del mob
             * 
             * @return true si hay algún obstáculo que bloquee el camino
             */
            private boolean isPathBlocked(LivingEntity target) {
                BlockPos mobPos = mob.blockPosition();
                BlockPos tgtPos = target.blockPosition();
                
                // Calcular dirección y distancia
                double dx = tgtPos.getX() - mobPos.getX();
                double dz = tgtPos.getZ() - mobPos.getZ();
                double len = Math.sqrt(dx * dx + dz * dz);
                
                // With integer positions, this means the target is in the mob's own block column,
                // and there is nothing to scan.
                if (len < 1.0) return false;
                
                // Normalizar dirección
                dx /= len;
                dz /= len;
                
                // Escanear hasta 5 bloques en la dirección del target
                int steps = 5;
                for (int i = 1; i <= steps; i++) {
                    // Each step is rounded along the unit direction. For a direction of (0.6,
                    // 0.8), step 1 lands on (+1, +1) and step 2 on (+1, +2).
                    int bx = mobPos.getX() + (int) Math.round(dx * i);
                    int bz = mobPos.getZ() + (int) Math.round(dz * i);
                    
                    // Verificar en el mismo Y y un poco arriba/abajo
                    for (int dy = -1; dy <= 2; dy++) {
                        // Heights run from one below to two above the mob's feet. Water counts
                        // only from foot level up, so water serving as floor is no obstacle. Lava,
                        // fire, cactus and berry bushes count at every height.
                        BlockPos checkPos = new BlockPos(bx, mobPos.getY() + dy, bz);
                        BlockState state = mob.level().getBlockState(checkPos);
                        FluidState fluid = mob.level().getFluidState(checkPos);
                        
                        // Agua en la ruta (al mismo nivel o arriba)
                        if (fluid.is(FluidTags.WATER) && dy >= 0) {
                            return true;
                        }
                        // Lava
                        if (fluid.is(FluidTags.LAVA)) {
                            return true;
                        }
                        // Fuego
                        if (state.is(Blocks.FIRE) || state.is(Blocks.SOUL_FIRE)) {
                            return true;
                        }
                        // Cactus, plantas espinosas
                        if (state.is(Blocks.CACTUS) || state.is(Blocks.SWEET_BERRY_BUSH)) {
                            return true;
                        }
                    }
                    
                    // Verificar si hay suelo sólido bajo esta posición (detectar abismos)
                    boolean hasPrecipice = true;
                    // A drop means the three cells under the step are all air or water. Any other
                    // block among them is enough ground, so a one-block step down is not a drop.
                    for (int dy = 1; dy <= 3; dy++) {
                        BlockPos below = new BlockPos(bx, mobPos.getY() - dy, bz);
                        BlockState belowState = mob.level().getBlockState(below);
                        FluidState belowFluid = mob.level().getFluidState(below);
                        if (!belowState.isAir() && !belowFluid.is(FluidTags.WATER)) {
                            hasPrecipice = false;
                            break;
                        }
                    }
                    if (hasPrecipice) {
                        return true;
                    }
                }
                
                // Verificar un área más amplia cerca del mob (2 bloques laterales)
                double perpX = -dz;
                double perpZ = dx;
                for (int side = -2; side <= 2; side++) {
                    int bx = mobPos.getX() + (int) Math.round(dx * 2 + perpX * side);
                    int bz = mobPos.getZ() + (int) Math.round(dz * 2 + perpZ * side);
                    
                    for (int dy = 0; dy <= 1; dy++) {
                        BlockPos checkPos = new BlockPos(bx, mobPos.getY() + dy, bz);
                        FluidState fluid = mob.level().getFluidState(checkPos);
                        if (fluid.is(FluidTags.WATER) || fluid.is(FluidTags.LAVA)) {
                            return true;
                        }
                    }
                }
                
                return false;
            }

            private boolean isNavStuck() {
                Vec3 pos = mob.position();
                // The first call only records the position.
                if (lastNavPos == null) { lastNavPos = pos; return false; }
                // Movement under 0.3 blocks from the anchor adds to the counter. The anchor moves
                // only once the mob gets farther than that.
                if (pos.distanceTo(lastNavPos) < 0.3) {
                    stuckNavTimer++;
                } else {
                    stuckNavTimer = 0;
                    lastNavPos    = pos;
                }
                return stuckNavTimer >= STUCK_TIME;
            }
        }

        // -------------------------------------------------------
        //  Helpers de clasificación por facción
        // -------------------------------------------------------

        private static boolean isCastaway(LivingEntity entity) {
            return entity instanceof Castaway1Entity
                    || entity instanceof Castaway2Entity || entity instanceof Castaway3Entity
                    || entity instanceof Castaway4Entity || entity instanceof Castaway5Entity
                    || entity instanceof Castaway6Entity || entity instanceof Castaway7Entity
                    || entity instanceof Castaway8Entity || entity instanceof Castaway9Entity
                    || entity instanceof Castaway10Entity|| entity instanceof Castaway11Entity
                    || entity instanceof Castaway12Entity|| entity instanceof Castawaylvl2Entity
                    || entity instanceof Castawaylvl2model2Entity || entity instanceof Castawaylvl2model3Entity
                    || entity instanceof Castawaylvl2model4Entity || entity instanceof Castawaylvl2model5Entity
                    || entity instanceof Castawaylvl2model6Entity || entity instanceof Castawaylvl2model7Entity
                    || entity instanceof Castawaylvl2model8Entity || entity instanceof Castawaylvl2model9Entity
                    || entity instanceof Castawaylvl2model10Entity|| entity instanceof Castawaylvl2model11Entity
                    || entity instanceof Castawaylvl2model12Entity|| entity instanceof Castawaylvl3model1Entity
                    || entity instanceof Castawaylvl3model2Entity || entity instanceof Castawaylvl3model3Entity
                    || entity instanceof Castawaylvl3model4Entity || entity instanceof Castawaylvl3model5Entity
                    || entity instanceof Castawaylvl3Model6Entity || entity instanceof Castawaylvl3model7Entity
                    || entity instanceof CastawayLeaderLVL1Entity || entity instanceof CastawayLeaderLVL2Entity
                    || entity instanceof CastawayLeaderLVL3Entity;
        }

        private static boolean isMasked(LivingEntity entity) {
            return  entity instanceof Masked1Entity || entity instanceof Masked2Entity
                    || entity instanceof Masked3Entity || entity instanceof Masked4Entity
                    || entity instanceof Masked6Entity || entity instanceof Masked7Entity
                    || entity instanceof Masked8Entity;
        }

        private static boolean isBurrower(LivingEntity entity) {
            return  entity instanceof Burrower1Entity || entity instanceof Burrower2Entity
                    || entity instanceof Burrower3Entity || entity instanceof Burrower4Entity
                    || entity instanceof Burrower5Entity || entity instanceof Burrower6Entity
                    || entity instanceof Burrower7Entity;
        }
    }
}
