package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model9Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model9Entity in player shape with its gear, texture castawaylvl2model9.png.
 */
public class Castawaylvl2model9Renderer extends GearedHumanoidRenderer<Castawaylvl2model9Entity> {
	public Castawaylvl2model9Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model9");
	}
}
