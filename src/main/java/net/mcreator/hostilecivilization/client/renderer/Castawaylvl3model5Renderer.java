package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model5Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl3model5Entity in player shape with its gear, texture castawaylvl3model5.png.
 */
public class Castawaylvl3model5Renderer extends GearedHumanoidRenderer<Castawaylvl3model5Entity> {
	public Castawaylvl3model5Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl3model5");
	}
}
