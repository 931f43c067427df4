package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Burrower6Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Burrower6Entity in player shape with its gear, texture burrower6.png.
 */
public class Burrower6Renderer extends GearedHumanoidRenderer<Burrower6Entity> {
	public Burrower6Renderer(EntityRendererProvider.Context context) {
		super(context, "burrower6");
	}
}
