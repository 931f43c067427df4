package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Burrower2Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Burrower2Entity in player shape with its gear, texture burrower2.png.
 */
public class Burrower2Renderer extends GearedHumanoidRenderer<Burrower2Entity> {
	public Burrower2Renderer(EntityRendererProvider.Context context) {
		super(context, "burrower2");
	}
}
