package net.mcreator.hostilecivilization.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder body shared by Agnar classes C, D and E: the same parts and boxes as class A, baked
 * under its own layer.
 */
public class ModelAGNARCLASSC<T extends Entity> extends ModelAGNARCLASSA<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_agnarclassc"), "main");

	public ModelAGNARCLASSC(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return ModelAGNARCLASSA.createBodyLayer();
	}
}
