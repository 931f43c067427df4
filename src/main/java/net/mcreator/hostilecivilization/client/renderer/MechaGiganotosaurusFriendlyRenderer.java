/*
 * Renders the friendly mecha giganotosaurus at one and a half times model size, with a fixed
 * texture and a 4.5 shadow radius, and animates it from the entity's current action. The
 * constructor bakes the model layer and wraps it in AnimatedModel. Each frame, setupAnim hands off
 * to an inner HierarchicalModel that shares the same part tree. That inner model resets every
 * part's pose, then plays the animation that animationFor picks for the entity's action through
 * the entity's actionAnimationState.
 */
package net.mcreator.hostilecivilization.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.hostilecivilization.client.model.ModelFriendlyMechaGiganotosaurusModel;
import net.mcreator.hostilecivilization.client.model.animations.FriendlyMechaGiganotosaurusModelAnimation;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MechaGiganotosaurusFriendlyRenderer
        extends MobRenderer<MechaGiganotosaurusFriendlyEntity, ModelFriendlyMechaGiganotosaurusModel<MechaGiganotosaurusFriendlyEntity>> {
    /**
     * The same texture is returned for every entity, whatever its action or state.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "hostile_civilization", "textures/entities/mecha_giganotosaurus_friendly.png");

    public MechaGiganotosaurusFriendlyRenderer(EntityRendererProvider.Context context) {
        // bakeLayer builds the part tree from the registered layer definition, and 4.5f is the
        // shadow radius passed to MobRenderer.
        super(context, new AnimatedModel(context.bakeLayer(ModelFriendlyMechaGiganotosaurusModel.LAYER_LOCATION)), 4.5f);
    }

    @Override
    protected void scale(MechaGiganotosaurusFriendlyEntity entity, PoseStack poseStack, float partialTickTime) {
        // Uniform scale on the pose stack before the model is drawn, so every axis is enlarged by
        // half again.
        poseStack.scale(1.5f, 1.5f, 1.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(MechaGiganotosaurusFriendlyEntity entity) {
        return TEXTURE;
    }

    /**
     * Exhaustive switch expression with no default, so a new FriendlyAction constant without a
     * case here stops the build.
     */
    private static AnimationDefinition animationFor(MechaGiganotosaurusFriendlyEntity.FriendlyAction action) {
        return switch (action) {
            case IDLE_MACHINE -> FriendlyMechaGiganotosaurusModelAnimation.idle_machine;
            case WALK_HEAVY -> FriendlyMechaGiganotosaurusModelAnimation.walk_heavy;
            case BITE -> FriendlyMechaGiganotosaurusModelAnimation.bite;
            case ROAR -> FriendlyMechaGiganotosaurusModelAnimation.roar;
            case HURT -> FriendlyMechaGiganotosaurusModelAnimation.hurt;
            case DEATH -> FriendlyMechaGiganotosaurusModelAnimation.death;
            case OMEGA_MAW_CANNON -> FriendlyMechaGiganotosaurusModelAnimation.omega_maw_cannon;
            case TWIN_REACTOR_SWEEP -> FriendlyMechaGiganotosaurusModelAnimation.twin_reactor_sweep;
            case EXTINCTION_PROTOCOL -> FriendlyMechaGiganotosaurusModelAnimation.extinction_protocol;
        };
    }

    private static final class AnimatedModel extends ModelFriendlyMechaGiganotosaurusModel<MechaGiganotosaurusFriendlyEntity> {
        /**
         * Kept so the anonymous animator below can hand the same part tree to HierarchicalModel.
         */
        private final ModelPart root;

        private AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        /**
         * Gives access to HierarchicalModel's animate over this model's parts; root() reads the
         * field at call time, so it sees root even though this initializer runs before the
         * constructor body assigns it.
         */
        private final HierarchicalModel<MechaGiganotosaurusFriendlyEntity> animator = new HierarchicalModel<>() {
            @Override
            public ModelPart root() {
                return AnimatedModel.this.root;
            }

            @Override
            public void setupAnim(MechaGiganotosaurusFriendlyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                    float headPitch) {
                // Keyframes are applied as offsets from the current pose, so without this reset
                // the offsets would pile up frame after frame.
                this.root().getAllParts().forEach(ModelPart::resetPose);
                // One AnimationState serves every action, and only the chosen definition changes
                // with the action; a speed of 1f plays it in real time.
                this.animate(entity.actionAnimationState, MechaGiganotosaurusFriendlyRenderer.animationFor(entity.getAnimationAction()), ageInTicks, 1f);
            }
        };

        @Override
        public void setupAnim(MechaGiganotosaurusFriendlyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                float headPitch) {
            // All posing comes from the animator; limb swing and head angles are passed along but
            // unused by it.
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
