/*
 * Registers every entity type of the mod through one deferred register, and on the mod event bus
 * fills in what the living types need at startup. Each field asks register() for a holder whose
 * builder is only built when the registry event runs, so no holder has a value before then. After
 * registration, init forwards the spawn-placement event to each mob class's own static init.
 * registerAttributes pairs each living type's holder with the attribute map built from its class's
 * createAttributes. A new living type therefore needs a field here and an attribute entry, plus an
 * init call if it is to spawn naturally.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.entity.AgnarClassAEntity;
import net.mcreator.hostilecivilization.entity.AgnarClassBEntity;
import net.mcreator.hostilecivilization.entity.AgnarClassCEntity;
import net.mcreator.hostilecivilization.entity.AgnarClassDEntity;
import net.mcreator.hostilecivilization.entity.AgnarClassEEntity;
import net.mcreator.hostilecivilization.entity.ArexorEntity;
import net.mcreator.hostilecivilization.entity.AtomicBombEntity;
import net.mcreator.hostilecivilization.entity.BolaProjectileEntity;
import net.mcreator.hostilecivilization.entity.BolaProjectileMobEntity;
import net.mcreator.hostilecivilization.entity.Burrower1Entity;
import net.mcreator.hostilecivilization.entity.Burrower2Entity;
import net.mcreator.hostilecivilization.entity.Burrower3Entity;
import net.mcreator.hostilecivilization.entity.Burrower4Entity;
import net.mcreator.hostilecivilization.entity.Burrower5Entity;
import net.mcreator.hostilecivilization.entity.Burrower6Entity;
import net.mcreator.hostilecivilization.entity.Burrower7Entity;
import net.mcreator.hostilecivilization.entity.CalderaxEntity;
import net.mcreator.hostilecivilization.entity.Castaway10Entity;
import net.mcreator.hostilecivilization.entity.Castaway11Entity;
import net.mcreator.hostilecivilization.entity.Castaway12Entity;
import net.mcreator.hostilecivilization.entity.Castaway1Entity;
import net.mcreator.hostilecivilization.entity.Castaway2Entity;
import net.mcreator.hostilecivilization.entity.Castaway3Entity;
import net.mcreator.hostilecivilization.entity.Castaway4Entity;
import net.mcreator.hostilecivilization.entity.Castaway5Entity;
import net.mcreator.hostilecivilization.entity.Castaway6Entity;
import net.mcreator.hostilecivilization.entity.Castaway7Entity;
import net.mcreator.hostilecivilization.entity.Castaway8Entity;
import net.mcreator.hostilecivilization.entity.Castaway9Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL1Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL2Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model10Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model11Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model12Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model7Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model8Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model9Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3Model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model1Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model7Entity;
import net.mcreator.hostilecivilization.entity.ConstructOverseerEntity;
import net.mcreator.hostilecivilization.entity.ContainerEntity;
import net.mcreator.hostilecivilization.entity.DaxerasEntity;
import net.mcreator.hostilecivilization.entity.DrommerEntity;
import net.mcreator.hostilecivilization.entity.DrommerStage2Entity;
import net.mcreator.hostilecivilization.entity.FlashbangProjectileEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL1AttackEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL1MOBPROJECTILEEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL1ProjectileEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL2AttackEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL2MOBEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL2PROJECTILEEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL3ProjectileEntity;
import net.mcreator.hostilecivilization.entity.GrenadeLVL4ProjectileEntity;
import net.mcreator.hostilecivilization.entity.GunnerausEntity;
import net.mcreator.hostilecivilization.entity.HarkoEntity;
import net.mcreator.hostilecivilization.entity.HarkoStage2Entity;
import net.mcreator.hostilecivilization.entity.KidnappedVillagerEntity;
import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.entity.Masked6Entity;
import net.mcreator.hostilecivilization.entity.Masked7Entity;
import net.mcreator.hostilecivilization.entity.Masked8Entity;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusEntity;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusFriendlyEntity;
import net.mcreator.hostilecivilization.entity.MechaGiganotosaurusVFXEntity;
import net.mcreator.hostilecivilization.entity.MolotovProjectileEntity;
import net.mcreator.hostilecivilization.entity.MutatedVillager1Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager2Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager3Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager4Entity;
import net.mcreator.hostilecivilization.entity.RaiderausEntity;
import net.mcreator.hostilecivilization.entity.RaiderausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.RiaderausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.SlammerEntity;
import net.mcreator.hostilecivilization.entity.SmasherausEntity;
import net.mcreator.hostilecivilization.entity.SmasherausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausSTAGE2Entity;
import net.mcreator.hostilecivilization.entity.SmasherausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.TankPazerk1Entity;
import net.mcreator.hostilecivilization.entity.TankPazerk2Entity;
import net.mcreator.hostilecivilization.entity.TankPazerk2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.VariarchEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's entity types, registered under "hostile_civilization" with the field name in lower case
 * as id (a spawn egg's id is that id plus "_spawn_egg"). Its listeners give every mob its attributes
 * and its natural spawn rule.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class HostileCivilizationModEntities {
	/**
	 * Every holder below comes from this register, keyed by the id given to register(). A repeated
	 * id makes DeferredRegister throw at the register call, so ids must stay unique. The register
	 * must be added to the mod event bus before any holder can resolve.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "hostile_civilization");
	/**
	 * Template for the humanoid mobs: monster category, velocity sent to clients, a client
	 * tracking range of 64 chunks, position updates every 3 ticks, and a 0.6 by 1.8 box, the size
	 * of a player. Most MONSTER entries below copy it exactly and differ only in class and id.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway1Entity>> CASTAWAY_1 = register("castaway_1",
			EntityType.Builder.<Castaway1Entity>of(Castaway1Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Castaways 2 to 8 repeat the template unchanged. Nothing here factors the settings out, so
	 * changing the humanoid size or tracking means editing every such entry by hand.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway2Entity>> CASTAWAY_2 = register("castaway_2",
			EntityType.Builder.<Castaway2Entity>of(Castaway2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway3Entity>> CASTAWAY_3 = register("castaway_3",
			EntityType.Builder.<Castaway3Entity>of(Castaway3Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway4Entity>> CASTAWAY_4 = register("castaway_4",
			EntityType.Builder.<Castaway4Entity>of(Castaway4Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway5Entity>> CASTAWAY_5 = register("castaway_5",
			EntityType.Builder.<Castaway5Entity>of(Castaway5Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway6Entity>> CASTAWAY_6 = register("castaway_6",
			EntityType.Builder.<Castaway6Entity>of(Castaway6Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway7Entity>> CASTAWAY_7 = register("castaway_7",
			EntityType.Builder.<Castaway7Entity>of(Castaway7Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway8Entity>> CASTAWAY_8 = register("castaway_8",
			EntityType.Builder.<Castaway8Entity>of(Castaway8Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The first leader uses exactly the rank-and-file builder, so nothing in its type sets it
	 * apart: not size, category, tracking or update rate. Any difference lives in its class and in
	 * its attribute entry.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CastawayLeaderLVL1Entity>> CASTAWAY_LEADER_LVL_1 = register("castaway_leader_lvl_1",
			EntityType.Builder.<CastawayLeaderLVL1Entity>of(CastawayLeaderLVL1Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Declared after the level-one leader. Field order only sets the order in which registration
	 * runs; the id comes from the string alone, so moving a field changes no saved id.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway9Entity>> CASTAWAY_9 = register("castaway_9",
			EntityType.Builder.<Castaway9Entity>of(Castaway9Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway10Entity>> CASTAWAY_10 = register("castaway_10",
			EntityType.Builder.<Castaway10Entity>of(Castaway10Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway11Entity>> CASTAWAY_11 = register("castaway_11",
			EntityType.Builder.<Castaway11Entity>of(Castaway11Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castaway12Entity>> CASTAWAY_12 = register("castaway_12",
			EntityType.Builder.<Castaway12Entity>of(Castaway12Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Level-two line, on the same humanoid template. Its id is used verbatim by register(), so
	 * anything elsewhere that refers to this type by id must match the string exactly as spelt
	 * here.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2Entity>> CASTAWAYLVL_2 = register("castawaylvl_2",
			EntityType.Builder.<Castawaylvl2Entity>of(Castawaylvl2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model2Entity>> CASTAWAYLVL_2MODEL_2 = register("castawaylvl_2model_2",
			EntityType.Builder.<Castawaylvl2model2Entity>of(Castawaylvl2model2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model3Entity>> CASTAWAYLVL_2MODEL_3 = register("castawaylvl_2model_3",
			EntityType.Builder.<Castawaylvl2model3Entity>of(Castawaylvl2model3Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model4Entity>> CASTAWAYLVL_2MODEL_4 = register("castawaylvl_2model_4",
			EntityType.Builder.<Castawaylvl2model4Entity>of(Castawaylvl2model4Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model5Entity>> CASTAWAYLVL_2MODEL_5 = register("castawaylvl_2model_5",
			EntityType.Builder.<Castawaylvl2model5Entity>of(Castawaylvl2model5Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model6Entity>> CASTAWAYLVL_2MODEL_6 = register("castawaylvl_2model_6",
			EntityType.Builder.<Castawaylvl2model6Entity>of(Castawaylvl2model6Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The level-two leader again copies the humanoid template. As with the first leader, what
	 * makes it a leader comes from its class, not from this builder.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CastawayLeaderLVL2Entity>> CASTAWAY_LEADER_LVL_2 = register("castaway_leader_lvl_2",
			EntityType.Builder.<CastawayLeaderLVL2Entity>of(CastawayLeaderLVL2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Template for thrown projectiles: MISC, a category that natural spawning does not use;
	 * position sent every tick so fast flight stays smooth on clients; and a 0.25 cube, the
	 * vanilla thrown-item size. Every grenade, molotov, flashbang and bola type below uses it
	 * unchanged.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GrenadeLVL1ProjectileEntity>> GRENADE_LVL_1_PROJECTILE = register("grenade_lvl_1_projectile",
			EntityType.Builder.<GrenadeLVL1ProjectileEntity>of(GrenadeLVL1ProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	/**
	 * The level-two player grenade has the same builder as level one, so the two differ only by
	 * class.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GrenadeLVL2PROJECTILEEntity>> GRENADE_LVL_2_PROJECTILE = register("grenade_lvl_2_projectile",
			EntityType.Builder.<GrenadeLVL2PROJECTILEEntity>of(GrenadeLVL2PROJECTILEEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	/**
	 * The attack grenades use the same projectile template. Their builders match the projectile
	 * grenades exactly, so whatever separates them is in their classes.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GrenadeLVL1AttackEntity>> GRENADE_LVL_1_ATTACK = register("grenade_lvl_1_attack",
			EntityType.Builder.<GrenadeLVL1AttackEntity>of(GrenadeLVL1AttackEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<GrenadeLVL2AttackEntity>> GRENADE_LVL_2_ATTACK = register("grenade_lvl_2_attack",
			EntityType.Builder.<GrenadeLVL2AttackEntity>of(GrenadeLVL2AttackEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	/**
	 * Level-two model 7 is declared between grenade fields. Mixing mobs and projectiles in the
	 * list has no effect, because each field registers on its own under its own id.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model7Entity>> CASTAWAYLVL_2MODEL_7 = register("castawaylvl_2model_7",
			EntityType.Builder.<Castawaylvl2model7Entity>of(Castawaylvl2model7Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<GrenadeLVL3ProjectileEntity>> GRENADE_LVL_3_PROJECTILE = register("grenade_lvl_3_projectile",
			EntityType.Builder.<GrenadeLVL3ProjectileEntity>of(GrenadeLVL3ProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	/**
	 * The mob-thrown level-one grenade is a separate type from the player's, with an identical
	 * builder. Its distinct behaviour, if any, comes from its class.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GrenadeLVL1MOBPROJECTILEEntity>> GRENADE_LVL_1_MOBPROJECTILE = register("grenade_lvl_1_mobprojectile",
			EntityType.Builder.<GrenadeLVL1MOBPROJECTILEEntity>of(GrenadeLVL1MOBPROJECTILEEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model8Entity>> CASTAWAYLVL_2MODEL_8 = register("castawaylvl_2model_8",
			EntityType.Builder.<Castawaylvl2model8Entity>of(Castawaylvl2model8Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model9Entity>> CASTAWAYLVL_2MODEL_9 = register("castawaylvl_2model_9",
			EntityType.Builder.<Castawaylvl2model9Entity>of(Castawaylvl2model9Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Brute template: 1.4 wide and 3.0 tall, still a monster with the humanoid tracking and update
	 * settings. Collision and hit detection use this box, so a resize here changes where the mob
	 * fits and can be hit.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SmasherausEntity>> SMASHERAUS = register("smasheraus",
			EntityType.Builder.<SmasherausEntity>of(SmasherausEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.4f, 3.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl3model1Entity>> CASTAWAYLVL_3MODEL_1 = register("castawaylvl_3model_1",
			EntityType.Builder.<Castawaylvl3model1Entity>of(Castawaylvl3model1Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The friendly twin of SMASHERAUS has the same size but the CREATURE category. Any natural
	 * spawns of it therefore count against the creature cap instead of the monster cap.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SmasherausFriendlyEntity>> SMASHERAUS_FRIENDLY = register("smasheraus_friendly",
			EntityType.Builder.<SmasherausFriendlyEntity>of(SmasherausFriendlyEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.4f, 3.0f));
	/**
	 * Stage two enlarges the box to 1.6 by 3.4. The friendly stage two below keeps that size under
	 * CREATURE.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SmasherausSTAGE2Entity>> SMASHERAUS_STAGE_2 = register("smasheraus_stage_2",
			EntityType.Builder.<SmasherausSTAGE2Entity>of(SmasherausSTAGE2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.6f, 3.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<SmasherausStage2FriendlyEntity>> SMASHERAUS_STAGE_2_FRIENDLY = register("smasheraus_stage_2_friendly",
			EntityType.Builder.<SmasherausStage2FriendlyEntity>of(SmasherausStage2FriendlyEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.6f, 3.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl3model2Entity>> CASTAWAYLVL_3MODEL_2 = register("castawaylvl_3model_2",
			EntityType.Builder.<Castawaylvl3model2Entity>of(Castawaylvl3model2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The Agnar classes A to E all use the humanoid template. A is declared among the level-three
	 * castaways and the rest together further down, which leaves their ids unaffected.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<AgnarClassAEntity>> AGNAR_CLASS_A = register("agnar_class_a",
			EntityType.Builder.<AgnarClassAEntity>of(AgnarClassAEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl3model3Entity>> CASTAWAYLVL_3MODEL_3 = register("castawaylvl_3model_3",
			EntityType.Builder.<Castawaylvl3model3Entity>of(Castawaylvl3model3Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl3model4Entity>> CASTAWAYLVL_3MODEL_4 = register("castawaylvl_3model_4",
			EntityType.Builder.<Castawaylvl3model4Entity>of(Castawaylvl3model4Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * A level-two mob grenade, sized and updated like the player grenades, so its flight looks the
	 * same on clients.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GrenadeLVL2MOBEntity>> GRENADE_LVL_2_MOB = register("grenade_lvl_2_mob",
			EntityType.Builder.<GrenadeLVL2MOBEntity>of(GrenadeLVL2MOBEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	/**
	 * The masked mobs all share the humanoid template. Their entries are scattered through the
	 * list but follow the same pattern.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Masked1Entity>> MASKED_1 = register("masked_1",
			EntityType.Builder.<Masked1Entity>of(Masked1Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Masked2Entity>> MASKED_2 = register("masked_2",
			EntityType.Builder.<Masked2Entity>of(Masked2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The molotov is another projectile-template type, updated every tick like the grenades.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MolotovProjectileEntity>> MOLOTOV_PROJECTILE = register("molotov_projectile",
			EntityType.Builder.<MolotovProjectileEntity>of(MolotovProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<Masked3Entity>> MASKED_3 = register("masked_3",
			EntityType.Builder.<Masked3Entity>of(Masked3Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Masked4Entity>> MASKED_4 = register("masked_4",
			EntityType.Builder.<Masked4Entity>of(Masked4Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<AgnarClassBEntity>> AGNAR_CLASS_B = register("agnar_class_b",
			EntityType.Builder.<AgnarClassBEntity>of(AgnarClassBEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<AgnarClassCEntity>> AGNAR_CLASS_C = register("agnar_class_c",
			EntityType.Builder.<AgnarClassCEntity>of(AgnarClassCEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<AgnarClassDEntity>> AGNAR_CLASS_D = register("agnar_class_d",
			EntityType.Builder.<AgnarClassDEntity>of(AgnarClassDEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<AgnarClassEEntity>> AGNAR_CLASS_E = register("agnar_class_e",
			EntityType.Builder.<AgnarClassEEntity>of(AgnarClassEEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The third leader uses the same humanoid template. Its attributes and spawn rule come from
	 * its class through the two listeners.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CastawayLeaderLVL3Entity>> CASTAWAY_LEADER_LVL_3 = register("castaway_leader_lvl_3",
			EntityType.Builder.<CastawayLeaderLVL3Entity>of(CastawayLeaderLVL3Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl3model5Entity>> CASTAWAYLVL_3MODEL_5 = register("castawaylvl_3model_5",
			EntityType.Builder.<Castawaylvl3model5Entity>of(Castawaylvl3model5Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The kidnapped villager is the only player-sized CREATURE here. It is grouped with the
	 * passive categories rather than the monsters around it.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<KidnappedVillagerEntity>> KIDNAPPED_VILLAGER = register("kidnapped_villager",
			EntityType.Builder.<KidnappedVillagerEntity>of(KidnappedVillagerEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The level-four player grenade is the last grenade type, on the shared projectile template.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GrenadeLVL4ProjectileEntity>> GRENADE_LVL_4_PROJECTILE = register("grenade_lvl_4_projectile",
			EntityType.Builder.<GrenadeLVL4ProjectileEntity>of(GrenadeLVL4ProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl3Model6Entity>> CASTAWAYLVL_3_MODEL_6 = register("castawaylvl_3_model_6",
			EntityType.Builder.<Castawaylvl3Model6Entity>of(Castawaylvl3Model6Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl3model7Entity>> CASTAWAYLVL_3MODEL_7 = register("castawaylvl_3model_7",
			EntityType.Builder.<Castawaylvl3model7Entity>of(Castawaylvl3model7Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The atomic bomb is MISC, yet it has a 1.0 by 2.0 box and the 3-tick update interval of mobs
	 * rather than the projectiles' 1. It also gets an attribute map below, which the attribute
	 * event accepts only for living entity types, so its class must be a living entity.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<AtomicBombEntity>> ATOMIC_BOMB = register("atomic_bomb",
			EntityType.Builder.<AtomicBombEntity>of(AtomicBombEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.0f, 2.0f));
	/**
	 * Raideraus shares the 1.4 by 3.0 brute box of Smasheraus as a monster.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RaiderausEntity>> RAIDERAUS = register("raideraus",
			EntityType.Builder.<RaiderausEntity>of(RaiderausEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.4f, 3.0f));
	/**
	 * The friendly Raideraus keeps that size under CREATURE. The friendly stage two that follows
	 * grows to 1.6 by 3.4, the same as the Smasheraus stage two.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RaiderausFriendlyEntity>> RAIDERAUS_FRIENDLY = register("raideraus_friendly",
			EntityType.Builder.<RaiderausFriendlyEntity>of(RaiderausFriendlyEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.4f, 3.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<RiaderausStage2FriendlyEntity>> RIADERAUS_STAGE_2_FRIENDLY = register("riaderaus_stage_2_friendly",
			EntityType.Builder.<RiaderausStage2FriendlyEntity>of(RiaderausStage2FriendlyEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.6f, 3.4f));
	public static final DeferredHolder<EntityType<?>, EntityType<Masked6Entity>> MASKED_6 = register("masked_6",
			EntityType.Builder.<Masked6Entity>of(Masked6Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The flashbang is a projectile-template type with per-tick updates and a 0.25 cube.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<FlashbangProjectileEntity>> FLASHBANG_PROJECTILE = register("flashbang_projectile",
			EntityType.Builder.<FlashbangProjectileEntity>of(FlashbangProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<Masked7Entity>> MASKED_7 = register("masked_7",
			EntityType.Builder.<Masked7Entity>of(Masked7Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Burrowers 1 to 7 all take the humanoid template. They are spread through the list, with ids
	 * burrower_1 to burrower_7.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Burrower1Entity>> BURROWER_1 = register("burrower_1",
			EntityType.Builder.<Burrower1Entity>of(Burrower1Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Burrower2Entity>> BURROWER_2 = register("burrower_2",
			EntityType.Builder.<Burrower2Entity>of(Burrower2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Burrower3Entity>> BURROWER_3 = register("burrower_3",
			EntityType.Builder.<Burrower3Entity>of(Burrower3Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Burrower4Entity>> BURROWER_4 = register("burrower_4",
			EntityType.Builder.<Burrower4Entity>of(Burrower4Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Slammer is 2.0 wide and 4.0 tall, the same box Calderax gets further down.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SlammerEntity>> SLAMMER = register("slammer",
			EntityType.Builder.<SlammerEntity>of(SlammerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(2.0f, 4.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<Masked8Entity>> MASKED_8 = register("masked_8",
			EntityType.Builder.<Masked8Entity>of(Masked8Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Drommer's box is a 1.2 cube, as wide as it is tall. Its stage two later in the list is a 1.6
	 * cube.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<DrommerEntity>> DROMMER = register("drommer",
			EntityType.Builder.<DrommerEntity>of(DrommerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.2f, 1.2f));
	public static final DeferredHolder<EntityType<?>, EntityType<Burrower5Entity>> BURROWER_5 = register("burrower_5",
			EntityType.Builder.<Burrower5Entity>of(Burrower5Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * The player bola is on the projectile template. The mob's bola is a separate type further
	 * down with an identical builder.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<BolaProjectileEntity>> BOLA_PROJECTILE = register("bola_projectile",
			EntityType.Builder.<BolaProjectileEntity>of(BolaProjectileEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	public static final DeferredHolder<EntityType<?>, EntityType<Burrower6Entity>> BURROWER_6 = register("burrower_6",
			EntityType.Builder.<Burrower6Entity>of(Burrower6Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<BolaProjectileMobEntity>> BOLA_PROJECTILE_MOB = register("bola_projectile_mob",
			EntityType.Builder.<BolaProjectileMobEntity>of(BolaProjectileMobEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).sized(0.25f, 0.25f));
	/**
	 * Drommer stage two keeps the monster settings and only grows the cube from 1.2 to 1.6.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<DrommerStage2Entity>> DROMMER_STAGE_2 = register("drommer_stage_2",
			EntityType.Builder.<DrommerStage2Entity>of(DrommerStage2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.6f, 1.6f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model10Entity>> CASTAWAYLVL_2MODEL_10 = register("castawaylvl_2model_10",
			EntityType.Builder.<Castawaylvl2model10Entity>of(Castawaylvl2model10Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Gunneraus shares the 1.4 by 3.0 brute box with Smasheraus and Raideraus.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<GunnerausEntity>> GUNNERAUS = register("gunneraus",
			EntityType.Builder.<GunnerausEntity>of(GunnerausEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.4f, 3.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model11Entity>> CASTAWAYLVL_2MODEL_11 = register("castawaylvl_2model_11",
			EntityType.Builder.<Castawaylvl2model11Entity>of(Castawaylvl2model11Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<Castawaylvl2model12Entity>> CASTAWAYLVL_2MODEL_12 = register("castawaylvl_2model_12",
			EntityType.Builder.<Castawaylvl2model12Entity>of(Castawaylvl2model12Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Variarch is 2.0 wide and 3.0 tall, a monster with the standard tracking and update settings.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<VariarchEntity>> VARIARCH = register("variarch",
			EntityType.Builder.<VariarchEntity>of(VariarchEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(2.0f, 3.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<Burrower7Entity>> BURROWER_7 = register("burrower_7",
			EntityType.Builder.<Burrower7Entity>of(Burrower7Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Harko is a CREATURE with a 0.8 by 1.4 box, wider and shorter than the humanoids. Its stage
	 * two further down grows to 1.0 by 1.8 and stays CREATURE.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<HarkoEntity>> HARKO = register("harko",
			EntityType.Builder.<HarkoEntity>of(HarkoEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.8f, 1.4f));
	/**
	 * Arexor's box is a 2.0 cube.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ArexorEntity>> AREXOR = register("arexor",
			EntityType.Builder.<ArexorEntity>of(ArexorEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(2.0f, 2.0f));
	/**
	 * The tank is 3.0 wide and only 2.5 tall, the only boxes here wider than they are tall apart
	 * from the mecha pair. The second tank and its friendly copy below use the same size.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<TankPazerk1Entity>> TANK_PAZERK_1 = register("tank_pazerk_1",
			EntityType.Builder.<TankPazerk1Entity>of(TankPazerk1Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(3.0f, 2.5f));
	/**
	 * The container is MISC with a 2.0 cube. It still gets both an attribute map and a
	 * spawn-placement call in the listeners, so its class is treated like the mobs.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ContainerEntity>> CONTAINER = register("container",
			EntityType.Builder.<ContainerEntity>of(ContainerEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(2.0f, 2.0f));
	/**
	 * The construct overseer is 2.0 wide and 5.0 tall, the tallest box after the mecha types.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ConstructOverseerEntity>> CONSTRUCT_OVERSEER = register("construct_overseer",
			EntityType.Builder.<ConstructOverseerEntity>of(ConstructOverseerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(2.0f, 5.0f));
	public static final DeferredHolder<EntityType<?>, EntityType<TankPazerk2Entity>> TANK_PAZERK_2 = register("tank_pazerk_2",
			EntityType.Builder.<TankPazerk2Entity>of(TankPazerk2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(3.0f, 2.5f));
	/**
	 * The friendly second tank keeps the 3.0 by 2.5 box and differs from TANK_PAZERK_2 only in
	 * class and the CREATURE category.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<TankPazerk2FriendlyEntity>> TANK_PAZERK_2_FRIENDLY = register("tank_pazerk_2_friendly",
			EntityType.Builder.<TankPazerk2FriendlyEntity>of(TankPazerk2FriendlyEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(3.0f, 2.5f));
	/**
	 * The four mutated villagers share one builder. Their classes differ only in the damage figure
	 * passed to attributes(), and none of them registers a natural spawn.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MutatedVillager1Entity>> MUTATED_VILLAGER_1 = register("mutated_villager_1",
			EntityType.Builder.<MutatedVillager1Entity>of(MutatedVillager1Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<MutatedVillager2Entity>> MUTATED_VILLAGER_2 = register("mutated_villager_2",
			EntityType.Builder.<MutatedVillager2Entity>of(MutatedVillager2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<MutatedVillager3Entity>> MUTATED_VILLAGER_3 = register("mutated_villager_3",
			EntityType.Builder.<MutatedVillager3Entity>of(MutatedVillager3Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<MutatedVillager4Entity>> MUTATED_VILLAGER_4 = register("mutated_villager_4",
			EntityType.Builder.<MutatedVillager4Entity>of(MutatedVillager4Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	/**
	 * Harko stage two is a CREATURE, grown from 0.8 by 1.4 to 1.0 by 1.8.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<HarkoStage2Entity>> HARKO_STAGE_2 = register("harko_stage_2",
			EntityType.Builder.<HarkoStage2Entity>of(HarkoStage2Entity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.0f, 1.8f));
	/**
	 * Calderax is a 2.0 by 4.0 monster on the standard settings.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<CalderaxEntity>> CALDERAX = register("calderax",
			EntityType.Builder.<CalderaxEntity>of(CalderaxEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(2.0f, 4.0f));
	/**
	 * Daxeras has a 1.0 by 2.0 box, the same as the atomic bomb's but as a monster.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<DaxerasEntity>> DAXERAS = register("daxeras",
			EntityType.Builder.<DaxerasEntity>of(DaxerasEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(1.0f, 2.0f));
	/**
	 * The tracking range is doubled to 128, so clients keep this 6 by 7 body, the largest here, in
	 * view from farther off. fireImmune stops fire and lava from damaging it. The friendly copy
	 * below repeats every setting except the category.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MechaGiganotosaurusEntity>> MECHA_GIGANOTOSAURUS = register("mecha_giganotosaurus",
			EntityType.Builder.<MechaGiganotosaurusEntity>of(MechaGiganotosaurusEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).fireImmune().sized(6.0f, 7.0f));
	/**
	 * The friendly mecha differs from the hostile one only in class and the CREATURE category.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MechaGiganotosaurusFriendlyEntity>> MECHA_GIGANOTOSAURUS_FRIENDLY = register("mecha_giganotosaurus_friendly",
			EntityType.Builder.<MechaGiganotosaurusFriendlyEntity>of(MechaGiganotosaurusFriendlyEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).fireImmune().sized(6.0f, 7.0f));
	/**
	 * Effect entity paired with the mecha by name: MISC, a 0.5 cube, per-tick updates like the
	 * projectiles, and the same 128 range and fire immunity. It receives an attribute map but has
	 * no spawn-placement call in init.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MechaGiganotosaurusVFXEntity>> MECHA_GIGANOTOSAURUS_VFX = register("mecha_giganotosaurus_vfx",
			EntityType.Builder.<MechaGiganotosaurusVFXEntity>of(MechaGiganotosaurusVFXEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(1).fireImmune().sized(0.5f, 0.5f));

	/**
	 * Wraps the builder in a supplier, so build() runs during the registry event rather than when
	 * this class loads. The id string is used twice, as the registry path and as the name passed
	 * to build().
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	/**
	 * Calls follow the field declaration order. Each class's static init decides whether and how
	 * its type may spawn naturally. The projectile types and the mecha effect type get no call
	 * here.
	 */
	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		Castaway1Entity.init(event);
		Castaway2Entity.init(event);
		Castaway3Entity.init(event);
		Castaway4Entity.init(event);
		Castaway5Entity.init(event);
		Castaway6Entity.init(event);
		Castaway7Entity.init(event);
		Castaway8Entity.init(event);
		CastawayLeaderLVL1Entity.init(event);
		Castaway9Entity.init(event);
		Castaway10Entity.init(event);
		Castaway11Entity.init(event);
		Castaway12Entity.init(event);
		// The level-two castaways forward the event one by one. Their order here does not matter,
		// because each call concerns only its own type.
		Castawaylvl2Entity.init(event);
		Castawaylvl2model2Entity.init(event);
		Castawaylvl2model3Entity.init(event);
		Castawaylvl2model4Entity.init(event);
		Castawaylvl2model5Entity.init(event);
		Castawaylvl2model6Entity.init(event);
		CastawayLeaderLVL2Entity.init(event);
		Castawaylvl2model7Entity.init(event);
		Castawaylvl2model8Entity.init(event);
		Castawaylvl2model9Entity.init(event);
		// Hostile and friendly Smasheraus types each forward to their own init, so their spawn
		// rules are set independently.
		SmasherausEntity.init(event);
		Castawaylvl3model1Entity.init(event);
		SmasherausFriendlyEntity.init(event);
		SmasherausSTAGE2Entity.init(event);
		SmasherausStage2FriendlyEntity.init(event);
		Castawaylvl3model2Entity.init(event);
		AgnarClassAEntity.init(event);
		Castawaylvl3model3Entity.init(event);
		Castawaylvl3model4Entity.init(event);
		Masked1Entity.init(event);
		Masked2Entity.init(event);
		Masked3Entity.init(event);
		Masked4Entity.init(event);
		AgnarClassBEntity.init(event);
		AgnarClassCEntity.init(event);
		AgnarClassDEntity.init(event);
		AgnarClassEEntity.init(event);
		CastawayLeaderLVL3Entity.init(event);
		Castawaylvl3model5Entity.init(event);
		KidnappedVillagerEntity.init(event);
		Castawaylvl3Model6Entity.init(event);
		Castawaylvl3model7Entity.init(event);
		// The atomic bomb gets a spawn-placement call like the mobs, although its category is
		// MISC.
		AtomicBombEntity.init(event);
		RaiderausEntity.init(event);
		RaiderausFriendlyEntity.init(event);
		RiaderausStage2FriendlyEntity.init(event);
		Masked6Entity.init(event);
		Masked7Entity.init(event);
		Burrower1Entity.init(event);
		Burrower2Entity.init(event);
		Burrower3Entity.init(event);
		Burrower4Entity.init(event);
		SlammerEntity.init(event);
		Masked8Entity.init(event);
		DrommerEntity.init(event);
		Burrower5Entity.init(event);
		Burrower6Entity.init(event);
		DrommerStage2Entity.init(event);
		Castawaylvl2model10Entity.init(event);
		GunnerausEntity.init(event);
		Castawaylvl2model11Entity.init(event);
		Castawaylvl2model12Entity.init(event);
		VariarchEntity.init(event);
		Burrower7Entity.init(event);
		HarkoEntity.init(event);
		ArexorEntity.init(event);
		TankPazerk1Entity.init(event);
		// The container also forwards the event, so its class's init governs any natural placement
		// it has.
		ContainerEntity.init(event);
		ConstructOverseerEntity.init(event);
		TankPazerk2Entity.init(event);
		TankPazerk2FriendlyEntity.init(event);
		// The four mutated villager init methods have empty bodies, so these calls register
		// nothing. A placement added in one of those classes takes effect without a change here.
		MutatedVillager1Entity.init(event);
		MutatedVillager2Entity.init(event);
		MutatedVillager3Entity.init(event);
		MutatedVillager4Entity.init(event);
		HarkoStage2Entity.init(event);
		CalderaxEntity.init(event);
		DaxerasEntity.init(event);
		// Both mecha types forward the event. The effect type is left out, so it only appears when
		// some code adds it.
		MechaGiganotosaurusEntity.init(event);
		MechaGiganotosaurusFriendlyEntity.init(event);
	}

	/**
	 * This event fires after registration, so every get() here resolves. Each entry builds a fresh
	 * attribute map from its class's builder. A living type with no entry here has no default
	 * attributes and cannot be created, so a new mob must be added to this list.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Entries follow field order with the projectile types left out. The event accepts only
		// living entity types, and no grenade, molotov, flashbang or bola type appears here.
		event.put(CASTAWAY_1.get(), Castaway1Entity.createAttributes().build());
		event.put(CASTAWAY_2.get(), Castaway2Entity.createAttributes().build());
		event.put(CASTAWAY_3.get(), Castaway3Entity.createAttributes().build());
		event.put(CASTAWAY_4.get(), Castaway4Entity.createAttributes().build());
		event.put(CASTAWAY_5.get(), Castaway5Entity.createAttributes().build());
		event.put(CASTAWAY_6.get(), Castaway6Entity.createAttributes().build());
		event.put(CASTAWAY_7.get(), Castaway7Entity.createAttributes().build());
		event.put(CASTAWAY_8.get(), Castaway8Entity.createAttributes().build());
		// The leader's map comes from its own createAttributes. Its builder is the same as the
		// castaways', so any leader stats must show up here.
		event.put(CASTAWAY_LEADER_LVL_1.get(), CastawayLeaderLVL1Entity.createAttributes().build());
		event.put(CASTAWAY_9.get(), Castaway9Entity.createAttributes().build());
		event.put(CASTAWAY_10.get(), Castaway10Entity.createAttributes().build());
		event.put(CASTAWAY_11.get(), Castaway11Entity.createAttributes().build());
		event.put(CASTAWAY_12.get(), Castaway12Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2.get(), Castawaylvl2Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_2.get(), Castawaylvl2model2Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_3.get(), Castawaylvl2model3Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_4.get(), Castawaylvl2model4Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_5.get(), Castawaylvl2model5Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_6.get(), Castawaylvl2model6Entity.createAttributes().build());
		event.put(CASTAWAY_LEADER_LVL_2.get(), CastawayLeaderLVL2Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_7.get(), Castawaylvl2model7Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_8.get(), Castawaylvl2model8Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_9.get(), Castawaylvl2model9Entity.createAttributes().build());
		// The hostile and friendly Smasheraus types and their stage twos each build their own map,
		// so their stats can differ even where their boxes match.
		event.put(SMASHERAUS.get(), SmasherausEntity.createAttributes().build());
		event.put(CASTAWAYLVL_3MODEL_1.get(), Castawaylvl3model1Entity.createAttributes().build());
		event.put(SMASHERAUS_FRIENDLY.get(), SmasherausFriendlyEntity.createAttributes().build());
		event.put(SMASHERAUS_STAGE_2.get(), SmasherausSTAGE2Entity.createAttributes().build());
		event.put(SMASHERAUS_STAGE_2_FRIENDLY.get(), SmasherausStage2FriendlyEntity.createAttributes().build());
		event.put(CASTAWAYLVL_3MODEL_2.get(), Castawaylvl3model2Entity.createAttributes().build());
		event.put(AGNAR_CLASS_A.get(), AgnarClassAEntity.createAttributes().build());
		event.put(CASTAWAYLVL_3MODEL_3.get(), Castawaylvl3model3Entity.createAttributes().build());
		event.put(CASTAWAYLVL_3MODEL_4.get(), Castawaylvl3model4Entity.createAttributes().build());
		event.put(MASKED_1.get(), Masked1Entity.createAttributes().build());
		event.put(MASKED_2.get(), Masked2Entity.createAttributes().build());
		event.put(MASKED_3.get(), Masked3Entity.createAttributes().build());
		event.put(MASKED_4.get(), Masked4Entity.createAttributes().build());
		event.put(AGNAR_CLASS_B.get(), AgnarClassBEntity.createAttributes().build());
		event.put(AGNAR_CLASS_C.get(), AgnarClassCEntity.createAttributes().build());
		event.put(AGNAR_CLASS_D.get(), AgnarClassDEntity.createAttributes().build());
		event.put(AGNAR_CLASS_E.get(), AgnarClassEEntity.createAttributes().build());
		event.put(CASTAWAY_LEADER_LVL_3.get(), CastawayLeaderLVL3Entity.createAttributes().build());
		event.put(CASTAWAYLVL_3MODEL_5.get(), Castawaylvl3model5Entity.createAttributes().build());
		event.put(KIDNAPPED_VILLAGER.get(), KidnappedVillagerEntity.createAttributes().build());
		event.put(CASTAWAYLVL_3_MODEL_6.get(), Castawaylvl3Model6Entity.createAttributes().build());
		event.put(CASTAWAYLVL_3MODEL_7.get(), Castawaylvl3model7Entity.createAttributes().build());
		// The atomic bomb's entry compiles only because its type is a living entity type. Dropping
		// this line would leave it with no default attributes.
		event.put(ATOMIC_BOMB.get(), AtomicBombEntity.createAttributes().build());
		event.put(RAIDERAUS.get(), RaiderausEntity.createAttributes().build());
		event.put(RAIDERAUS_FRIENDLY.get(), RaiderausFriendlyEntity.createAttributes().build());
		event.put(RIADERAUS_STAGE_2_FRIENDLY.get(), RiaderausStage2FriendlyEntity.createAttributes().build());
		event.put(MASKED_6.get(), Masked6Entity.createAttributes().build());
		event.put(MASKED_7.get(), Masked7Entity.createAttributes().build());
		event.put(BURROWER_1.get(), Burrower1Entity.createAttributes().build());
		event.put(BURROWER_2.get(), Burrower2Entity.createAttributes().build());
		event.put(BURROWER_3.get(), Burrower3Entity.createAttributes().build());
		event.put(BURROWER_4.get(), Burrower4Entity.createAttributes().build());
		event.put(SLAMMER.get(), SlammerEntity.createAttributes().build());
		event.put(MASKED_8.get(), Masked8Entity.createAttributes().build());
		event.put(DROMMER.get(), DrommerEntity.createAttributes().build());
		event.put(BURROWER_5.get(), Burrower5Entity.createAttributes().build());
		event.put(BURROWER_6.get(), Burrower6Entity.createAttributes().build());
		event.put(DROMMER_STAGE_2.get(), DrommerStage2Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_10.get(), Castawaylvl2model10Entity.createAttributes().build());
		event.put(GUNNERAUS.get(), GunnerausEntity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_11.get(), Castawaylvl2model11Entity.createAttributes().build());
		event.put(CASTAWAYLVL_2MODEL_12.get(), Castawaylvl2model12Entity.createAttributes().build());
		event.put(VARIARCH.get(), VariarchEntity.createAttributes().build());
		event.put(BURROWER_7.get(), Burrower7Entity.createAttributes().build());
		event.put(HARKO.get(), HarkoEntity.createAttributes().build());
		event.put(AREXOR.get(), ArexorEntity.createAttributes().build());
		event.put(TANK_PAZERK_1.get(), TankPazerk1Entity.createAttributes().build());
		// The container is MISC but, like the atomic bomb, needs an attribute map to be created.
		event.put(CONTAINER.get(), ContainerEntity.createAttributes().build());
		event.put(CONSTRUCT_OVERSEER.get(), ConstructOverseerEntity.createAttributes().build());
		event.put(TANK_PAZERK_2.get(), TankPazerk2Entity.createAttributes().build());
		event.put(TANK_PAZERK_2_FRIENDLY.get(), TankPazerk2FriendlyEntity.createAttributes().build());
		// Mutated villagers 1, 2 and 4 build their maps from attributes(50, 20, 0.3).
		event.put(MUTATED_VILLAGER_1.get(), MutatedVillager1Entity.createAttributes().build());
		event.put(MUTATED_VILLAGER_2.get(), MutatedVillager2Entity.createAttributes().build());
		// The third mutated villager builds from attributes(50, 26, 0.3); only the second argument
		// differs from the other three.
		event.put(MUTATED_VILLAGER_3.get(), MutatedVillager3Entity.createAttributes().build());
		event.put(MUTATED_VILLAGER_4.get(), MutatedVillager4Entity.createAttributes().build());
		event.put(HARKO_STAGE_2.get(), HarkoStage2Entity.createAttributes().build());
		event.put(CALDERAX.get(), CalderaxEntity.createAttributes().build());
		event.put(DAXERAS.get(), DaxerasEntity.createAttributes().build());
		// The hostile and friendly mecha each build a separate map from their own classes.
		event.put(MECHA_GIGANOTOSAURUS.get(), MechaGiganotosaurusEntity.createAttributes().build());
		event.put(MECHA_GIGANOTOSAURUS_FRIENDLY.get(), MechaGiganotosaurusFriendlyEntity.createAttributes().build());
		// The effect type is the last entry, so it too must be a living entity type despite being
		// MISC and having no spawn rule.
		event.put(MECHA_GIGANOTOSAURUS_VFX.get(), MechaGiganotosaurusVFXEntity.createAttributes().build());
	}
}
