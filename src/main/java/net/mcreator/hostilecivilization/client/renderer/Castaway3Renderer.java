package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway3Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway3Entity in player shape with its gear, texture castaway3.png.
 */
public class Castaway3Renderer extends GearedHumanoidRenderer<Castaway3Entity> {
	public Castaway3Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway3");
	}
}
