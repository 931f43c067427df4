/*
 * Gives the client the mesh definition for each listed entity model by pairing the model's layer
 * location with the factory that builds its parts. The game keeps these factories and calls them
 * while baking models. A renderer that later asks for a location listed here gets a built part
 * tree, while a location missing here has no definition to bake.
 */
package net.mcreator.hostilecivilization.init;

import net.mcreator.hostilecivilization.client.model.ModelAGNARCLASSA;
import net.mcreator.hostilecivilization.client.model.ModelAGNARCLASSB;
import net.mcreator.hostilecivilization.client.model.ModelAGNARCLASSC;
import net.mcreator.hostilecivilization.client.model.ModelArexor;
import net.mcreator.hostilecivilization.client.model.ModelAtomicBomb;
import net.mcreator.hostilecivilization.client.model.ModelCalderax;
import net.mcreator.hostilecivilization.client.model.ModelContainer;
import net.mcreator.hostilecivilization.client.model.ModelDaxeras;
import net.mcreator.hostilecivilization.client.model.ModelDrommer;
import net.mcreator.hostilecivilization.client.model.ModelFriendlyMechaGiganotosaurusModel;
import net.mcreator.hostilecivilization.client.model.ModelGunneraus;
import net.mcreator.hostilecivilization.client.model.ModelHarko;
import net.mcreator.hostilecivilization.client.model.ModelMaskedMaskModel;
import net.mcreator.hostilecivilization.client.model.ModelMechaGiganotosaurusModel;
import net.mcreator.hostilecivilization.client.model.ModelMutantVillager2;
import net.mcreator.hostilecivilization.client.model.ModelMutatedVillager1;
import net.mcreator.hostilecivilization.client.model.ModelMutatedVillager3;
import net.mcreator.hostilecivilization.client.model.ModelMutatedVillager4;
import net.mcreator.hostilecivilization.client.model.ModelOverseer;
import net.mcreator.hostilecivilization.client.model.ModelRaideraus;
import net.mcreator.hostilecivilization.client.model.ModelSlammer;
import net.mcreator.hostilecivilization.client.model.ModelTANK_PAZERK1;
import net.mcreator.hostilecivilization.client.model.ModelTankPazerk2Model;
import net.mcreator.hostilecivilization.client.model.ModelVariarch;
import net.mcreator.hostilecivilization.client.model.Modelsmasheraus;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this subscriber, and every model class it references, off dedicated servers,
 * where the rendering types it relies on are not present.
 */
@EventBusSubscriber(Dist.CLIENT)
public class HostileCivilizationModModels {
	/**
	 * Runs during client startup. Each call below passes a method reference, so no geometry is
	 * built here; the event only records how to build it later.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The order of these lines does not matter, since each entry is keyed by its own location.
		// Adding a model means adding one line that pairs its LAYER_LOCATION with its
		// createBodyLayer.
		event.registerLayerDefinition(ModelTANK_PAZERK1.LAYER_LOCATION, ModelTANK_PAZERK1::createBodyLayer);
		event.registerLayerDefinition(ModelRaideraus.LAYER_LOCATION, ModelRaideraus::createBodyLayer);
		event.registerLayerDefinition(ModelArexor.LAYER_LOCATION, ModelArexor::createBodyLayer);
		event.registerLayerDefinition(ModelMutantVillager2.LAYER_LOCATION, ModelMutantVillager2::createBodyLayer);
		event.registerLayerDefinition(ModelSlammer.LAYER_LOCATION, ModelSlammer::createBodyLayer);
		event.registerLayerDefinition(ModelVariarch.LAYER_LOCATION, ModelVariarch::createBodyLayer);
		event.registerLayerDefinition(ModelMutatedVillager4.LAYER_LOCATION, ModelMutatedVillager4::createBodyLayer);
		event.registerLayerDefinition(ModelAGNARCLASSC.LAYER_LOCATION, ModelAGNARCLASSC::createBodyLayer);
		event.registerLayerDefinition(ModelCalderax.LAYER_LOCATION, ModelCalderax::createBodyLayer);
		event.registerLayerDefinition(ModelDrommer.LAYER_LOCATION, ModelDrommer::createBodyLayer);
		// Every class here must expose both a static LAYER_LOCATION and a static createBodyLayer,
		// or the line that names it will not compile.
		event.registerLayerDefinition(ModelDaxeras.LAYER_LOCATION, ModelDaxeras::createBodyLayer);
		event.registerLayerDefinition(ModelHarko.LAYER_LOCATION, ModelHarko::createBodyLayer);
		event.registerLayerDefinition(ModelOverseer.LAYER_LOCATION, ModelOverseer::createBodyLayer);
		event.registerLayerDefinition(ModelContainer.LAYER_LOCATION, ModelContainer::createBodyLayer);
		event.registerLayerDefinition(ModelMutatedVillager3.LAYER_LOCATION, ModelMutatedVillager3::createBodyLayer);
		event.registerLayerDefinition(ModelAGNARCLASSB.LAYER_LOCATION, ModelAGNARCLASSB::createBodyLayer);
		event.registerLayerDefinition(Modelsmasheraus.LAYER_LOCATION, Modelsmasheraus::createBodyLayer);
		// ModelTANK_PAZERK1 and ModelTankPazerk2Model keep separate locations and factories, so a
		// renderer picks one or the other by the location it bakes rather than sharing one
		// definition.
		event.registerLayerDefinition(ModelTankPazerk2Model.LAYER_LOCATION, ModelTankPazerk2Model::createBodyLayer);
		event.registerLayerDefinition(ModelAtomicBomb.LAYER_LOCATION, ModelAtomicBomb::createBodyLayer);
		event.registerLayerDefinition(ModelAGNARCLASSA.LAYER_LOCATION, ModelAGNARCLASSA::createBodyLayer);
		event.registerLayerDefinition(ModelMutatedVillager1.LAYER_LOCATION, ModelMutatedVillager1::createBodyLayer);
		event.registerLayerDefinition(ModelMaskedMaskModel.LAYER_LOCATION, ModelMaskedMaskModel::createBodyLayer);
		event.registerLayerDefinition(ModelGunneraus.LAYER_LOCATION, ModelGunneraus::createBodyLayer);
		// ModelMechaGiganotosaurusModel and ModelFriendlyMechaGiganotosaurusModel are also
		// registered apart, each with its own location and factory. A change to one body layer
		// therefore does not reach the other.
		event.registerLayerDefinition(ModelMechaGiganotosaurusModel.LAYER_LOCATION, ModelMechaGiganotosaurusModel::createBodyLayer);
		event.registerLayerDefinition(ModelFriendlyMechaGiganotosaurusModel.LAYER_LOCATION, ModelFriendlyMechaGiganotosaurusModel::createBodyLayer);
	}
}
