/*
 * Renders a mob with the player-shaped humanoid model, an armour layer for its worn gear, and one
 * texture fixed when the renderer is built. Subclasses pass only a name, and getTextureLocation
 * returns the same location for every entity of that type.
 */
package net.mcreator.hostilecivilization.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/**
 * The gear-wearing humanoids (castaways, masked, burrowers): player geometry with held items and
 * armour, and one fixed texture textures/entities/&lt;name&gt;.png in the 64x64 player skin layout.
 */
public abstract class GearedHumanoidRenderer<T extends Mob> extends HumanoidMobRenderer<T, HumanoidModel<T>> {
	private final ResourceLocation texture;

	protected GearedHumanoidRenderer(EntityRendererProvider.Context context, String name) {
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
		// Armour uses the separate inner and outer player armour layers, so worn pieces draw over
		// the body model.
		addLayer(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)), new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)),
				context.getModelManager()));
		// For example, the name "masked1" gives
		// hostile_civilization:textures/entities/masked1.png.
		this.texture = ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/" + name + ".png");
	}

	@Override
	public ResourceLocation getTextureLocation(T entity) {
		return texture;
	}
}
