/*
 * Implements a crate block that players open by striking it 100 times on the server, using ten
 * tools in a fixed order for ten hits each, after which it drops one random reward. useItemOn
 * reads the held item and compares it with the tool that the attached MaskedCaseBlockEntity
 * currently demands. On a match it calls hit(), which counts down both the total and the per-tool
 * hits and moves on to the next tool. The block entity owns all progress and stores it in NBT, so
 * a partly opened crate keeps its place across reloads. When hp reaches zero, dropReward spawns
 * the loot and the block removes itself.
 */
package net.mcreator.hostilecivilization.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModBlockEntities;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MaskedCaseBlock extends Block implements EntityBlock {
	public MaskedCaseBlock() {
		// Hardness -1 makes the block unmineable in survival, and the 3600000 blast resistance
		// keeps explosions from removing it, so progress comes from useItemOn rather than from
		// mining.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(-1, 3600000)
				.noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
	}

	/**
	 * Together with getLightBlock returning 0 and an empty visual shape, this lets light and
	 * skylight pass through the crate as if it were air.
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
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos,
			CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos,
			CollisionContext context) {
		// The box covers the full block footprint but rises to 24 pixels, making the crate 1.5
		// blocks tall, and the default collision shape is taken from it as well.
		return Block.box(0, 0, 0, 16, 24, 16);
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each placed crate gets its own block entity, which holds all of its opening progress.
		return new MaskedCaseBlockEntity(pos, state);
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level,
			BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		// The client only reports SUCCESS; counting, messages, sounds and drops all happen on the
		// server.
		if (level.isClientSide) {
			return ItemInteractionResult.SUCCESS;
		}

		BlockEntity be = level.getBlockEntity(pos);
		if (be instanceof MaskedCaseBlockEntity entity) {
			// The item is read again from the player's hand rather than from stack, and its
			// toString() text is then checked for the required tool id as a substring.
			ItemStack tool = player.getItemInHand(hand);
			String toolName = tool.getItem().toString();
			String requiredTool = entity.getRequiredTool();

			// Проверяем, используется ли правильный инструмент
			boolean correctTool = false;

			// A match needs two things: the crate's current id must be one of these ten, and the
			// held item's text must contain it. For example, when diamond_axe is required, a
			// diamond axe passes and a stone axe fails. Any id outside the ten leaves correctTool
			// false.
			if (requiredTool.equals("stone_pickaxe") && toolName.contains("stone_pickaxe")) {
				correctTool = true;
			} else if (requiredTool.equals("diamond_axe") && toolName.contains("diamond_axe")) {
				correctTool = true;
			} else if (requiredTool.equals("iron_shovel") && toolName.contains("iron_shovel")) {
				correctTool = true;
			} else if (requiredTool.equals("golden_sword") && toolName.contains("golden_sword")) {
				correctTool = true;
			} else if (requiredTool.equals("netherite_hoe") && toolName.contains("netherite_hoe")) {
				correctTool = true;
			} else if (requiredTool.equals("wooden_sword") && toolName.contains("wooden_sword")) {
				correctTool = true;
			} else if (requiredTool.equals("iron_pickaxe") && toolName.contains("iron_pickaxe")) {
				correctTool = true;
			} else if (requiredTool.equals("diamond_shovel") && toolName.contains("diamond_shovel")) {
				correctTool = true;
			} else if (requiredTool.equals("stone_axe") && toolName.contains("stone_axe")) {
				correctTool = true;
			} else if (requiredTool.equals("netherite_shovel") && toolName.contains("netherite_shovel")) {
				correctTool = true;
			}

			if (!correctTool) {
				// Passing true sends the warning to the action bar, while the false on the next
				// line puts the needed tool's name in chat.
				player.displayClientMessage(Component.literal("§c You must open this crate using the required tool!"), true);
				player.displayClientMessage(Component.literal("§eRequired: §6" + getToolDisplayName(requiredTool)), false);
				level.playSound(null, pos, SoundEvents.ANVIL_LAND, SoundSource.BLOCKS, 0.5f, 2.0f);
				// FAIL returns before hit(), so a wrong tool never changes the counters.
				return ItemInteractionResult.FAIL;
			}

			// Правильный инструмент - наносим урон
			entity.hit();
			level.playSound(null, pos, SoundEvents.ANVIL_USE, SoundSource.BLOCKS, 1.0f, 1.0f);

			// Информация о прогрессе
			int remaining = entity.getRemainingHits();
			// Remaining starts at 100, so progress rises by one per hit: after the first hit hp is
			// 99 and the bar shows 1/100. getRemainingToolHits shows how many more hits the
			// current tool needs.
			int totalProgress = 100 - remaining;
			player.displayClientMessage(Component.literal(
					"§aProgress: §e" + totalProgress + "§7/§e100 §8| §7Tool: §e" + getToolDisplayName(requiredTool) +
							" §8(§c" + entity.getRemainingToolHits() + " §7left§8)"), true);

			// The reward is spawned at the crate's position, and removeBlock then also discards
			// the block entity and its counters.
			if (remaining <= 0) {
				dropReward(level, pos, player);
				level.removeBlock(pos, false);
				level.playSound(null, pos, SoundEvents.PLAYER_LEVELUP, SoundSource.BLOCKS, 1.0f, 1.0f);
				level.playSound(null, pos, SoundEvents.END_PORTAL_SPAWN, SoundSource.BLOCKS, 0.5f, 1.5f);
				player.displayClientMessage(Component.literal("§6§lCRATE OPENED!"), false);
			}
			return ItemInteractionResult.SUCCESS;
		}
		// A position without this block entity falls back to vanilla interaction.
		return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}

	/**
	 * Maps the ten tool ids to readable titles for the messages; any other id is shown as it is.
	 */
	private String getToolDisplayName(String tool) {
		switch (tool) {
			case "stone_pickaxe": return "Stone Pickaxe";
			case "diamond_axe": return "Diamond Axe";
			case "iron_shovel": return "Iron Shovel";
			case "golden_sword": return "Golden Sword";
			case "netherite_hoe": return "Netherite Hoe";
			case "wooden_sword": return "Wooden Sword";
			case "iron_pickaxe": return "Iron Pickaxe";
			case "diamond_shovel": return "Diamond Shovel";
			case "stone_axe": return "Stone Axe";
			case "netherite_shovel": return "Netherite Shovel";
			default: return tool;
		}
	}

	private void dropReward(Level level, BlockPos pos, Player player) {
		// Item entities are spawned only on a ServerLevel. The enchantment registry comes from
		// that level, and registryOrThrow and getHolderOrThrow throw if an entry is absent.
		if (level instanceof ServerLevel serverLevel) {
			Random rand = new Random();
			// nextInt(15) yields 0 to 14, giving each numbered case a 1 in 15 chance.
			int rewardType = rand.nextInt(15);
			Registry<Enchantment> enchantmentRegistry = serverLevel.registryAccess().registryOrThrow(Registries.ENCHANTMENT);

			ItemStack reward;
			switch (rewardType) {
				case 0: // Netherite Sword
					reward = new ItemStack(Items.NETHERITE_SWORD);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.SHARPNESS), 10);
					reward.set(DataComponents.CUSTOM_NAME, Component.literal("§c§lLegendary Blade"));
					break;
				case 1: // Netherite Armor
					reward = new ItemStack(Items.NETHERITE_CHESTPLATE);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.PROTECTION), 7);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.UNBREAKING), 5);
					reward.set(DataComponents.CUSTOM_NAME, Component.literal("§b§lKnight Armor"));
					break;
				case 2: // Netherite Pickaxe
					reward = new ItemStack(Items.NETHERITE_PICKAXE);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.UNBREAKING), 8);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.EFFICIENCY), 6);
					reward.set(DataComponents.CUSTOM_NAME, Component.literal("§e§lEternal Miner"));
					break;
				case 3: // MEGA BOW!
					reward = new ItemStack(Items.BOW);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.POWER), 9);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.INFINITY), 1);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.FLAME), 1);
					reward.set(DataComponents.CUSTOM_NAME, Component.literal("§6§lLEGENDARY BOW"));
					break;
				case 4: // Netherite Boots
					reward = new ItemStack(Items.NETHERITE_BOOTS);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.DEPTH_STRIDER), 6);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.UNBREAKING), 6);
					reward.set(DataComponents.CUSTOM_NAME, Component.literal("§3§lOcean Walker"));
					break;
				case 5: // Totem
					reward = new ItemStack(Items.TOTEM_OF_UNDYING, 20);
					break;
				case 6: // Elytra
					reward = new ItemStack(Items.ELYTRA, 2);
					break;
				case 7: // Golden Apples
					reward = new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 64);
					break;
				case 8: // Beacon
					reward = new ItemStack(Items.BEACON, 1);
					break;
				case 9: // 15 extra TNT stacks + 40 TNT!
					// The total TNT is this stack of 64 plus 15 extra stacks of 64 plus 40, which
					// is 64 + 960 + 40 = 1064. The extras are spawned here, before the main stack.
					reward = new ItemStack(Items.TNT, 64);
					// Спавним дополнительные стаки TNT
					for (int i = 0; i < 15; i++) {
						ItemEntity tntExtra = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(Items.TNT, 64));
						level.addFreshEntity(tntExtra);
					}
					ItemEntity tntFinal = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(Items.TNT, 40));
					level.addFreshEntity(tntFinal);
					break;
				case 10: // TNTX 12! 100 штук!
					// The 64 here plus the 36 dropped immediately give 100 TNTX_12 in total.
					reward = new ItemStack(HostileCivilizationModItems.TNTX_12.get(), 64);
					ItemEntity tntx12Extra = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(HostileCivilizationModItems.TNTX_12.get(), 36));
					level.addFreshEntity(tntx12Extra);
					break;
				case 11: // Coin Blocks
					// Together with the extra stack dropped below, this gives 128 coin blocks.
					reward = new ItemStack(HostileCivilizationModItems.COIN_BLOCK.get(), 64);
					ItemEntity coinExtra = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(HostileCivilizationModItems.COIN_BLOCK.get(), 64));
					level.addFreshEntity(coinExtra);
					break;
				case 12: // Iron Golem Upgrades
					reward = new ItemStack(HostileCivilizationModItems.IRON_GOLEM_UPGRADE.get(), 1);
					break;
				case 13: // Netherite Blocks
					reward = new ItemStack(Items.NETHERITE_BLOCK, 64);
					break;
				case 14: // Full Netherite
					// The helmet is the reward spawned at the end of the method. The chestplate,
					// leggings and boots are spawned right away, each with Protection 5 and
					// Unbreaking 5.
					reward = new ItemStack(Items.NETHERITE_HELMET);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.PROTECTION), 5);
					reward.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.UNBREAKING), 5);

					ItemStack chest = new ItemStack(Items.NETHERITE_CHESTPLATE);
					chest.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.PROTECTION), 5);
					chest.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.UNBREAKING), 5);
					ItemEntity chestDrop = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, chest);
					level.addFreshEntity(chestDrop);

					ItemStack legs = new ItemStack(Items.NETHERITE_LEGGINGS);
					legs.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.PROTECTION), 5);
					legs.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.UNBREAKING), 5);
					ItemEntity legsDrop = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, legs);
					level.addFreshEntity(legsDrop);

					ItemStack boots = new ItemStack(Items.NETHERITE_BOOTS);
					boots.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.PROTECTION), 5);
					boots.enchant(enchantmentRegistry.getHolderOrThrow(Enchantments.UNBREAKING), 5);
					ItemEntity bootsDrop = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, boots);
					level.addFreshEntity(bootsDrop);
					break;
				default: // Diamond
					reward = new ItemStack(Items.DIAMOND, 64);
					break;
			}

			// Every case sets reward, so this stack always spawns, centred in the crate's block
			// space. setDefaultPickUpDelay applies only to this stack, not to the extra drops
			// above.
			ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, reward);
			itemEntity.setDefaultPickUpDelay();
			level.addFreshEntity(itemEntity);
		}
	}

	/**
	 * Holds one crate's progress: hp is the total number of hits left, toolHitsRemaining is the
	 * hits left for the current tool, and currentToolIndex selects the tool demanded from
	 * requiredTools.
	 */
	public static class MaskedCaseBlockEntity extends BlockEntity {
		private int hp = 100;
		private int toolHitsRemaining = 10;
		private int currentToolIndex = 0;

		/**
		 * Ten tools at ten hits each add up to exactly the starting hp of 100, so the tenth hit
		 * with the last tool ends the crate.
		 */
		private final String[] requiredTools = {
				"stone_pickaxe",    // 10 hits
				"diamond_axe",      // 10 hits
				"iron_shovel",      // 10 hits
				"golden_sword",     // 10 hits
				"netherite_hoe",    // 10 hits
				"wooden_sword",     // 10 hits
				"iron_pickaxe",     // 10 hits
				"diamond_shovel",   // 10 hits
				"stone_axe",        // 10 hits
				"netherite_shovel"  // 10 hits
		};

		public MaskedCaseBlockEntity(BlockPos pos, BlockState state) {
			super(HostileCivilizationModBlockEntities.MASKED_CASE.get(), pos, state);
		}

		public void hit() {
			// Once hp reaches 0, further calls change nothing.
			if (hp <= 0) return;

			hp--;
			toolHitsRemaining--;

			// For example, after hit 10 hp is 90 and toolHitsRemaining is 0, so the index moves to
			// 1 and the count resets to 10. On the last tool the else branch sets the count to hp,
			// which is 0 after the 100th hit.
			if (toolHitsRemaining <= 0 && currentToolIndex < requiredTools.length - 1) {
				currentToolIndex++;
				toolHitsRemaining = 10;
			} else if (toolHitsRemaining <= 0 && currentToolIndex >= requiredTools.length - 1) {
				toolHitsRemaining = Math.max(0, hp);
			}

			// setChanged marks the block entity as modified so the new counters get saved.
			setChanged();
		}

		public int getRemainingHits() {
			return Math.max(0, hp);
		}

		public int getRemainingToolHits() {
			return Math.max(0, toolHitsRemaining);
		}

		public String getRequiredTool() {
			// min keeps an index past the end of the array, for example one loaded from saved
			// data, on the last tool instead of throwing.
			return requiredTools[Math.min(currentToolIndex, requiredTools.length - 1)];
		}

		@Override
		protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
			super.loadAdditional(tag, registries);
			// CompoundTag.getInt returns 0 for a missing key, so any of the three fields absent
			// from the tag loads as 0.
			this.hp = tag.getInt("hp");
			this.toolHitsRemaining = tag.getInt("toolHitsRemaining");
			this.currentToolIndex = tag.getInt("currentToolIndex");
		}

		@Override
		protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
			super.saveAdditional(tag, registries);
			// These keys match the ones loadAdditional reads, so all three counters survive a save
			// and reload.
			tag.putInt("hp", hp);
			tag.putInt("toolHitsRemaining", toolHitsRemaining);
			tag.putInt("currentToolIndex", currentToolIndex);
		}
	}
}
