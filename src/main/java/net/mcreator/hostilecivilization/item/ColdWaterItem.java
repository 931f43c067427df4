/*
 * Declares an epic-rarity item that stacks only to one, with no behaviour of its own.
 */
package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ColdWaterItem extends Item {

    public ColdWaterItem() {
        super(new Item.Properties()
                .stacksTo(1)
                .rarity(Rarity.EPIC));
    }
}
