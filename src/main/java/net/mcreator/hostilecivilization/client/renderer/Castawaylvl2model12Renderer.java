package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castawaylvl2model12Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castawaylvl2model12Entity in player shape with its gear, texture castawaylvl2model12.png.
 */
public class Castawaylvl2model12Renderer extends GearedHumanoidRenderer<Castawaylvl2model12Entity> {
	public Castawaylvl2model12Renderer(EntityRendererProvider.Context context) {
		super(context, "castawaylvl2model12");
	}
}
