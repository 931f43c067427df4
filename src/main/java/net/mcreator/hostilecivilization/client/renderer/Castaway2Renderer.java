package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway2Entity in player shape with its gear, texture castaway2.png.
 */
public class Castaway2Renderer extends GearedHumanoidRenderer<Castaway2Entity> {
	public Castaway2Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway2");
	}
}
