/*
 * Defines a block with no loot table that is drawn by a block entity renderer at full brightness
 * and, when a player breaks it on the server, permanently raises that player's max health by one
 * point. A static DeferredRegister holds the block entity type, whose supplier reads the INSTANCE
 * set by the block's constructor, so a HeartBlockBlock must exist before that supplier runs. The
 * bonus lives in a single attribute modifier with a fixed id: breaking the block grows it, and the
 * respawn handlers copy it to the cloned player and refill health. Client-only nested classes
 * register and implement the renderer.
 */
package net.mcreator.hostilecivilization.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.model.data.ModelData;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HeartBlockBlock extends Block implements EntityBlock {
    
    /**
     * Collects block entity types under the hostile_civilization namespace.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "hostile_civilization");
    /**
     * The supplier runs at registration time and reads INSTANCE, so it sees null unless the block
     * has already been constructed; build(null) passes no data fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HeartBlockEntity>> HEART_ENTITY =
        BLOCK_ENTITIES.register("heart_block_entity", () -> BlockEntityType.Builder.of(HeartBlockEntity::new, HeartBlockBlock.INSTANCE).build(null));
    
    /**
     * Holds the most recently constructed block, since each constructor call overwrites it.
     */
    private static HeartBlockBlock INSTANCE;
    /**
     * Only its location() is used, as the modifier id that both the break and clone paths search
     * for.
     */
    private static final net.minecraft.resources.ResourceKey<net.minecraft.world.entity.ai.attributes.AttributeModifier> HEALTH_MODIFIER_KEY = 
        net.minecraft.resources.ResourceKey.create(
            net.minecraft.resources.ResourceKey.createRegistryKey(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("minecraft", "attribute_modifier")),
            net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("hostile_civilization", "heart_block_bonus")
        );
    
    public HeartBlockBlock() {
        super(BlockBehaviour.Properties.of()
            .sound(SoundType.METAL)
            .strength(5.0f, 50.0f)
            .noOcclusion()
            .noLootTable()
            .isRedstoneConductor((bs, br, bp) -> false));
        // Published for the HEART_ENTITY supplier.
        INSTANCE = this;
    }

    /**
     * Together with light block 0 and emission 0 below, lets light pass straight through while the
     * block gives off none of its own.
     */
    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public int getLightEmission(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos) {
        return 0;
    }

    /**
     * An empty visual shape affects only visual handling; the outline and collision shapes stay
     * the default full cube.
     */
    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }
    
    /**
     * ENTITYBLOCK_ANIMATED keeps the static model out of the chunk mesh, so the block is visible
     * only through HeartBlockRenderer.
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        // Използваме ENTITYBLOCK_ANIMATED за custom BER renderer
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
    
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, net.minecraft.world.entity.player.Player player) {
        // Running only on the server applies the bonus once per break instead of also on the
        // client.
        if (!level.isClientSide) {
            // Даваме 1 постоянно HP бонус на играча
            addHealthToPlayer(player);
        }
        return super.playerWillDestroy(level, pos, state, player);
    }
    
    /**
     * Дава 1 постоянно/perma HP бонус на играча
     */
    private void addHealthToPlayer(net.minecraft.world.entity.player.Player player) {
        // getAttribute can return null, so nothing happens for an entity without a max health
        // attribute.
        net.minecraft.world.entity.ai.attributes.AttributeInstance healthAttribute = 
            player.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH);
        
        if (healthAttribute != null) {
            // Проверяваме дали вече има наш модификатор и го запазваме значението му
            double currentBonus = 0.0;
            
            // Reads the existing bonus and removes it so it can be re-added under the same id with
            // the larger amount; with a base of 20, three breaks take max health to 23.
            for (net.minecraft.world.entity.ai.attributes.AttributeModifier modifier : healthAttribute.getModifiers()) {
                if (modifier.id().equals(HEALTH_MODIFIER_KEY.location())) {
                    currentBonus = modifier.amount();
                    healthAttribute.removeModifier(HEALTH_MODIFIER_KEY.location());
                    break;
                }
            }
            
            // Добавяме 1 HP към бонуса
            double newBonus = currentBonus + 1.0;
            
            // Създаваме постоянен модификатор на атрибута
            net.minecraft.world.entity.ai.attributes.AttributeModifier modifier = 
                new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    HEALTH_MODIFIER_KEY.location(),
                    newBonus,
                    net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE
                );
            
            // A permanent modifier is saved with the player's data, unlike a transient one.
            healthAttribute.addPermanentModifier(modifier);
            // Refills health to the new maximum so the extra point is usable at once.
            player.setHealth(player.getMaxHealth());
        }
    }
    
    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets a HeartBlockEntity, which is what the renderer draws.
        return new HeartBlockEntity(pos, state);
    }
    
    // Placeholder - единствено за да регистрираме entity, визуалите идват от JSON модел
    public static class HeartBlockEntity extends BlockEntity {
        /**
         * HEART_ENTITY.get() only resolves after the type has been registered.
         */
        public HeartBlockEntity(BlockPos pos, BlockState state) {
            super(HEART_ENTITY.get(), pos, state);
        }
    }
    
    /**
     * Registered on the mod bus and only on the client, where renderers exist.
     */
    @OnlyIn(Dist.CLIENT)
    @EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientHandler {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Binds the renderer's constructor to this block entity type.
            event.registerBlockEntityRenderer(HEART_ENTITY.get(), HeartBlockRenderer::new);
        }
    }


    @OnlyIn(Dist.CLIENT)
    public static class HeartBlockRenderer implements BlockEntityRenderer<HeartBlockEntity> {
        public HeartBlockRenderer(BlockEntityRendererProvider.Context context) {
        }

        /**
         * Draws the block's own baked model with white tint into the solid buffer, passing a fixed
         * packed light instead of combinedLight so the model looks fully lit regardless of the
         * surrounding light.
         */
        @Override
        public void render(HeartBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay) {
            BlockState state = blockEntity.getBlockState();
            BakedModel model = Minecraft.getInstance().getBlockRenderer().getBlockModel(state);
            int fullbright = 0x00F000F0;  // Макс lightmap → CLIENTSIDE эмисия, не server-level light propagation
            
            VertexConsumer vertex = buffer.getBuffer(RenderType.solid());
            Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(
                poseStack.last(),
                vertex,
                state,
                model,
                1.0f, 1.0f, 1.0f,
                fullbright,
                combinedOverlay,
                ModelData.EMPTY,
                RenderType.solid()
            );
        }
    }
    
    // Events за да работи постоянния бонус при respawn
    @EventBusSubscriber(modid = "hostile_civilization")
    public static class RespawnHandler {
        @SubscribeEvent
        public static void onPlayerClone(PlayerEvent.Clone event) {
            // Clone fires when the player object is replaced, such as after death, so the bonus
            // must be carried over from the old object.
            net.minecraft.world.entity.player.Player original = event.getOriginal();
            net.minecraft.world.entity.player.Player player = event.getEntity();
            
            // Копираме бонус HP от стария player на новия
            net.minecraft.world.entity.ai.attributes.AttributeInstance originalHealth = 
                original.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH);
            
            // Nothing is copied unless the old player had a positive bonus.
            if (originalHealth != null) {
                // Проверяваме дали стария player има модификатор
                double bonus = 0.0;
                for (net.minecraft.world.entity.ai.attributes.AttributeModifier modifier : originalHealth.getModifiers()) {
                    if (modifier.id().equals(HEALTH_MODIFIER_KEY.location())) {
                        bonus = modifier.amount();
                        break;
                    }
                }
                
                if (bonus > 0) {
                    // Предаваме бонуса на новия player
                    net.minecraft.world.entity.ai.attributes.AttributeInstance newHealth = 
                        player.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH);
                    
                    if (newHealth != null) {
                        // Първо премахваме стария модификатор и добавяме нов
                        newHealth.removeModifier(HEALTH_MODIFIER_KEY.location());
                        
                        net.minecraft.world.entity.ai.attributes.AttributeModifier newModifier = 
                            new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                                HEALTH_MODIFIER_KEY.location(),
                                bonus,
                                net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE
                            );
                        
                        // Copies the amount as-is, so bonuses from several breaks survive death.
                        newHealth.addPermanentModifier(newModifier);
                    }
                }
            }
        }
        
        @SubscribeEvent
        public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            net.minecraft.world.entity.player.Player player = event.getEntity();
            
            // Done on the server after respawn so the player starts at the boosted maximum rather
            // than the vanilla default.
            if (!player.level().isClientSide) {
                // Възстановяваме HP след respawn според новото maxHealth
                player.setHealth(player.getMaxHealth());
            }
        }
    }
}
