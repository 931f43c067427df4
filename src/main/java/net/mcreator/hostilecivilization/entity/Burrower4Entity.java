/*
 * Defines a hostile mob that fights with a bow and sets its targets on fire, falls back to melee,
 * and never fights others of its kind. The private isBurrower check is the shared filter. Every
 * attack and target goal calls it in canUse or canAttack, hurt calls it to ignore damage from kin,
 * and the custom arrow calls it on impact. registerGoals sets up the bow, melee, wandering and
 * target goals. performRangedAttack, which the bow goal calls, builds and aims each arrow. The
 * static createAttributes and init methods provide the stats and the spawn placement rule for the
 * type.
 */
package net.mcreator.hostilecivilization.entity;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class Burrower4Entity extends Monster implements RangedAttackMob {
	public Burrower4Entity(EntityType<Burrower4Entity> type, Level world) {
		super(type, world);
		// No experience drops on death, and setPersistenceRequired together with the
		// removeWhenFarAway override below keeps the mob from despawning.
		xpReward = 0;
		setNoAi(false);
		setPersistenceRequired();
		// The mob starts with a bow in the main hand, which the bow goal needs before it will run,
		// a stone pickaxe in the off hand and leather armour.
		setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
		setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.STONE_PICKAXE));
		setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.LEATHER_CHESTPLATE));
		setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.LEATHER_LEGGINGS));
		setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.LEATHER_BOOTS));
	}

	// An entity counts as a burrower if its type id or custom name contains "burrower".
	private boolean isBurrower(LivingEntity entity) {
		// A null value means there is no target or attacker, so it is treated as not kin and
		// callers go on to their normal checks.
		if (entity == null) {
			return false;
		}

		// The registry key is a namespace:path string, so a match in either part counts, and key
		// paths are lowercase by format, so this check needs no case folding.
		String entityTypeName = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();
		if (entityTypeName.contains("burrower")) {
			return true;
		}

		if (entity instanceof Burrower4Entity) {
			return true;
		}

		// Custom names are lowercased first, so a mob named "Old BURROWER" is also treated as kin.
		if (entity.hasCustomName() && entity.getCustomName() != null) {
			String name = entity.getCustomName().getString().toLowerCase();
			if (name.contains("burrower")) {
				return true;
			}
		}

		return false;
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// The bow attack moves at speed factor 1.25, shoots once every 40 ticks and works within a
		// 10-block radius. Refusing kin here keeps it from ever aiming at them.
		this.goalSelector.addGoal(1, new RangedBowAttackGoal<Burrower4Entity>(this, 1.25, 40, 10.0f) {
			@Override
			public boolean canUse() {
				LivingEntity target = Burrower4Entity.this.getTarget();
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canUse();
			}
		});
		// Melee sits at priority 2, so it can only start when the higher-priority bow goal is not
		// holding control, for example when there is no bow in the main hand.
		this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2, false) {
			// Squared reach is the mob's own width squared plus the target's width, unsquared. For
			// two mobs 0.6 wide that gives 0.36 + 0.6 = 0.96, a reach of about 0.98 blocks.
			protected double getAttackReachSqr(LivingEntity entity) {
				return (double) (this.mob.getBbWidth() * this.mob.getBbWidth() + entity.getBbWidth());
			}

			@Override
			public boolean canUse() {
				LivingEntity target = this.mob.getTarget();
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canUse();
			}
		});
		this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1));
		// Retaliation skips kin, so an accidental hit from another burrower never starts
		// infighting, and hurt below also drops that damage.
		this.targetSelector.addGoal(4, new HurtByTargetGoal(this) {
			@Override
			public boolean canUse() {
				LivingEntity target = this.mob.getLastHurtByMob();
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canUse();
			}
		});
		// Target goals 5 to 13 need neither line of sight nor a reachable path. Each one filters
		// out kin, so a villager or golem whose custom name contains "burrower" is also passed
		// over.
		this.targetSelector.addGoal(5, new NearestAttackableTargetGoal<>(this, Player.class, false, false) {
			@Override
			protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canAttack(target, conditions);
			}
		});
		this.targetSelector.addGoal(6, new NearestAttackableTargetGoal<>(this, Villager.class, false, false) {
			@Override
			protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canAttack(target, conditions);
			}
		});
		this.targetSelector.addGoal(7, new NearestAttackableTargetGoal<>(this, IronGolem.class, false, false) {
			@Override
			protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canAttack(target, conditions);
			}
		});
		this.targetSelector.addGoal(8, new NearestAttackableTargetGoal<>(this, AbstractGolem.class, false, false) {
			@Override
			protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canAttack(target, conditions);
			}
		});
		this.targetSelector.addGoal(9, new NearestAttackableTargetGoal<>(this, SnowGolem.class, false, false) {
			@Override
			protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canAttack(target, conditions);
			}
		});
		this.targetSelector.addGoal(10, new NearestAttackableTargetGoal<>(this, SmasherausEntity.class, false, false) {
			@Override
			protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canAttack(target, conditions);
			}
		});
		this.targetSelector.addGoal(11, new NearestAttackableTargetGoal<>(this, SmasherausFriendlyEntity.class, false, false) {
			@Override
			protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canAttack(target, conditions);
			}
		});
		this.targetSelector.addGoal(12, new NearestAttackableTargetGoal<>(this, SmasherausSTAGE2Entity.class, false, false) {
			@Override
			protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canAttack(target, conditions);
			}
		});
		this.targetSelector.addGoal(13, new NearestAttackableTargetGoal<>(this, SmasherausStage2FriendlyEntity.class, false, false) {
			@Override
			protected boolean canAttack(LivingEntity target, TargetingConditions conditions) {
				if (Burrower4Entity.this.isBurrower(target)) {
					return false;
				}
				return super.canAttack(target, conditions);
			}
		});
		// Floating and idle looking have the lowest priorities, so the combat and wandering goals
		// win whenever they conflict with them.
		this.goalSelector.addGoal(14, new FloatGoal(this));
		this.goalSelector.addGoal(15, new RandomLookAroundGoal(this));
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	public double getPassengersRidingOffset() {
		return -0.35D;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		// The sound is looked up by id on every call, and the registry result is cast straight to
		// SoundEvent.
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:burrowerhurt1"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return (SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("hostile_civilization:burrowerdeaths1"));
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Damage credited to a burrower is refused outright: the method returns false and no
		// health is lost.
		if (damagesource.getEntity() != null && damagesource.getEntity() instanceof LivingEntity) {
			LivingEntity attacker = (LivingEntity) damagesource.getEntity();
			if (isBurrower(attacker)) {
				return false;
			}
		}
		// A second check goes through the arrow's owner, so an arrow shot by kin is ignored even
		// when getEntity gives no living attacker.
		if (damagesource.getDirectEntity() instanceof AbstractArrow) {
			AbstractArrow arrow = (AbstractArrow) damagesource.getDirectEntity();
			if (arrow.getOwner() instanceof LivingEntity) {
				LivingEntity shooter = (LivingEntity) arrow.getOwner();
				if (isBurrower(shooter)) {
					return false;
				}
			}
		}

		return super.hurt(damagesource, amount);
	}

	@Override
	public void performRangedAttack(LivingEntity target, float distanceFactor) {
		// If the target is kin, the shot ends before any arrow is created.
		if (isBurrower(target)) {
			return;
		}

		Arrow entityarrow = new Arrow(this.level(), this, new ItemStack(Items.ARROW), null) {
			@Override
			public void setRemainingFireTicks(int ticks) {}

			@Override
			protected void onHitEntity(EntityHitResult result) {
				if (result.getEntity() instanceof LivingEntity) {
					LivingEntity hit = (LivingEntity) result.getEntity();
					if (Burrower4Entity.this.isBurrower(hit)) {
						this.discard();
						return;
					}
					hit.setRemainingFireTicks(100);
				}
				super.onHitEntity(result);
			}
		};

		double dx = target.getX() - this.getX();
		// The arrow aims at one third of the target's height, measured from the arrow's own spawn
		// height.
		double dy = target.getY(0.3333333333333333D) - entityarrow.getY();
		double dz = target.getZ() - this.getZ();
		double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
		// Horizontal distance adds lift for the arc, so a target 10 blocks away raises dy by 2.0.
		// Inaccuracy is 14 minus four times the difficulty id: 14 on peaceful, 10 on easy, 6 on
		// normal and 2 on hard. Arrow speed is 1.6.
		entityarrow.shoot(dx, dy + horizontalDistance * 0.2F, dz, 1.6F, (float) (14 - this.level().getDifficulty().getId() * 4));
		// Pitch is 1 divided by a random value from 0.8 to 1.2, so it falls between about 0.83 and
		// 1.25.
		this.playSound((SoundEvent) BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.shoot")), 1.0F,
		 1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
		this.level().addFreshEntity(entityarrow);
	}

	@Override
	public net.minecraft.world.item.ItemStack getUseItem() {
		// The main-hand item, the bow, is reported as the item in use.
		return this.getMainHandItem();
	}

	public UseAnim getUseAnimation() {
		return UseAnim.BOW;
	}

	public int getUseDuration() {
		return 72000;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Base stats are 25 health, 4 melee damage and no armour. A follow range of 32 limits how
		// far away targets are tracked.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 25);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 4);
		builder = builder.add(Attributes.FOLLOW_RANGE, 32);
		builder = builder.add(Attributes.STEP_HEIGHT, 0.6);
		return builder;
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		// The placement predicate returns false for every position. Combined with the other checks
		// by AND, it makes the whole placement test fail, so this type never passes a natural
		// spawn placement check.
		event.register(HostileCivilizationModEntities.BURROWER_4.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
		 (entityType, world, reason, pos, random) -> false, RegisterSpawnPlacementsEvent.Operation.AND);
	}
}
