package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway8Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway8Entity in player shape with its gear, texture castaway8.png.
 */
public class Castaway8Renderer extends GearedHumanoidRenderer<Castaway8Entity> {
	public Castaway8Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway8");
	}
}
