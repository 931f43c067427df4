package net.mcreator.hostilecivilization.block;

import net.mcreator.hostilecivilization.procedures.TNTX50REDSTONEProcedure;
import net.mcreator.hostilecivilization.procedures.TNTX50RIGHTCLICKProcedure;

/**
 * TNTX50 charge: its procedures run the fuse, a power 56 blast 400 ticks after lighting.
 */
public class TNTX50Block extends ExplosiveChargeBlock {
	public TNTX50Block() {
		super(TNTX50RIGHTCLICKProcedure::execute, TNTX50REDSTONEProcedure::execute);
	}
}
