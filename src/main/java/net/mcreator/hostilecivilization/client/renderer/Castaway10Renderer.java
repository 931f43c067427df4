package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway10Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway10Entity in player shape with its gear, texture castaway10.png.
 */
public class Castaway10Renderer extends GearedHumanoidRenderer<Castaway10Entity> {
	public Castaway10Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway10");
	}
}
