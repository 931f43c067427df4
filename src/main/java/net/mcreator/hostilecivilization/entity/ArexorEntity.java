/*
 * A flying, gravity-free hostile mob at three times its type's default size. It attacks mobs whose
 * type path or name contains "friendly" or "harko", and every 40 ticks it freezes such mobs within
 * 20 blocks by setting noAi, boxing them in ice and messaging nearby players. Each instance tracks
 * its own frozen mobs, while the static maps GLOBAL_FROZEN and FREEZE_TIMESTAMPS are shared by all
 * instances and by the join-level handler. A mob is released when it dies or leaves the radius,
 * when its freeze times out, when its Arexor dies or is removed, or when it loads with no live
 * Arexor holding it.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class ArexorEntity extends Monster {

    /**
     * Shared by every Arexor, so a mob present here is never frozen by a second one. Keyed by UUID,
     * so a mob unloaded and loaded again while frozen is still known. The value is the mob's noAi
     * flag before freezing, restored on release.
     */
    private static final Map<UUID, Boolean> GLOBAL_FROZEN = new HashMap<>();
    /**
     * Game time at which each freeze began. Both cleanupOldFreezes and the join handler compare it
     * against MAX_FREEZE_TIME.
     */
    private static final Map<UUID, Long> FREEZE_TIMESTAMPS = new HashMap<>();
    /**
     * Measured in game ticks. For example, a mob frozen at tick 1000 is released at the first
     * 40-tick check where the current time minus 1000 exceeds 12000, so at tick 13001 or later.
     */
    private static final long MAX_FREEZE_TIME = 12000;
    private static final String WAS_NO_AI_TAG = "ArexorWasNoAi";

    /**
     * myFrozen holds live references to loaded mobs only. frozenUUIDs is the saved set and can
     * also name mobs that are not loaded.
     */
    private final Set<Mob> myFrozen = new HashSet<>();
    private final Set<UUID> frozenUUIDs = new HashSet<>();
    /**
     * Mobs released by timeout. They are not refrozen while they stay in range; an entry is
     * dropped once its mob is no longer among the nearby allies, so a mob that leaves and comes
     * back can be frozen again.
     */
    private final Set<UUID> expiredUUIDs = new HashSet<>();
    /**
     * Not saved, so the 40-tick count starts over after loading.
     */
    private int freezeCheckTimer = 0;
    private static final int FREEZE_CHECK_INTERVAL = 40;
    private static final double FREEZE_RADIUS = 20.0;
    /**
     * Set at the start of die so that aiStep and handleFreezeAbility stop freezing during the
     * death sequence.
     */
    private boolean hasDied = false;

    public ArexorEntity(EntityType<ArexorEntity> type, Level world) {
        super(type, world);
        this.xpReward = 0;
        setNoAi(false);
        // Together with removeWhenFarAway returning false, this keeps the mob from despawning.
        setPersistenceRequired();
        // Arguments are a maximum turn of 10 degrees per tick and hovering in place.
        this.moveControl = new FlyingMoveControl(this, 10, true);
        // Recomputes the bounding box so the threefold scale from getDefaultDimensions takes
        // effect.
        refreshDimensions();
    }

    @Override
    protected PathNavigation createNavigation(Level world) {
        return new FlyingPathNavigation(this, world);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected boolean canPerformAttack(LivingEntity entity) {
                // Reach is the own width squared plus the target's unsquared width, compared with
                // squared distance. For example, own width 3.0 and target width 0.6 give 9.6,
                // about 3.1 blocks. Line of sight is also required.
                return this.isTimeToAttack() && this.mob.distanceToSqr(entity) <= (double) (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth()) && this.mob.getSensing().hasLineOfSight(entity);
            }
        });
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0));
        // An empty class array excludes nobody, so it retaliates against any attacker.
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this, new Class[0]));
        // Checks at random intervals of 10, requires sight but not reachability, and accepts only
        // mobs that pass isFriendlyAlly.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<Mob>(this, Mob.class, 10, true, false, (entity) -> isFriendlyAlly(entity)) {
        });
        this.goalSelector.addGoal(6, new FloatGoal(this));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    /**
     * Matches the registry path or the lowercased display name, which includes a custom name, so a
     * name tag containing "harko" is enough. Non-mobs never match, and a missing registry key
     * leaves only the name to decide.
     */
    private boolean isFriendlyAlly(LivingEntity entity) {
        if (!(entity instanceof Mob)) return false;
        ResourceLocation registryKey = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        String typeName = registryKey != null ? registryKey.getPath() : "";
        String displayName = entity.getName().getString().toLowerCase();
        return typeName.contains("friendly")
                || typeName.contains("harko")
                || displayName.contains("friendly")
                || displayName.contains("harko");
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        // Looked up by id from the registry on every call.
        return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:arexorhurt"));
    }

    @Override
    protected SoundEvent getDeathSound() {
        return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:arexordeath"));
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pose) {
        return super.getDefaultDimensions(pose).scale(3.0F);
    }

    /**
     * Left empty so fall distance is never turned into damage.
     */
    @Override
    protected void checkFallDamage(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
    }

    @Override
    public void setNoGravity(boolean ignored) {
        super.setNoGravity(true);
    }

    @Override
    public void aiStep() {
        // On the server, this holds every loaded frozen mob still on each tick by zeroing its
        // velocity, clearing its target and stopping its navigation. The heavier scan runs only
        // every 40 ticks.
        super.aiStep();
        setNoGravity(true);
        if (!this.level().isClientSide) {
            if (this.hasDied || !this.isAlive()) return;
            // Runs first, so mobs loaded since the last tick are held on this same tick.
            rebuildFrozenSet();
            for (Mob frozen : this.myFrozen) {
                if (frozen.isAlive()) {
                    frozen.setDeltaMovement(0.0, 0.0, 0.0);
                    frozen.setTarget(null);
                    frozen.getNavigation().stop();
                }
            }
            this.freezeCheckTimer++;
            // The timer counts 1 to 40, runs the checks and resets, so the checks happen on every
            // 40th tick.
            if (this.freezeCheckTimer >= FREEZE_CHECK_INTERVAL) {
                this.freezeCheckTimer = 0;
                handleFreezeAbility();
                // Runs after the freeze pass, so a mob timed out here enters expiredUUIDs and is
                // skipped by the following checks.
                cleanupOldFreezes();
            }
        }
    }

    /**
     * Reattaches loaded mobs within 100 blocks whose UUIDs were saved. The myFrozen check makes
     * each mob attach only once, and the method returns at once when nothing was saved.
     */
    private void rebuildFrozenSet() {
        if (frozenUUIDs.isEmpty()) return;
        List<Mob> allMobs = this.level().getEntitiesOfClass(Mob.class,
                this.getBoundingBox().inflate(100.0));
        for (Mob mob : allMobs) {
            if (frozenUUIDs.contains(mob.getUUID()) && !myFrozen.contains(mob)) {
                myFrozen.add(mob);
                // A mob reattached after a restart has no recorded prior noAi, so release sets noAi
                // to false. Without a timestamp, its freeze time starts when it is reattached.
                if (!GLOBAL_FROZEN.containsKey(mob.getUUID())) {
                    GLOBAL_FROZEN.put(mob.getUUID(), false);
                }
                mob.getPersistentData().putBoolean(WAS_NO_AI_TAG, GLOBAL_FROZEN.get(mob.getUUID()));
                FREEZE_TIMESTAMPS.putIfAbsent(mob.getUUID(), this.level().getGameTime());
                mob.setNoAi(true);
            }
        }
    }

    /**
     * Freezes allies that no Arexor already holds, then releases its own frozen mobs that have
     * died or left the 20-block box.
     */
    private void handleFreezeAbility() {
        if (this.hasDied || !this.isAlive()) return;
        Level world = this.level();
        List<Mob> nearbyAllies = world.getEntitiesOfClass(Mob.class,
                this.getBoundingBox().inflate(FREEZE_RADIUS),
                (entity) -> isFriendlyAlly(entity) && entity.isAlive());
        // Forgets timed-out mobs that are no longer nearby, so they become eligible again once
        // they return.
        expiredUUIDs.removeIf(uuid -> nearbyAllies.stream().noneMatch(m -> m.getUUID().equals(uuid)));
        for (Mob ally : nearbyAllies) {
            // The GLOBAL_FROZEN check stops a second Arexor from recording true over the mob's
            // real prior noAi.
            if (!myFrozen.contains(ally) && !GLOBAL_FROZEN.containsKey(ally.getUUID()) && !expiredUUIDs.contains(ally.getUUID())) {
                freezeMob(ally);
            }
        }
        List<Mob> toUnfreeze = new ArrayList<>();
        for (Mob frozen : myFrozen) {
            if (!frozen.isAlive() || !nearbyAllies.contains(frozen)) {
                toUnfreeze.add(frozen);
            }
        }
        for (Mob mob : toUnfreeze) {
            doUnfreeze(mob);
        }
    }

    /**
     * The prior noAi is read before it is forced to true, so release can restore the mob's
     * original value.
     */
    private void freezeMob(Mob mob) {
        boolean wasNoAi = mob.isNoAi();
        GLOBAL_FROZEN.put(mob.getUUID(), wasNoAi);
        // Saved with the mob, so a freeze still held when the server stops can be ended on load.
        mob.getPersistentData().putBoolean(WAS_NO_AI_TAG, wasNoAi);
        FREEZE_TIMESTAMPS.put(mob.getUUID(), this.level().getGameTime());
        myFrozen.add(mob);
        frozenUUIDs.add(mob.getUUID());
        mob.setNoAi(true);
        mob.setDeltaMovement(0.0, 0.0, 0.0);
        mob.setTarget(null);
        mob.getNavigation().stop();
        placeIceAround(mob.blockPosition());
        sendFreezeMessage(mob.getName().getString());
    }

    /**
     * Always drops the mob from this instance's sets. A mob that was unloaded rather than
     * destroyed keeps its shared entries and tag. Otherwise, all freeze records are cleared and
     * noAi is restored, with a missing record treated as false.
     */
    private void doUnfreeze(Mob mob) {
        myFrozen.remove(mob);
        frozenUUIDs.remove(mob.getUUID());
        // A mob unloaded while frozen keeps its entry, so FreezeCleanupHandler frees it on load.
        if (mob.isRemoved() && !mob.getRemovalReason().shouldDestroy()) return;
        Boolean wasNoAi = GLOBAL_FROZEN.remove(mob.getUUID());
        FREEZE_TIMESTAMPS.remove(mob.getUUID());
        mob.getPersistentData().remove(WAS_NO_AI_TAG);
        // For a dead mob, the records are cleared but noAi is left as it is.
        if (!mob.isAlive()) return;
        mob.setNoAi(wasNoAi != null && wasNoAi);
    }

    /**
     * Mobs without a timestamp are skipped, so they are released only by the other paths.
     */
    private void cleanupOldFreezes() {
        long currentTime = this.level().getGameTime();
        List<Mob> toUnfreeze = new ArrayList<>();
        for (Mob frozen : this.myFrozen) {
            Long freezeTime = FREEZE_TIMESTAMPS.get(frozen.getUUID());
            if (freezeTime != null && (currentTime - freezeTime) > MAX_FREEZE_TIME) {
                toUnfreeze.add(frozen);
                expiredUUIDs.add(frozen.getUUID());
            }
        }
        for (Mob mob : toUnfreeze) {
            doUnfreeze(mob);
        }
    }

    /**
     * Covers the four horizontal neighbours and the block below the mob's feet, but nothing above.
     * Only air or replaceable blocks are overwritten. Flag 3 updates neighbours and sends the
     * change to clients.
     */
    private void placeIceAround(BlockPos center) {
        Level world = this.level();
        BlockPos[] positions = new BlockPos[]{
                center.north(),
                center.south(),
                center.east(),
                center.west(),
                center.below()
        };
        for (BlockPos pos : positions) {
            BlockState state = world.getBlockState(pos);
            if (state.isAir() || state.canBeReplaced()) {
                world.setBlock(pos, Blocks.ICE.defaultBlockState(), 3);
            }
        }
    }

    private void sendFreezeMessage(String allyName) {
        // Only players in this level within 128 blocks receive the message.
        for (Player player : this.level().players()) {
            if (player.distanceTo(this) <= 128.0) {
                player.sendSystemMessage(
                        Component.literal("§b❄ Arexor has frozen your ally: §f" + allyName + "§b ❄   §7Kill Arexor to unfreeze them!")
                );
            }
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        // Saves frozenUUIDs as compounds under FrozenMobs, including UUIDs of mobs that are not
        // currently loaded.
        super.addAdditionalSaveData(compound);
        ListTag frozenList = new ListTag();
        for (UUID uuid : this.frozenUUIDs) {
            CompoundTag uuidTag = new CompoundTag();
            uuidTag.putUUID("UUID", uuid);
            frozenList.add(uuidTag);
        }
        compound.put("FrozenMobs", frozenList);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Cleared first so that a reload replaces the set instead of merging into it. Tag type 9
        // is a list and 10 is a compound.
        this.frozenUUIDs.clear();
        if (compound.contains("FrozenMobs", 9)) {
            ListTag frozenList = compound.getList("FrozenMobs", 10);
            for (int i = 0; i < frozenList.size(); ++i) {
                CompoundTag uuidTag = frozenList.getCompound(i);
                if (uuidTag.hasUUID("UUID")) {
                    this.frozenUUIDs.add(uuidTag.getUUID("UUID"));
                }
            }
        }
    }

    @Override
    public void die(DamageSource source) {
        // Set before super.die so the tick logic stops at once. The search covers 200 blocks, and
        // only mobs found loaded are counted in the message.
        this.hasDied = true;
        super.die(source);
        if (!this.level().isClientSide) {
            List<Mob> allMobs = this.level().getEntitiesOfClass(Mob.class,
                    this.getBoundingBox().inflate(200.0));
            List<Mob> toUnfreeze = new ArrayList<>();
            for (Mob mob : allMobs) {
                if (this.frozenUUIDs.contains(mob.getUUID())) {
                    toUnfreeze.add(mob);
                }
            }
            int count = toUnfreeze.size();
            for (Mob mob : toUnfreeze) {
                doUnfreeze(mob);
            }
            if (count > 0) {
                for (Player player : this.level().players()) {
                    if (player.distanceTo(this) <= 128.0) {
                        player.sendSystemMessage(
                                Component.literal("§a Arexor defeated! §f" + count + "§a ally/allies have been unfrozen!")
                        );
                    }
                }
            }
        }
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // Releases its loaded frozen mobs on every removal reason except a dimension change,
        // including unloading.
        if (!this.level().isClientSide && reason != Entity.RemovalReason.CHANGED_DIMENSION) {
            List<Mob> toUnfreeze = new ArrayList<>(this.myFrozen);
            for (Mob mob : toUnfreeze) {
                doUnfreeze(mob);
            }
        }
        super.remove(reason);
    }

    public static void init(RegisterSpawnPlacementsEvent event) {
    }

    /**
     * Flying speed drives FlyingMoveControl, and follow range 64 bounds how far targets are
     * tracked.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.4);
        builder = builder.add(Attributes.MAX_HEALTH, 60.0);
        builder = builder.add(Attributes.ARMOR, 2.0);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 9.0);
        builder = builder.add(Attributes.FOLLOW_RANGE, 64.0);
        builder = builder.add(Attributes.FLYING_SPEED, 0.4);
        builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
        return builder;
    }

    @EventBusSubscriber
    public static class FreezeCleanupHandler {
        @SubscribeEvent
        public static void onMobJoinWorld(EntityJoinLevelEvent event) {
            if (event.getEntity() instanceof Mob mob && !event.getLevel().isClientSide()) {
                // After a restart the maps are empty; the flag saved with a frozen mob puts it back
                // with no timestamp, so it is released below unless an Arexor takes it up again.
                if (mob.getPersistentData().contains(WAS_NO_AI_TAG)) {
                    ArexorEntity.GLOBAL_FROZEN.putIfAbsent(mob.getUUID(), mob.getPersistentData().getBoolean(WAS_NO_AI_TAG));
                }
                if (ArexorEntity.GLOBAL_FROZEN.containsKey(mob.getUUID())) {
                    UUID mobUUID = mob.getUUID();
                    Long freezeTime = ArexorEntity.FREEZE_TIMESTAMPS.get(mobUUID);
                    long currentTime = event.getLevel().getGameTime();
                    // A missing timestamp, as after a restart, counts as expired.
                    if (freezeTime == null || (currentTime - freezeTime) > ArexorEntity.MAX_FREEZE_TIME) {
                        Boolean wasNoAi = ArexorEntity.GLOBAL_FROZEN.remove(mobUUID);
                        ArexorEntity.FREEZE_TIMESTAMPS.remove(mobUUID);
                        mob.getPersistentData().remove(WAS_NO_AI_TAG);
                        mob.setNoAi(wasNoAi != null && wasNoAi);
                    } else {
                        // The 30-block search is wider than the 20-block freeze radius, to find
                        // the Arexor that may be holding the mob.
                        List<ArexorEntity> nearbyArexors = event.getLevel().getEntitiesOfClass(
                                ArexorEntity.class,
                                mob.getBoundingBox().inflate(30.0)
                        );
                        boolean hasActiveArexor = false;
                        for (ArexorEntity arexor : nearbyArexors) {
                            if (arexor.isAlive() && arexor.frozenUUIDs.contains(mobUUID)) {
                                hasActiveArexor = true;
                                break;
                            }
                        }
                        if (!hasActiveArexor) {
                            Boolean wasNoAi = ArexorEntity.GLOBAL_FROZEN.remove(mobUUID);
                            ArexorEntity.FREEZE_TIMESTAMPS.remove(mobUUID);
                            mob.getPersistentData().remove(WAS_NO_AI_TAG);
                            mob.setNoAi(wasNoAi != null && wasNoAi);
                        }
                    }
                }
            }
        }
    }
}
