/*
 * A harpoon projectile fired by a player that, on striking a living non-player entity, deals fixed
 * damage to it and to up to nine nearby living non-player entities, then pulls each of them toward
 * the shooter over several ticks. While in flight, tick draws a smoke line on the server from the
 * owner's eyes to the projectile. onHitEntity checks the owner and the target, then runs
 * applyHarpoonEffect on the struck entity and on each splash target. applyHarpoonEffect hands off
 * to schedulePull, which re-queues itself one tick at a time through the mod's server work queue.
 * The hasHit flag is shared by tick and both hit handlers: it stops the smoke line and blocks a
 * second hit from being processed, and every hit discards the projectile.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.Comparator;
import java.util.List;

import net.mcreator.hostilecivilization.HostileCivilizationMod;
import net.mcreator.hostilecivilization.init.HarpoonEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class HarpoonEntity extends AbstractArrow {

    /**
     * Number of velocity pushes a pulled target receives; schedulePull counts this down one tick
     * at a time.
     */
    private static final int PULL_TICKS = 8;
    /**
     * Blocks added on every side of the struck entity's bounding box to form the splash search
     * volume.
     */
    private static final double SPLASH_RADIUS = 4.0;
    /**
     * Cap on splash targets beyond the struck entity, chosen nearest first.
     */
    private static final int MAX_EXTRA_TARGETS = 9;
    private static final float DAMAGE_AMOUNT = 65.0F;
    private static final float PULL_SPEED = 1.2F;

    /**
     * Set by the first block or entity hit; afterwards tick stops drawing the line and onHitEntity
     * ignores further calls.
     */
    private boolean hasHit = false;

    public HarpoonEntity(EntityType<? extends HarpoonEntity> type, Level level) {
        super(type, level);
        this.pickup = AbstractArrow.Pickup.DISALLOWED;
    }

    public HarpoonEntity(Level level, Player shooter) {
        // The saved pickup stack must not be empty (saving an empty stack throws); pickup stays
        // disallowed, so nobody collects it.
        super(HarpoonEntities.HARPOON.get(), shooter, level, new ItemStack(HostileCivilizationModItems.OVERSEER_HARPOON.get()), null);
        this.pickup = AbstractArrow.Pickup.DISALLOWED;
        // Base arrow damage is zeroed because damage is dealt by applyHarpoonEffect with its own
        // fixed amount.
        this.setBaseDamage(0.0D);
    }

    @Override
    public void tick() {
        super.tick();
        // Runs only on the server and only before a hit; sendParticles then broadcasts the
        // particles to clients.
        if (!this.level().isClientSide() && !this.hasHit) {
            Entity owner = this.getOwner();
            if (owner != null) {
                drawParticleLine(owner.getEyePosition(), this.position());
            }
        }
    }

    private void drawParticleLine(Vec3 from, Vec3 to) {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;
        double dx = to.x - from.x;
        double dy = to.y - from.y;
        double dz = to.z - from.z;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Three segments per block of distance, with at least one; for example, a 5-block gap
        // gives 15 steps, and because the loop includes both ends it places 16 particles.
        int steps = Math.max(1, (int)(length * 3.0));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / (double) steps;
            serverLevel.sendParticles(
                ParticleTypes.SMOKE,
                from.x + dx * t, from.y + dy * t, from.z + dz * t,
                1, 0, 0, 0, 0
            );
        }
    }

    /**
     * Writes a message with a prefix through the server's system message output; on the client
     * nothing happens.
     */
    private void log(String msg) {
        if (this.level() instanceof ServerLevel sl) {
            sl.getServer().sendSystemMessage(
                Component.literal("[HARPOON] " + msg));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        log("Hit block");
        this.hasHit = true;
        this.discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        log("onHitEntity: " + result.getEntity().getClass().getSimpleName());
        if (this.hasHit) return;
        this.hasHit = true;

        Entity hitEntity = result.getEntity();
        Entity owner = this.getOwner();

        // A player owner is needed as the damage source and as the pull destination, so without
        // one the projectile is removed with no effect.
        if (!(owner instanceof Player) ) {
            log("No player owner");
            this.discard();
            return;
        }

        Player player = (Player) owner;

        if (!isValidTarget(hitEntity)) {
            log("Invalid target: " + hitEntity.getClass().getSimpleName());
            this.discard();
            return;
        }

        log("Applying effect to: " + hitEntity.getClass().getSimpleName());
        applyHarpoonEffect(player, (LivingEntity) hitEntity);

        // AOE splash
        AABB searchBox = hitEntity.getBoundingBox().inflate(SPLASH_RADIUS);
        // Splash candidates are the valid living entities inside the inflated box, other than the
        // struck one, sorted by squared distance to it and cut to the nearest nine; for example,
        // twelve candidates leave the nine closest.
        List<LivingEntity> nearby = this.level()
            .getEntitiesOfClass(LivingEntity.class, searchBox,
                e -> e != hitEntity && isValidTarget(e))
            .stream()
            .sorted(Comparator.comparingDouble(e -> e.distanceToSqr(hitEntity)))
            .limit(MAX_EXTRA_TARGETS)
            .toList();

        for (LivingEntity extra : nearby) {
            applyHarpoonEffect(player, extra);
        }

        this.level().playSound(null, hitEntity.blockPosition(),
            SoundEvents.TRIDENT_HIT, SoundSource.PLAYERS, 1.0F, 1.0F);
        this.discard();
    }

    private boolean isValidTarget(Entity entity) {
        if (entity == null) return false;
        // Players, the shooter included, are never targets, so neither the splash nor the pull can
        // reach the thrower.
        if (entity instanceof Player) return false;
        if (!(entity instanceof LivingEntity le)) return false;
        if (le.isDeadOrDying()) return false;
        return true;
    }

    private void applyHarpoonEffect(Player player, LivingEntity target) {
        // Targets that are already dying get no damage, particles or pull.
        if (target.isDeadOrDying()) return;

        target.hurt(
            target.damageSources().thrown(this, player),
            DAMAGE_AMOUNT
        );

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(
                ParticleTypes.CRIT,
                target.getX(),
                target.getY() + target.getBbHeight() / 2.0D,
                target.getZ(),
                20, 0.4D, 0.4D, 0.4D, 0.1D
            );
        }

        // The first push happens in the same tick as the damage; the remaining pushes follow on
        // later ticks.
        schedulePull(player, target, PULL_TICKS);
    }

    private void schedulePull(Player player, LivingEntity target, int ticksLeft) {
        // Each pass ends the chain when ticks run out, when either entity is removed or dying, or
        // when the target is within 1.5 blocks of the player (2.25 squared).
        if (ticksLeft <= 0) return;
        if (target.isRemoved()) return;
        if (target.isDeadOrDying()) return;
        if (player.isRemoved()) return;
        if (player.isDeadOrDying()) return;
        if (target == player) return;
        if (target.distanceToSqr(player) < 2.25D) return;

        // Velocity is replaced, not added, using the unit vector from the target to the player; a
        // target level with the player gets 1.2 blocks per tick horizontally plus 0.1 of lift.
        Vec3 dir = player.position().subtract(target.position()).normalize();

        target.setDeltaMovement(
            dir.x * PULL_SPEED,
            dir.y * PULL_SPEED + 0.1D,
            dir.z * PULL_SPEED
        );
        // Flags the entity so that its new velocity is sent to clients.
        target.hurtMarked = true;

        // Re-queues itself one tick later with one tick fewer; the pass with ticksLeft 1 pushes
        // without queueing, so PULL_TICKS of 8 gives eight pushes.
        if (ticksLeft > 1) {
            HostileCivilizationMod.queueServerWork(1,
                () -> schedulePull(player, target, ticksLeft - 1));
        }
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
        return new ClientboundAddEntityPacket(this, serverEntity);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        // Matches the stack passed to the super constructor in the player constructor.
        return new ItemStack(HostileCivilizationModItems.OVERSEER_HARPOON.get());
    }
}
