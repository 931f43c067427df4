package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model5Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model5Entity in player shape with its gear, texture castawaylvl2model5.png.
 */
public class Castawaylvl2model5Renderer extends GearedHumanoidRenderer<Castawaylvl2model5Entity> {
	public Castawaylvl2model5Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model5");
	}
}
