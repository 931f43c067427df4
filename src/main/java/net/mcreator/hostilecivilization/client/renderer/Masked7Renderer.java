package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Masked7Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Masked7Entity in player shape with its gear, texture masked7.png.
 */
public class Masked7Renderer extends GearedHumanoidRenderer<Masked7Entity> {
	public Masked7Renderer(EntityRendererProvider.Context context) {
		super(context, "masked7");
	}
}
