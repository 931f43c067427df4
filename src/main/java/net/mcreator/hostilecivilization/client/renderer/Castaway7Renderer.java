package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway7Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway7Entity in player shape with its gear, texture castaway7.png.
 */
public class Castaway7Renderer extends GearedHumanoidRenderer<Castaway7Entity> {
	public Castaway7Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway7");
	}
}
