package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Burrower4Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Burrower4Entity in player shape with its gear, texture burrower4.png.
 */
public class Burrower4Renderer extends GearedHumanoidRenderer<Burrower4Entity> {
	public Burrower4Renderer(EntityRendererProvider.Context context) {
		super(context, "burrower4");
	}
}
