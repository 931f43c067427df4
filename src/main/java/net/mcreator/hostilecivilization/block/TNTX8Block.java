package net.mcreator.hostilecivilization.block;

/**
 * TNTX8 charge, between TNTX3 and TNTX12: lit by flint and steel or power, it runs the TNTX12
 * fuse and blasts at power 20 after 80 ticks.
 */
public class TNTX8Block extends ExplosiveChargeBlock {
	public TNTX8Block() {
		super(20);
	}
}
