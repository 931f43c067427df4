// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.neoforge.client.model.data;

/** Extra data a block model is drawn with; the mod only passes the empty one. */
public final class ModelData {
	public static final ModelData EMPTY = new ModelData();

	private ModelData() {
	}
}
