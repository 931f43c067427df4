package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws CastawayLeaderLVL2Entity in player shape with its gear, texture castawayleaderlvl2.png.
 */
public class CastawayLeaderLVL2Renderer extends GearedHumanoidRenderer<CastawayLeaderLVL2Entity> {
	public CastawayLeaderLVL2Renderer(EntityRendererProvider.Context context) {
		super(context, "castawayleaderlvl2");
	}
}
