// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

/** A living entity with AI: goal and target selectors, a target, navigation and controls. */
public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector;
	public final GoalSelector targetSelector;
	protected LookControl lookControl;
	protected MoveControl moveControl;
	protected JumpControl jumpControl;
	protected PathNavigation navigation;
	private final Sensing sensing;
	protected int xpReward;
	@Nullable
	private LivingEntity target;
	private boolean persistenceRequired, noAi, aggressive, canPickUpLoot;
	private final float[] handDropChances = {0.085F, 0.085F};
	private final float[] armorDropChances = {0.085F, 0.085F, 0.085F, 0.085F};
	private final java.util.Map<PathType, Float> pathfindingMalus = new java.util.EnumMap<>(PathType.class);
	@Nullable
	private MobSpawnType spawnType;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.goalSelector = new GoalSelector();
		this.targetSelector = new GoalSelector();
		this.lookControl = new LookControl(this);
		this.moveControl = new MoveControl(this);
		this.jumpControl = new JumpControl(this);
		this.navigation = createNavigation(level);
		this.sensing = new Sensing(this);
		if (!level.isClientSide())
			registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public MoveControl getMoveControl() {
		return moveControl;
	}

	public JumpControl getJumpControl() {
		return jumpControl;
	}

	public Sensing getSensing() {
		return sensing;
	}

	@Nullable
	public LivingEntity getTarget() {
		return target;
	}

	/** Sets the attack target after LivingChangeTargetEvent, which may change or cancel it. */
	public void setTarget(@Nullable LivingEntity target) {
		LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET));
		if (!event.isCanceled())
			this.target = event.getNewAboutToBeSetTarget();
	}

	public boolean isAggressive() {
		return aggressive;
	}

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}

	public boolean isNoAi() {
		return noAi;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	public void setPersistenceRequired() {
		this.persistenceRequired = true;
	}

	public boolean isPersistenceRequired() {
		return persistenceRequired;
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return true;
	}

	public boolean requiresCustomPersistence() {
		return isPassenger();
	}

	public boolean canPickUpLoot() {
		return canPickUpLoot;
	}

	public void setCanPickUpLoot(boolean canPickUpLoot) {
		this.canPickUpLoot = canPickUpLoot;
	}

	public void setDropChance(EquipmentSlot slot, float chance) {
		if (slot.getType() == EquipmentSlot.Type.HAND)
			handDropChances[slot.getIndex()] = chance;
		else if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR)
			armorDropChances[slot.getIndex()] = chance;
	}

	public float getEquipmentDropChance(EquipmentSlot slot) {
		return slot.getType() == EquipmentSlot.Type.HAND ? handDropChances[slot.getIndex()] : slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR ? armorDropChances[slot.getIndex()] : 0;
	}

	public float getPathfindingMalus(PathType type) {
		return pathfindingMalus.getOrDefault(type, type.getMalus());
	}

	public void setPathfindingMalus(PathType type, float malus) {
		pathfindingMalus.put(type, malus);
	}

	@Nullable
	public MobSpawnType getSpawnType() {
		return spawnType;
	}

	/** Prepares a new mob; subclasses equip it and run their spawn procedures here. */
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data) {
		this.spawnType = reason;
		return data;
	}

	public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
		BlockPos below = pos.below();
		return reason == MobSpawnType.SPAWNER || level.getBlockState(below).isValidSpawn(level, below, type);
	}

	public boolean checkSpawnRules(LevelAccessor level, MobSpawnType reason) {
		return true;
	}

	/** A player's right click on this mob. */
	public final InteractionResult interact(Player player, InteractionHand hand) {
		if (!isAlive())
			return InteractionResult.PASS;
		// This stub passes straight to mobInteract; Minecraft first handles leads and name tags,
		// and those can end the interaction before mobInteract runs.
		InteractionResult result = mobInteract(player, hand);
		return result;
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	/** A melee hit with the attack damage attribute. */
	public boolean doHurtTarget(Entity target) {
		// This stub deals only the attack damage attribute. Minecraft also adds enchantment
		// damage, knocks the target back by the attack knockback attribute and runs post-attack
		// enchantment effects.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		DamageSource source = damageSources().mobAttack(this);
		boolean hit = target.hurt(source, damage);
		if (hit)
			setLastHurtMob(target);
		return hit;
	}

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		return getAttackBoundingBox().intersects(target.getBoundingBox());
	}

	protected net.minecraft.world.phys.AABB getAttackBoundingBox() {
		return getBoundingBox().inflate(0.8, 0, 0.8);
	}

	public int getMaxHeadXRot() {
		return 40;
	}

	public int getMaxHeadYRot() {
		return 75;
	}

	public int getHeadRotSpeed() {
		return 10;
	}

	protected void customServerAiStep() {
	}

	@Nullable
	protected net.minecraft.sounds.SoundEvent getAmbientSound() {
		return null;
	}

	/** Called when the mob picks up an item entity. */
	protected void onItemPickup(net.minecraft.world.entity.item.ItemEntity item) {
	}

	public boolean canBeLeashed() {
		return false;
	}

	public void playAmbientSound() {
	}

	@Override
	protected void serverAiStep() {
		if (noAi)
			return;
		sensing.tick();
		// This stub tests tick parity alone, so every mob runs full goal selection on the same
		// ticks. Minecraft adds the entity id to the tick count, so different mobs select goals on
		// alternating ticks.
		if (tickCount % 2 != 0 && tickCount > 1) {
			targetSelector.tickRunningGoals(false);
			goalSelector.tickRunningGoals(false);
		} else {
			targetSelector.tick();
			goalSelector.tick();
		}
		navigation.tick();
		customServerAiStep();
		moveControl.tick();
		lookControl.tick();
		jumpControl.tick();
	}

	@Override
	protected int getExperienceReward(ServerLevel level, @Nullable Entity killer) {
		return xpReward;
	}

	@Override
	protected void dropEquipment() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack stack = getItemBySlot(slot);
			float chance = getEquipmentDropChance(slot);
			if (!stack.isEmpty() && (chance >= 1 || random.nextFloat() < chance)) {
				spawnAtLocation(stack);
				setItemSlot(slot, ItemStack.EMPTY);
			}
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("PersistenceRequired", persistenceRequired);
		tag.putBoolean("NoAI", noAi);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		persistenceRequired = tag.getBoolean("PersistenceRequired");
		noAi = tag.getBoolean("NoAI");
	}
}
