/*
 * A tamable companion mob that guards its owner with melee and three timed ranged attacks, and
 * heals itself once combat ends. All combat logic runs on the server inside tick. Each tick counts
 * down the cooldowns, advances the arrow-barrage and fireball sequences, and starts new attacks
 * when the cached target is close enough. isAlliedTo is the shared filter: targeting, incoming
 * damage, projectile hits and explosions all consult it, so the owner and same-owner companions
 * are spared. A spawn egg tames the mob to the nearest player within 32 blocks.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class RaiderausFriendlyEntity extends TamableAnimal {
/**
 * The three ability cooldowns drop by one every server tick and may go well below zero. An ability
 * is ready whenever its value is zero or less.
 */
private int arrowBarrageCooldown = 0;
private int arrowRainCooldown = 0;
private int fireballCooldown = 0;
private int arrowBarrageTick = 0;
private boolean isBarrageActive = false;
private int fireballSequenceTick = 0;
private boolean isFireballSequenceActive = false;
/**
 * This is a snapshot of getTarget() that is refreshed only when targetCacheTimer runs out. Ticks,
 * barrage volleys and fireball steering all read it.
 */
private LivingEntity cachedTarget = null;
private int targetCacheTimer = 0;

/**
 * lastCombatTime counts consecutive server ticks with no target and no last attacker. Regeneration
 * waits until it passes COMBAT_TIMEOUT, and then heals once every REGEN_INTERVAL ticks.
 */
private int regenTimer = 0;
private int lastCombatTime = 0;
private static final int COMBAT_TIMEOUT = 100;
private static final int REGEN_INTERVAL = 20;
private static final float REGEN_AMOUNT = 2.0F;

public RaiderausFriendlyEntity(EntityType<RaiderausFriendlyEntity> type, Level world) {
super(type, world);
this.xpReward = 45;
this.setNoAi(false);
this.setCustomName(Component.literal("RAIDERAUS Friendly"));
this.setCustomNameVisible(true);
this.setPersistenceRequired();
}

@Override
public @Nullable AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
return null;
}

@Override
public boolean isFood(ItemStack itemstack) {
return false;
}

@Override
public boolean isAlliedTo(Entity entity) {
// The owner is always an ally, but only once the mob is tamed.
if (entity instanceof LivingEntity livingEntity && this.isTame() && this.isOwnedBy(livingEntity)) {
return true;
}

// Allies with other Raideraus entities
if (entity instanceof RaiderausFriendlyEntity) {
TamableAnimal otherRaideraus = (TamableAnimal) entity;
// Both mobs must be tamed and share a non-null owner UUID, so an untamed pair is never allied.
if (this.isTame() && otherRaideraus.isTame() &&
this.getOwnerUUID() != null && this.getOwnerUUID().equals(otherRaideraus.getOwnerUUID())) {
return true;
}
}

// Allies with other friendly entities using same owner
if (entity instanceof SmasherausFriendlyEntity || entity instanceof SmasherausStage2FriendlyEntity) {
TamableAnimal smasheraus = (TamableAnimal) entity;
if (this.isTame() && smasheraus.isTame() &&
this.getOwnerUUID() != null && this.getOwnerUUID().equals(smasheraus.getOwnerUUID())) {
return true;
}
}

if (entity instanceof HarkoEntity harko && this.isTame() && harko.isTame() &&
this.getOwnerUUID() != null && this.getOwnerUUID().equals(harko.getOwnerUUID())) {
return true;
}

if (entity instanceof TankPazerk2FriendlyEntity other && this.isTame() && other.isTame() &&
this.getOwnerUUID() != null && this.getOwnerUUID().equals(other.getOwnerUUID())) {
return true;
}

// Entities that match no same-owner rule fall back to the default team-based check.
return super.isAlliedTo(entity);
}

@Override
protected void registerGoals() {
super.registerGoals();

this.goalSelector.addGoal(0, new SitWhenOrderedToGoal(this));
this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, false) {
protected double getAttackReachSqr(LivingEntity entity) {
return this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth();
}
});
// The mob starts following when the owner is more than 10 blocks away and stops within 2.
this.goalSelector.addGoal(2, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F));
this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0D));
this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
this.goalSelector.addGoal(7, new FloatGoal(this));

// Retaliating against attackers comes first, then the owner's targets, then hostile-looking mobs
// found by the predicate below.
this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
// Allies are excluded first. A mob then counts as hostile only if its entity type's string form
// contains one of the three substrings.
Predicate<LivingEntity> hostilePredicate = entity -> {
if (this.isAlliedTo(entity))
return false;

String entityType = entity.getType().toString().toLowerCase();
return entityType.contains("castaway") ||
entityType.contains("masked") ||
entityType.contains("burrower");
};

// The scan runs roughly once every 10 ticks and needs line of sight, but the target does not have
// to be reachable.
this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, LivingEntity.class, 10, true, false, hostilePredicate));
}

/**
 * This check is broader than the targeting predicate: it matches the type string, the custom name
 * or the Java class name. hurt uses it only to reduce incoming damage.
 */
private boolean isHostileTarget(Entity entity) {
String entityTypeName = entity.getType().toString().toLowerCase();
if (entityTypeName.contains("castaway") ||
entityTypeName.contains("masked") ||
entityTypeName.contains("burrower")) {
return true;
}

if (entity.hasCustomName() && entity.getCustomName() != null) {
String customName = entity.getCustomName().getString().toLowerCase();
if (customName.contains("castaway") ||
customName.contains("masked") ||
customName.contains("burrower")) {
return true;
}
}

String className = entity.getClass().getSimpleName().toLowerCase();
return className.contains("castaway") ||
className.contains("masked") ||
className.contains("burrower");
}

/**
 * The timer falls on every call, not every tick. After a refresh it is set to 10 and then
 * decremented, so the next nine calls return the same possibly stale entity.
 */
private LivingEntity getCachedTarget() {
if (targetCacheTimer <= 0) {
cachedTarget = this.getTarget();
targetCacheTimer = 10;
}
targetCacheTimer--;
return cachedTarget;
}

@Override
public void tick() {
super.tick();

// Regeneration and all attacks are server-side only, and client copies skip this block.
if (!this.level().isClientSide) {
if (this.getTarget() == null && this.getLastHurtByMob() == null) {
lastCombatTime++;
} else {
lastCombatTime = 0;
regenTimer = 0;
}

// Example with 450 max health: below 112.5 health each pulse heals 3, otherwise 2. A pulse comes
// every 20 ticks after more than 100 calm ticks, and health is capped at the maximum.
if (lastCombatTime > COMBAT_TIMEOUT && this.getHealth() < this.getMaxHealth()) {
regenTimer++;
if (regenTimer >= REGEN_INTERVAL) {
float currentRegenAmount = this.getHealth() < (this.getMaxHealth() * 0.25f) ? 3.0f : REGEN_AMOUNT;
float newHealth = Math.min(this.getHealth() + currentRegenAmount, this.getMaxHealth());
this.setHealth(newHealth);
regenTimer = 0;

if (this.level() instanceof ServerLevel serverLevel) {
serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, this.getX(), this.getY() + 1, this.getZ(),
2, 0.5, 0.5, 0.5, 0.1);
}
}
}
// The cooldowns keep decrementing even without a target, so an ability that has waited long enough
// fires on the first tick a target is in range.
arrowBarrageCooldown--;
arrowRainCooldown--;
fireballCooldown--;

if (isBarrageActive) {
arrowBarrageTick++;
// One barrage is three 24-arrow rings, 10 ticks apart. Each ring checks the cached target again
// and fires nothing if the target is gone.
if (arrowBarrageTick == 10 || arrowBarrageTick == 20 || arrowBarrageTick == 30) {
shootArrowsAround();
}
if (arrowBarrageTick >= 30) {
isBarrageActive = false;
arrowBarrageTick = 0;
}
}

if (isFireballSequenceActive) {
fireballSequenceTick++;
// A sequence fires two fireballs 19 ticks apart, at step 1 and step 20. It finishes well before
// the 80-tick cooldown can restart it.
if (fireballSequenceTick == 1) {
shootSingleFireball();
} else if (fireballSequenceTick == 20) { 
shootSingleFireball();
isFireballSequenceActive = false;
fireballSequenceTick = 0;
}
}

var target = getCachedTarget();
if (target != null) {
double distance = this.distanceTo(target);

if (arrowBarrageCooldown <= 0 && distance < 16.0) {
isBarrageActive = true;
// The 100-tick cooldown starts when the barrage begins, not when its 30 ticks end.
arrowBarrageCooldown = 100;
}

if (arrowRainCooldown <= 0 && distance < 20.0) {
// Arrow rain spawns all of its arrows at once, so it needs no sequence state.
ArrowRain(target);
arrowRainCooldown = 150;
}

if (fireballCooldown <= 0 && distance < 32.0) {
isFireballSequenceActive = true;
fireballSequenceTick = 0;
fireballCooldown = 80;
}
}
}
}

@Override
public boolean hurt(DamageSource source, float amount) {
// Fall damage is ignored completely.
if (source.is(DamageTypes.FALL))
return false;

// Damage caused by any player is ignored, including damage from players who are not the owner.
if (source.getEntity() instanceof Player || source.getEntity() instanceof ServerPlayer)
return false;

if (source.getEntity() != null && this.isAlliedTo(source.getEntity())) {
return false;
}

// Mobs that look hostile deal 25% less damage; a hit of 20 becomes 15.
if (source.getEntity() != null && isHostileTarget(source.getEntity())) {
amount *= 0.75f;
}

// The combat timers reset only when damage is actually applied, so blocked hits do not delay
// regeneration.
boolean wasHurt = super.hurt(source, amount);
if (wasHurt) {
lastCombatTime = 0;
regenTimer = 0;
}

return wasHurt;
}

@Override
public InteractionResult mobInteract(Player player, InteractionHand hand) {
ItemStack heldStack = player.getItemInHand(hand);
// The owner toggles sitting with an empty hand. Any other player, or a filled hand, falls through
// to the default interaction.
if (this.isTame() && this.isOwnedBy(player) && heldStack.isEmpty()) {
if (!this.level().isClientSide()) {
this.setOrderedToSit(!this.isOrderedToSit());

String message = this.isOrderedToSit() ?
"Raideraus: I stay where I am, master." :
"Raideraus: I'm following you, master. Time to crush some heads!";
player.displayClientMessage(Component.literal(message), true);
}
// SUCCESS is returned on the client as well, so the interaction is consumed there while the server
// applies the toggle.
return InteractionResult.SUCCESS;
}
return super.mobInteract(player, hand);
}

@Override
public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty,
MobSpawnType reason, @Nullable SpawnGroupData spawnData) {
SpawnGroupData spawnResult = super.finalizeSpawn(world, difficulty, reason, spawnData);

// Only spawn-egg spawns on the server are auto-tamed, and only when a player is within 32 blocks.
// Otherwise the mob stays untamed.
if (reason == MobSpawnType.SPAWN_EGG && !world.isClientSide()) {
Player nearestPlayer = world.getNearestPlayer(this, 32.0);
if (nearestPlayer != null) {
this.setOwnerUUID(nearestPlayer.getUUID());
this.setTame(true, true);
this.level().broadcastEntityEvent(this, (byte) 7);

if (this.level() instanceof ServerLevel serverLevel) {
serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY(1.0), this.getZ(),
5, 0.5, 0.5, 0.5, 0.1);
}
}
}

return spawnResult;
}

@Override
public boolean canBeAffected(MobEffectInstance effect) {
// The mob ignores nine listed harmful effects, among them the poison and slowness its own arrow
// rain applies.
if (effect.getEffect() == MobEffects.WEAKNESS ||
effect.getEffect() == MobEffects.MOVEMENT_SLOWDOWN ||
effect.getEffect() == MobEffects.POISON ||
effect.getEffect() == MobEffects.WITHER ||
effect.getEffect() == MobEffects.HUNGER ||
effect.getEffect() == MobEffects.DIG_SLOWDOWN ||
effect.getEffect() == MobEffects.CONFUSION ||
effect.getEffect() == MobEffects.BLINDNESS ||
effect.getEffect() == MobEffects.LEVITATION) {
return false;
}
return true;
}

/**
 * The ring uses the cached target only as a gate: the arrows go out evenly in all directions, not
 * toward the target.
 */
private void shootArrowsAround() {
if (this.level() instanceof ServerLevel serverLevel) {
var target = getCachedTarget();
if (target == null) return;

int numberOfArrows = 24;

for (int i = 0; i < numberOfArrows; i++) {
// The 24 arrows are spaced 15 degrees apart. At i = 6 the angle is 90 degrees, which gives motion
// (1.5, 0) along X.
double angle = Math.toRadians(i * (360.0 / numberOfArrows));
double speed = 1.5;
double motionX = speed * Math.sin(angle);
double motionZ = speed * Math.cos(angle);
var arrow = new Arrow(EntityType.ARROW, this.level()) {
@Override
protected void onHitEntity(EntityHitResult result) {
Entity hitEntity = result.getEntity();

// Arrows that touch players or their shooter vanish without dealing damage.
if (hitEntity instanceof Player || hitEntity instanceof ServerPlayer ||
(this.getOwner() != null && this.getOwner().is(hitEntity))) {
this.discard();
return;
}

// Arrows also vanish harmlessly on allies, so the ring cannot hurt the owner's other companions.
if (hitEntity != null && RaiderausFriendlyEntity.this.isAlliedTo(hitEntity)) {
this.discard();
return;
}

super.onHitEntity(result);
}

@Override
public void tick() {
super.tick();
// Each arrow removes itself after 200 ticks stuck in the ground, which stops arrows from piling
// up.
if (this.inGroundTime >= 200) {
this.discard();
}
}
};
arrow.setPos(this.getX(), this.getY() + 1.5, this.getZ());
// shoot normalizes the direction, so only the 1.5-to-0.25 ratio matters. That tilts each arrow
// slightly upward, and it flies at speed 1.0 with a little random spread.
arrow.shoot(motionX, 0.25, motionZ, 1.0f, 1.0f);
arrow.setCritArrow(true);
arrow.setOwner(this);
arrow.addTag("raideraus_arrow");
serverLevel.addFreshEntity(arrow);
}
}
}

/**
 * The rain is a 15 by 15 grid of 225 arrows spaced one block apart and centred on the target. Each
 * arrow starts 20 blocks above the target's feet and is shot straight down.
 */
private void ArrowRain(LivingEntity target) {
if (this.level() instanceof ServerLevel serverLevel) {
Random random = new Random();
int gridSize = 15;
double spacing = 1.0;

// startX is the target's X minus 7.5, so the grid columns run from -7.5 to +6.5 blocks around the
// target, before a jitter of up to ±0.25.
double startX = target.getX() - (gridSize / 2.0) * spacing;
double startZ = target.getZ() - (gridSize / 2.0) * spacing;

for (int x = 0; x < gridSize; x++) {
for (int z = 0; z < gridSize; z++) {
double randomOffsetX = (random.nextDouble() - 0.5) * 0.5;
double randomOffsetZ = (random.nextDouble() - 0.5) * 0.5;

double arrowX = startX + x * spacing + randomOffsetX;
double arrowZ = startZ + z * spacing + randomOffsetZ;
var arrow = new Arrow(EntityType.ARROW, this.level()) {
@Override
protected void onHitEntity(EntityHitResult result) {
Entity hitEntity = result.getEntity();
if (hitEntity instanceof Player || hitEntity instanceof ServerPlayer ||
(this.getOwner() != null && this.getOwner().is(hitEntity))) {
this.discard();
return;
}

if (hitEntity != null && RaiderausFriendlyEntity.this.isAlliedTo(hitEntity)) {
this.discard();
return;
}

// A living entity that is hit gets either Poison II or Slowness II for 300 ticks, chosen with
// equal chance. The effect is applied before the normal arrow damage.
if (hitEntity instanceof LivingEntity livingHitEntity) {
Random rand = new Random();
if (rand.nextBoolean()) {
livingHitEntity.addEffect(new MobEffectInstance(MobEffects.POISON, 300, 1));
} else {
livingHitEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 300, 1));
}
}
super.onHitEntity(result);
}

@Override
public double getBaseDamage() { return 10.0; }

@Override
public void tick() {
super.tick();
if (this.inGroundTime >= 200) {
this.discard();
}
}
};
arrow.setPos(arrowX, target.getY() + 20, arrowZ);
arrow.shoot(0.0f, -1.5f, 0.0f, 1.5f, 0.0f);
arrow.setCritArrow(true);
arrow.setOwner(this);
arrow.addTag("raideraus_arrow");
serverLevel.addFreshEntity(arrow);
}
}
}
}

private void shootSingleFireball() {
if (this.level() instanceof ServerLevel serverLevel) {
var target = getCachedTarget();
if (target == null) return;

float speed = 2.0f;
int fireballPower = 0;

var fireball = new LargeFireball(EntityType.FIREBALL, serverLevel) {
@Override
protected void onHit(HitResult result) {
// Only entity hits explode. A fireball that hits a block is simply removed without an explosion.
boolean hitEnemy = false;

if (result.getType() == HitResult.Type.ENTITY) {
Entity hitEntity = ((EntityHitResult) result).getEntity();

if (hitEntity instanceof Player ||
hitEntity instanceof ServerPlayer ||
(this.getOwner() != null && this.getOwner().is(hitEntity))) {
this.discard();
return;
}

if (hitEntity != null && RaiderausFriendlyEntity.this.isAlliedTo(hitEntity)) {
this.discard();
return;
}

hitEnemy = true;
}

if (hitEnemy) {
customExplode(this.level(), this.getX(), this.getY(), this.getZ(), 2.0f);
}

this.discard();
}

@Override
public void tick() {
super.tick();

// Every tick the fireball steers toward the cached target's eyes at speed 2, so it homes in until
// the target is lost.
LivingEntity owner = (LivingEntity) this.getOwner();
LivingEntity currentTarget = RaiderausFriendlyEntity.this.getCachedTarget();

if (owner != null && currentTarget != null) {
Vec3 currentDirection = currentTarget.getEyePosition().subtract(this.position()).normalize();
this.setDeltaMovement(currentDirection.scale(speed));
}
}
};

fireball.setPos(this.getX(), this.getY() + 1.5, this.getZ());

// The launch direction is aimed from the fireball's spawn point 1.5 blocks above the mob's feet,
// matching the steering in tick.
Vec3 direction = target.getEyePosition().subtract(fireball.position()).normalize();
fireball.setDeltaMovement(direction.scale(speed));
fireball.setOwner(this);
fireball.addTag("raideraus_fireball");

serverLevel.addFreshEntity(fireball);
}
}

/**
 * A vanilla explosion is run with no block interaction and no fire, and its calculator spares the
 * mob, players and allies. A manual falloff pass then adds extra damage around the point.
 */
private void customExplode(Level level, double x, double y, double z, float power) {
if (level.isClientSide)
return;

level.explode(null, null, new ExplosionDamageCalculator() {
@Override
public boolean shouldDamageEntity(Explosion explosion, Entity entity) {
return entity != RaiderausFriendlyEntity.this && !(entity instanceof Player) && !RaiderausFriendlyEntity.this.isAlliedTo(entity) && super.shouldDamageEntity(explosion, entity);
}
}, x, y, z, power, false, Level.ExplosionInteraction.NONE);

// The radius is twice the power, and the extra damage drops linearly with distance. With power 2
// the radius is 4, so an entity 1 block away takes (1 - 0.25) × 2 = 1.5.
float radius = power * 2.0f;

level.getEntitiesOfClass(LivingEntity.class, new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius))
.forEach(entity -> {
double distance = Math.sqrt(entity.distanceToSqr(x, y, z));
if (distance <= radius) {
float damage = (1.0f - (float) (distance / radius)) * power;

// Allies are skipped here, but players are not excluded in this manual pass as they are in the
// calculator.
if (!this.isAlliedTo(entity)) {
entity.hurt(this.damageSources().explosion(this, this), damage);
}
}
});
}

/**
 * The mob never despawns with distance, matching the persistence set in the constructor.
 */
@Override
public boolean removeWhenFarAway(double distanceToClosestPlayer) {
return false;
}

@Override
public boolean isPushedByFluid() {
return false;
}

public boolean canBeLeashed(Player player) {
return true;
}

/**
 * Every sound comes from the vanilla iron golem set, looked up by resource location.
 */
@Override
protected SoundEvent getAmbientSound() {
return BuiltInRegistries.SOUND_EVENT
.get(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.iron_golem.step"));
}

@Override
protected SoundEvent getHurtSound(DamageSource ds) {
return BuiltInRegistries.SOUND_EVENT
.get(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.iron_golem.hurt"));
}

@Override
protected SoundEvent getDeathSound() {
return BuiltInRegistries.SOUND_EVENT
.get(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.iron_golem.death"));
}

@Override
protected void playStepSound(BlockPos pos, BlockState blockIn) {
this.playSound(
BuiltInRegistries.SOUND_EVENT
.get(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.iron_golem.step")),
1.0F, 1.0F);
}

@Override
public boolean fireImmune() {
return true;
}

/**
 * An empty body stops this mob from pushing other entities on contact.
 */
@Override
protected void doPush(Entity entityIn) {
}

@Override
protected void pushEntities() {
}

/**
 * The hitbox is the registered size scaled by 1.5 in every pose.
 */
@Override
protected EntityDimensions getDefaultDimensions(Pose pose) {
return super.getDefaultDimensions(pose).scale(1.5f);
}


/**
 * Natural spawns need the standard mob rules, open sky and a valid spawn block below. The AND
 * operation adds these conditions to any other registered checks.
 */
public static void init(RegisterSpawnPlacementsEvent event) {
event.register(HostileCivilizationModEntities.RAIDERAUS_FRIENDLY.get(), SpawnPlacementTypes.ON_GROUND,
Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
(entityType, world, reason, pos, random) -> (checkMobSpawnRules(entityType, world, reason, pos, random)
&& world.canSeeSky(pos) && world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN)),
RegisterSpawnPlacementsEvent.Operation.AND);
}

public static AttributeSupplier.Builder createAttributes() {
// The knockback resistance of 10 is far above 1, which is enough to cancel knockback.
return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.35).add(Attributes.MAX_HEALTH, 450).add(Attributes.ARMOR, 15).add(Attributes.ATTACK_DAMAGE, 12).add(Attributes.FOLLOW_RANGE, 64).add(Attributes.KNOCKBACK_RESISTANCE, 10).add(Attributes.ATTACK_KNOCKBACK, 8);
}
}
