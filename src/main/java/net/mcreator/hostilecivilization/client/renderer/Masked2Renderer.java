package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Masked2Entity in player shape with its gear, texture masked2.png.
 */
public class Masked2Renderer extends GearedHumanoidRenderer<Masked2Entity> {
	public Masked2Renderer(EntityRendererProvider.Context context) {
		super(context, "masked2");
	}
}
