/*
 * Defines a large boss monster that ordinary damage cannot hurt and that loses health only through
 * the cold water item, one point per use. On the server, aiStep advances four timed attack state
 * machines (laser, trample, lava spit, magma rain) and the projectile lists they fill. Each
 * machine decrements its timer only while the other three are IDLE, so at most one attack runs at
 * a time and the waiting timers stay frozen meanwhile. Lava balls and magma shots are not
 * entities: they are position and velocity records moved by hand with gravity each tick. Trample
 * turns ground blocks into falling entities and records their states, which are put back 60 ticks
 * later or when the boss is removed.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlocks;
import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModFluids;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class CalderaxEntity extends Monster {
  // ═══ Laser Attack ═══
  private static final int LASER_CHARGE_TICKS = 120;
  private static final int LASER_FIRE_TICKS = 40;
  private static final int LASER_RECOVERY_TICKS = 60;
  private static final int LASER_COOLDOWN_TICKS = 800;
  /**
   * Crouching at any tick where the charge timer is at or below this value counts as a dodge, so
   * the player has the last 15 of the 120 charge ticks.
   */
  private static final int LASER_CROUCH_WINDOW = 15;
  private static final double LASER_RANGE = 32.0;
  /**
   * During FIRING the beam is drawn when the timer is even. The 40 fire ticks count 39 down to 0,
   * which gives 20 beam draws.
   */
  private static final int LASER_INTERVAL = 2;

  private enum LaserPhase { IDLE, CHARGING, FIRING, RECOVERY }
  private LaserPhase laserPhase = LaserPhase.IDLE;
  /**
   * Starting timers differ so the first attack is staggered: trample at 106 ticks, magma rain at
   * 125, lava at 210 and laser at 400. A timer counts down only while the other attacks are idle.
   */
  private int laserTimer = 400;
  /**
   * Set during CHARGING and read once in fireLaser. startLaserCharging resets it for each new
   * charge.
   */
  private boolean crouchedInTime = false;
  private Player laserTarget = null;

  // ═══ Trample Attack ═══
  private static final int TRAMPLE_JUMP_TICKS = 25;
  private static final int TRAMPLE_FALL_TICKS = 35;
  private static final int TRAMPLE_LAND_TICKS = 40;
  private static final int TRAMPLE_RECOVERY_TICKS = 80;
  private static final int TRAMPLE_COOLDOWN_TICKS = 320;
  private static final double TRAMPLE_RANGE = 24.0;
  private static final float TRAMPLE_JUMP_POWER = 2.2f;
  private static final float TRAMPLE_KNOCKUP = 2.4f;
  private static final float TRAMPLE_DAMAGE = 22.0f;
  private static final int TRAMPLE_RADIUS = 5;

  private enum TramplePhase { IDLE, JUMPING, FALLING, LANDING, RECOVERY }
  private TramplePhase tramplePhase = TramplePhase.IDLE;
  /**
   * Integer division gives 320 / 3 = 106 ticks.
   */
  private int trampleTimer = TRAMPLE_COOLDOWN_TICKS / 3;
  private Player trampleTarget = null;
  private Vec3 jumpOrigin = null;
  /**
   * Holds the positions and original states of blocks lifted by the last shockwave. It is non-null
   * only until restorePendingBlocks runs.
   */
  private Map<BlockPos, BlockState> pendingRestore = null;
  private int pendingRestoreTicks = 0;

  // ═══ Lava Spit Attack ═══
  private static final int LAVA_COOLDOWN_TICKS = 420;
  private static final int LAVA_RECOVERY_TICKS = 60;
  private static final double LAVA_RANGE = 28.0;
  private static final int LAVA_SHOTS = 9;
  private static final int LAVA_SHOT_INTERVAL = 10;
  private static final int LAVA_DURATION_TICKS = 200;
  private static final float LAVA_DAMAGE = 6.0f;

  private enum LavaPhase { IDLE, SPITTING, RECOVERY }
  private LavaPhase lavaPhase = LavaPhase.IDLE;
  /**
   * 420 / 2 = 210 ticks before the first lava spit.
   */
  private int lavaTimer = LAVA_COOLDOWN_TICKS / 2;
  private int lavaShotsLeft = 0;
  private Player lavaTarget = null;
  private final List<LavaBall> lavaBalls = new ArrayList<>();

  /**
   * A hand-simulated projectile. tickLavaBalls adds 0.05 of downward velocity each tick and
   * removes the ball on a hit or after MAX_TICKS (80) ticks.
   */
  private static class LavaBall {
    Vec3 pos; Vec3 velocity; int ticksAlive;
    static final int MAX_TICKS = 80;
    LavaBall(Vec3 pos, Vec3 vel) { this.pos = pos; this.velocity = vel; }
  }

  // ═══ Magma Rain Attack ═══
  private static final int MAGMA_COOLDOWN_TICKS = 500;
  private static final int MAGMA_WINDUP_TICKS = 40;
  private static final int MAGMA_RECOVERY_TICKS = 60;
  private static final double MAGMA_RANGE = 36.0;
  private static final int MAGMA_BLOCK_COUNT = 12;
  private static final int MAGMA_LAUNCH_INTERVAL = 4;
  private static final float MAGMA_EXPLOSION_POWER = 2.5f;
  private static final int MAGMA_FIRE_SECONDS = 6;
  private static final int MAGMA_BLINDNESS_TICKS = 100;
  private static final double MAGMA_ARC_HEIGHT = 18.0;
  private static final double MAGMA_GRAVITY = 0.08;

  private enum MagmaRainPhase { IDLE, WINDUP, LAUNCHING, RECOVERY }
  private MagmaRainPhase magmaRainPhase = MagmaRainPhase.IDLE;
  /**
   * 500 / 4 = 125 ticks before the first magma rain.
   */
  private int magmaRainTimer = MAGMA_COOLDOWN_TICKS / 4;
  private int magmaBlocksLeft = 0;
  private Player magmaRainTarget = null;

  private static class MagmaShot {
    Vec3 pos; Vec3 vel; int age;
    static final int MAX_AGE = 200;
    MagmaShot(Vec3 pos, Vec3 vel) { this.pos = pos; this.vel = vel; this.age = 0; }
  }
  private final List<MagmaShot> magmaShots = new ArrayList<>();

  private static final float MAGMA_FIRE_EXPLOSION_POWER = 3.0f;
  private static final int MAGMA_FIRE_EXPLOSION_PERIOD = 60;
  /**
   * Counts, per player UUID, how many consecutive ticks that player has burned while magma rain is
   * active. An entry is removed when the player stops burning, and the whole map is cleared when
   * the rain goes idle.
   */
  private final Map<UUID, Integer> magmaFireTimers = new HashMap<>();

  // ═══ Cold Water Weakness ═══
  private static final int COLD_WATER_COOLDOWN_TICKS = 1200;

  public CalderaxEntity(EntityType<CalderaxEntity> type, Level world) {
    super(type, world);
    xpReward = 100;
    setNoAi(false);
    // Keeps the boss from despawning, together with removeWhenFarAway returning false.
    setPersistenceRequired();
  }

  public float maxUpStep() { return 1.2f; }

  /**
   * Every damage source is refused here and in isInvulnerableTo. Health changes only through
   * mobInteract.
   */
  @Override
  public boolean hurt(DamageSource source, float amount) { return false; }

  public boolean fireImmune() { return true; }

  public boolean isInvulnerableTo(DamageSource source) { return true; }

  @Override
  public void die(DamageSource source) {
    // The drops are spawned only on the server, before super.die, so they appear at the position
    // where the boss died.
    this.playSound(this.getDeathSound(), 1.0f, 1.0f);
    if (!this.level().isClientSide) {
      ItemStack coinBlockStack = new ItemStack(HostileCivilizationModBlocks.COIN_BLOCK.get().asItem(), 64);
      ItemEntity coinEntity = new ItemEntity(this.level(), this.getX(), this.getY() + 0.5, this.getZ(), coinBlockStack);
      coinEntity.setDefaultPickUpDelay();
      this.level().addFreshEntity(coinEntity);

      ItemStack maskStack = new ItemStack(HostileCivilizationModItems.MASKED_MASK_HELMET.get(), 1);
      ItemEntity maskEntity = new ItemEntity(this.level(), this.getX(), this.getY() + 0.5, this.getZ(), maskStack);
      maskEntity.setDefaultPickUpDelay();
      this.level().addFreshEntity(maskEntity);
    }
    super.die(source);
  }

  // ── Cold Water Weakness: the only way to damage Calderax ──
  @Override
  public InteractionResult mobInteract(Player player, InteractionHand hand) {
    ItemStack heldItem = player.getItemInHand(hand);
    // A cold water hit costs exactly 1 health. With the 3.0 max health set in createAttributes,
    // three hits kill the boss.
    if (heldItem.is(HostileCivilizationModItems.COLD_WATER.get())) {
      // The cooldown is checked on both sides, so a player still on cooldown gets PASS and the
      // normal interaction does not run.
      if (player.getCooldowns().isOnCooldown(HostileCivilizationModItems.COLD_WATER.get())) return InteractionResult.PASS;
      if (!this.level().isClientSide) {
        float newHealth = this.getHealth() - 1.0f;
        this.playSound(this.getHurtSound(this.damageSources().generic()), 1.0f, 1.0f);
        // At zero health the boss dies with a player-attack source and is then discarded at once,
        // so removal does not wait for the death animation.
        if (newHealth <= 0.0f) { this.setHealth(0.0f); this.die(this.damageSources().playerAttack(player)); this.discard(); }
        else { this.setHealth(newHealth); }
        playWaterSplashEffects(player);
        player.getCooldowns().addCooldown(HostileCivilizationModItems.COLD_WATER.get(), COLD_WATER_COOLDOWN_TICKS);
        if (player instanceof ServerPlayer sp) {
          // The health is read after it has been set, so the action-bar message shows the
          // remaining HP, for example 2 after the first hit.
          sp.displayClientMessage(Component.literal("Calderax damaged! " + (int) this.getHealth() + " HP").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD), true);
        }
        // The held stack shrinks only for players without instant build.
        if (!player.getAbilities().instabuild) { heldItem.shrink(1); }
      }
      // Returns success on the client too, so the hand swing plays even though health only changes
      // on the server.
      return InteractionResult.sidedSuccess(this.level().isClientSide);
    }
    return super.mobInteract(player, hand);
  }

  private void playWaterSplashEffects(Player player) {
    if (!(this.level() instanceof ServerLevel sl)) return;
    // The burst is centred at half the boss's height.
    double cx = this.getX(), cy = this.getY() + this.getBbHeight() * 0.5, cz = this.getZ();
    this.level().playSound(null, this.blockPosition(), SoundEvents.BUCKET_EMPTY, SoundSource.PLAYERS, 1.5f, 0.9f);
    this.level().playSound(null, this.blockPosition(), SoundEvents.GENERIC_SPLASH, SoundSource.BLOCKS, 1.8f, 0.7f);
    this.level().playSound(null, this.blockPosition(), SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 2.0f, 1.2f);
    sl.sendParticles(ParticleTypes.SPLASH, cx, cy + 0.5, cz, 60, 0.8, 0.6, 0.8, 0.25);
    sl.sendParticles(ParticleTypes.BUBBLE_POP, cx, cy, cz, 30, 0.6, 0.6, 0.6, 0.1);
    sl.sendParticles(ParticleTypes.CLOUD, cx, cy + 1.0, cz, 25, 0.7, 0.3, 0.7, 0.04);
    sl.sendParticles(ParticleTypes.POOF, cx, cy + 0.5, cz, 20, 0.5, 0.4, 0.5, 0.05);
    sl.sendParticles(ParticleTypes.DRIPPING_WATER, cx, cy + this.getBbHeight() * 0.8, cz, 15, 0.5, 0.1, 0.5, 0.0);
    sl.sendParticles(ParticleTypes.LARGE_SMOKE, cx, cy + 0.8, cz, 10, 0.4, 0.3, 0.4, 0.02);
    sl.sendParticles(ParticleTypes.EXPLOSION, cx, cy, cz, 3, 0.3, 0.1, 0.3, 0.0);
    Vec3 dir = this.position().subtract(player.position()).normalize();
    // Draws 12 splash points from the player toward the boss. With t up to 11/12 and a 0.8 scale,
    // the trail covers about 73% of the distance.
    for (int i = 0; i < 12; i++) {
      double t = i / 12.0;
      Vec3 pnt = player.position().add(0, player.getEyeHeight() * 0.6, 0).add(dir.scale(t * this.distanceTo(player) * 0.8));
      sl.sendParticles(ParticleTypes.SPLASH, pnt.x, pnt.y, pnt.z, 2, 0.05, 0.05, 0.05, 0.05);
    }
  }

  @Override
  protected void registerGoals() {
    super.registerGoals();
    this.goalSelector.addGoal(0, new FloatGoal(this));
    // Melee runs only while every attack state machine is IDLE, so the boss never walks off to
    // bite in the middle of an attack.
    this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, false) {
      // The reach uses the boss's own width squared plus the target's width, which scales with the
      // tripled hitbox.
      protected double getAttackReachSqr(LivingEntity e) { return mob.getBbWidth() * mob.getBbWidth() + e.getBbWidth(); }
      public boolean canUse() {
        return laserPhase == LaserPhase.IDLE && tramplePhase == TramplePhase.IDLE
          && lavaPhase == LavaPhase.IDLE && magmaRainPhase == MagmaRainPhase.IDLE && super.canUse();
      }
    });
    // Wandering uses the same all-idle guard as melee.
    this.goalSelector.addGoal(2, new RandomStrollGoal(this, 0.7) {
      public boolean canUse() {
        return laserPhase == LaserPhase.IDLE && tramplePhase == TramplePhase.IDLE
          && lavaPhase == LavaPhase.IDLE && magmaRainPhase == MagmaRainPhase.IDLE && super.canUse();
      }
    });
    this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
    // Any nearby player can become the melee target. The special attacks pick their own target
    // through getNearestPlayer.
    this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Player.class, false, false));
  }

  @Override
  public void aiStep() {
    super.aiStep();
    // All attack logic is server-only. Clients see only the particles and sounds it sends.
    if (this.level().isClientSide) return;

    // Tick down pending block restore
    if (pendingRestoreTicks > 0) {
      pendingRestoreTicks--;
      if (pendingRestoreTicks == 0 && pendingRestore != null) restorePendingBlocks();
    }

    // Lava balls are moved before the attack machines run. Among those machines laser is ticked
    // first, so when several timers expire on the same tick the earlier one starts and the later
    // ones see it as non-idle and return.
    tickLavaBalls();
    tickLaserAttack();
    tickTrampleAttack();
    tickLavaAttack();
    tickMagmaRain();
    tickMagmaShots();
    tickMagmaFireExplosions();
  }

  // ══════════════════════════════════════════════════════════════
  //  LAVA SPIT ATTACK
  // ══════════════════════════════════════════════════════════════
  private void tickLavaAttack() {
    // Does nothing, and does not decrement its own timer, while another attack is running.
    if (laserPhase != LaserPhase.IDLE || tramplePhase != TramplePhase.IDLE || magmaRainPhase != MagmaRainPhase.IDLE) return;
    lavaTimer--;

    switch (lavaPhase) {
      case IDLE -> {
        if (lavaTimer <= 0) {
          Player p = this.level().getNearestPlayer(this, LAVA_RANGE);
          // When no valid player is in range, another check is made after 20 ticks instead of
          // after the full cooldown.
          if (p != null && !p.isSpectator() && !p.isCreative()) startLavaSpit(p);
          else lavaTimer = 20;
        }
      }
      case SPITTING -> {
        // Trace from startLavaSpit's 94: the next tick reads 93, and shots fire at 90, 80, … 10,
        // which is 9 shots. After the ninth shot the check below sees 0 shots left at a multiple
        // of 10 and switches to RECOVERY.
        if (lavaTimer % LAVA_SHOT_INTERVAL == 0 && lavaShotsLeft > 0) {
          // If the target dies or goes away, the remaining shots are cancelled, which sends the
          // machine to RECOVERY on the next multiple of 10.
          if (lavaTarget != null && lavaTarget.isAlive()) { fireOneLavaBall(lavaTarget); lavaShotsLeft--; }
          else lavaShotsLeft = 0;
        }
        if (lavaShotsLeft <= 0 && lavaTimer % LAVA_SHOT_INTERVAL == 0) { lavaPhase = LavaPhase.RECOVERY; lavaTimer = LAVA_RECOVERY_TICKS; }
      }
      case RECOVERY -> {
        // The target is dropped only after recovery, and the full 420-tick cooldown starts.
        if (lavaTimer <= 0) { lavaPhase = LavaPhase.IDLE; lavaTimer = LAVA_COOLDOWN_TICKS; lavaTarget = null; }
      }
    }
  }

  private void startLavaSpit(Player target) {
    lavaPhase = LavaPhase.SPITTING;
    // 94 is not a multiple of 10, so the first shot waits until the timer reaches 90, about 4
    // ticks after the sound.
    lavaTimer = 94;
    lavaShotsLeft = LAVA_SHOTS;
    lavaTarget = target;
    this.level().playSound(null, this.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.HOSTILE, 1.8f, 0.4f);
  }

  private void fireOneLavaBall(Player target) {
    // Aims at the target's feet with up to ±0.5 blocks of horizontal jitter.
    Vec3 start = this.position().add(0, this.getEyeHeight() * 0.8, 0);
    Vec3 tp = new Vec3(target.getX() + (random.nextDouble()-0.5), target.getY(), target.getZ() + (random.nextDouble()-0.5));
    double dx = tp.x - start.x, dz = tp.z - start.z;
    double d = Math.sqrt(dx*dx + dz*dz);
    // The flight time in ticks grows with horizontal distance and has a minimum of 20. For
    // example, 10 blocks gives 25 ticks.
    double ft = Math.max(20, d * 2.5);
    double g = 0.05;
    // Horizontal speed is the distance divided by the flight time. The vertical speed adds g·ft/2
    // so that, with 0.05 subtracted each tick, the ball comes back to the target's height after ft
    // ticks. For example, ft 25 and a 2-block drop give -0.08 + 0.625 = 0.545.
    lavaBalls.add(new LavaBall(start, new Vec3(dx/ft, (tp.y-start.y)/ft + g*ft*0.5, dz/ft)));
    this.level().playSound(null, this.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.HOSTILE, 1.0f, 0.7f + random.nextFloat()*0.3f);
  }

  private void tickLavaBalls() {
    if (!(this.level() instanceof ServerLevel sl)) return;
    // Finished balls are collected here and removed after the loop, because the list is being
    // iterated.
    List<LavaBall> rem = new ArrayList<>();
    for (LavaBall ball : lavaBalls) {
      ball.ticksAlive++;
      // Gravity is applied before moving, and 0.05 matches the g used in fireOneLavaBall.
      ball.velocity = new Vec3(ball.velocity.x, ball.velocity.y - 0.05, ball.velocity.z);
      Vec3 next = ball.pos.add(ball.velocity);
      sl.sendParticles(ParticleTypes.LAVA, ball.pos.x, ball.pos.y, ball.pos.z, 3, 0.15, 0.15, 0.15, 0);
      sl.sendParticles(ParticleTypes.LARGE_SMOKE, ball.pos.x, ball.pos.y, ball.pos.z, 2, 0.1, 0.1, 0.1, 0.01);
      sl.sendParticles(ParticleTypes.FLAME, ball.pos.x, ball.pos.y, ball.pos.z, 2, 0.1, 0.1, 0.1, 0.02);

      // Ray-traces from the current position to the next one so a fast ball cannot skip through a
      // thin block.
      BlockHitResult bhr = this.level().clip(new ClipContext(ball.pos, next, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
      boolean hb = bhr.getType() != HitResult.Type.MISS;
      boolean hp = false;
      // Damages every non-spectator, non-creative player within a 2×2×2 box around the ball's
      // current position. A player hit this way also ends the ball's flight.
      for (Player p : this.level().getEntitiesOfClass(Player.class, new AABB(ball.pos.x-1, ball.pos.y-1, ball.pos.z-1, ball.pos.x+1, ball.pos.y+1, ball.pos.z+1))) {
        if (!p.isSpectator() && !p.isCreative()) { p.hurt(this.damageSources().mobAttack(this), LAVA_DAMAGE); p.igniteForSeconds(4); hp = true; }
      }
      // A ball stops on a block hit, a player hit, or after 80 ticks. In each case it splashes and
      // tries to leave a lava pool.
      if (hb || hp || ball.ticksAlive >= LavaBall.MAX_TICKS) {
        Vec3 imp = hb ? bhr.getLocation() : ball.pos;
        // Floors each coordinate so negative positions map to the correct block.
        BlockPos ib = new BlockPos((int) Math.floor(imp.x), (int) Math.floor(imp.y), (int) Math.floor(imp.z));
        sl.sendParticles(ParticleTypes.LAVA, imp.x, imp.y, imp.z, 12, 0.5, 0.3, 0.5, 0);
        sl.sendParticles(ParticleTypes.EXPLOSION, imp.x, imp.y + 0.5, imp.z, 2, 0.3, 0.2, 0.3, 0);
        sl.sendParticles(ParticleTypes.FLAME, imp.x, imp.y + 0.3, imp.z, 8, 0.4, 0.2, 0.4, 0.04);
        this.level().playSound(null, ib, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 1.0f, 0.8f);
        spawnCustomLavaPool(ib, sl);
        rem.add(ball);
      } else { ball.pos = next; }
    }
    lavaBalls.removeAll(rem);
  }

  // ── spawnCustomLavaPool — only places into air above a solid block ──
  private void spawnCustomLavaPool(BlockPos impact, ServerLevel sl) {
    // Places the source state of the mod's lava fluid as a block.
    BlockState customLavaSource = HostileCivilizationModFluids.CUSTOM_LAVA.get().defaultFluidState().createLegacyBlock();
    // Scans the impact block and up to 4 blocks below it, and fills the first air block that has a
    // solid block under it.
    for (int dy = 0; dy >= -4; dy--) {
      BlockPos check = impact.offset(0, dy, 0);
      BlockState below = sl.getBlockState(check.below());
      if (sl.getBlockState(check).isAir() && below.isSolid()) {
        // A negative destroy speed marks an unbreakable block. Finding one ends the scan without
        // placing anything.
        if (below.getDestroySpeed(sl, check.below()) < 0) break; // don't place on unbreakable blocks
        // Flag 2 sends the change to clients without a neighbour update.
        sl.setBlock(check, customLavaSource, 2);
        sl.sendParticles(ParticleTypes.LAVA, check.getX()+0.5, check.getY()+0.5, check.getZ()+0.5, 5, 0.3, 0.1, 0.3, 0);
        return;
      }
    }
  }

  // ══════════════════════════════════════════════════════════════
  //  MAGMA RAIN ATTACK
  // ══════════════════════════════════════════════════════════════
  private void tickMagmaRain() {
    // Follows the same mutual exclusion as the other attacks: the timer freezes while any other
    // attack is active.
    if (laserPhase != LaserPhase.IDLE || tramplePhase != TramplePhase.IDLE || lavaPhase != LavaPhase.IDLE) return;
    magmaRainTimer--;

    switch (magmaRainPhase) {
      case IDLE -> {
        if (magmaRainTimer <= 0) {
          Player p = this.level().getNearestPlayer(this, MAGMA_RANGE);
          if (p != null && !p.isSpectator() && !p.isCreative()) startMagmaRain(p);
          else magmaRainTimer = 40;
        }
      }
      case WINDUP -> {
        if (magmaRainTarget != null && magmaRainTarget.isAlive()) {
          this.getLookControl().setLookAt(magmaRainTarget, 30, 30);
          this.getNavigation().stop(); this.setDeltaMovement(Vec3.ZERO);
        }
        // Lava particles above the boss every 5 ticks during the 40-tick windup signal the coming
        // volley.
        if (this.level() instanceof ServerLevel sl && magmaRainTimer % 5 == 0) {
          for (int i = 0; i < 6; i++) {
            double ox = (random.nextDouble()-0.5)*3, oz = (random.nextDouble()-0.5)*3;
            sl.sendParticles(ParticleTypes.LAVA, this.getX()+ox, this.getY()+2.0+random.nextDouble(), this.getZ()+oz, 1, 0, 0.1, 0, 0);
          }
        }
        // Trace from 58: the next tick reads 57, and shots launch at 56, 52, … 12, which is 12
        // shots, the last of which also triggers RECOVERY.
        if (magmaRainTimer <= 0) { magmaRainPhase = MagmaRainPhase.LAUNCHING; magmaBlocksLeft = MAGMA_BLOCK_COUNT; magmaRainTimer = 58; }
      }
      case LAUNCHING -> {
        // If the target is lost mid-volley, the remaining shots are cancelled.
        if (magmaRainTimer % MAGMA_LAUNCH_INTERVAL == 0 && magmaBlocksLeft > 0) {
          if (magmaRainTarget != null && magmaRainTarget.isAlive()) { launchMagmaShot(magmaRainTarget); magmaBlocksLeft--; }
          else magmaBlocksLeft = 0;
        }
        if (magmaBlocksLeft <= 0 && magmaRainTimer % MAGMA_LAUNCH_INTERVAL == 0) { magmaRainPhase = MagmaRainPhase.RECOVERY; magmaRainTimer = MAGMA_RECOVERY_TICKS; }
      }
      case RECOVERY -> {
        if (magmaRainTimer <= 0) { magmaRainPhase = MagmaRainPhase.IDLE; magmaRainTimer = MAGMA_COOLDOWN_TICKS; magmaRainTarget = null; }
      }
    }
  }

  private void startMagmaRain(Player target) {
    magmaRainPhase = MagmaRainPhase.WINDUP;
    magmaRainTimer = MAGMA_WINDUP_TICKS;
    magmaRainTarget = target;
    magmaBlocksLeft = 0;
    this.level().playSound(null, this.blockPosition(), SoundEvents.RAVAGER_ROAR, SoundSource.HOSTILE, 2.5f, 0.35f);
  }

  /** Launches one magma shot on a high arc that lands near the target. */
  private void launchMagmaShot(Player target) {
    Vec3 start = this.position().add(0, this.getEyeHeight() * 0.85, 0);
    double tx = target.getX() + (random.nextDouble()-0.5)*4, ty = target.getY(), tz = target.getZ() + (random.nextDouble()-0.5)*4;
    double dx = tx - start.x, dz = tz - start.z;
    double g = MAGMA_GRAVITY;
    // The apex is 18 blocks above the higher of the launch point and the target.
    double apexY = Math.max(start.y, ty) + MAGMA_ARC_HEIGHT;
    double riseH = apexY - start.y;
    // Launch speed to rise riseH under constant g: vy = √(2·g·h). For h 18, vy = √2.88 ≈ 1.70.
    double vy = Math.sqrt(2 * g * Math.max(0.5, riseH));
    double tUp = vy / g;
    double hFall = apexY - ty;
    // Time to fall from the apex to the target's height. For an 18-block fall, tDown = √(36 /
    // 0.08) ≈ 21.2 ticks.
    double tDown = Math.sqrt(Math.max(0, 2 * hFall / g));
    // Rise plus fall time. In the 18-block example, about 42.4 ticks, so a 20-block horizontal gap
    // gives vx ≈ 0.47. The step-by-step motion in tickMagmaShots only approximates this continuous
    // arc.
    double tTotal = Math.max(1, tUp + tDown);
    double vx = dx / tTotal, vz = dz / tTotal;
    magmaShots.add(new MagmaShot(start, new Vec3(vx, vy, vz)));
    this.level().playSound(null, this.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.0f, 1.5f + random.nextFloat()*0.3f);
  }

  /** Moves magma shots along their arc and explodes them on impact. */
  private void tickMagmaShots() {
    if (!(this.level() instanceof ServerLevel sl)) return;
    if (magmaShots.isEmpty()) return;
    List<MagmaShot> toRemove = new ArrayList<>();
    for (MagmaShot shot : magmaShots) {
      shot.age++;
      // Gravity is subtracted before the move, with the same constant used to aim.
      shot.vel = new Vec3(shot.vel.x, shot.vel.y - MAGMA_GRAVITY, shot.vel.z);
      Vec3 next = shot.pos.add(shot.vel);
      sl.sendParticles(ParticleTypes.LAVA, shot.pos.x, shot.pos.y, shot.pos.z, 4, 0.25, 0.25, 0.25, 0);
      sl.sendParticles(ParticleTypes.FLAME, shot.pos.x, shot.pos.y, shot.pos.z, 3, 0.2, 0.2, 0.2, 0.04);
      sl.sendParticles(ParticleTypes.LARGE_SMOKE, shot.pos.x, shot.pos.y, shot.pos.z, 2, 0.15, 0.15, 0.15, 0.01);

      BlockHitResult bhr = this.level().clip(new ClipContext(shot.pos, next, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
      boolean hitSolid = bhr.getType() != HitResult.Type.MISS;
      boolean touchedGround = false;
      // While descending, the shot also counts as landed when the block at or under its next
      // position is solid.
      if (!hitSolid && shot.vel.y < 0) {
        BlockPos below = BlockPos.containing(next).below();
        touchedGround = this.level().getBlockState(below).isSolid() || this.level().getBlockState(BlockPos.containing(next)).isSolid();
      }
      if (hitSolid || touchedGround || shot.age >= MagmaShot.MAX_AGE) {
        // On a ray hit the explosion is at the hit point. Otherwise it is at the next position.
        Vec3 impactPos = hitSolid ? bhr.getLocation() : next;
        magmaImpact(impactPos, sl);
        toRemove.add(shot);
      } else { shot.pos = next; }
    }
    magmaShots.removeAll(toRemove);
  }

  private void magmaImpact(Vec3 impact, ServerLevel sl) {
    // The fire flag is set, and ExplosionInteraction.NONE keeps the blast from breaking blocks.
    sl.explode(this, impact.x, impact.y, impact.z, MAGMA_EXPLOSION_POWER, true, Level.ExplosionInteraction.NONE);
    sl.sendParticles(ParticleTypes.LAVA, impact.x, impact.y+0.5, impact.z, 20, 1.0, 0.5, 1.0, 0);
    sl.sendParticles(ParticleTypes.FLAME, impact.x, impact.y+0.5, impact.z, 14, 0.7, 0.5, 0.7, 0.07);
    double r = 5.0;
    // Box query first, then the distance check below narrows it to a sphere of radius 5.
    for (Player player : this.level().getEntitiesOfClass(Player.class, new AABB(impact.x-r, impact.y-r, impact.z-r, impact.x+r, impact.y+r, impact.z+r))) {
      if (player.isSpectator() || player.isCreative()) continue;
      if (player.position().distanceTo(impact) > r) continue;
      player.igniteForSeconds(MAGMA_FIRE_SECONDS);
      player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, MAGMA_BLINDNESS_TICKS, 0));
    }
  }

  // ══════════════════════════════════════════════════════════════
  //  Burning Player Fire Explosions
  //  While magma rain is active, burning players nearby explode
  //  every MAGMA_FIRE_EXPLOSION_PERIOD ticks
  // ══════════════════════════════════════════════════════════════
  private void tickMagmaFireExplosions() {
    if (!(this.level() instanceof ServerLevel sl)) return;
    // The per-player fire timers exist only during magma rain and reset to nothing when it ends.
    if (magmaRainPhase == MagmaRainPhase.IDLE) { magmaFireTimers.clear(); return; }
    for (Player player : this.level().getEntitiesOfClass(Player.class,
      new AABB(this.getX()-64, this.getY()-64, this.getZ()-64, this.getX()+64, this.getY()+64, this.getZ()+64))) {
      if (player.isSpectator() || player.isCreative()) continue;
      // Putting out the fire resets that player's count to zero.
      if (!player.isOnFire()) { magmaFireTimers.remove(player.getUUID()); continue; }

      // A player missing from the map starts at 0, so the first burning tick stores 1.
      int timer = magmaFireTimers.getOrDefault(player.getUUID(), 0) + 1;
      // After 60 consecutive burning ticks an explosion of power 3 goes off at the player, and the
      // count starts again from 0.
      if (timer >= MAGMA_FIRE_EXPLOSION_PERIOD) {
        timer = 0;
        Vec3 pos = player.position();
        sl.explode(this, pos.x, pos.y, pos.z, MAGMA_FIRE_EXPLOSION_POWER, true, Level.ExplosionInteraction.NONE);
        sl.sendParticles(ParticleTypes.LAVA, pos.x, pos.y + 0.5, pos.z, 12, 0.6, 0.3, 0.6, 0);
        sl.sendParticles(ParticleTypes.FLAME, pos.x, pos.y + 0.5, pos.z, 8, 0.4, 0.3, 0.4, 0.05);
      }
      magmaFireTimers.put(player.getUUID(), timer);
    }
  }

  // ══════════════════════════════════════════════════════════════
  //  LASER ATTACK
  // ══════════════════════════════════════════════════════════════
  private void tickLaserAttack() {
    // Laser is ticked first in aiStep, so it checks the other three attacks here before touching
    // its timer.
    if (tramplePhase != TramplePhase.IDLE) return;
    if (lavaPhase != LavaPhase.IDLE) return;
    if (magmaRainPhase != MagmaRainPhase.IDLE) return;
    laserTimer--;

    switch (laserPhase) {
      case IDLE -> {
        if (laserTimer <= 0) {
          Player p = this.level().getNearestPlayer(this, LASER_RANGE);
          // Unlike the other attacks, the laser also needs line of sight to start.
          if (p != null && !p.isSpectator() && !p.isCreative() && this.hasLineOfSight(p)) startLaserCharging(p);
          else laserTimer = 20;
        }
      }
      case CHARGING -> {
        if (laserTarget != null && laserTarget.isAlive()) {
          this.getLookControl().setLookAt(laserTarget, 30, 30);
          this.getNavigation().stop(); this.setDeltaMovement(Vec3.ZERO);
        }
        // Once set, the dodge stays true for this charge even if the player stands up again.
        if (laserTimer <= LASER_CROUCH_WINDOW && laserTarget != null && laserTarget.isCrouching()) crouchedInTime = true;
        // Counts down every 20 ticks. From 120, the messages read 5s at 100 down to 1s at 20, and
        // none at 0.
        if (laserTimer % 20 == 0 && laserTimer > 0) sendNearby(Component.literal("Laser coming! Shift to dodge " + (laserTimer / 20) + "s").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
        // The outcome is decided here, on the tick the charge ends. The FIRING beam is only
        // visual.
        if (laserTimer <= 0) fireLaser();
      }
      case FIRING -> {
        // A null target, for example after loading a save, skips the beam draw but still lets the
        // timer run out.
        if (laserTimer % LASER_INTERVAL == 0 && laserTarget != null) shootLaserBeam();
        if (laserTimer <= 0) { laserPhase = LaserPhase.RECOVERY; laserTimer = LASER_RECOVERY_TICKS; }
      }
      case RECOVERY -> {
        if (laserTimer <= 0) { laserPhase = LaserPhase.IDLE; laserTimer = LASER_COOLDOWN_TICKS; laserTarget = null; }
      }
    }
  }

  private void startLaserCharging(Player target) {
    // Sets the phase, timer, target and dodge flag together so that no state from a previous
    // charge carries over.
    laserPhase = LaserPhase.CHARGING; laserTimer = LASER_CHARGE_TICKS; laserTarget = target; crouchedInTime = false;
    this.level().playSound(null, this.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.HOSTILE, 1.5f, 0.5f);
    sendNearby(Component.literal("Laser coming! Shift to dodge").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
  }

  private void fireLaser() {
    laserPhase = LaserPhase.FIRING; laserTimer = LASER_FIRE_TICKS;
    this.level().playSound(null, this.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.HOSTILE, 2.0f, 1.8f);
    // An undodged laser sets the target's health straight to zero when the target is alive and
    // within 32 blocks. This bypasses armour and damage events.
    if (laserTarget != null && laserTarget.isAlive() && this.distanceTo(laserTarget) <= LASER_RANGE && !crouchedInTime) {
      laserTarget.setHealth(0.0f);
    } else if (crouchedInTime && laserTarget instanceof ServerPlayer sp) {
      sp.displayClientMessage(Component.literal("You dodged the laser!").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD), true);
    }
  }

  private void shootLaserBeam() {
    if (laserTarget == null) return;
    // Aims at the middle of the target's hitbox.
    Vec3 targetPos = new Vec3(laserTarget.getX(), laserTarget.getY() + laserTarget.getBbHeight() * 0.5, laserTarget.getZ());
    Vec3 eyePos = this.position().add(0, this.getEyeHeight(), 0);
    Vec3 dir = targetPos.subtract(eyePos).normalize();
    // The beam starts 2 blocks out from the eyes, so it begins outside the tripled body, and it
    // reaches up to 32 blocks further.
    Vec3 start = eyePos.add(dir.scale(2.0)), end = start.add(dir.scale(LASER_RANGE));
    BlockHitResult bhr = this.level().clip(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
    Vec3 actualEnd = bhr.getType() != HitResult.Type.MISS ? bhr.getLocation() : end;
    if (!(this.level() instanceof ServerLevel sl)) return;
    double dist = start.distanceTo(actualEnd);
    // Draws five points per block. A 20-block beam gives 100 points, with three jittered flames
    // each, lava on the first and third, and soul fire on every third point.
    int count = (int) (dist * 5);
    for (int i = 0; i < count; i++) {
      double t = (double) i / count;
      Vec3 pos = start.add(dir.scale(dist * t));
      for (int l = 0; l < 3; l++) {
        double ox = (random.nextDouble()-0.5)*0.25, oy = (random.nextDouble()-0.5)*0.25, oz = (random.nextDouble()-0.5)*0.25;
        sl.sendParticles(ParticleTypes.FLAME, pos.x + ox, pos.y + oy, pos.z + oz, 1, 0, 0, 0, 0.01);
        if (l % 2 == 0) sl.sendParticles(ParticleTypes.LAVA, pos.x + ox, pos.y + oy, pos.z + oz, 1, 0, 0, 0, 0);
        if (i % 3 == 0 && l == 0) sl.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, pos.x + ox, pos.y + oy, pos.z + oz, 1, 0, 0, 0, 0.01);
      }
    }
  }

  // ══════════════════════════════════════════════════════════════
  //  TRAMPLE ATTACK
  // ══════════════════════════════════════════════════════════════
  private void tickTrampleAttack() {
    // Trample pauses while laser, lava spit or magma rain is active.
    if (laserPhase != LaserPhase.IDLE) return;
    if (lavaPhase != LavaPhase.IDLE) return;
    if (magmaRainPhase != MagmaRainPhase.IDLE) return;
    trampleTimer--;

    switch (tramplePhase) {
      case IDLE -> {
        if (trampleTimer <= 0) {
          Player p = this.level().getNearestPlayer(this, TRAMPLE_RANGE);
          if (p != null && !p.isSpectator() && !p.isCreative()) startTrampleJump(p);
          else trampleTimer = 20;
        }
      }
      case JUMPING -> {
        // Gravity is off during the jump, so the upward speed is damped here instead.
        this.getNavigation().stop(); this.setNoGravity(true);
        // Vertical speed shrinks by 0.82 each tick from the 2.2 launch speed, and horizontal drift
        // is cut to 40% each tick.
        Vec3 m = this.getDeltaMovement(); this.setDeltaMovement(m.x * 0.4, m.y * 0.82, m.z * 0.4);
        if (this.level() instanceof ServerLevel sl && trampleTimer % 2 == 0) {
          sl.sendParticles(ParticleTypes.LARGE_SMOKE, this.getX(), this.getY()+0.5, this.getZ(), 4, 0.4, 0.1, 0.4, 0.04);
          sl.sendParticles(ParticleTypes.FLAME, this.getX(), this.getY()+0.5, this.getZ(), 3, 0.3, 0.1, 0.3, 0.03);
        }
        // After 25 jump ticks, gravity returns and the boss is pushed 1 block per tick toward the
        // target, with a small downward start.
        if (trampleTimer <= 0) {
          tramplePhase = TramplePhase.FALLING; trampleTimer = TRAMPLE_FALL_TICKS; this.setNoGravity(false);
          if (trampleTarget != null && trampleTarget.isAlive()) {
            // Only the horizontal direction to the target is normalised, so the push speed does
            // not depend on height difference.
            Vec3 t = new Vec3(trampleTarget.getX() - this.getX(), 0, trampleTarget.getZ() - this.getZ()).normalize();
            this.setDeltaMovement(t.x * 1.0, -0.2, t.z * 1.0);
          } else this.setDeltaMovement(0, -0.2, 0);
        }
      }
      case FALLING -> {
        this.getNavigation().stop();
        Vec3 cur = this.getDeltaMovement(); double svx = cur.x, svz = cur.z;
        // If the full horizontal step would collide, each axis that collides on its own is zeroed,
        // so the boss slides along walls instead of stopping dead.
        if (Math.abs(svx) > 0.001 || Math.abs(svz) > 0.001) {
          if (!this.level().noCollision(this, this.getBoundingBox().move(svx, 0, svz))) {
            if (!this.level().noCollision(this, this.getBoundingBox().move(svx, 0, 0))) svx = 0;
            if (!this.level().noCollision(this, this.getBoundingBox().move(0, 0, svz))) svz = 0;
          }
          this.setDeltaMovement(svx, cur.y, svz);
        }
        // Every 4 ticks the heading blends 60% of the current motion with 0.6 toward the target,
        // so the landing follows a moving player.
        if (trampleTimer % 4 == 0 && trampleTarget != null && trampleTarget.isAlive()) {
          Vec3 t = new Vec3(trampleTarget.getX() - this.getX(), 0, trampleTarget.getZ() - this.getZ()).normalize();
          Vec3 c = this.getDeltaMovement(); this.setDeltaMovement(c.x * 0.6 + t.x * 0.6, c.y, c.z * 0.6 + t.z * 0.6);
        }
        if (this.level() instanceof ServerLevel sl && trampleTimer % 2 == 0) {
          sl.sendParticles(ParticleTypes.FLAME, this.getX(), this.getY()+0.5, this.getZ(), 5, 0.3, 0.2, 0.3, 0.05);
          sl.sendParticles(ParticleTypes.SMOKE, this.getX(), this.getY()+0.5, this.getZ(), 3, 0.3, 0.2, 0.3, 0.03);
        }
        // Ground contact counts only once the timer is below 30, that is from the sixth falling
        // tick. Otherwise the fall ends after 35 ticks anyway.
        if ((this.onGround() && trampleTimer < TRAMPLE_FALL_TICKS - 5) || trampleTimer <= 0) {
          this.setDeltaMovement(Vec3.ZERO); performShockwave();
          tramplePhase = TramplePhase.LANDING; trampleTimer = TRAMPLE_LAND_TICKS;
        }
      }
      case LANDING -> {
        this.getNavigation().stop(); this.setDeltaMovement(Vec3.ZERO);
        // Snaps the boss onto the first solid block found from its feet down to 4 blocks below,
        // when its Y is more than 0.05 below or 0.5 above that block's top.
        BlockPos gc = this.blockPosition();
        for (int dy = 0; dy >= -3; dy--) {
          BlockPos below = gc.offset(0, dy - 1, 0);
          if (this.level().getBlockState(below).isSolid()) {
            double ty = below.getY() + 1.0;
            if (this.getY() < ty - 0.05 || this.getY() > ty + 0.5) this.setPos(this.getX(), ty, this.getZ());
            break;
          }
        }
        if (this.level() instanceof ServerLevel sl && trampleTimer % 3 == 0) {
          // The ring radius grows from 0 to 7.5 over the 40 landing ticks. At timer 20, prog is
          // 0.5 and the radius is 3.75.
          double prog = 1.0 - (double) trampleTimer / TRAMPLE_LAND_TICKS, r = 7.5 * prog;
          for (int i = 0; i < 20; i++) {
            double a = (double) i / 20 * Math.PI * 2;
            sl.sendParticles(ParticleTypes.LAVA, this.getX() + Math.cos(a) * r, this.getY() + 0.2, this.getZ() + Math.sin(a) * r, 1, 0, 0, 0, 0);
            sl.sendParticles(ParticleTypes.EXPLOSION, this.getX() + Math.cos(a) * r * 0.5, this.getY() + 0.1, this.getZ() + Math.sin(a) * r * 0.5, 1, 0, 0, 0, 0);
          }
        }
        if (trampleTimer <= 0) { tramplePhase = TramplePhase.RECOVERY; trampleTimer = TRAMPLE_RECOVERY_TICKS; }
      }
      case RECOVERY -> {
        // During recovery the boss chases the nearest player within 48 blocks, re-aiming every 5
        // ticks and starting a new path only when none is in progress.
        Player p = this.level().getNearestPlayer(this, LASER_RANGE * 1.5);
        if (p != null) {
          this.setTarget(p);
          if (trampleTimer % 5 == 0) { this.getLookControl().setLookAt(p, 30, 30); if (!this.getNavigation().isInProgress()) this.getNavigation().moveTo(p, 1.2); }
        }
        if (trampleTimer <= 0) { tramplePhase = TramplePhase.IDLE; trampleTimer = TRAMPLE_COOLDOWN_TICKS; trampleTarget = null; jumpOrigin = null; }
      }
    }
  }

  private void startTrampleJump(Player target) {
    // jumpOrigin records where the jump began and is cleared at the end of recovery.
    tramplePhase = TramplePhase.JUMPING; trampleTimer = TRAMPLE_JUMP_TICKS; trampleTarget = target; jumpOrigin = this.position();
    // Navigation is stopped so the path follower does not overwrite the launch velocity.
    this.getNavigation().stop(); this.setDeltaMovement(0, TRAMPLE_JUMP_POWER, 0);
    this.level().playSound(null, this.blockPosition(), SoundEvents.RAVAGER_ROAR, SoundSource.HOSTILE, 2.5f, 0.5f);
    this.level().playSound(null, this.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.2f, 0.8f);
  }

  private void performShockwave() {
    this.level().playSound(null, this.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 3.5f, 0.3f);
    this.level().playSound(null, this.blockPosition(), SoundEvents.RAVAGER_CELEBRATE, SoundSource.HOSTILE, 2.0f, 0.5f);
    if (!(this.level() instanceof ServerLevel sl)) return;
    BlockPos center = this.blockPosition();
    Map<BlockPos, BlockState> toRestore = new HashMap<>();
    // Visits every column inside a disc of radius 5 (x² + z² ≤ 25) around the landing block.
    for (int x = -TRAMPLE_RADIUS; x <= TRAMPLE_RADIUS; x++) {
      for (int z = -TRAMPLE_RADIUS; z <= TRAMPLE_RADIUS; z++) {
        if (x*x + z*z > TRAMPLE_RADIUS*TRAMPLE_RADIUS) continue;
        for (int dy = 0; dy >= -3; dy--) {
          BlockPos check = center.offset(x, dy, z);
          BlockState st = sl.getBlockState(check);
          if (st.isAir() || !st.isSolid()) continue;
          // Unbreakable blocks and blocks with block entities stop the column, so neither is
          // lifted.
          if (st.getDestroySpeed(sl, check) < 0 || st.hasBlockEntity()) break;
          toRestore.put(check.immutable(), st);
          // Turns the block into a falling entity, which leaves the spot empty. Only its state is
          // recorded above so it can be restored later.
          FallingBlockEntity fb = FallingBlockEntity.fall(sl, check, st);
          // Item drops are disabled so that the block, once restored, is not also duplicated as a
          // drop.
          fb.dropItem = false; fb.time = 1; fb.disableDrop();
          // The launch speed falls with distance from the centre: 1.2 at the centre, 0.6 at
          // distance 3, and a minimum of 0.3 at the rim.
          double ang = Math.atan2(z, x), dist = Math.sqrt(x*x + z*z), spd = Math.max(0.3, 1.2 - (dist / TRAMPLE_RADIUS));
          fb.setDeltaMovement(Math.cos(ang)*spd*0.55, 0.85 + spd*0.85 + random.nextDouble()*0.45, Math.sin(ang)*spd*0.55);
          break;
        }
      }
    }
    // Replaces any earlier map and restores these blocks after 60 ticks through aiStep.
    pendingRestore = toRestore; pendingRestoreTicks = 60;
    sl.sendParticles(ParticleTypes.EXPLOSION_EMITTER, this.getX(), this.getY(), this.getZ(), 2, 0.5, 0.2, 0.5, 0.05);
    sl.sendParticles(ParticleTypes.LAVA, this.getX(), this.getY()+0.5, this.getZ(), 20, 1.5, 0.3, 1.5, 0.3);
    // Hits players in a box 5 blocks wide on each side, from 2 below to 5 above the boss.
    for (Player p : this.level().getEntitiesOfClass(Player.class, new AABB(this.getX()-TRAMPLE_RADIUS, this.getY()-2, this.getZ()-TRAMPLE_RADIUS, this.getX()+TRAMPLE_RADIUS, this.getY()+5, this.getZ()+TRAMPLE_RADIUS))) {
      if (p.isSpectator() || p.isCreative()) continue;
      p.hurt(this.damageSources().mobAttack(this), TRAMPLE_DAMAGE);
      // Horizontal motion is halved and vertical speed is set to 2.4, which launches the player
      // upward.
      Vec3 mo = p.getDeltaMovement(); p.setDeltaMovement(mo.x * 0.5, (double) TRAMPLE_KNOCKUP, mo.z * 0.5);
      p.igniteForSeconds(5);
    }
  }

  /**
   * Shows the message on the action bar of every player within 64 blocks on each axis.
   */
  private void sendNearby(Component message) {
    for (Player p : this.level().getEntitiesOfClass(Player.class, new AABB(this.getX()-64, this.getY()-64, this.getZ()-64, this.getX()+64, this.getY()+64, this.getZ()+64))) {
      p.displayClientMessage(message, true);
    }
  }

  @Override
  public void addAdditionalSaveData(CompoundTag tag) {
    super.addAdditionalSaveData(tag);
    // Saves only phases and timers. Targets, projectiles, fire timers and pending restores live
    // only in memory.
    tag.putString("LaserPhase", laserPhase.name()); tag.putInt("LaserTimer", laserTimer);
    tag.putString("TramplePhase", tramplePhase.name()); tag.putInt("TrampleTimer", trampleTimer);
    tag.putString("LavaPhase", lavaPhase.name()); tag.putInt("LavaTimer", lavaTimer);
    tag.putString("MagmaRainPhase", magmaRainPhase.name()); tag.putInt("MagmaRainTimer", magmaRainTimer);
  }

  @Override
  public void readAdditionalSaveData(CompoundTag tag) {
    super.readAdditionalSaveData(tag);
    // A missing or unknown phase name makes valueOf throw, and that attack falls back to IDLE.
    try { laserPhase = LaserPhase.valueOf(tag.getString("LaserPhase")); } catch (Exception e) { laserPhase = LaserPhase.IDLE; }
    // A missing timer reads as 0, so an idle attack with a 0 timer looks for a target on its next
    // tick.
    laserTimer = tag.getInt("LaserTimer");
    try { tramplePhase = TramplePhase.valueOf(tag.getString("TramplePhase")); } catch (Exception e) { tramplePhase = TramplePhase.IDLE; }
    trampleTimer = tag.getInt("TrampleTimer");
    try { lavaPhase = LavaPhase.valueOf(tag.getString("LavaPhase")); } catch (Exception e) { lavaPhase = LavaPhase.IDLE; }
    lavaTimer = tag.getInt("LavaTimer");
    try { magmaRainPhase = MagmaRainPhase.valueOf(tag.getString("MagmaRainPhase")); } catch (Exception e) { magmaRainPhase = MagmaRainPhase.IDLE; }
    magmaRainTimer = tag.getInt("MagmaRainTimer");
  }

  /**
   * Together with setPersistenceRequired, this keeps the boss loaded regardless of player
   * distance.
   */
  public boolean removeWhenFarAway(double d) { return false; }

  @Override
  public void remove(Entity.RemovalReason reason) {
    // Puts lifted blocks back right away if the boss is removed before the 60-tick restore fires,
    // for example on death through discard.
    if (!this.level().isClientSide && pendingRestore != null) restorePendingBlocks();
    super.remove(reason);
  }

  private void restorePendingBlocks() {
    for (var e : pendingRestore.entrySet()) {
      // A saved state goes back only where the spot is loaded and still air, so blocks placed
      // there meanwhile are kept. Flag 3 updates neighbours and clients.
      if (this.level().isLoaded(e.getKey()) && this.level().getBlockState(e.getKey()).isAir()) this.level().setBlock(e.getKey(), e.getValue(), 3);
    }
    // Clearing the map prevents a second restore from remove or from the aiStep countdown.
    pendingRestore = null;
  }

  @Override
  public EntityDimensions getDefaultDimensions(Pose pose) { return super.getDefaultDimensions(pose).scale(3f); }

  public SoundEvent getAmbientSound() {
    // Sound events are looked up by name in the registry on each call.
    return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "calderaxroar"));
  }
  public SoundEvent getHurtSound(DamageSource ds) {
    return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "calderaxhurt"));
  }
  public SoundEvent getDeathSound() {
    return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "calderaxdie"));
  }

  public static void init(RegisterSpawnPlacementsEvent event) {
    // The placement predicate always returns false and is combined with AND, so no natural spawn
    // position passes.
    event.register(HostileCivilizationModEntities.CALDERAX.get(), SpawnPlacementTypes.ON_GROUND,
      Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> false,
      RegisterSpawnPlacementsEvent.Operation.AND);
  }

  public static AttributeSupplier.Builder createAttributes() {
    // Max health 3.0 matches the one-point cold water hits. Armour and attack damage affect only
    // its normal melee and incoming-damage logic.
    return Monster.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.35).add(Attributes.MAX_HEALTH, 3.0)
      .add(Attributes.ARMOR, 10.0).add(Attributes.ATTACK_DAMAGE, 20.0).add(Attributes.FOLLOW_RANGE, 64.0);
  }
}
