// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.inventory;

/** An int a menu shares with its screen. */
public abstract class DataSlot {
	public abstract int get();

	public abstract void set(int value);

	public static DataSlot standalone() {
		return new DataSlot() {
			private int value;

			@Override
			public int get() {
				return value;
			}

			@Override
			public void set(int v) {
				value = v;
			}
		};
	}
}
