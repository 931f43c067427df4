package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway5Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway5Entity in player shape with its gear, texture castaway5.png.
 */
public class Castaway5Renderer extends GearedHumanoidRenderer<Castaway5Entity> {
	public Castaway5Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway5");
	}
}
