package net.mcreator.hostilecivilization.block;

import net.mcreator.hostilecivilization.procedures.TNTX20REDSTONEProcedure;
import net.mcreator.hostilecivilization.procedures.TNTX20RIGHTCLICKProcedure;

/**
 * TNTX20 charge: its procedures run the fuse, a power 36 blast 80 ticks after lighting.
 */
public class TNTX20Block extends ExplosiveChargeBlock {
	public TNTX20Block() {
		super(TNTX20RIGHTCLICKProcedure::execute, TNTX20REDSTONEProcedure::execute);
	}
}
