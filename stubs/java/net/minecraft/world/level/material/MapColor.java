// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.material;

/** A block's colour on maps. */
public record MapColor(int id, int col) {
	public static final MapColor NONE = new MapColor(0, 0);
	public static final MapColor STONE = new MapColor(11, 7368816);
	public static final MapColor METAL = new MapColor(6, 10987431);
	public static final MapColor WOOD = new MapColor(13, 9402184);
	public static final MapColor DIRT = new MapColor(10, 9923917);
	public static final MapColor FIRE = new MapColor(4, 16711680);
	public static final MapColor WATER = new MapColor(12, 4210943);
	public static final MapColor PLANT = new MapColor(7, 31744);
}
