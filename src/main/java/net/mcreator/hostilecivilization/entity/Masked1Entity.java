package net.mcreator.hostilecivilization.entity;

import javax.annotation.Nullable;

import net.mcreator.hostilecivilization.init.HostileCivilizationModEntities;
import net.mcreator.hostilecivilization.procedures.Masked1EntityDiesProcedure;
import net.mcreator.hostilecivilization.procedures.Masked1OnInitialEntitySpawnProcedure;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Masked raider armed by its spawn procedure (iron armour, a stick) that drops three coins when it
 * dies. Its static helpers hold what the Masked share. Like Masked2 it is named "Masked", never
 * attacks nor is hurt by another Masked, takes no fire, fall or explosion damage, goes for
 * players, villagers, golems and the player's allies, never despawns and spawns on open ground.
 */
public class Masked1Entity extends Monster {
	public Masked1Entity(EntityType<Masked1Entity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setUpMasked(this);
	}

	@Override
	protected void registerGoals() {
		addMaskedGoals(this);
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		return !refuses(damagesource) && super.hurt(damagesource, amount);
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
		Masked1EntityDiesProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource ds) {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "menhurtsound2"));
	}

	@Override
	protected SoundEvent getDeathSound() {
		return BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound5"));
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		Masked1OnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Castaway1Entity.attributes(0.3, 25, 3, 5).add(Attributes.FOLLOW_RANGE, 64);
	}

	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.spawnOnSurface(event, HostileCivilizationModEntities.MASKED_1.get());
	}

	/**
	 * Names a Masked "Masked", the kinship Masked2Entity.MaskedHelper reads, shows the name and keeps
	 * the mob from despawning, as Masked2 does.
	 */
	static void setUpMasked(Monster mob) {
		mob.setCustomName(Component.literal("Masked"));
		mob.setCustomNameVisible(true);
		mob.setPersistenceRequired();
	}

	/**
	 * Masked2's targets, each only when it is not a Masked: players, villagers, golems and the
	 * player's friendly Raideraus and Smasheraus.
	 */
	static void addMaskedGoals(Monster mob) {
		Castaway1Entity.addTroopGoals(mob, true, target -> !Masked2Entity.MaskedHelper.isMasked(target), Player.class, Villager.class, IronGolem.class,
				SnowGolem.class, RaiderausFriendlyEntity.class, SmasherausFriendlyEntity.class, RiaderausStage2FriendlyEntity.class, SmasherausStage2FriendlyEntity.class);
	}

	/**
	 * The damage a Masked refuses, as Masked2 does (it is fire-immune and takes no fall damage too):
	 * any from another Masked, fire, falls and explosions.
	 */
	static boolean refuses(DamageSource source) {
		return source.getEntity() instanceof LivingEntity attacker && Masked2Entity.MaskedHelper.isMasked(attacker) || source.is(DamageTypeTags.IS_FIRE)
				|| source.is(DamageTypeTags.IS_FALL) || source.is(DamageTypes.EXPLOSION) || source.is(DamageTypes.PLAYER_EXPLOSION);
	}
}
