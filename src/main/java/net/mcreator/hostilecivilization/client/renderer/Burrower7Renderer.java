package net.mcreator.hostilecivilization.client.renderer;

import net.mcreator.hostilecivilization.entity.Burrower7Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws Burrower7Entity in player shape with its gear, texture burrower7.png.
 */
public class Burrower7Renderer extends GearedHumanoidRenderer<Burrower7Entity> {
	public Burrower7Renderer(EntityRendererProvider.Context context) {
		super(context, "burrower7");
	}
}
