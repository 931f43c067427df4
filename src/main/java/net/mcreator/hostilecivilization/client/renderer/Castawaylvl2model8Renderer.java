package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model8Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model8Entity in player shape with its gear, texture castawaylvl2model8.png.
 */
public class Castawaylvl2model8Renderer extends GearedHumanoidRenderer<Castawaylvl2model8Entity> {
	public Castawaylvl2model8Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model8");
	}
}
