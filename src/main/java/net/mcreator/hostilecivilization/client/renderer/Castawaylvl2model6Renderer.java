package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model6Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model6Entity in player shape with its gear, texture castawaylvl2model6.png.
 */
public class Castawaylvl2model6Renderer extends GearedHumanoidRenderer<Castawaylvl2model6Entity> {
	public Castawaylvl2model6Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model6");
	}
}
