/*
 * Declares a plain epic-rarity item with default stacking and no behaviour of its own.
 */
package net.mcreator.hostilecivilization.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CoinItem extends Item {

    public CoinItem() {
        super(new Item.Properties().rarity(Rarity.EPIC));
    }
}
