package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl3Model6Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl3Model6Entity in player shape with its gear, texture castawaylvl3model6.png.
 */
public class Castawaylvl3Model6Renderer extends GearedHumanoidRenderer<Castawaylvl3Model6Entity> {
	public Castawaylvl3Model6Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl3model6");
	}
}
