/*
 * Defines an epic-rarity item whose stacks are limited to a single unit.
 */
package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RaiderausFragment5Item extends Item {
	public RaiderausFragment5Item() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC));
	}
}
