/*
 * Carries a player's chest-game request from client to server and runs it on the server's main
 * thread. Each packet holds an action plus two integers. The handler reads betAmount only for
 * START_GAME and chestNumber only for CHOOSE_CHEST, and ignores the other. The handler maps each
 * action to one call on the game procedure class. For CHECK_LEGENDARY it then passes the computed
 * flag to that class so it can be sent back to the same player.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.procedures.ChestsOfSecretsGameRightclickedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Pakiet z klienta do serwera
public record ChestsGamePacket(Action action, int betAmount, int chestNumber) implements CustomPacketPayload {

    public static final Type<ChestsGamePacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("hostilecivilization", "chests_game"));
    
    /**
     * composite pairs each sub-codec with its getter and rebuilds the record through its canonical
     * constructor, so this order fixes the wire layout: enum, then bet, then chest.
     */
    public static final StreamCodec<FriendlyByteBuf, ChestsGamePacket> STREAM_CODEC = StreamCodec.composite(
        StreamCodec.of((buf, action) -> buf.writeEnum(action), buf -> buf.readEnum(Action.class)),
        ChestsGamePacket::action,
        StreamCodec.of((buf, value) -> buf.writeInt(value), FriendlyByteBuf::readInt),
        ChestsGamePacket::betAmount,
        StreamCodec.of((buf, value) -> buf.writeInt(value), FriendlyByteBuf::readInt),
        ChestsGamePacket::chestNumber,
        ChestsGamePacket::new
    );

    /**
     * writeEnum sends the ordinal, so reordering or inserting constants changes which action each
     * number means on the wire.
     */
    public enum Action {
        START_GAME,
        CHOOSE_CHEST,
        CLOSE_GAME,
        CHECK_LEGENDARY
    }

    @Override
    public Type<ChestsGamePacket> type() {
        return TYPE;
    }

    public static void handle(final ChestsGamePacket packet, final IPayloadContext context) {
        // Queued onto the main thread so the procedure calls run alongside normal game logic
        // instead of on the network thread.
        context.enqueueWork(() -> {
            // A null player ends handling silently, with no reply sent.
            ServerPlayer player = (ServerPlayer) context.player();
            if (player == null) return;
            
            // Any exception from a procedure is printed and swallowed here, so a failing request
            // produces no reply rather than propagating out of the queued task.
            try {
                switch (packet.action) {
                    case START_GAME -> {
                        // Rozpocznij grę ze zmienną stawką
                        ChestsOfSecretsGameRightclickedProcedure.startGameWithBet(player, packet.betAmount);
                    }
                    case CHOOSE_CHEST -> {
                        // Gracz wybrał skrzynię
                        ChestsOfSecretsGameRightclickedProcedure.playerChooseChest(player, packet.chestNumber);
                    }
                    case CLOSE_GAME -> {
                        // Zamknij grę
                        ChestsOfSecretsGameRightclickedProcedure.closeGame(player.getUUID());
                    }
                    case CHECK_LEGENDARY -> {
                        // Sprawdź czy gracz ma legendarne zakłady
                        boolean hasLegendary = ChestsOfSecretsGameRightclickedProcedure.hasLegendaryBets(player);
                        // Wyślij odpowiedź do klienta
                        ChestsOfSecretsGameRightclickedProcedure.sendLegendaryStatus(player, hasLegendary);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public String toString() {
        // Prints only the three record components, e.g. ChestsGamePacket{action=START_GAME,
        // betAmount=10, chestNumber=0}.
        return "ChestsGamePacket{" +
                "action=" + action +
                ", betAmount=" + betAmount +
                ", chestNumber=" + chestNumber +
                '}';
    }
}
