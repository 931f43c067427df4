package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model2Entity in player shape with its gear, texture castawaylvl2model2.png.
 */
public class Castawaylvl2model2Renderer extends GearedHumanoidRenderer<Castawaylvl2model2Entity> {
	public Castawaylvl2model2Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model2");
	}
}
