// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Runs goals by priority: each full tick (the mob runs one every other tick) it stops running goals that can no longer continue, starts
 * the usable ones whose flags are free or held by a lower-priority goal, then ticks the running ones.
 */
public class GoalSelector {
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
	private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

	public void addGoal(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
	}

	public void removeAllGoals(Predicate<Goal> filter) {
		availableGoals.removeIf(w -> {
			if (filter.test(w.getGoal())) {
				w.stop();
				return true;
			}
			return false;
		});
		lockedFlags.values().removeIf(w -> !availableGoals.contains(w));
	}

	public void removeGoal(Goal goal) {
		removeAllGoals(g -> g == goal);
	}

	public Set<WrappedGoal> getAvailableGoals() {
		return availableGoals;
	}

	public Stream<WrappedGoal> getRunningGoals() {
		return availableGoals.stream().filter(WrappedGoal::isRunning);
	}

	public void disableControlFlag(Goal.Flag flag) {
		disabledFlags.add(flag);
	}

	public void enableControlFlag(Goal.Flag flag) {
		disabledFlags.remove(flag);
	}

	public void setControlFlag(Goal.Flag flag, boolean enabled) {
		if (enabled)
			enableControlFlag(flag);
		else
			disableControlFlag(flag);
	}

	private boolean goalContainsAnyFlags(WrappedGoal goal, EnumSet<Goal.Flag> flags) {
		for (Goal.Flag f : goal.getFlags())
			if (flags.contains(f))
				return true;
		return false;
	}

	private boolean goalCanBeReplacedForAllFlags(WrappedGoal goal) {
		for (Goal.Flag f : goal.getFlags()) {
			WrappedGoal holder = lockedFlags.get(f);
			if (holder != null && !holder.canBeReplacedBy(goal))
				return false;
		}
		return true;
	}

	public void tick() {
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.isRunning() && (goalContainsAnyFlags(w, disabledFlags) || !w.canContinueToUse()))
				w.stop();
		lockedFlags.entrySet().removeIf(e -> !e.getValue().isRunning());
		List<WrappedGoal> sorted = new ArrayList<>(availableGoals);
		sorted.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
		for (WrappedGoal w : sorted) {
			if (!w.isRunning() && !goalContainsAnyFlags(w, disabledFlags) && goalCanBeReplacedForAllFlags(w) && w.canUse()) {
				for (Goal.Flag f : w.getFlags()) {
					WrappedGoal holder = lockedFlags.get(f);
					if (holder != null)
						holder.stop();
					lockedFlags.put(f, w);
				}
				w.start();
			}
		}
		tickRunningGoals(true);
	}

	/** Ticks the running goals: all of them, or only those that ask for every tick. */
	public void tickRunningGoals(boolean all) {
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.isRunning() && (all || w.requiresUpdateEveryTick()))
				w.tick();
	}
}
