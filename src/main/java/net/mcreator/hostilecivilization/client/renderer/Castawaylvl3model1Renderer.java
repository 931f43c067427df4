package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model1Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl3model1Entity in player shape with its gear, texture castawaylvl3model1.png.
 */
public class Castawaylvl3model1Renderer extends GearedHumanoidRenderer<Castawaylvl3model1Entity> {
	public Castawaylvl3model1Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl3model1");
	}
}
