package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl3model3Entity in player shape with its gear, texture castawaylvl3model3.png.
 */
public class Castawaylvl3model3Renderer extends GearedHumanoidRenderer<Castawaylvl3model3Entity> {
	public Castawaylvl3model3Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl3model3");
	}
}
