package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl3model4Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl3model4Entity in player shape with its gear, texture castawaylvl3model4.png.
 */
public class Castawaylvl3model4Renderer extends GearedHumanoidRenderer<Castawaylvl3model4Entity> {
	public Castawaylvl3model4Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl3model4");
	}
}
