package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Masked1Entity in player shape with its gear, texture masked1.png.
 */
public class Masked1Renderer extends GearedHumanoidRenderer<Masked1Entity> {
	public Masked1Renderer(EntityRendererProvider.Context context) {
		super(context, "masked1");
	}
}
