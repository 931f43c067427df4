// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.event;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityMobGriefingEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

/** Where the game posts the events the mod can change. */
public class EventHooks {
	/** The mobGriefing rule, which EntityMobGriefingEvent may override for one entity. */
	public static boolean canEntityGrief(Level level, @Nullable Entity entity) {
		boolean rule = level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);
		if (entity == null)
			return rule;
		return NeoForge.EVENT_BUS.post(new EntityMobGriefingEvent(entity, rule)).canGrief();
	}

	/** True when a listener cancelled the explosion. */
	public static boolean onExplosionStart(Level level, Explosion explosion) {
		return NeoForge.EVENT_BUS.post(new ExplosionEvent.Start(level, explosion)).isCanceled();
	}

	public static void onExplosionDetonate(Level level, Explosion explosion, List<Entity> entities, double diameter) {
		NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, explosion, entities));
	}
}
