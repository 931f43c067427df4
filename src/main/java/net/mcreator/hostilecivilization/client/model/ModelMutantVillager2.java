package net.mcreator.hostilecivilization.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Placeholder body for mutated villager 2: the same parts and boxes as mutated villager 1, baked
 * under its own layer.
 */
public class ModelMutantVillager2<T extends Entity> extends ModelMutatedVillager1<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "model_mutant_villager_2"), "main");

	public ModelMutantVillager2(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return ModelMutatedVillager1.createBodyLayer();
	}
}
