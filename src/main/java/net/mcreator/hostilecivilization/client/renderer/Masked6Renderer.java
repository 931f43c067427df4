package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Masked6Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Masked6Entity in player shape with its gear, texture masked6.png.
 */
public class Masked6Renderer extends GearedHumanoidRenderer<Masked6Entity> {
	public Masked6Renderer(EntityRendererProvider.Context context) {
		super(context, "masked6");
	}
}
