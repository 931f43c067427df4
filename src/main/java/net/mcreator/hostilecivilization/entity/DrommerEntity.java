package net.mcreator.hostilecivilization.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class DrommerEntity extends Monster {
	// Tracking system for stolen items
	private List<ItemStack> stolenItems = new ArrayList<>();
	private boolean isEscaping = false;
	private int escapeTimer = 0;
	private Vec3 escapeDirection = null;
	private int stealCooldown = 0; // Cooldown before stealing again
	private Vec3 deathPos = null; // Last death position
	private Player stolenFrom = null; // Which player we stole from
	private UUID stolenFromUUID = null; // Saved id of the player we stole from

	public DrommerEntity(EntityType<DrommerEntity> type, Level world) {
		super(type, world);
		xpReward = 10; // XP yang diberikan saat membunuh Drommer
		setNoAi(false);
		setPersistenceRequired();
		// Flying movement, paired with the flying navigation created below.
		this.moveControl = new FlyingMoveControl(this, 20, true);
		this.refreshDimensions();
	}

	protected PathNavigation createNavigation(Level world) {
		return new FlyingPathNavigation(this, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();

		// Custom goals for robot thief behavior
		this.goalSelector.addGoal(1, new StealItemsGoal(this));
		this.goalSelector.addGoal(2, new EscapeWithItemsGoal(this));
		this.goalSelector.addGoal(3, new ImprovedFlyingGoal(this));
		this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));

		// Target selection goals
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// Never despawns because of distance, in line with setPersistenceRequired in the
		// constructor.
		return false;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:robothurtsound"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:robotdeathsound"));
	}

	@Override
	public boolean causeFallDamage(float l, float d, DamageSource source) {
		return false;
	}

	@Override
	public EntityDimensions getDefaultDimensions(Pose pose) {
		// The hitbox is three times the base size in every pose.
		return super.getDefaultDimensions(pose).scale(3f);
	}

	@Override
	protected void checkFallDamage(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	@Override
	public void setNoGravity(boolean ignored) {
		// Whatever value is passed, gravity stays off. aiStep also reapplies this every tick.
		super.setNoGravity(true);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		this.setNoGravity(true);

		// Update cooldown
		if (stealCooldown > 0) {
			stealCooldown--;
		}

		// Update escaping behavior
		if (isEscaping) {
			escapeTimer++;
			// The escape ends after 400 ticks. EscapeWithItemsGoal already stops at 400, and this
			// resets the flags one tick later.
			if (escapeTimer > 400) { // 20 seconds (20 ticks per second)
				isEscaping = false;
				escapeTimer = 0;
				escapeDirection = null;
			}
		}

		// Pick up nearby stealable items lying on the ground
		if (!this.level().isClientSide) {
			// Every server tick, any stealable item within 4.5 blocks of the enlarged hitbox is
			// taken, whoever dropped it.
			List<ItemEntity> nearbyItems = this.level().getEntitiesOfClass(ItemEntity.class,
					this.getBoundingBox().inflate(4.5), item -> item.isAlive() && !item.getItem().isEmpty());

			for (ItemEntity itemEntity : nearbyItems) {
				if (isStealableItem(itemEntity.getItem())) {
					stolenItems.add(itemEntity.getItem().copy());
					itemEntity.discard();
					this.level().playSound(null, this.blockPosition(), SoundEvents.ITEM_PICKUP, this.getSoundSource(),
							0.5f, 1.5f);
				}
			}
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		ListTag itemsList = new ListTag();

		for (ItemStack stack : stolenItems) {
			// Empty stacks are not written. Reading also skips empties, so the list only ever
			// holds non-empty stacks.
			if (!stack.isEmpty()) {
				itemsList.add(stack.save(this.registryAccess()));
			}
		}

		tag.put("StolenItems", itemsList);
		tag.putBoolean("IsEscaping", isEscaping);
		tag.putInt("EscapeTimer", escapeTimer);

		// Save player UUID instead of object
		if (stolenFrom != null) {
			tag.putUUID("StolenFromUUID", stolenFrom.getUUID());
		} else if (stolenFromUUID != null) {
			tag.putUUID("StolenFromUUID", stolenFromUUID);
		}
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		stolenItems.clear();

		if (tag.contains("StolenItems")) {
			// Type 10 is the compound tag, which each saved stack is written as.
			ListTag itemsList = tag.getList("StolenItems", 10);

			for (int i = 0; i < itemsList.size(); i++) {
				CompoundTag itemTag = itemsList.getCompound(i);
				ItemStack stack = ItemStack.parse(this.registryAccess(), itemTag).orElse(ItemStack.EMPTY);

				if (!stack.isEmpty()) {
					stolenItems.add(stack);
				}
			}
		}

		isEscaping = tag.getBoolean("IsEscaping");
		escapeTimer = tag.getInt("EscapeTimer");

		if (tag.hasUUID("StolenFromUUID")) {
			stolenFromUUID = tag.getUUID("StolenFromUUID");
		}
	}

	@Override
	protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
		super.dropCustomDeathLoot(level, source, recentlyHit);
	}

	// On death, stolen items go back to the player or are dropped at the death position
	@Override
	public void die(DamageSource source) {
		// Store death position
		this.deathPos = this.position();

		// Only the server hands items back. The list is copied and emptied first, so once they are
		// returned or dropped the mob no longer holds them.
		if (!this.level().isClientSide && !stolenItems.isEmpty()) {
			// Make a copy of the stolen items list before emptying it
			List<ItemStack> itemsToDrop = new ArrayList<>(stolenItems);
			stolenItems.clear(); // Empty the list after storing a copy

			// Let's try to automatically return items to player inventory
			Player returnTarget = null;

			if (stolenFrom == null && stolenFromUUID != null) {
				stolenFrom = this.level().getPlayerByUUID(stolenFromUUID);
			}

			// Check for stolenFrom reference first
			if (stolenFrom != null && stolenFrom.isAlive()) {
				returnTarget = stolenFrom;
			} else {
				// Check if the killer or direct attacker is a player
				if (source.getEntity() instanceof Player p) {
					returnTarget = p;
				} else if (source.getDirectEntity() instanceof Player p) {
					returnTarget = p;
				}
			}

			// If we found a player, try to return items to their inventory
			if (returnTarget != null) {
				for (ItemStack stack : itemsToDrop) {
					if (!stack.isEmpty()) {
						if (!returnTarget.getInventory().add(stack.copy())) {
							// If inventory is full, drop the item at player feet
							returnTarget.drop(stack.copy(), false);
						}
					}
				}
			} else {
				// If no valid player to return to, drop at death location as fallback
				for (ItemStack stack : itemsToDrop) {
					if (!stack.isEmpty()) {
						// This uses the position stored at the start of die(). If no player can be
						// chosen, the items land where the mob died.
						ItemEntity itemEntity = new ItemEntity(this.level(), deathPos.x, deathPos.y, deathPos.z,
								stack.copy());
						itemEntity.setDefaultPickUpDelay();
						this.level().addFreshEntity(itemEntity);
					}
				}
			}

			stolenFrom = null;
			stolenFromUUID = null;
		}

		super.die(source);
	}

	private boolean isStealableItem(ItemStack stack) {
		// Matches tiered items, shields, or any item whose name text contains one of these words.
		return stack.getItem() instanceof TieredItem || stack.getItem() instanceof ShieldItem
				|| stack.getItem().toString().contains("sword") || stack.getItem().toString().contains("axe")
				|| stack.getItem().toString().contains("pickaxe") || stack.getItem().toString().contains("shovel")
				|| stack.getItem().toString().contains("hoe");
	}

	static class StealItemsGoal extends Goal {
		private final DrommerEntity mob;
		private Player targetPlayer;
		private int stealTimer = 0;

		public StealItemsGoal(DrommerEntity mob) {
			this.mob = mob;
			this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			// No new target while fleeing or during the 300-tick cooldown set after a successful
			// theft.
			if (mob.isEscaping || mob.stealCooldown > 0)
				return false;

			Player player = mob.level().getNearestPlayer(mob, 32.0);
			if (player == null || player.isCreative() || player.isSpectator())
				return false;

			// Check if player has any stealable items
			if (hasStealableItems(player)) {
				this.targetPlayer = player;
				return true;
			}

			return false;
		}

		@Override
		public boolean canContinueToUse() {
			// The steal is abandoned if the player dies, moves beyond 40 blocks, or 100 ticks
			// pass. A target is only picked within 32 blocks.
			return targetPlayer != null && targetPlayer.isAlive() && mob.distanceTo(targetPlayer) < 40.0
					&& !mob.isEscaping && stealTimer < 100;
		}

		@Override
		public void start() {
			stealTimer = 0;
		}

		@Override
		public void stop() {
			targetPlayer = null;
		}

		@Override
		public void tick() {
			stealTimer++;

			// Move toward player
			double distance = mob.distanceTo(targetPlayer);
			if (distance > 7.0) {
				// Fly toward player
				mob.getMoveControl().setWantedPosition(targetPlayer.getX(), targetPlayer.getY() + 1.5,
						targetPlayer.getZ(), 2.0);
			} else {
				// Close enough to steal, circle around player briefly
				double angle = mob.tickCount * 0.1; // For variation in holding position
				// The mob orbits the player at radius 4.5, two blocks above. At 0.1 radian per
				// tick, one lap takes about 63 ticks.
				double offsetX = Math.cos(angle) * 4.5;
				double offsetZ = Math.sin(angle) * 4.5;

				mob.getMoveControl().setWantedPosition(targetPlayer.getX() + offsetX, targetPlayer.getY() + 2.0,
						targetPlayer.getZ() + offsetZ, 1.7);

				// Try to steal multiple items at once when close
				if (distance < 7.0 && stealTimer > 20 && stealTimer % 10 == 0) {
					stealMultipleItems();
				}
			}
		}

		private boolean hasStealableItems(Player player) {
			Inventory inventory = player.getInventory();

			for (int i = 0; i < inventory.getContainerSize(); i++) {
				ItemStack stack = inventory.getItem(i);
				if (!stack.isEmpty() && mob.isStealableItem(stack)) {
					return true;
				}
			}

			return false;
		}

		private void stealMultipleItems() {
			if (targetPlayer == null)
				return;

			Inventory inventory = targetPlayer.getInventory();
			List<Integer> validSlots = new ArrayList<>();

			// Find all stealable items
			for (int i = 0; i < inventory.getContainerSize(); i++) {
				ItemStack stack = inventory.getItem(i);
				if (!stack.isEmpty() && mob.isStealableItem(stack)) {
					validSlots.add(i);
				}
			}

			// Steal several random items if available
			if (!validSlots.isEmpty()) {
				// The cap is 5 + 0..2, so 5 to 7 items. With 3 valid slots, all 3 are taken.
				int itemsToSteal = Math.min(validSlots.size(), 5 + mob.random.nextInt(3)); // Steal up to 5-7 items
				int stolenCount = 0;

				// Try to steal items
				while (stolenCount < itemsToSteal && !validSlots.isEmpty()) {
					// Pick a random valid slot
					int randomIndex = mob.random.nextInt(validSlots.size());
					int slot = validSlots.get(randomIndex);
					validSlots.remove(randomIndex); // Remove so we don't steal from the same slot twice

					ItemStack stolenStack = inventory.getItem(slot);
					if (!stolenStack.isEmpty()) {
						mob.stolenItems.add(stolenStack.copy());
						inventory.setItem(slot, ItemStack.EMPTY);
						stolenCount++;
					}
				}

				if (stolenCount > 0) {
					mob.stolenFrom = targetPlayer; // Remember which player we stole from
					mob.level().playSound(null, mob.blockPosition(), SoundEvents.ITEM_PICKUP, mob.getSoundSource(),
							1.0f, 0.5f);
					mob.level().playSound(null, mob.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, mob.getSoundSource(),
							1.0f, 1.2f);

					// Start escaping
					mob.isEscaping = true;
					mob.escapeTimer = 0;
					mob.stealCooldown = 300; // 15 seconds cooldown before stealing again

					// Get direction away from player
					Vec3 awayDirection = mob.position().subtract(targetPlayer.position()).normalize();
					// Add upward component to make it fly up
					mob.escapeDirection = new Vec3(awayDirection.x, 0.8, awayDirection.z).normalize();
				}
			}
		}
	}

	// Goal for flying away with stolen items
	static class EscapeWithItemsGoal extends Goal {
		private final DrommerEntity mob;

		public EscapeWithItemsGoal(DrommerEntity mob) {
			this.mob = mob;
			this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			return mob.isEscaping && mob.escapeDirection != null;
		}

		@Override
		public boolean canContinueToUse() {
			return mob.isEscaping && mob.escapeTimer < 400;
		}

		@Override
		public void tick() {
			// Fly in the escape direction
			Vec3 escapePos = mob.position().add(mob.escapeDirection.scale(3.5));

			// Climb upward, capped at Y 300
			escapePos = new Vec3(escapePos.x, Math.min(mob.getY() + 1.0, 300), escapePos.z);

			mob.getMoveControl().setWantedPosition(escapePos.x, escapePos.y, escapePos.z, 2.5);
			mob.getLookControl().setLookAt(escapePos.x, escapePos.y, escapePos.z, 30.0f, 30.0f);
		}
	}

	// Improved flying behavior for more natural movement
	static class ImprovedFlyingGoal extends Goal {
		private final DrommerEntity mob;
		private Vec3 targetPos;
		private int changeDirectionTimer = 0;

		public ImprovedFlyingGoal(DrommerEntity mob) {
			this.mob = mob;
			this.setFlags(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			// Wandering runs only when the mob is not fleeing and has no target. Without a
			// continue override, the same test decides whether it keeps running.
			return !mob.isEscaping && mob.getTarget() == null;
		}

		@Override
		public void tick() {
			changeDirectionTimer++;

			// Pick new target position every 4 seconds or when close to current target
			if (changeDirectionTimer > 80 || (targetPos != null && mob.position().distanceTo(targetPos) < 2.0)) {
				selectNewTarget();
				changeDirectionTimer = 0;
			}

			// Move toward the target
			if (targetPos != null) {
				// Add bobbing motion
				double waveY = Math.sin(mob.tickCount * 0.08) * 0.4;
				mob.getMoveControl().setWantedPosition(targetPos.x, targetPos.y + waveY, targetPos.z, 1.4);
			}
		}

		private void selectNewTarget() {
			double range = 15.0;
			// The new point lies within ±15 blocks horizontally and ±4 vertically. It is then kept
			// 10 blocks inside the world's build limits.
			double x = mob.getX() + (mob.random.nextDouble() - 0.5) * range * 2;
			double y = mob.getY() + (mob.random.nextDouble() - 0.5) * 8.0; // More vertical variation
			double z = mob.getZ() + (mob.random.nextDouble() - 0.5) * range * 2;

			// Keep y within reasonable bounds but allow more vertical movement
			y = Math.max(y, mob.level().getMinBuildHeight() + 10);
			y = Math.min(y, mob.level().getMaxBuildHeight() - 10);

			targetPos = new Vec3(x, y, z);
		}
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.7);
		builder = builder.add(Attributes.MAX_HEALTH, 25.0);
		builder = builder.add(Attributes.ARMOR, 2.0);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64.0);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		builder = builder.add(Attributes.FLYING_SPEED, 1.0);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.7);
		return builder;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// The placement predicate always returns false and is combined with AND, so the placement
		// check never passes and this mob does not spawn naturally.
		event.register(HostileCivilizationModEntities.DROMMER.get(),
				SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> false, RegisterSpawnPlacementsEvent.Operation.AND);
	}
}
