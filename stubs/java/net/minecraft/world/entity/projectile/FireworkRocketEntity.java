// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.Level;

/** A firework rocket: rises for its flight time, then bursts; bursts hurt living entities within 5 blocks. */
public class FireworkRocketEntity extends Projectile implements ItemSupplier {
	private ItemStack stack = ItemStack.EMPTY;
	private int life, lifetime;

	public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) {
		super(type, level);
	}

	public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.FIREWORK_ROCKET, level);
		setPos(x, y, z);
		this.stack = stack.copy();
		Fireworks fw = stack.get(DataComponents.FIREWORKS);
		this.lifetime = 10 * (1 + (fw == null ? 0 : fw.flightDuration())) + random.nextInt(6) + random.nextInt(7);
		setDeltaMovement(random.triangle(0.0, 0.002297), 0.05, random.triangle(0.0, 0.002297));
	}

	@Override
	public ItemStack getItem() {
		return stack.isEmpty() ? new ItemStack(Items.FIREWORK_ROCKET) : stack;
	}

	@Override
	public void tick() {
		baseTick();
		setDeltaMovement(getDeltaMovement().multiply(1.15, 1.0, 1.15).add(0.0, 0.04, 0.0));
		noPhysics = true;
		// With noPhysics set, the rocket passes through blocks and entities here. The game's
		// rocket collides and explodes early when it hits one.
		move(MoverType.SELF, getDeltaMovement());
		noPhysics = false;
		if (++life > lifetime && !level().isClientSide())
			explode();
	}

	private void explode() {
		Fireworks fw = stack.get(DataComponents.FIREWORKS);
		int bursts = fw == null ? 0 : fw.explosions().size();
		if (bursts > 0) {
			float damage = 5.0F + bursts * 2;
			// There is no line-of-sight check; in the game an entity shielded by a block takes no
			// burst damage.
			for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(5.0), LivingEntity::isAlive))
				if (distanceToSqr(e) <= 25.0)
					e.hurt(damageSources().fireworks(this, getOwner()), damage * (float) Math.sqrt((5.0 - distanceTo(e)) / 5.0));
		}
		discard();
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("Life", life);
		tag.putInt("LifeTime", lifetime);
		if (!stack.isEmpty())
			tag.put("FireworksItem", stack.save(registryAccess()));
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		life = tag.getInt("Life");
		lifetime = tag.getInt("LifeTime");
		if (tag.contains("FireworksItem"))
			stack = ItemStack.parseOptional(registryAccess(), tag.getCompound("FireworksItem"));
	}
}
