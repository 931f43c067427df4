/*
 * Carries the server's chest-game results to the client as one flat fifteen-field record, with a
 * Type tag saying which fields matter. The four factory methods build the shaped variants: start,
 * round result, end and legendary status. They fill unused fields with zero, empty strings or
 * ItemStack.EMPTY, so every field has a non-null value to encode. On receipt the client handler
 * switches on the tag and forwards the relevant fields to the client session. For legendary status
 * it instead records the flag and opens the bet screen.
 */
package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.client.ChestsClientSession;
import net.mcreator.hostilecivilization.client.ChestsGameClientHandler;
import net.mcreator.hostilecivilization.procedures.ChestsOfSecretsGameRightclickedProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Pakiet z serwera do klienta
public record ChestsGameResponsePacket(
    Type responseType,
    String opponentMob,
    int betAmount,
    int playerChest,
    ItemStack playerItem,
    int playerTier,
    int aiChest,
    ItemStack aiItem,
    int aiTier,
    String roundWinner,
    int playerScore,
    int aiScore,
    int currentRound,
    String gameResult,
    int winnings
) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ChestsGameResponsePacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hostilecivilization", "chests_game_response"));
    
    /**
     * Writer and reader must match field for field; moving one writeInt without its readInt would
     * shift every later value and misread the item stacks.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ChestsGameResponsePacket> STREAM_CODEC = StreamCodec.of(
        (buf, p) -> {
            buf.writeEnum(p.responseType());
            buf.writeUtf(p.opponentMob());
            buf.writeInt(p.betAmount());
            buf.writeInt(p.playerChest());
            // The optional codec accepts ItemStack.EMPTY, which the start, end and status variants
            // send. Item stacks need registry access to encode, hence the RegistryFriendlyByteBuf.
            ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, p.playerItem());
            buf.writeInt(p.playerTier());
            buf.writeInt(p.aiChest());
            ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, p.aiItem());
            buf.writeInt(p.aiTier());
            buf.writeUtf(p.roundWinner());
            buf.writeInt(p.playerScore());
            buf.writeInt(p.aiScore());
            buf.writeInt(p.currentRound());
            buf.writeUtf(p.gameResult());
            buf.writeInt(p.winnings());
        },
        buf -> new ChestsGameResponsePacket(
            buf.readEnum(Type.class),
            buf.readUtf(),
            buf.readInt(),
            buf.readInt(),
            ItemStack.OPTIONAL_STREAM_CODEC.decode(buf),
            buf.readInt(),
            buf.readInt(),
            ItemStack.OPTIONAL_STREAM_CODEC.decode(buf),
            buf.readInt(),
            buf.readUtf(),
            buf.readInt(),
            buf.readInt(),
            buf.readInt(),
            buf.readUtf(),
            buf.readInt()
        )
    );

    /**
     * Sent by ordinal through writeEnum, so both sides must share the same constant order.
     */
    public enum Type {
        GAME_STARTED,
        ROUND_RESULT,
        GAME_END,
        LEGENDARY_STATUS
    }

    // Factory methods
    public static ChestsGameResponsePacket gameStarted(String opponentMob, int betAmount) {
        // Only opponent and bet carry data; scores and round counter are zero.
        return new ChestsGameResponsePacket(Type.GAME_STARTED, opponentMob, betAmount, 0, ItemStack.EMPTY, 0, 0, ItemStack.EMPTY, 0, "", 0, 0, 0, "", 0);
    }

    public static ChestsGameResponsePacket roundResult(int playerChest, ItemStack playerItem, int playerTier, int aiChest, ItemStack aiItem, int aiTier, String winner, int playerScore, int aiScore, int currentRound, String opponentMob) {
        // betAmount is sent as zero in round results; the bet travels only in the start and end
        // packets.
        return new ChestsGameResponsePacket(Type.ROUND_RESULT, opponentMob, 0, playerChest, playerItem, playerTier, aiChest, aiItem, aiTier, winner, playerScore, aiScore, currentRound, "", 0);
    }

    public static ChestsGameResponsePacket gameEnd(String gameResult, int winnings, int betAmount, int playerScore, int aiScore, String opponentMob) {
        // currentRound is always 5 in end packets, whatever the scores passed in.
        return new ChestsGameResponsePacket(Type.GAME_END, opponentMob, betAmount, 0, ItemStack.EMPTY, 0, 0, ItemStack.EMPTY, 0, "", playerScore, aiScore, 5, gameResult, winnings);
    }

    public static ChestsGameResponsePacket legendaryStatus(boolean hasLegendary) {
        // The answer to CHECK_LEGENDARY: the flag travels as betAmount 1 or 0.
        return new ChestsGameResponsePacket(Type.LEGENDARY_STATUS, "", hasLegendary ? 1 : 0, 0, ItemStack.EMPTY, 0, 0, ItemStack.EMPTY, 0, "", 0, 0, 0, "", 0);
    }

    @Override
    public CustomPacketPayload.Type<ChestsGameResponsePacket> type() {
        return TYPE;
    }

    public static void handle(final ChestsGameResponsePacket packet, final IPayloadContext context) {
        // Queued onto the client's main thread before session state is updated or a screen is
        // opened.
        context.enqueueWork(() -> {
            // Client-side handling
            switch (packet.responseType()) {
                case GAME_STARTED -> {
                    ChestsClientSession.receiveGameStarted(packet.opponentMob(), packet.betAmount());
                }
                case ROUND_RESULT -> {
                    ChestsClientSession.receiveRoundResult(
                        packet.playerChest(), packet.playerItem(), packet.playerTier(),
                        packet.aiChest(), packet.aiItem(), packet.aiTier(),
                        packet.roundWinner(), packet.playerScore(), packet.aiScore(),
                        packet.currentRound(), packet.opponentMob()
                    );
                }
                case GAME_END -> {
                    ChestsClientSession.receiveGameEnd(
                        packet.gameResult(), packet.winnings(), packet.betAmount(),
                        packet.playerScore(), packet.aiScore(), packet.opponentMob()
                    );
                }
                case LEGENDARY_STATUS -> {
                    // The client keeps the server's answer, then opens the bet screen with it.
                    ChestsOfSecretsGameRightclickedProcedure.updateLegendaryStatus(context.player().getUUID(), packet.betAmount() == 1);
                    ChestsGameClientHandler.openBetScreen();
                }
            }
        });
    }
}
