package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway4Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway4Entity in player shape with its gear, texture castaway4.png.
 */
public class Castaway4Renderer extends GearedHumanoidRenderer<Castaway4Entity> {
	public Castaway4Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway4");
	}
}
