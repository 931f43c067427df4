package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model4Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model4Entity in player shape with its gear, texture castawaylvl2model4.png.
 */
public class Castawaylvl2model4Renderer extends GearedHumanoidRenderer<Castawaylvl2model4Entity> {
	public Castawaylvl2model4Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model4");
	}
}
