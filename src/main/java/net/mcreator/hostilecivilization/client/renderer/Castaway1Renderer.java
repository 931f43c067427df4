package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway1Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway1Entity in player shape with its gear, texture castaway1.png.
 */
public class Castaway1Renderer extends GearedHumanoidRenderer<Castaway1Entity> {
	public Castaway1Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway1");
	}
}
