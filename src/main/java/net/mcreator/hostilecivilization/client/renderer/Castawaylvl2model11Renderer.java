package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model11Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model11Entity in player shape with its gear, texture castawaylvl2model11.png.
 */
public class Castawaylvl2model11Renderer extends GearedHumanoidRenderer<Castawaylvl2model11Entity> {
	public Castawaylvl2model11Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model11");
	}
}
