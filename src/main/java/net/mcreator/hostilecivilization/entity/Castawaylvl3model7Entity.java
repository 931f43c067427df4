/*
 * Defines a hostile, persistent night mob that hunts players, breaks nearby player-built blocks,
 * and vanishes when it stands under open sky by day. The constructor and createNavigation set up
 * door-passing ground pathing, while registerGoals wires melee combat, player targeting and the
 * nested block-breaking goal fed by getDestructionTargets. finalizeSpawn equips the mob after the
 * parent spawn logic runs, and init restricts natural spawns to sky-exposed valid ground. Because
 * tick removes it in daylight under the sky, surface spawns only last at night.
 */
package net.mcreator.hostilecivilization.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathType;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class Castawaylvl3model7Entity extends PathfinderMob {
	public Castawaylvl3model7Entity(EntityType<Castawaylvl3model7Entity> type, Level world) {
		super(type, world);
		// No experience is dropped; together with setPersistenceRequired and removeWhenFarAway
		// returning false, distance never despawns it, so the daylight check in tick is the only
		// automatic removal.
		xpReward = 0;
		setNoAi(false);
		this.setPersistenceRequired();
		// A malus of 0 adds no extra path cost, while a negative malus marks the path type as
		// impassable, so routes never go through blocking blocks, fire or lava.
		this.setPathfindingMalus(PathType.DOOR_WOOD_CLOSED, 0.0F); // traverse les portes
		this.setPathfindingMalus(PathType.FENCE, 0.0F); // traverse clôtures/murets
		this.setPathfindingMalus(PathType.BLOCKED, -1.0F); // évite les blocs bloquants
		this.setPathfindingMalus(PathType.DAMAGE_FIRE, -1.0F); // évite le feu
		this.setPathfindingMalus(PathType.LAVA, -1.0F); // évite la lave
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
	}

	@Override
	public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
		return super.getAddEntityPacket(serverEntity);
	}

	@Override
	protected PathNavigation createNavigation(Level level) {
		// The navigator lets the path finder plan routes through doors and across water, matching
		// the zero door malus set in the constructor.
		GroundPathNavigation nav = new GroundPathNavigation(this, level);
		nav.setCanOpenDoors(true);
		nav.setCanPassDoors(true);
		nav.setCanFloat(true);
		return nav;
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Lower numbers win: with a target, melee at 1.3 speed preempts block breaking and
		// wandering; the true flag keeps chasing a target that is out of sight.
		this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.3, true));
		this.goalSelector.addGoal(2, new ForceAttackPlayerGoalLvl3(this, 1.2));
		// The destruction list is built once per goal registration by scanning the whole block
		// registry.
		this.goalSelector.addGoal(3, new BreakBlockGoalLvl3(this, getDestructionTargets(), 1.0));
		this.goalSelector.addGoal(4, new RandomStrollGoal(this, 0.8));
		this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(6, new FloatGoal(this));

		// ✅ Cible uniquement les joueurs non créatifs / non spectateurs
		this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
				entity -> {
					if (entity instanceof Player p) {
						return !p.isCreative() && !p.isSpectator();
					}
					return false;
				}));
		this.targetSelector.addGoal(2, new HurtByTargetGoal(this));
	}

	@Override
	public void tick() {
		super.tick();
		// ☀️ Disparaît en plein jour
		if (!this.level().isClientSide && this.level().isDay() && this.level().canSeeSky(this.blockPosition())) {
			// discard removes the entity without dying, so no death sound or loot occurs.
			this.discard();
		}
	}

	public MobCategory getClassification(boolean forSpawnCount) {
		return MobCategory.MONSTER;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	public double getMyRidingOffset() {
		return -0.35D;
	}

	@Override
	protected net.minecraft.sounds.SoundEvent getHurtSound(net.minecraft.world.damagesource.DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT
				.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway6hurtsound"));
	}

	@Override
	protected net.minecraft.sounds.SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT
				.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway6deathsound"));
	}

	public boolean hurt(net.minecraft.world.damagesource.DamageSource damagesource, float amount) {
		// Explosion, player-explosion and fall damage are rejected before the parent runs, so they
		// deal no damage and trigger no hurt reaction.
		if (damagesource.is(net.minecraft.world.damagesource.DamageTypes.EXPLOSION)
				|| damagesource.is(net.minecraft.world.damagesource.DamageTypes.PLAYER_EXPLOSION)
				|| damagesource.is(net.minecraft.world.damagesource.DamageTypes.FALL))
			return false;
		return super.hurt(damagesource, amount);
	}

	public boolean ignoreExplosion() {
		return true;
	}

	@Override
	public net.minecraft.world.entity.SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty,
			MobSpawnType reason, @Nullable net.minecraft.world.entity.SpawnGroupData livingdata) {
		// The parent finalizeSpawn runs first so equipment set below is not replaced by any
		// default gear it assigns.
		net.minecraft.world.entity.SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);

		// --- Tenue Netherite ---
		this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.NETHERITE_SWORD));

		ItemStack helmet = new ItemStack(Items.NETHERITE_HELMET);
		// getHolderOrThrow throws if the Protection enchantment is absent from the registry, which
		// would abort the spawn; each armour piece gets level 1.
		helmet.enchant(world.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
				.getHolderOrThrow(Enchantments.PROTECTION), 1);
		this.setItemSlot(EquipmentSlot.HEAD, helmet);

		ItemStack chestplate = new ItemStack(Items.NETHERITE_CHESTPLATE);
		chestplate.enchant(world.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
				.getHolderOrThrow(Enchantments.PROTECTION), 1);
		this.setItemSlot(EquipmentSlot.CHEST, chestplate);

		ItemStack leggings = new ItemStack(Items.NETHERITE_LEGGINGS);
		leggings.enchant(world.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
				.getHolderOrThrow(Enchantments.PROTECTION), 1);
		this.setItemSlot(EquipmentSlot.LEGS, leggings);

		ItemStack boots = new ItemStack(Items.NETHERITE_BOOTS);
		boots.enchant(world.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
				.getHolderOrThrow(Enchantments.PROTECTION), 1);
		this.setItemSlot(EquipmentSlot.FEET, boots);

		return retval;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// The AND operation means both the default placement check and this predicate must pass;
		// here the position must pass monster spawn rules, see the sky, and rest on a block tagged
		// VALID_SPAWN.
		event.register(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get(), SpawnPlacementTypes.ON_GROUND,
				net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (checkMobSpawnRules(entityType, world, reason, pos, random)
						&& (world.canSeeSky(pos) && world.getBlockState(pos.below()).is(BlockTags.VALID_SPAWN))),
				RegisterSpawnPlacementsEvent.Operation.AND);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base mob attributes and overrides speed, health, armour, damage, follow
		// range and knockback values.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.35);
		builder = builder.add(Attributes.MAX_HEALTH, 35);
		builder = builder.add(Attributes.ARMOR, 2);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 6);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 4);
		builder = builder.add(Attributes.ATTACK_KNOCKBACK, 20);
		// ✅ Monte les obstacles jusqu’à 0,6 bloc de haut
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6D);
		return builder;
	}

	// --- Liste des blocs cassables ---
	public static List<Block> getDestructionTargets() {
		// Matching uses the translation key, for example block.minecraft.oak_door contains door;
		// iron doors are excluded but iron trapdoors still match trapdoor, and bedrock is excluded
		// from the bed rule.
		List<Block> targets = new ArrayList<>();
		for (Block block : BuiltInRegistries.BLOCK) {
			String id = block.getDescriptionId().toLowerCase();
			// Substring matching also catches blocks such as glass panes, soul torches and ender
			// chests, since their keys contain pane, torch or chest.
			if ((id.contains("door") && !id.contains("iron")) || id.contains("fence") || id.contains("trapdoor")
					|| id.contains("glass") || id.contains("pane") || id.contains("crafting") || id.contains("furnace")
					|| id.contains("anvil") || id.contains("enchant") || (id.contains("bed") && !id.contains("bedrock"))
					|| id.contains("planks") || id.contains("brick") || id.contains("torch")
					|| id.contains("chest") || id.contains("barrel")) {
				targets.add(block);
			}
		}

		// Ajout manuel complet
		targets.add(Blocks.CRAFTING_TABLE);
		targets.add(Blocks.FURNACE);
		targets.add(Blocks.BLAST_FURNACE);
		targets.add(Blocks.SMOKER);
		targets.add(Blocks.ANVIL);
		targets.add(Blocks.CHIPPED_ANVIL);
		targets.add(Blocks.DAMAGED_ANVIL);
		targets.add(Blocks.ENCHANTING_TABLE);
		targets.add(Blocks.TORCH);
		targets.add(Blocks.WALL_TORCH);
		targets.add(Blocks.CHEST);
		targets.add(Blocks.TRAPPED_CHEST);
		targets.add(Blocks.BARREL);
		// Cobblestone and the cobbled deepslate stairs, wall and slab match none of the substrings
		// above, so these manual entries are what make them breakable.
		targets.add(Blocks.COBBLESTONE);
		targets.add(Blocks.MOSSY_COBBLESTONE);
		targets.add(Blocks.OAK_PLANKS);
		targets.add(Blocks.SPRUCE_PLANKS);
		targets.add(Blocks.BIRCH_PLANKS);
		targets.add(Blocks.JUNGLE_PLANKS);
		targets.add(Blocks.ACACIA_PLANKS);
		targets.add(Blocks.DARK_OAK_PLANKS);
		targets.add(Blocks.MANGROVE_PLANKS);
		targets.add(Blocks.CHERRY_PLANKS);
		targets.add(Blocks.CRIMSON_PLANKS);
		targets.add(Blocks.WARPED_PLANKS);
		targets.add(Blocks.WHITE_BED);
		targets.add(Blocks.ORANGE_BED);
		targets.add(Blocks.MAGENTA_BED);
		targets.add(Blocks.LIGHT_BLUE_BED);
		targets.add(Blocks.YELLOW_BED);
		targets.add(Blocks.LIME_BED);
		targets.add(Blocks.PINK_BED);
		targets.add(Blocks.GRAY_BED);
		targets.add(Blocks.LIGHT_GRAY_BED);
		targets.add(Blocks.CYAN_BED);
		targets.add(Blocks.PURPLE_BED);
		targets.add(Blocks.BLUE_BED);
		targets.add(Blocks.BROWN_BED);
		targets.add(Blocks.GREEN_BED);
		targets.add(Blocks.RED_BED);
		targets.add(Blocks.BLACK_BED);
		targets.add(Blocks.OAK_TRAPDOOR);
		targets.add(Blocks.SPRUCE_TRAPDOOR);
		targets.add(Blocks.BIRCH_TRAPDOOR);
		targets.add(Blocks.JUNGLE_TRAPDOOR);
		targets.add(Blocks.ACACIA_TRAPDOOR);
		targets.add(Blocks.DARK_OAK_TRAPDOOR);
		targets.add(Blocks.MANGROVE_TRAPDOOR);
		targets.add(Blocks.CHERRY_TRAPDOOR);
		targets.add(Blocks.CRIMSON_TRAPDOOR);
		targets.add(Blocks.WARPED_TRAPDOOR);
		targets.add(Blocks.IRON_TRAPDOOR);
		targets.add(Blocks.BRICKS);
		targets.add(Blocks.BRICK_STAIRS);
		targets.add(Blocks.BRICK_SLAB);
		targets.add(Blocks.STONE_BRICKS);
		targets.add(Blocks.CRACKED_STONE_BRICKS);
		targets.add(Blocks.MOSSY_STONE_BRICKS);
		targets.add(Blocks.CHISELED_STONE_BRICKS);
		targets.add(Blocks.NETHER_BRICKS);
		targets.add(Blocks.RED_NETHER_BRICKS);
		targets.add(Blocks.POLISHED_BLACKSTONE_BRICKS);
		targets.add(Blocks.END_STONE_BRICKS);
		targets.add(Blocks.DEEPSLATE_BRICKS);
		targets.add(Blocks.CRACKED_DEEPSLATE_BRICKS);
		targets.add(Blocks.COBBLED_DEEPSLATE_STAIRS);
		targets.add(Blocks.COBBLED_DEEPSLATE_WALL);
		targets.add(Blocks.COBBLED_DEEPSLATE_SLAB);
		return targets;
	}

	// --- IA de destruction ---
	static class BreakBlockGoalLvl3 extends Goal {
		/**
		 * Block-breaking goal: it picks a reachable listed block near the mob, walks to it and
		 * destroys it, giving up after about two seconds without moving. No control flags are set,
		 * so the goal selector does not treat it as exclusive with movement or attack goals.
		 */
		private final PathfinderMob mob;
		private final double speedModifier;
		private final List<Block> targets;
		/**
		 * Null means no current target; canContinueToUse and tick both bail out on null.
		 */
		private BlockPos targetPos;
		private int stuckTicks = 0;
		/**
		 * Block position from the previous tick, used to count ticks spent without changing block.
		 */
		private BlockPos lastMobPos;

		public BreakBlockGoalLvl3(PathfinderMob mob, List<Block> targets, double speed) {
			this.mob = mob;
			this.targets = targets;
			this.speedModifier = speed;
		}

		@Override
		public boolean canUse() {
			Level level = mob.level();
			BlockPos mobPos = mob.blockPosition();
			// Scans a 9 by 4 by 9 box, 324 positions from one block below to two above, and takes
			// the first reachable match in iteration order, building a path for each candidate.
			for (BlockPos pos : BlockPos.betweenClosed(mobPos.offset(-4, -1, -4), mobPos.offset(4, 2, 4))) {
				BlockState state = level.getBlockState(pos);
				if (targets.contains(state.getBlock())) {
					// Accuracy 0 asks for a path to the block position itself; positions with no
					// path, or one that stops short of the block, are skipped.
					Path path = mob.getNavigation().createPath(pos, 0);
					if (path != null && path.getDistToTarget() < 1.5F) {
						// betweenClosed reuses a single mutable position, so the target must be
						// copied or it would change as iteration continues.
						targetPos = pos.immutable();
						return true;
					}
				}
			}
			targetPos = null;
			return false;
		}

		@Override
		public void start() {
			stuckTicks = 0;
			lastMobPos = mob.blockPosition();
			if (targetPos != null) {
				// Aims at the block centre horizontally; the x and z offsets of 0.5 put the goal
				// point in the middle of the block column.
				mob.getNavigation().moveTo(targetPos.getX() + 0.5, targetPos.getY(), targetPos.getZ() + 0.5, speedModifier);
			}
		}

		@Override
		public void tick() {
			if (targetPos == null)
				return;
			BlockState state = mob.level().getBlockState(targetPos);
			// Another mob or player may have removed or changed the block since canUse; the goal
			// then ends.
			if (!targets.contains(state.getBlock())) {
				stop();
				return;
			}
			// closerThan compares squared block distance against 2.25, so a face neighbour (1) or
			// edge neighbour (2) counts but a corner neighbour (3) does not.
			if (mob.blockPosition().closerThan(targetPos, 1.5)) {
				// The false argument destroys the block without dropping items.
				mob.level().destroyBlock(targetPos, false);
				stop();
				return;
			}
			// The move order is reissued every tick so the path follows updates to the mob
			// position.
			mob.getNavigation().moveTo(targetPos.getX() + 0.5, targetPos.getY(), targetPos.getZ() + 0.5, speedModifier);
			if (mob.blockPosition().equals(lastMobPos))
				stuckTicks++;
			else
				stuckTicks = 0;
			lastMobPos = mob.blockPosition();
			// The counter grows only while the mob stays in the same block, so 41 consecutive
			// still ticks, about two seconds, abandon the target.
			if (stuckTicks > 40)
				stop();
		}

		@Override
		public boolean canContinueToUse() {
			if (targetPos == null)
				return false;
			BlockState state = mob.level().getBlockState(targetPos);
			if (!targets.contains(state.getBlock()))
				return false;
			// Keeps running while a path is active, or when within squared distance 4 of the block
			// even after navigation ends.
			return mob.getNavigation().isInProgress() || mob.blockPosition().closerThan(targetPos, 2.0);
		}

		@Override
		public void stop() {
			// Clearing the target makes canContinueToUse false, so calling stop from tick also
			// ends the goal on the next selector check.
			targetPos = null;
			stuckTicks = 0;
			mob.getNavigation().stop();
		}
	}
}
