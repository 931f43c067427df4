package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Burrower1Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Burrower1Entity in player shape with its gear, texture burrower1.png.
 */
public class Burrower1Renderer extends GearedHumanoidRenderer<Burrower1Entity> {
	public Burrower1Renderer(EntityRendererProvider.Context context) {
		super(context, "burrower1");
	}
}
