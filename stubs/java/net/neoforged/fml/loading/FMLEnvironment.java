// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** The side the game runs on; the stand-in's loader sets it. */
public class FMLEnvironment {
	public static Dist dist = Dist.CLIENT;
	public static final boolean production = false;
}
