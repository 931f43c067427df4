/*
 * Deals container impact damage to nearby faction mobs and shows the hit with server-side
 * particles. applyContainerDamageToAll searches a box around a ContainerEntity and keeps only the
 * entities that isValidFactionMob accepts. Each match takes 80 generic damage, then gets particles
 * from spawnImpactParticles. applyContainerDamage does the same for one given target. Faction
 * membership here is judged by the lowercased simple class name, not by type checks.
 */
package net.mcreator.hostilecivilization;

import net.mcreator.hostilecivilization.entity.ContainerEntity;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class ContainerFactionsHurt {

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // Runs once at common setup on the mod bus; the instance is not kept, and the class holds
        // no state.
        new ContainerFactionsHurt();
    }

    public static boolean isValidFactionMob(Entity entity) {
        if (entity == null) return false;
        if (entity instanceof LivingEntity living) {
            if (living.isDeadOrDying()) return false;
            // Matching is by substring, so any living class whose simple name contains one of the
            // three words counts, e.g. Castawaylvl2model3Entity.
            String className = entity.getClass().getSimpleName().toLowerCase();
            return className.contains("masked") || className.contains("castaway") || className.contains("burrower");
        }
        return false;
    }

    public static boolean applyContainerDamageToAll(ContainerEntity container) {
        if (container == null) return false;

        double hitRadius = 2.5;
        boolean hitAny = false;

        // The box grows the container's bounds by 2.5 blocks on each horizontal side and 1.5
        // vertically; passing container as the excluded entity keeps it out of the results.
        for (Entity entity : container.level().getEntities(container, container.getBoundingBox().inflate(hitRadius, 1.5, hitRadius))) {
            if (!isValidFactionMob(entity)) continue;
            LivingEntity target = (LivingEntity) entity;

            DamageSource source = container.level().damageSources().generic();
            target.hurt(source, 80.0F);  // 80 damage
            spawnImpactParticles(container, target);
            // Set for every valid mob found, whatever hurt returns.
            hitAny = true;
        }
        return hitAny;
    }

    public static void applyContainerDamage(ContainerEntity container, LivingEntity target) {
        if (container == null || target == null || target.isDeadOrDying()) return;

        DamageSource source = container.level().damageSources().generic();
        target.hurt(source, 80.0F);
        spawnImpactParticles(container, target);
    }

    private static void spawnImpactParticles(ContainerEntity container, LivingEntity target) {
        if (!(container.level() instanceof ServerLevel serverLevel)) return;
        double x = target.getX();
        // Particles centre at mid-height: a target 1.8 tall at y 64 gives y 64.9, while the damage
        // indicators sit above the head at 64 + 1.8 + 0.3 = 66.1.
        double y = target.getY() + target.getBbHeight() * 0.5;
        double z = target.getZ();

        serverLevel.sendParticles(ParticleTypes.EXPLOSION, x, y, z, 2, 0.3, 0.3, 0.3, 0.0);
        serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, Blocks.IRON_BLOCK.defaultBlockState()), x, y, z, 40, 0.5, 0.5, 0.5, 0.12);
        serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, x, y + 0.5, z, 6, 0.3, 0.3, 0.3, 0.03);
        serverLevel.sendParticles(ParticleTypes.DAMAGE_INDICATOR, x, target.getY() + target.getBbHeight() + 0.3, z, 4, 0.2, 0.1, 0.2, 0.2);
        serverLevel.sendParticles(ParticleTypes.CRIT, x, y, z, 15, 0.4, 0.4, 0.4, 0.2);
    }
}
