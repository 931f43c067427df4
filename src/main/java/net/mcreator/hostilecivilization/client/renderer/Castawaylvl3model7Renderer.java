package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model7Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl3model7Entity in player shape with its gear, texture castawaylvl3model7.png.
 */
public class Castawaylvl3model7Renderer extends GearedHumanoidRenderer<Castawaylvl3model7Entity> {
	public Castawaylvl3model7Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl3model7");
	}
}
