package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway6Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway6Entity in player shape with its gear, texture castaway6.png.
 */
public class Castaway6Renderer extends GearedHumanoidRenderer<Castaway6Entity> {
	public Castaway6Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway6");
	}
}
