/*
 * Pairs the entity types the client has to draw with factories for their renderers, in a single
 * static handler run when the client's renderer-registration event is posted. Each line reads an
 * entity type out of its deferred holder with get() and passes it to the event together with a
 * constructor reference. The renderers are not built here: the game calls these factories later,
 * with a renderer context, when it loads resources. Most types get a renderer class of their own,
 * the thrown-object types share the library's ThrownItemRenderer, and the last type is read from
 * HarpoonEntities rather than HostileCivilizationModEntities.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.client.HarpoonRenderer;
import net.mcreator.hostilecivilization.client.renderer.AgnarClassARenderer;
import net.mcreator.hostilecivilization.client.renderer.AgnarClassBRenderer;
import net.mcreator.hostilecivilization.client.renderer.AgnarClassCRenderer;
import net.mcreator.hostilecivilization.client.renderer.AgnarClassDRenderer;
import net.mcreator.hostilecivilization.client.renderer.AgnarClassERenderer;
import net.mcreator.hostilecivilization.client.renderer.ArexorRenderer;
import net.mcreator.hostilecivilization.client.renderer.AtomicBombRenderer;
import net.mcreator.hostilecivilization.client.renderer.Burrower1Renderer;
import net.mcreator.hostilecivilization.client.renderer.Burrower2Renderer;
import net.mcreator.hostilecivilization.client.renderer.Burrower3Renderer;
import net.mcreator.hostilecivilization.client.renderer.Burrower4Renderer;
import net.mcreator.hostilecivilization.client.renderer.Burrower5Renderer;
import net.mcreator.hostilecivilization.client.renderer.Burrower6Renderer;
import net.mcreator.hostilecivilization.client.renderer.Burrower7Renderer;
import net.mcreator.hostilecivilization.client.renderer.CalderaxRenderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway10Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway11Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway12Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway1Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway2Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway3Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway4Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway5Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway6Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway7Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway8Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castaway9Renderer;
import net.mcreator.hostilecivilization.client.renderer.CastawayLeaderLVL1Renderer;
import net.mcreator.hostilecivilization.client.renderer.CastawayLeaderLVL2Renderer;
import net.mcreator.hostilecivilization.client.renderer.CastawayLeaderLVL3Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model10Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model11Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model12Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model2Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model3Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model4Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model5Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model6Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model7Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model8Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl2model9Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl3Model6Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl3model1Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl3model2Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl3model3Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl3model4Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl3model5Renderer;
import net.mcreator.hostilecivilization.client.renderer.Castawaylvl3model7Renderer;
import net.mcreator.hostilecivilization.client.renderer.ConstructOverseerRenderer;
import net.mcreator.hostilecivilization.client.renderer.ContainerRenderer;
import net.mcreator.hostilecivilization.client.renderer.DaxerasRenderer;
import net.mcreator.hostilecivilization.client.renderer.DrommerRenderer;
import net.mcreator.hostilecivilization.client.renderer.DrommerStage2Renderer;
import net.mcreator.hostilecivilization.client.renderer.GunnerausRenderer;
import net.mcreator.hostilecivilization.client.renderer.HarkoRenderer;
import net.mcreator.hostilecivilization.client.renderer.HarkoStage2Renderer;
import net.mcreator.hostilecivilization.client.renderer.KidnappedVillagerRenderer;
import net.mcreator.hostilecivilization.client.renderer.Masked1Renderer;
import net.mcreator.hostilecivilization.client.renderer.Masked2Renderer;
import net.mcreator.hostilecivilization.client.renderer.Masked3Renderer;
import net.mcreator.hostilecivilization.client.renderer.Masked4Renderer;
import net.mcreator.hostilecivilization.client.renderer.Masked6Renderer;
import net.mcreator.hostilecivilization.client.renderer.Masked7Renderer;
import net.mcreator.hostilecivilization.client.renderer.Masked8Renderer;
import net.mcreator.hostilecivilization.client.renderer.MechaGiganotosaurusFriendlyRenderer;
import net.mcreator.hostilecivilization.client.renderer.MechaGiganotosaurusRenderer;
import net.mcreator.hostilecivilization.client.renderer.MechaGiganotosaurusVFXRenderer;
import net.mcreator.hostilecivilization.client.renderer.MutatedVillager1Renderer;
import net.mcreator.hostilecivilization.client.renderer.MutatedVillager2Renderer;
import net.mcreator.hostilecivilization.client.renderer.MutatedVillager3Renderer;
import net.mcreator.hostilecivilization.client.renderer.MutatedVillager4Renderer;
import net.mcreator.hostilecivilization.client.renderer.RaiderausFriendlyRenderer;
import net.mcreator.hostilecivilization.client.renderer.RaiderausRenderer;
import net.mcreator.hostilecivilization.client.renderer.RiaderausStage2FriendlyRenderer;
import net.mcreator.hostilecivilization.client.renderer.SlammerRenderer;
import net.mcreator.hostilecivilization.client.renderer.SmasherausFriendlyRenderer;
import net.mcreator.hostilecivilization.client.renderer.SmasherausRenderer;
import net.mcreator.hostilecivilization.client.renderer.SmasherausSTAGE2Renderer;
import net.mcreator.hostilecivilization.client.renderer.SmasherausStage2FriendlyRenderer;
import net.mcreator.hostilecivilization.client.renderer.TankPazerk1Renderer;
import net.mcreator.hostilecivilization.client.renderer.TankPazerk2FriendlyRenderer;
import net.mcreator.hostilecivilization.client.renderer.TankPazerk2Renderer;
import net.mcreator.hostilecivilization.client.renderer.VariarchRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class HostileCivilizationModEntityRenderers {
	/**
	 * The method only records one pairing of entity type and factory per call. An entity type that
	 * gets no pairing here has no renderer on the client, and the client then fails when it tries
	 * to draw such an entity.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Castaway1Renderer::new compiles as an EntityRendererProvider only if the constructor
		// takes an EntityRendererProvider.Context, and it runs only when the game builds its
		// renderers. get() needs the entity type to be registered already, which holds because
		// entity types are registered before this event is posted.
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_1.get(), Castaway1Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_2.get(), Castaway2Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_3.get(), Castaway3Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_4.get(), Castaway4Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_5.get(), Castaway5Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_6.get(), Castaway6Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_7.get(), Castaway7Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_8.get(), Castaway8Renderer::new);
		// The leader types are mixed in among the numbered entries instead of being grouped. Their
		// position in this list means nothing; only the pairing of constant and class matters.
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_LEADER_LVL_1.get(), CastawayLeaderLVL1Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_9.get(), Castaway9Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_10.get(), Castaway10Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_11.get(), Castaway11Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_12.get(), Castaway12Renderer::new);
		// CASTAWAYLVL_2 has no model number and uses Castawaylvl2Renderer, while the numbered
		// CASTAWAYLVL_2MODEL_n constants start at 2. Each one is paired with the renderer class
		// whose name carries the same number.
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2.get(), Castawaylvl2Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_2.get(), Castawaylvl2model2Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_3.get(), Castawaylvl2model3Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_4.get(), Castawaylvl2model4Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_5.get(), Castawaylvl2model5Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_6.get(), Castawaylvl2model6Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_LEADER_LVL_2.get(), CastawayLeaderLVL2Renderer::new);
		// ThrownItemRenderer::new compiles only if the entity class behind this type implements
		// ItemSupplier. The library renderer draws whatever item getItem() returns as a flat
		// sprite turned toward the camera, so none of these grenade types needs its own renderer
		// class.
		event.registerEntityRenderer(HostileCivilizationModEntities.GRENADE_LVL_1_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.GRENADE_LVL_2_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.GRENADE_LVL_1_ATTACK.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.GRENADE_LVL_2_ATTACK.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_7.get(), Castawaylvl2model7Renderer::new);
		// These two grenade types also use the shared renderer. What appears on screen is the item
		// each entity supplies rather than a model, so changing that item changes the picture.
		event.registerEntityRenderer(HostileCivilizationModEntities.GRENADE_LVL_3_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.GRENADE_LVL_1_MOBPROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_8.get(), Castawaylvl2model8Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_9.get(), Castawaylvl2model9Renderer::new);
		// SMASHERAUS, its FRIENDLY form, its STAGE_2 form and its STAGE_2 friendly form each get a
		// separate renderer class. Editing one of those classes leaves the other three unchanged.
		event.registerEntityRenderer(HostileCivilizationModEntities.SMASHERAUS.get(), SmasherausRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_1.get(), Castawaylvl3model1Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.SMASHERAUS_FRIENDLY.get(), SmasherausFriendlyRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.SMASHERAUS_STAGE_2.get(), SmasherausSTAGE2Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.SMASHERAUS_STAGE_2_FRIENDLY.get(), SmasherausStage2FriendlyRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_2.get(), Castawaylvl3model2Renderer::new);
		// AGNAR_CLASS_A is registered here and its B to E siblings further down. Each letter has
		// its own renderer class.
		event.registerEntityRenderer(HostileCivilizationModEntities.AGNAR_CLASS_A.get(), AgnarClassARenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_3.get(), Castawaylvl3model3Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_4.get(), Castawaylvl3model4Renderer::new);
		// The provider is called once for each type, so every thrown type gets its own
		// ThrownItemRenderer instance. These types share the renderer class but not an object.
		event.registerEntityRenderer(HostileCivilizationModEntities.GRENADE_LVL_2_MOB.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MASKED_1.get(), Masked1Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MASKED_2.get(), Masked2Renderer::new);
		// MOLOTOV_PROJECTILE uses the same item-sprite renderer as the grenades, so its entity
		// class must also implement ItemSupplier for this line to compile.
		event.registerEntityRenderer(HostileCivilizationModEntities.MOLOTOV_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MASKED_3.get(), Masked3Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MASKED_4.get(), Masked4Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.AGNAR_CLASS_B.get(), AgnarClassBRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.AGNAR_CLASS_C.get(), AgnarClassCRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.AGNAR_CLASS_D.get(), AgnarClassDRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.AGNAR_CLASS_E.get(), AgnarClassERenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAY_LEADER_LVL_3.get(), CastawayLeaderLVL3Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_5.get(), Castawaylvl3model5Renderer::new);
		// KIDNAPPED_VILLAGER has a renderer class of its own, so it is drawn apart from the
		// MUTATED_VILLAGER types registered further down.
		event.registerEntityRenderer(HostileCivilizationModEntities.KIDNAPPED_VILLAGER.get(), KidnappedVillagerRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.GRENADE_LVL_4_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_3_MODEL_6.get(), Castawaylvl3Model6Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_3MODEL_7.get(), Castawaylvl3model7Renderer::new);
		// ATOMIC_BOMB does not use the shared thrown-item renderer like the grenade and molotov
		// types. It gets its own AtomicBombRenderer, so its look depends on that class and not on
		// an item.
		event.registerEntityRenderer(HostileCivilizationModEntities.ATOMIC_BOMB.get(), AtomicBombRenderer::new);
		// RAIDERAUS and RAIDERAUS_FRIENDLY are separate entity types, so each one needs its own
		// line and renderer class here.
		event.registerEntityRenderer(HostileCivilizationModEntities.RAIDERAUS.get(), RaiderausRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.RAIDERAUS_FRIENDLY.get(), RaiderausFriendlyRenderer::new);
		// RIADERAUS_STAGE_2_FRIENDLY uses this spelling in both the constant and the renderer
		// class name, so a search for RAIDERAUS will not match this line.
		event.registerEntityRenderer(HostileCivilizationModEntities.RIADERAUS_STAGE_2_FRIENDLY.get(), RiaderausStage2FriendlyRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MASKED_6.get(), Masked6Renderer::new);
		// FLASHBANG_PROJECTILE is another item-sprite type, and the ItemSupplier requirement
		// applies to its entity class too.
		event.registerEntityRenderer(HostileCivilizationModEntities.FLASHBANG_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MASKED_7.get(), Masked7Renderer::new);
		// BURROWER_1 to BURROWER_4 are registered one after another. BURROWER_5, BURROWER_6 and
		// BURROWER_7 appear further down, each with the renderer class carrying its own number.
		event.registerEntityRenderer(HostileCivilizationModEntities.BURROWER_1.get(), Burrower1Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.BURROWER_2.get(), Burrower2Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.BURROWER_3.get(), Burrower3Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.BURROWER_4.get(), Burrower4Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.SLAMMER.get(), SlammerRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MASKED_8.get(), Masked8Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.DROMMER.get(), DrommerRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.BURROWER_5.get(), Burrower5Renderer::new);
		// BOLA_PROJECTILE and BOLA_PROJECTILE_MOB are two separate entity types that both use
		// ThrownItemRenderer. Each shows the item its own entity supplies.
		event.registerEntityRenderer(HostileCivilizationModEntities.BOLA_PROJECTILE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.BURROWER_6.get(), Burrower6Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.BOLA_PROJECTILE_MOB.get(), ThrownItemRenderer::new);
		// DROMMER_STAGE_2 has a renderer separate from DROMMER, just as HARKO_STAGE_2 has one
		// separate from HARKO further down.
		event.registerEntityRenderer(HostileCivilizationModEntities.DROMMER_STAGE_2.get(), DrommerStage2Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_10.get(), Castawaylvl2model10Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.GUNNERAUS.get(), GunnerausRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_11.get(), Castawaylvl2model11Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CASTAWAYLVL_2MODEL_12.get(), Castawaylvl2model12Renderer::new);
		// VARIARCH, HARKO, AREXOR and the types after them are standalone entries, each paired
		// with one renderer class from the client.renderer package.
		event.registerEntityRenderer(HostileCivilizationModEntities.VARIARCH.get(), VariarchRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.BURROWER_7.get(), Burrower7Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.HARKO.get(), HarkoRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.AREXOR.get(), ArexorRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.TANK_PAZERK_1.get(), TankPazerk1Renderer::new);
		// CONTAINER is an entity type of this mod, as passing it to registerEntityRenderer shows.
		// ContainerRenderer is the mod's own class from client.renderer, not a library class.
		event.registerEntityRenderer(HostileCivilizationModEntities.CONTAINER.get(), ContainerRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CONSTRUCT_OVERSEER.get(), ConstructOverseerRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.TANK_PAZERK_2.get(), TankPazerk2Renderer::new);
		// TANK_PAZERK_2_FRIENDLY has a renderer class separate from TANK_PAZERK_2. TANK_PAZERK_1
		// has no friendly entry in this list.
		event.registerEntityRenderer(HostileCivilizationModEntities.TANK_PAZERK_2_FRIENDLY.get(), TankPazerk2FriendlyRenderer::new);
		// MUTATED_VILLAGER_1 to MUTATED_VILLAGER_4 are each paired with the renderer class
		// carrying the same number.
		event.registerEntityRenderer(HostileCivilizationModEntities.MUTATED_VILLAGER_1.get(), MutatedVillager1Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MUTATED_VILLAGER_2.get(), MutatedVillager2Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MUTATED_VILLAGER_3.get(), MutatedVillager3Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MUTATED_VILLAGER_4.get(), MutatedVillager4Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.HARKO_STAGE_2.get(), HarkoStage2Renderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.CALDERAX.get(), CalderaxRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.DAXERAS.get(), DaxerasRenderer::new);
		// The three MECHA_GIGANOTOSAURUS types are all distinct entity types, so each needs its
		// own line.
		event.registerEntityRenderer(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS.get(), MechaGiganotosaurusRenderer::new);
		event.registerEntityRenderer(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_FRIENDLY.get(), MechaGiganotosaurusFriendlyRenderer::new);
		// MECHA_GIGANOTOSAURUS_VFX is registered like any other entity type, so it needs a
		// renderer as well. Without this line the client would have nothing to draw that entity
		// with.
		event.registerEntityRenderer(HostileCivilizationModEntities.MECHA_GIGANOTOSAURUS_VFX.get(), MechaGiganotosaurusVFXRenderer::new);
		// This type comes from HarpoonEntities, so that holder's register must have been filled
		// before this event for get() to succeed. HarpoonRenderer is imported from the client
		// package, not from client.renderer.
		event.registerEntityRenderer(HarpoonEntities.HARPOON.get(), HarpoonRenderer::new);
	}
}
