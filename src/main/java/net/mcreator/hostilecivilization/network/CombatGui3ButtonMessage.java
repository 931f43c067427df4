/*
 * Routes combat shop page 3 presses on the server. Buttons 0 and 1 move to pages 2 and 4 at the
 * packet's position, and buttons 2 to 5 each call a separate BuyProcedure with the player's level
 * and the player. No trade runs here directly; what is charged or given is decided inside those
 * procedures.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.BuyProcedure75Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure76Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure77Procedure;
import net.mcreator.hostilecivilization.procedures.BuyProcedure80Procedure;
import net.mcreator.hostilecivilization.world.inventory.CombatGui2Menu;
import net.mcreator.hostilecivilization.world.inventory.CombatGui4Menu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The buttons of CombatGui3Screen, combat shop page 3: machete, trade block, radar, bola.
 */
public record CombatGui3ButtonMessage(int buttonID, int x, int y, int z) implements ButtonMessages.Payload {
	/**
	 * The id is hostile_civilization:combat_gui_3_buttons, since ButtonMessages.type adds the
	 * namespace and the suffix.
	 */
	public static final Type<CombatGui3ButtonMessage> TYPE = ButtonMessages.type("combat_gui_3");
	public static final StreamCodec<FriendlyByteBuf, CombatGui3ButtonMessage> STREAM_CODEC = ButtonMessages.codec(CombatGui3ButtonMessage::new);

	@Override
	public Type<CombatGui3ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(CombatGui3ButtonMessage message, IPayloadContext context) {
		ButtonMessages.handle(message, context, CombatGui3ButtonMessage::handleButtonAction);
	}

	/**
	 * buttonID alone picks the branch, and x, y, z matter only to the two page buttons.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (entity.level().isClientSide())
			return;
		switch (buttonID) {
			case 0 -> ButtonMessages.open(entity, x, y, z, CombatGui2Menu::new);
			case 1 -> ButtonMessages.open(entity, x, y, z, CombatGui4Menu::new);
			case 2 -> BuyProcedure75Procedure.execute(entity.level(), entity);
			case 3 -> BuyProcedure76Procedure.execute(entity.level(), entity);
			case 4 -> BuyProcedure77Procedure.execute(entity.level(), entity);
			// Button 5 uses BuyProcedure80Procedure, so the numbers in these procedure names do
			// not follow button order.
			case 5 -> BuyProcedure80Procedure.execute(entity.level(), entity);
		}
	}
}
