package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl3model2Entity in player shape with its gear, texture castawaylvl3model2.png.
 */
public class Castawaylvl3model2Renderer extends GearedHumanoidRenderer<Castawaylvl3model2Entity> {
	public Castawaylvl3model2Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl3model2");
	}
}
