package net.mcreator.hostilecivilization.network;

import net.mcreator.hostilecivilization.init.HostileCivilizationModMenus;
import net.mcreator.hostilecivilization.init.HostileCivilizationModScreens;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * One named element of an open menu changed (a text field's text or a checkbox's value); sent both
 * ways so the menu on the other side keeps the same state.
 */
public record MenuStateUpdateMessage(int elementType, String name, Object elementState) implements CustomPacketPayload {
	public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "menustate_update"));
	/** Element type 0 is a text field (a string), 1 a checkbox (a boolean). */
	public static final StreamCodec<FriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> {
		buffer.writeInt(message.elementType);
		buffer.writeUtf(message.name);
		if (message.elementState instanceof String string)
			buffer.writeUtf(string);
		else if (message.elementState instanceof Boolean value)
			buffer.writeBoolean(value);
	}, buffer -> {
		int elementType = buffer.readInt();
		String name = buffer.readUtf();
		Object elementState = null;
		if (elementType == 0)
			elementState = buffer.readUtf();
		else if (elementType == 1)
			elementState = buffer.readBoolean();
		return new MenuStateUpdateMessage(elementType, name, elementState);
	});

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	/** Stores the value in the receiver's open menu; on the client the open screen is told too. */
	public static void handleMenuState(final MenuStateUpdateMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> {
			if (context.player().containerMenu instanceof HostileCivilizationModMenus.MenuAccessor menu) {
				menu.getMenuState().put(message.elementType + ":" + message.name, message.elementState);
				if (context.player().level().isClientSide() && Minecraft.getInstance().screen instanceof HostileCivilizationModScreens.ScreenAccessor accessor)
					accessor.updateMenuState(message.elementType, message.name, message.elementState);
			}
		});
	}
}
