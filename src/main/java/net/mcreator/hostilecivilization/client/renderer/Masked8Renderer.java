package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Masked8Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Masked8Entity in player shape with its gear, texture masked8.png.
 */
public class Masked8Renderer extends GearedHumanoidRenderer<Masked8Entity> {
	public Masked8Renderer(EntityRendererProvider.Context context) {
		super(context, "masked8");
	}
}
