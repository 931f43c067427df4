// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

/**
 * An item lying in the level. It falls, ages away after 6000 ticks, and once its pickup delay is
 * over a player touching it picks it up (after ItemEntityPickupEvent.Pre).
 */
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int age;
	private int pickupDelay;
	public int lifespan = 6000;
	@Nullable
	private UUID thrower;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		setItem(stack);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
		this(level, x, y, z, stack);
		setDeltaMovement(dx, dy, dz);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack stack) {
		this.item = stack;
	}

	public int getAge() {
		return age;
	}

	public void setPickUpDelay(int ticks) {
		this.pickupDelay = ticks;
	}

	public void setDefaultPickUpDelay() {
		this.pickupDelay = 10;
	}

	public void setNoPickUpDelay() {
		this.pickupDelay = 0;
	}

	public void setNeverPickUp() {
		this.pickupDelay = 32767;
	}

	public boolean hasPickUpDelay() {
		return pickupDelay > 0;
	}

	public void setThrower(Entity entity) {
		this.thrower = entity.getUUID();
	}

	public void setExtendedLifetime() {
		this.age = -6000;
	}

	public void setUnlimitedLifetime() {
		this.age = -32768;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	@Override
	public void tick() {
		if (item.isEmpty()) {
			discard();
			return;
		}
		super.tick();
		if (pickupDelay > 0 && pickupDelay != 32767)
			pickupDelay--;
		if (age != -32768)
			age++;
		if (!level().isClientSide() && age >= lifespan) {
			discard();
			return;
		}
		// In Minecraft the player's own tick starts pickup and nearby item stacks merge; in this
		// stub the item polls players each tick and never merges.
		if (!level().isClientSide() && pickupDelay == 0)
			for (Player p : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1.0, 0.5, 1.0)))
				if (!isRemoved())
					playerTouch(p);
	}

	/** A player touches the item: it is picked up unless the pickup event refuses. */
	public void playerTouch(Player player) {
		if (level().isClientSide() || pickupDelay > 0 || player.isSpectator() || player.isDeadOrDying())
			return;
		ItemEntityPickupEvent.Pre pre = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, this));
		if (pre.canPickup() == TriState.FALSE)
			return;
		ItemStack copy = item.copy();
		int before = item.getCount();
		if (player.getInventory().add(item) || pre.canPickup() == TriState.TRUE) {
			NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Post(player, this, copy));
			if (item.isEmpty())
				discard();
		} else if (item.getCount() != before) {
			NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Post(player, this, copy));
		}
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		// Minecraft also saves health, thrower, owner and NeoForge's lifespan; this stub keeps
		// only age, pickup delay and item, so thrower and lifespan reset on reload.
		tag.putShort("Age", (short) age);
		tag.putShort("PickupDelay", (short) pickupDelay);
		if (!item.isEmpty())
			tag.put("Item", item.save(level().registryAccess()));
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		age = tag.getShort("Age");
		pickupDelay = tag.getShort("PickupDelay");
		item = ItemStack.parseOptional(level().registryAccess(), tag.getCompound("Item"));
	}
}
