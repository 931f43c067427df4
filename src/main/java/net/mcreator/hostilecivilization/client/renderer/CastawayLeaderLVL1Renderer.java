package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL1Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws CastawayLeaderLVL1Entity in player shape with its gear, texture castawayleaderlvl1.png.
 */
public class CastawayLeaderLVL1Renderer extends GearedHumanoidRenderer<CastawayLeaderLVL1Entity> {
	public CastawayLeaderLVL1Renderer(EntityRendererProvider.Context context) {
		super(context, "castawayleaderlvl1");
	}
}
