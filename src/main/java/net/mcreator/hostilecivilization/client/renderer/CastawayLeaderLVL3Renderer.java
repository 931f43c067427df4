package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL3Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws CastawayLeaderLVL3Entity in player shape with its gear, texture castawayleaderlvl3.png.
 */
public class CastawayLeaderLVL3Renderer extends GearedHumanoidRenderer<CastawayLeaderLVL3Entity> {
	public CastawayLeaderLVL3Renderer(EntityRendererProvider.Context context) {
		super(context, "castawayleaderlvl3");
	}
}
