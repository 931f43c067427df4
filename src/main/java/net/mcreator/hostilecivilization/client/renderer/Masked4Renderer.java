package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Masked4Entity in player shape with its gear, texture masked4.png.
 */
public class Masked4Renderer extends GearedHumanoidRenderer<Masked4Entity> {
	public Masked4Renderer(EntityRendererProvider.Context context) {
		super(context, "masked4");
	}
}
