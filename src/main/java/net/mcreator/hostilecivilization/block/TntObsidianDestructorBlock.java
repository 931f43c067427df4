package net.mcreator.hostilecivilization.block;

/**
 * Obsidian destructor charge sold by the combat shop: lit by flint and steel or power, it runs the
 * TNTX12 fuse and blasts at TNTX12's power 28 after 80 ticks.
 */
public class TntObsidianDestructorBlock extends ExplosiveChargeBlock {
	public TntObsidianDestructorBlock() {
		super(28);
	}
}
