package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway9Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway9Entity in player shape with its gear, texture castaway9.png.
 */
public class Castaway9Renderer extends GearedHumanoidRenderer<Castaway9Entity> {
	public Castaway9Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway9");
	}
}
