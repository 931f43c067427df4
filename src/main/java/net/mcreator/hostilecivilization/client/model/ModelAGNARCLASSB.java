package net.mcreator.hostilecivilization.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder body for Agnar class B: the same parts and boxes as class A, baked under its own
 * layer.
 */
public class ModelAGNARCLASSB<T extends Entity> extends ModelAGNARCLASSA<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_agnarclassb"), "main");

	public ModelAGNARCLASSB(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return ModelAGNARCLASSA.createBodyLayer();
	}
}
