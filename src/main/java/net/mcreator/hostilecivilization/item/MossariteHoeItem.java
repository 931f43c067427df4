/*
 * Defines a hoe that instantly matures plants around the block the player is looking at.
 * Right-clicking scans the 27 blocks of a 3x3x3 cube centred on the targeted block and sets every
 * crop, cocoa pod, sweet berry bush and nether wart below full age straight to its maximum age. It
 * then costs one durability and a 10-second item cooldown, but only if something grew. The tool
 * tier is written out twice with the same numbers, once for the hoe itself and once to build its
 * attribute modifiers, so both copies must be changed together.
 */
package net.mcreator.hostilecivilization.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class MossariteHoeItem extends HoeItem {

    public MossariteHoeItem() {
        // 3000 uses, mining speed 16, a +1 damage bonus, netherite-level drop rules and
        // enchantability 24; the empty repair ingredient lists no repair material.
        super(new Tier() {
            @Override
            public int getUses() {
                return 3000;
            }

            @Override
            public float getSpeed() {
                return 16f;
            }

            @Override
            public float getAttackDamageBonus() {
                return 1f;
            }

            @Override
            public TagKey<Block> getIncorrectBlocksForDrops() {
                return BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
            }

            @Override
            public int getEnchantmentValue() {
                return 24;
            }

            @Override
            public Ingredient getRepairIngredient() {
                return Ingredient.of();
            }
        }, new Item.Properties().attributes(HoeItem.createAttributes(new Tier() {
            @Override
            public int getUses() {
                return 3000;
            }

            @Override
            public float getSpeed() {
                return 16f;
            }

            @Override
            public float getAttackDamageBonus() {
                return 1f;
            }

            @Override
            public TagKey<Block> getIncorrectBlocksForDrops() {
                return BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
            }

            @Override
            public int getEnchantmentValue() {
                return 24;
            }

            @Override
            public Ingredient getRepairIngredient() {
                return Ingredient.of();
            }
        }, 0f, 0f)));
    }

    @Override
    public void appendHoverText(ItemStack itemstack, Item.TooltipContext context, List<Component> list,
            TooltipFlag flag) {
        // Keeps the base tooltip lines before adding the usage hint.
        super.appendHoverText(itemstack, context, list, flag);
        list.add(Component.literal("Right click on plants with it to make them grow!"));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.getItemInHand(hand);
        // Checked on both sides, so a hoe that is cooling down passes without touching the world.
        if (entity.getCooldowns().isOnCooldown(this))
            return InteractionResultHolder.pass(itemstack);

        // Everything below runs only on the server; the client call falls through to pass.
        if (!world.isClientSide() && world instanceof ServerLevel serverWorld) {
            // Ray cast of 5 blocks with partial tick 0 that does not stop at fluids; a miss or an
            // entity hit returns pass with no cooldown.
            HitResult hitResult = entity.pick(5.0D, 0.0F, false);
            if (hitResult.getType() != HitResult.Type.BLOCK)
                return InteractionResultHolder.pass(itemstack);

            BlockPos centerPos = ((BlockHitResult) hitResult).getBlockPos();
            // Counts only plants whose age actually changed; plants that are already mature are
            // skipped.
            int grownCrops = 0;

            // Iterate around the center block in a 3x3x3 cube
            for (int i = -1; i <= 1; i++) {
                for (int j = -1; j <= 1; j++) {
                    for (int k = -1; k <= 1; k++) {
                        // Offsets from -1 to 1 on each axis cover the centre block and its 26
                        // neighbours.
                        BlockPos targetPos = centerPos.offset(i, j, k);
                        BlockState state = world.getBlockState(targetPos);

                        // For crop blocks the age properties are tried in the order AGE_7, AGE_3,
                        // AGE_5, and only the first one present is raised.
                        if (state.getBlock() instanceof CropBlock) {
                            if (state.hasProperty(BlockStateProperties.AGE_7)) {
                                int currentAge = state.getValue(BlockStateProperties.AGE_7);
                                if (currentAge < 7) {
                                    // Flag 2 sends the new state to clients without neighbour
                                    // block updates.
                                    world.setBlock(targetPos, state.setValue(BlockStateProperties.AGE_7, 7), 2);
                                    grownCrops++;
                                }
                            } else if (state.hasProperty(BlockStateProperties.AGE_3)) {
                                int currentAge = state.getValue(BlockStateProperties.AGE_3);
                                if (currentAge < 3) {
                                    world.setBlock(targetPos, state.setValue(BlockStateProperties.AGE_3, 3), 2);
                                    grownCrops++;
                                }
                            } else if (state.hasProperty(BlockStateProperties.AGE_5)) {
                                int currentAge = state.getValue(BlockStateProperties.AGE_5);
                                if (currentAge < 5) {
                                    world.setBlock(targetPos, state.setValue(BlockStateProperties.AGE_5, 5), 2);
                                    grownCrops++;
                                }
                            }
                        } else if (state.getBlock() instanceof CocoaBlock) {
                            if (state.hasProperty(BlockStateProperties.AGE_2)) {
                                int currentAge = state.getValue(BlockStateProperties.AGE_2);
                                if (currentAge < 2) {
                                    world.setBlock(targetPos, state.setValue(BlockStateProperties.AGE_2, 2), 2);
                                    grownCrops++;
                                }
                            }
                        } else if (state
                                .getBlock() instanceof SweetBerryBushBlock) {
                            if (state.hasProperty(BlockStateProperties.AGE_3)) {
                                int currentAge = state.getValue(BlockStateProperties.AGE_3);
                                if (currentAge < 3) {
                                    world.setBlock(targetPos, state.setValue(BlockStateProperties.AGE_3, 3), 2);
                                    grownCrops++;
                                }
                            }
                        } else if (state
                                .getBlock() instanceof NetherWartBlock) {
                            if (state.hasProperty(BlockStateProperties.AGE_3)) {
                                int currentAge = state.getValue(BlockStateProperties.AGE_3);
                                if (currentAge < 3) {
                                    world.setBlock(targetPos, state.setValue(BlockStateProperties.AGE_3, 3), 2);
                                    grownCrops++;
                                }
                            }
                        }
                    }
                }
            }

            // Cooldown (200 ticks, 10 s) and 1 durability apply only when at least one plant grew.
            // The damage goes to the slot of the hand that holds the hoe.
            if (grownCrops > 0) {
                // Example: three young wheat and one ripe carrot give grownCrops 3, yet only one
                // cooldown and one point of damage.
                entity.getCooldowns().addCooldown(this, 200);
                itemstack.hurtAndBreak(1, entity,
                        hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
                return InteractionResultHolder.success(itemstack);
            }
        }
        // Reached on the client and whenever no plant in the cube grew.
        return InteractionResultHolder.pass(itemstack);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        // Reports the bow pose as the item's use animation.
        return UseAnim.BOW;
    }
}
