// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Which criteria of one advancement a player has. */
public class AdvancementProgress {
	private final List<String> criteria;
	private final Set<String> done = new LinkedHashSet<>();

	public AdvancementProgress(List<String> criteria) {
		this.criteria = criteria;
	}

	public boolean isDone() {
		return !criteria.isEmpty() && done.containsAll(criteria);
	}

	public boolean hasProgress() {
		return !done.isEmpty();
	}

	public boolean grantProgress(String criterion) {
		return criteria.contains(criterion) && done.add(criterion);
	}

	public boolean revokeProgress(String criterion) {
		return done.remove(criterion);
	}

	public Iterable<String> getRemainingCriteria() {
		List<String> out = new ArrayList<>(criteria);
		out.removeAll(done);
		return out;
	}

	public Iterable<String> getCompletedCriteria() {
		return new ArrayList<>(done);
	}

	public float getPercent() {
		return criteria.isEmpty() ? 0 : (float) done.size() / criteria.size();
	}
}
