// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.entity;

import java.util.Set;

/** A group of equipment slots an item modifier applies in. */
public enum EquipmentSlotGroup {
	ANY(EquipmentSlot.values()), MAINHAND(EquipmentSlot.MAINHAND), OFFHAND(EquipmentSlot.OFFHAND), HAND(EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND), FEET(EquipmentSlot.FEET),
	LEGS(EquipmentSlot.LEGS), CHEST(EquipmentSlot.CHEST), HEAD(EquipmentSlot.HEAD), ARMOR(EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD), BODY(EquipmentSlot.BODY);

	private final Set<EquipmentSlot> slots;

	EquipmentSlotGroup(EquipmentSlot... slots) {
		this.slots = Set.of(slots);
	}

	public boolean test(EquipmentSlot slot) {
		return slots.contains(slot);
	}

	public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> MAINHAND;
			case OFFHAND -> OFFHAND;
			case FEET -> FEET;
			case LEGS -> LEGS;
			case CHEST -> CHEST;
			case HEAD -> HEAD;
			case BODY -> BODY;
		};
	}
}
