package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Burrower3Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Burrower3Entity in player shape with its gear, texture burrower3.png.
 */
public class Burrower3Renderer extends GearedHumanoidRenderer<Burrower3Entity> {
	public Burrower3Renderer(EntityRendererProvider.Context context) {
		super(context, "burrower3");
	}
}
