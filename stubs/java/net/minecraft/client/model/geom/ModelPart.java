// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.stream.Stream;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A baked model part: its boxes, its pose (read and moved by models and animations) and its named children. Drawing does nothing. */
public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
	public boolean visible = true, skipDraw;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private PartPose initialPose = PartPose.ZERO;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = List.copyOf(cubes);
		this.children = children;
	}

	public void setInitialPose(PartPose pose) {
		this.initialPose = pose;
	}

	public void resetPose() {
		loadPose(initialPose);
	}

	public void loadPose(PartPose pose) {
		x = pose.x();
		y = pose.y();
		z = pose.z();
		xRot = pose.xRot();
		yRot = pose.yRot();
		zRot = pose.zRot();
		xScale = yScale = zScale = 1.0F;
	}

	public void offsetPos(Vector3f v) {
		x += v.x();
		y += v.y();
		z += v.z();
	}

	public void offsetRotation(Vector3f v) {
		xRot += v.x();
		yRot += v.y();
		zRot += v.z();
	}

	public void offsetScale(Vector3f v) {
		xScale += v.x();
		yScale += v.y();
		zScale += v.z();
	}

	/** The child of that name; fails for a name the layer did not define. */
	public ModelPart getChild(String name) {
		ModelPart part = children.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	/** This part and every part below it. */
	public Stream<ModelPart> getAllParts() {
		return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts));
	}

	/** The first part below this one with that name, searching depth first. */
	public Optional<ModelPart> getAnyDescendantWithName(String name) {
		if (children.containsKey(name))
			return Optional.of(children.get(name));
		for (ModelPart child : children.values()) {
			Optional<ModelPart> found = child.getAnyDescendantWithName(name);
			if (found.isPresent())
				return found;
		}
		return Optional.empty();
	}

	/** Nothing is drawn; the stack is left as it was. */
	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
	}

	/** One box of a part, in pixels, with its texture offset. */
	public record Cube(int u, int v, float minX, float minY, float minZ, float sizeX, float sizeY, float sizeZ, float growX, float growY, float growZ, boolean mirror) {
	}
}
