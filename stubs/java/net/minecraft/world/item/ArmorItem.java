// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A piece of armour of a material for one slot; used, it is put on. */
public class ArmorItem extends Item {
	protected final Type type;
	protected final Holder<ArmorMaterial> material;

	public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
		super(properties);
		this.material = material;
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public Holder<ArmorMaterial> getMaterial() {
		return material;
	}

	public EquipmentSlot getEquipmentSlot() {
		return type.getSlot();
	}

	public int getDefense() {
		return material.value().getDefense(type);
	}

	public float getToughness() {
		return material.value().toughness();
	}

	/** Armour, toughness and knockback resistance of the material for this piece's slot. */
	@Override
	public net.minecraft.world.item.component.ItemAttributeModifiers getDefaultAttributeModifiers() {
		var own = components().get(net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS);
		if (own != null)
			return own;
		var group = net.minecraft.world.entity.EquipmentSlotGroup.bySlot(type.getSlot());
		var id = net.minecraft.resources.ResourceLocation.withDefaultNamespace("armor." + type.getName());
		var b = net.minecraft.world.item.component.ItemAttributeModifiers.builder();
		b.add(net.minecraft.world.entity.ai.attributes.Attributes.ARMOR, new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, getDefense(), ADD), group);
		b.add(net.minecraft.world.entity.ai.attributes.Attributes.ARMOR_TOUGHNESS, new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, getToughness(), ADD), group);
		if (material.value().knockbackResistance() > 0)
			b.add(net.minecraft.world.entity.ai.attributes.Attributes.KNOCKBACK_RESISTANCE, new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, material.value().knockbackResistance(), ADD), group);
		return b.build();
	}

	private static final net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation ADD = net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE;

	@Override
	public int getEnchantmentValue() {
		return material.value().enchantmentValue();
	}

	@Override
	public InteractionResultHolder<net.minecraft.world.item.ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		EquipmentSlot slot = getEquipmentSlot();
		// This fails when the slot is taken. Vanilla instead swaps the held piece with the worn
		// one, unless the worn piece has Curse of Binding and the player is not in creative mode.
		if (!player.getItemBySlot(slot).isEmpty())
			return InteractionResultHolder.fail(stack);
		player.setItemSlot(slot, stack.copyAndClear());
		return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
	}

	/** The armour slot kinds with their base durability factor. */
	public enum Type {
		HELMET(EquipmentSlot.HEAD, 11, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, 16, "chestplate"), LEGGINGS(EquipmentSlot.LEGS, 15, "leggings"), BOOTS(EquipmentSlot.FEET, 13, "boots"),
		BODY(EquipmentSlot.BODY, 16, "body");

		private final EquipmentSlot slot;
		private final int unitDurability;
		private final String name;

		Type(EquipmentSlot slot, int unitDurability, String name) {
			this.slot = slot;
			this.unitDurability = unitDurability;
			this.name = name;
		}

		public int getDurability(int factor) {
			return unitDurability * factor;
		}

		public EquipmentSlot getSlot() {
			return slot;
		}

		public String getName() {
			return name;
		}
	}
}
