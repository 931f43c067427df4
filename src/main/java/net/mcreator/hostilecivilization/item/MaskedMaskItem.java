/*
 * Helmet item with its own look: Helmet fixes the slot, material and durability, while
 * ClientHandler, subscribed on the client's mod bus, registers an item extension that hands the
 * renderer a model built from the mask's baked layer. That model is built anew on every
 * getHumanoidArmorModel call and takes its crouch, riding and baby state from the wearer.
 */
package net.mcreator.hostilecivilization.item;

import java.util.List;
import java.util.Map;

import net.mcreator.hostilecivilization.client.model.ModelMaskedMaskModel;
import net.mcreator.hostilecivilization.init.HostileCivilizationModArmorMaterials;
import net.mcreator.hostilecivilization.init.HostileCivilizationModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * The masked's mask, a helmet of the masked_mask material with iron helmet durability. Wearing it
 * is what MaskEffectEventHandler looks for; it is drawn with ModelMaskedMaskModel on the head.
 */
public abstract class MaskedMaskItem extends ArmorItem {
	private MaskedMaskItem(ArmorItem.Type type) {
		// A helmet's base value of 11 times 15 gives 165 uses.
		super(HostileCivilizationModArmorMaterials.MASKED_MASK, type, new Item.Properties().durability(type.getDurability(15)));
	}

	public static class Helmet extends MaskedMaskItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET);
		}
	}

	/**
	 * Client-only, since Minecraft.getInstance and layer baking do not exist on a dedicated
	 * server.
	 */
	@OnlyIn(Dist.CLIENT)
	@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientHandler {
		@SubscribeEvent
		public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
			event.registerItem(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
					// The mask's baked layer stands in for the head; every other part is empty.
					ModelPart empty = new ModelPart(List.of(), Map.of());
					// HumanoidModel's constructor fetches each of these part names from the root,
					// so all seven must be present, empty or not.
					HumanoidModel<?> model = new HumanoidModel<>(new ModelPart(List.of(),
							Map.of("head", Minecraft.getInstance().getEntityModels().bakeLayer(ModelMaskedMaskModel.LAYER_LOCATION), "hat", empty, "body", empty,
									"right_arm", empty, "left_arm", empty, "right_leg", empty, "left_leg", empty)));
					// These flags shift and scale the parts when the model is posed, so the mask
					// follows a sneaking or baby wearer.
					model.crouching = living.isShiftKeyDown();
					model.riding = defaultModel.riding;
					model.young = living.isBaby();
					return model;
				}
			}, HostileCivilizationModItems.MASKED_MASK_HELMET.get());
		}
	}
}
