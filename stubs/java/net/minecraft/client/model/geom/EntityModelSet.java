// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The registered layer definitions, by layer location (the vanilla ones the mod bakes are there from the start). */
public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();

	public EntityModelSet() {
		layers.put(ModelLayers.PLAYER, LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64));
		layers.put(ModelLayers.PLAYER_INNER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32));
		layers.put(ModelLayers.PLAYER_OUTER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32));
		layers.put(ModelLayers.VILLAGER, LayerDefinition.create(VillagerModel.createBodyModel(), 64, 64));
	}

	/** Registers a layer; a location may be registered once. */
	public void register(ModelLayerLocation location, LayerDefinition definition) {
		if (layers.putIfAbsent(location, definition) != null)
			throw new IllegalStateException("Duplicate layer definition for " + location);
	}

	/** A fresh part tree of the layer; fails for a layer nobody registered. */
	public ModelPart bakeLayer(ModelLayerLocation location) {
		LayerDefinition definition = layers.get(location);
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return definition.bakeRoot();
	}
}
