package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Burrower5Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Burrower5Entity in player shape with its gear, texture burrower5.png.
 */
public class Burrower5Renderer extends GearedHumanoidRenderer<Burrower5Entity> {
	public Burrower5Renderer(EntityRendererProvider.Context context) {
		super(context, "burrower5");
	}
}
