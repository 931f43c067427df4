/*
 * When the mod's config turns off mod block destruction, stops blocks from being broken by this
 * mod's entities. Explosions have their block list emptied, living block breaking is cancelled,
 * and mob griefing is denied. An entity counts as the mod's if its type is in the mod namespace,
 * or if it is a projectile or primed TNT whose owner counts; explosions without such a source also
 * count when a mod class is on the current call stack.
 */
package net.mcreator.hostilecivilization;

import net.mcreator.hostilecivilization.config.MobConfigHandler;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Explosion;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityMobGriefingEvent;
import net.neoforged.neoforge.event.entity.living.LivingDestroyBlockEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

@EventBusSubscriber(modid = StopDestruction.MOD_ID)
public final class StopDestruction {
	public static final String MOD_ID = "hostile_civilization";
	private static final String MOD_PACKAGE = "net.mcreator.hostilecivilization.";

	private StopDestruction() {}

	private static boolean isFromHostileCivilization(Entity entity) {
		if (entity == null)
			return false;
		ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
		// Entity types registered under this mod's namespace match directly.
		if (entityId != null && MOD_ID.equals(entityId.getNamespace()))
			return true;
		if (entity instanceof Projectile p) {
			Entity owner = p.getOwner();
			// The owner != entity check stops the recursion from calling itself on the same
			// entity.
			if (owner != null && owner != entity && isFromHostileCivilization(owner))
				return true;
		}
		if (entity instanceof PrimedTnt tnt) {
			Entity owner = tnt.getOwner();
			if (owner != null && owner != entity && isFromHostileCivilization(owner))
				return true;
		}
		return false;
	}

	/**
	 * Skips frames of this class and its nested classes, then returns true on the first frame from
	 * any other class in the mod package.
	 */
	private static boolean isCalledFromHostileCivilization() {
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		String thisClass = StopDestruction.class.getName();
		for (StackTraceElement elem : stack) {
			String clazz = elem.getClassName();
			if (clazz.startsWith(thisClass))
				continue;
			if (clazz.startsWith(MOD_PACKAGE))
				return true;
		}
		return false;
	}

	private static boolean isHostileCivilizationExplosion(Explosion ex) {
		if (ex == null)
			return false;
		if (isFromHostileCivilization(ex.getDirectSourceEntity()))
			return true;
		if (isFromHostileCivilization(ex.getIndirectSourceEntity()))
			return true;
		// Used only after both source entities fail to match, since walking the stack is the
		// slower check.
		return isCalledFromHostileCivilization();
	}

	@SubscribeEvent
	public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
		if (MobConfigHandler.isModBlockDestructionEnabled())
			return;

		Explosion ex = event.getExplosion();
		if (!isHostileCivilizationExplosion(ex))
			return;
		// Only the block list is cleared, so the explosion still happens without breaking blocks.
		event.getAffectedBlocks().clear();
	}

	@SubscribeEvent
	public static void onLivingDestroyBlock(LivingDestroyBlockEvent event) {
		if (MobConfigHandler.isModBlockDestructionEnabled())
			return;

		if (!isFromHostileCivilization(event.getEntity()))
			return;
		// Cancelling stops the entity from destroying that block.
		event.setCanceled(true);
	}

	/** Block mob griefing for all hostile_civilization mobs */
	@SubscribeEvent
	public static void onMobGriefing(EntityMobGriefingEvent event) {
		if (MobConfigHandler.isModBlockDestructionEnabled())
			return;

		if (!isFromHostileCivilization(event.getEntity()))
			return;
		// Denies griefing only to the mod's entities; others keep the default decision.
		event.setCanGrief(false);
	}
}
