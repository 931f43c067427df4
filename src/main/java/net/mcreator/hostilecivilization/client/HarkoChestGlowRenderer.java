package net.mcreator.hostilecivilization.client;

import java.util.Collection;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Outlines the glowing chests in the world: gold for the ones a tamed Harko reveals
 * (HarkoClientChests), blue for the ones a Rune B found (RuneBClientChests). Client only:
 * HarkoEntity.init loads this class by name on the client, and loading it registers the listener.
 */
@OnlyIn(Dist.CLIENT)
public class HarkoChestGlowRenderer {
	static {
		NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, HarkoChestGlowRenderer::onRenderLevelStage);
	}

	private static void onRenderLevelStage(RenderLevelStageEvent event) {
		// After the translucent blocks, so the lines are not hidden behind water or glass.
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)
			return;
		Collection<BlockPos> harko = HarkoClientChests.getGlowingChests();
		Collection<BlockPos> runeB = RuneBClientChests.getGlowingChests();
		if (harko.isEmpty() && runeB.isEmpty())
			return;
		PoseStack poseStack = event.getPoseStack();
		Vec3 camera = event.getCamera().getPosition();
		MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
		VertexConsumer lines = buffers.getBuffer(RenderType.lines());
		// The pose is camera-relative, so world positions are shifted by the camera position.
		poseStack.pushPose();
		poseStack.translate(-camera.x, -camera.y, -camera.z);
		outline(poseStack, lines, harko, 1.0F, 0.8F, 0.2F);
		outline(poseStack, lines, runeB, 0.3F, 0.7F, 1.0F);
		poseStack.popPose();
		buffers.endBatch(RenderType.lines());
	}

	private static void outline(PoseStack poseStack, VertexConsumer lines, Collection<BlockPos> positions, float red, float green, float blue) {
		for (BlockPos pos : positions)
			// Grown a little so the lines do not flicker against the block's own faces.
			LevelRenderer.renderLineBox(poseStack, lines, new AABB(pos).inflate(0.002), red, green, blue, 1.0F);
	}
}
