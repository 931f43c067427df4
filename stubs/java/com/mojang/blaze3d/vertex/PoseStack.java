// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms (pose and normal matrices) that renderers push, change and pop. */
public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.add(new Pose(new Matrix4f(), new Matrix3f()));
	}

	public void pushPose() {
		Pose p = poses.getLast();
		poses.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal)));
	}

	public void popPose() {
		if (poses.size() == 1)
			throw new IllegalStateException("Pose stack underflow");
		poses.removeLast();
	}

	public Pose last() {
		return poses.getLast();
	}

	public void translate(double x, double y, double z) {
		poses.getLast().pose.translate((float) x, (float) y, (float) z);
	}

	public void scale(float x, float y, float z) {
		Pose p = poses.getLast();
		p.pose.scale(x, y, z);
		if (x != y || y != z)
			p.normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
		else if (x < 0)
			p.normal.scale(-1.0F);
	}

	public void mulPose(Quaternionf rotation) {
		Pose p = poses.getLast();
		p.pose.rotate(rotation);
		p.normal.rotate(rotation);
	}

	/** One entry: the position matrix and the normal matrix. */
	public static final class Pose {
		private final Matrix4f pose;
		private final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f pose() {
			return pose;
		}

		public Matrix3f normal() {
			return normal;
		}
	}
}
