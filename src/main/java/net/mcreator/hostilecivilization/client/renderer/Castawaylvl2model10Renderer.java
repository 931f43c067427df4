package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model10Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model10Entity in player shape with its gear, texture castawaylvl2model10.png.
 */
public class Castawaylvl2model10Renderer extends GearedHumanoidRenderer<Castawaylvl2model10Entity> {
	public Castawaylvl2model10Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model10");
	}
}
