package net.mcreator.hostilecivilization.block;

import net.mcreator.hostilecivilization.procedures.TNTX100REDSTONEProcedure;
import net.mcreator.hostilecivilization.procedures.TNTX100RIGHTCLICKProcedure;

/**
 * TNTX100 charge: its procedures run the fuse, a power 101 blast 400 ticks after lighting.
 */
public class TNTX100Block extends ExplosiveChargeBlock {
	public TNTX100Block() {
		super(TNTX100RIGHTCLICKProcedure::execute, TNTX100REDSTONEProcedure::execute);
	}
}
