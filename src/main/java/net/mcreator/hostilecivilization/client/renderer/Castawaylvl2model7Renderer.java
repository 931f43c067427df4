package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model7Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model7Entity in player shape with its gear, texture castawaylvl2model7.png.
 */
public class Castawaylvl2model7Renderer extends GearedHumanoidRenderer<Castawaylvl2model7Entity> {
	public Castawaylvl2model7Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model7");
	}
}
