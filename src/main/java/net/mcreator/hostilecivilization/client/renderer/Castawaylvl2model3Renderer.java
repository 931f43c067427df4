package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model3Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model3Entity in player shape with its gear, texture castawaylvl2model3.png.
 */
public class Castawaylvl2model3Renderer extends GearedHumanoidRenderer<Castawaylvl2model3Entity> {
	public Castawaylvl2model3Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model3");
	}
}
