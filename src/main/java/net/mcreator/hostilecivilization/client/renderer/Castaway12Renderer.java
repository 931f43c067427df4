package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Castaway12Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Castaway12Entity in player shape with its gear, texture castaway12.png.
 */
public class Castaway12Renderer extends GearedHumanoidRenderer<Castaway12Entity> {
	public Castaway12Renderer(EntityRendererProvider.Context context) {
		super(context, "castaway12");
	}
}
