/*
 * Renders the hostile mecha giganotosaurus at one and a half times model size, with a fixed
 * texture and a 4.5 shadow radius, and drives its pose from the entity's current action. The
 * constructor wraps the baked layer in AnimatedModel. Its setupAnim delegates each frame to an
 * inner HierarchicalModel over the same parts, which resets the pose and then plays the definition
 * animationFor picks for getAction() through actionAnimationState.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelMechaGiganotosaurusModel;
import net.mcreator.hostilecivilization.client.model.animations.MechaGiganotosaurusModelAnimation;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MechaGiganotosaurusRenderer extends MobRenderer<MechaGiganotosaurusEntity, ModelMechaGiganotosaurusModel<MechaGiganotosaurusEntity>> {
    /**
     * One texture for every entity, regardless of action.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("hostile_civilization", "textures/entities/mecha_giganotosaurustxt.png");

    public MechaGiganotosaurusRenderer(EntityRendererProvider.Context context) {
        // 4.5f is the shadow radius handed to MobRenderer.
        super(context, new AnimatedModel(context.bakeLayer(ModelMechaGiganotosaurusModel.LAYER_LOCATION)), 4.5f);
    }

    @Override
    protected void scale(MechaGiganotosaurusEntity entity, PoseStack poseStack, float partialTickTime) {
        // Enlarges the model by half again along every axis before drawing.
        poseStack.scale(1.5f, 1.5f, 1.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(MechaGiganotosaurusEntity entity) {
        return TEXTURE;
    }

    /**
     * Exhaustive over MechaAction with no default, so adding a constant without a case fails to
     * compile.
     */
    private static AnimationDefinition animationFor(MechaGiganotosaurusEntity.MechaAction action) {
        return switch (action) {
            case IDLE_MACHINE -> MechaGiganotosaurusModelAnimation.idle_machine;
            case WALK_HEAVY -> MechaGiganotosaurusModelAnimation.walk_heavy;
            case BITE -> MechaGiganotosaurusModelAnimation.bite;
            case ROAR -> MechaGiganotosaurusModelAnimation.roar;
            case HURT -> MechaGiganotosaurusModelAnimation.hurt;
            case DEATH -> MechaGiganotosaurusModelAnimation.death;
            case OMEGA_MAW_CANNON -> MechaGiganotosaurusModelAnimation.omega_maw_cannon;
            case TWIN_REACTOR_SWEEP -> MechaGiganotosaurusModelAnimation.twin_reactor_sweep;
            case EXTINCTION_PROTOCOL -> MechaGiganotosaurusModelAnimation.extinction_protocol;
            // TITAN_KICK has no animation of its own and reuses the heavy walk; PHASE_TWO_ROAR
            // likewise reuses roar.
            case TITAN_KICK -> MechaGiganotosaurusModelAnimation.walk_heavy;
            case PHASE_TWO_ROAR -> MechaGiganotosaurusModelAnimation.roar;
        };
    }

    private static final class AnimatedModel extends ModelMechaGiganotosaurusModel<MechaGiganotosaurusEntity> {
        /**
         * Stored so the anonymous animator can return the same root as this model.
         */
        private final ModelPart root;

        private AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        /**
         * root() reads the field when called, so it works although this initializer runs before
         * the constructor assigns root.
         */
        private final HierarchicalModel<MechaGiganotosaurusEntity> animator = new HierarchicalModel<>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(MechaGiganotosaurusEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                    float headPitch) {
                // Animation keyframes add onto the current pose, so parts are reset first to keep
                // offsets from accumulating.
                this.root().getAllParts().forEach(ModelPart::resetPose);
                // The single actionAnimationState times whichever definition matches the current
                // action, played at speed 1f.
                this.animate(entity.actionAnimationState, MechaGiganotosaurusRenderer.animationFor(entity.getAction()), ageInTicks, 1f);
            }
        };

        @Override
        public void setupAnim(MechaGiganotosaurusEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                float headPitch) {
            // Pose comes only from the animator; the movement and head arguments are forwarded but
            // ignored by it.
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
