// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * A player: inventory (36 slots, armour, offhand), abilities, item cooldowns, experience levels,
 * the open menu. The messages sent to the player are kept so they can be read back.
 */
public abstract class Player extends LivingEntity {
	/** The part of a player's persistent data that NeoForge carries over a respawn. */
	public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
	private final String name;
	private final Inventory inventory = new Inventory(this);
	protected final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	public int experienceLevel;
	public int totalExperience;
	public float experienceProgress;
	private final List<Component> receivedMessages = new ArrayList<>();
	protected int containerCounter;

	public Player(Level level, BlockPos pos, float yRot, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
		this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
		this.containerMenu = inventoryMenu;
		moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.LUCK)
				.add(Attributes.BLOCK_INTERACTION_RANGE).add(Attributes.ENTITY_INTERACTION_RANGE);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	/** True in creative mode. */
	public boolean hasInfiniteMaterials() {
		return abilities.instabuild;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public String getGameProfileName() {
		return name;
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	@Override
	public String getScoreboardName() {
		return name;
	}

	public abstract boolean isCreative();

	@Override
	public abstract boolean isSpectator();

	// equipment lives in the inventory

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.offhand.get(0);
			case FEET, LEGS, CHEST, HEAD -> inventory.armor.get(slot.getIndex());
			default -> ItemStack.EMPTY;
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		ItemStack old = getItemBySlot(slot);
		switch (slot) {
			case MAINHAND -> inventory.items.set(inventory.selected, stack);
			case OFFHAND -> inventory.offhand.set(0, stack);
			case FEET, LEGS, CHEST, HEAD -> inventory.armor.set(slot.getIndex(), stack);
			default -> {
			}
		}
		if (old != stack) {
			applyItemModifiers(slot, old, false);
			applyItemModifiers(slot, stack, true);
		}
		if (!ItemStack.matches(old, stack))
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent(this, slot, old, stack));
	}

	public boolean addItem(ItemStack stack) {
		return inventory.add(stack);
	}

	// messages

	@Override
	public void sendSystemMessage(Component message) {
		receivedMessages.add(message);
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		// The actionBar flag is ignored here, and the message joins the same log as chat; in the
		// game a true flag shows the message above the hotbar instead of in chat.
		receivedMessages.add(message);
	}

	/** Every message sent to this player, oldest first (the stand-in's chat log). */
	public List<Component> getReceivedMessages() {
		return receivedMessages;
	}

	// experience

	public void giveExperienceLevels(int levels) {
		experienceLevel = Math.max(0, experienceLevel + levels);
		if (experienceLevel == 0) {
			experienceProgress = 0;
			totalExperience = 0;
		}
	}

	public void giveExperiencePoints(int points) {
		totalExperience += points;
		experienceProgress += (float) points / getXpNeededForNextLevel();
		while (experienceProgress >= 1.0F) {
			experienceProgress = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
			experienceLevel++;
			experienceProgress /= getXpNeededForNextLevel();
		}
	}

	public int getXpNeededForNextLevel() {
		return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
	}

	// menus

	/** Opens a menu made by the provider; the server side of a menu opening. */
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		if (provider == null)
			return OptionalInt.empty();
		// This stub opens the menu in Player itself. In the game, Player.openMenu returns empty,
		// and ServerPlayer opens the menu and sends the open-screen packet.
		if (containerMenu != inventoryMenu)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
		if (menu == null)
			return OptionalInt.empty();
		this.containerMenu = menu;
		return OptionalInt.of(containerCounter);
	}

	public void closeContainer() {
		doCloseContainer();
	}

	protected void doCloseContainer() {
		if (containerMenu != inventoryMenu) {
			AbstractContainerMenu closing = containerMenu;
			closing.removed(this);
			this.containerMenu = inventoryMenu;
			NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerContainerEvent.Close(this, closing));
		}
	}

	public boolean hasContainerOpen() {
		return containerMenu != inventoryMenu;
	}

	// dropping

	@Nullable
	public ItemEntity drop(ItemStack stack, boolean includeThrower) {
		return drop(stack, false, includeThrower);
	}

	@Nullable
	public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrower) {
		if (stack.isEmpty())
			return null;
		// The item entity gets no motion, and dropAround is ignored. In the game the item is
		// thrown along the look direction, or scattered at random when dropAround is true.
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		item.setPickUpDelay(40);
		if (includeThrower)
			item.setThrower(this);
		if (!level().isClientSide())
			level().addFreshEntity(item);
		return item;
	}

	// ticking

	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		cooldowns.tick();
		inventory.tick();
		if (!level().isClientSide() && containerMenu != null && !containerMenu.stillValid(this)) {
			closeContainer();
		}
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	@Override
	protected void tickDeath() {
		// a dead player stays until it respawns
		deathTime++;
	}

	@Override
	protected void dropEquipment() {
		if (!level().getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_KEEPINVENTORY))
			inventory.dropAll();
	}

	@Override
	public boolean isAlliedTo(Entity other) {
		// This is always false, with no team check; in the game, players on the same team count as
		// allied.
		return false;
	}

	@Override
	public boolean canBeSeenAsEnemy() {
		return !abilities.invulnerable && super.canBeSeenAsEnemy();
	}

	@Override
	public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) {
		if (abilities.invulnerable && !source.is(net.minecraft.tags.DamageTypeTags.BYPASSES_INVULNERABILITY))
			return false;
		return super.hurt(source, amount);
	}

	public void attack(Entity target) {
		// Only the base attribute damage is dealt here, with no attack-strength cooldown, critical
		// hit, sweep, knockback or enchantment bonus as in the game.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		if (net.neoforged.neoforge.common.CommonHooks.onPlayerAttackTarget(this, target))
			target.hurt(damageSources().playerAttack(this), damage);
	}

	public boolean mayBuild() {
		return abilities.mayBuild;
	}

	public Vec3 getDeltaMovementLerped(float partialTick) {
		// The partialTick is ignored; in the game this interpolates between last tick's motion and
		// the current one.
		return getDeltaMovement();
	}

	/**
	 * A right click on an entity: posts PlayerInteractEvent.EntityInteract (cancelled: its result),
	 * then the entity's interact, then the held item's interactLivingEntity.
	 */
	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		if (isSpectator())
			return InteractionResult.PASS;
		var event = NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, target));
		if (event.isCanceled())
			return event.getCancellationResult();
		ItemStack stack = getItemInHand(hand);
		InteractionResult r = target.interact(this, hand);
		if (r.consumesAction())
			return r;
		if (!stack.isEmpty() && target instanceof LivingEntity living) {
			r = stack.interactLivingEntity(this, living, hand);
			if (stack.isEmpty())
				setItemInHand(hand, ItemStack.EMPTY);
			if (r.consumesAction())
				return r;
		}
		return InteractionResult.PASS;
	}

	public boolean isSecondaryUseActive() {
		return isShiftKeyDown();
	}

	// sleeping

	@Nullable
	private BlockPos sleepingPos;

	public void startSleeping(BlockPos pos) {
		this.sleepingPos = pos;
		setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
	}

	@Override
	public boolean isSleeping() {
		return sleepingPos != null;
	}

	@Override
	public java.util.Optional<BlockPos> getSleepingPos() {
		return java.util.Optional.ofNullable(sleepingPos);
	}

	@Override
	public void stopSleeping() {
		this.sleepingPos = null;
	}

	/** Wakes the player: posts PlayerWakeUpEvent, then stops sleeping. */
	public void stopSleepInBed(boolean wakeImmediately, boolean updateLevel) {
		NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent(this, wakeImmediately, updateLevel));
		stopSleeping();
	}

	/** Why a player cannot sleep. */
	public enum BedSleepingProblem {
		NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		// Only the level is saved; the game also stores inventory, experience progress and total,
		// abilities and more.
		tag.putInt("XpLevel", experienceLevel);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		experienceLevel = tag.getInt("XpLevel");
	}
}
