package net.mcreator.hostilecivilization.block;

import net.mcreator.hostilecivilization.procedures.TNTX12REDSTONEProcedure;
import net.mcreator.hostilecivilization.procedures.TNTX12RIGHTCLICKProcedure;

/**
 * TNTX12 charge: its procedures run the fuse, a power 28 blast 80 ticks after lighting.
 */
public class TNTX12Block extends ExplosiveChargeBlock {
	public TNTX12Block() {
		super(TNTX12RIGHTCLICKProcedure::execute, TNTX12REDSTONEProcedure::execute);
	}
}
