package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2Entity in player shape with its gear, texture castawaylvl2.png.
 */
public class Castawaylvl2Renderer extends GearedHumanoidRenderer<Castawaylvl2Entity> {
	public Castawaylvl2Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2");
	}
}
