package net.mcreator.hostilecivilization.block;

import net.mcreator.hostilecivilization.procedures.TNTX3OnBlockRightClickedProcedure;

/**
 * Smallest TNTX charge. It has no redstone procedure, so power lights it with the TNTX12 fuse at
 * the power its right-click procedure gives (10 after 80 ticks), as the bed attack that powers it
 * expects.
 */
public class TNTX3Block extends ExplosiveChargeBlock {
	public TNTX3Block() {
		super(TNTX3OnBlockRightClickedProcedure::execute, (world, x, y, z) -> fuse(world, x, y, z, 10));
	}
}
