// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

/** The boolean game rules of a world, with their vanilla defaults. */
public class GameRules {
	public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>("mobGriefing", true);
	public static final Key<BooleanValue> RULE_DOMOBSPAWNING = new Key<>("doMobSpawning", true);
	public static final Key<BooleanValue> RULE_DAYLIGHT = new Key<>("doDaylightCycle", true);
	public static final Key<BooleanValue> RULE_KEEPINVENTORY = new Key<>("keepInventory", false);
	private final Map<String, BooleanValue> values = new HashMap<>();

	public BooleanValue getRule(Key<BooleanValue> key) {
		return values.computeIfAbsent(key.id, k -> new BooleanValue(key.defaultValue));
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	/** The name and default of a rule. */
	public static final class Key<T> {
		private final String id;
		private final boolean defaultValue;

		Key(String id, boolean defaultValue) {
			this.id = id;
			this.defaultValue = defaultValue;
		}

		public String getId() {
			return id;
		}
	}

	/** A boolean rule value. */
	public static class BooleanValue {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean get() {
			return value;
		}

		public void set(boolean value, net.minecraft.server.MinecraftServer server) {
			this.value = value;
		}
	}
}
