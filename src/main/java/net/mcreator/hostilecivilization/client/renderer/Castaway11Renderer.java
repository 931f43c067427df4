package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway11Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway11Entity in player shape with its gear, texture castaway11.png.
 */
public class Castaway11Renderer extends GearedHumanoidRenderer<Castaway11Entity> {
	public Castaway11Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway11");
	}
}
