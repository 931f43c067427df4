// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.client;

import javax.annotation.Nullable;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/**
 * The in-process client: its player (linked to a server player), the level it shows, the open screen, options, font,
 * window and keyboard, and the renderers registered at setup. tick() runs one client tick; renderFrame() runs the code
 * of one frame (camera, entity renderers, HUD, screen) while drawing nothing.
 */
public class Minecraft {
	private static Minecraft instance;
	@Nullable
	public LocalPlayer player;
	@Nullable
	public ClientLevel level;
	@Nullable
	public Screen screen;
	public final Options options = new Options();
	public final Font font = new Font();
	private final Window window = new Window();
	private final SoundManager soundManager = new SoundManager();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(new EntityRendererProvider.Context(entityModels, new ItemInHandRenderer(), new ModelManager()));
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
	private final Camera camera = new Camera();
	private final net.minecraft.client.renderer.RenderBuffers renderBuffers = new net.minecraft.client.renderer.RenderBuffers();
	@Nullable
	private ServerPlayer connection;
	private boolean listening;

	private Minecraft() {
		GLFW.glfwSetKeyCallback(window.getWindow(), (w, key, scancode, action, mods) -> onKey(key, scancode, action != GLFW.GLFW_RELEASE, mods));
	}

	public static synchronized Minecraft getInstance() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	public Window getWindow() {
		return window;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public BlockRenderDispatcher getBlockRenderer() {
		return blockRenderer;
	}

	public net.minecraft.client.renderer.RenderBuffers renderBuffers() {
		return renderBuffers;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
		return blockEntityRenderDispatcher;
	}

	/** Opens a screen (null closes the open one): the old one is told it is removed, the new one builds its widgets. */
	public void setScreen(@Nullable Screen next) {
		if (next != null && NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(next)).isCanceled())
			return;
		Screen old = screen;
		if (old != null && old != next) {
			NeoForge.EVENT_BUS.post(new ScreenEvent.Closing(old));
			old.removed();
		}
		screen = next;
		if (next != null)
			next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}

	/** Stand-in only: connects this client to the server as that player; payloads and menu openings flow both ways. */
	public void connect(ServerPlayer serverPlayer) {
		connection = serverPlayer;
		level = new ClientLevel(this, serverPlayer.level());
		player = new LocalPlayer(this, level, serverPlayer);
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, level));
		NetworkRegistry.linkClient(() -> connection, p -> p == connection ? player : null);
		if (!listening) {
			listening = true;
			ServerPlayer.MenuOpenListener.LISTENERS.add(this::serverOpenedMenu);
			NeoForge.EVENT_BUS.addListener(PlayerContainerEvent.Close.class, e -> {
				if (e.getEntity() == connection && player != null)
					player.clientSideCloseContainer();
			});
		}
	}

	/** The server opened a menu for our player: the client makes its side through the menu type and opens its screen. */
	private void serverOpenedMenu(ServerPlayer serverPlayer, AbstractContainerMenu menu, RegistryFriendlyByteBuf data) {
		if (serverPlayer != connection || player == null)
			return;
		player.syncFromServer();
		RegistryFriendlyByteBuf extra = new RegistryFriendlyByteBuf(data.unwrap().copy(0, data.unwrap().writerIndex()), data.registryAccess());
		AbstractContainerMenu clientMenu = menu.getType().create(menu.containerId, player.getInventory(), extra);
		Screen opened = MenuScreens.create(clientMenu, player.getInventory(), Component.empty());
		if (opened == null)
			return;
		player.containerMenu = clientMenu;
		setScreen(opened);
	}

	/** One client tick: the tick events, the player catching up with the server (and its level, when it changed dimension), and the open screen's tick. */
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (player != null && connection != null) {
			if (level == null || level.getSource() != connection.level()) {
				level = new ClientLevel(this, connection.level());
				player.setLevel(level);
				NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(player, level));
			}
			player.tick();
		}
		if (screen != null)
			screen.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	/**
	 * Stand-in only: runs the code of one frame and draws nothing. The camera is placed (detached-distance and FOV events),
	 * every entity within reach and every block entity with a renderer goes through its renderer, then the HUD events,
	 * then the open screen. Returns the graphics, whose drawn text can be read back (and the vertex colours given to the
	 * buffer source, renderBuffers().bufferSource()).
	 */
	public GuiGraphics renderFrame(float partialTick) {
		GuiGraphics graphics = new GuiGraphics();
		net.minecraft.client.renderer.LevelRenderer.beginFrame();
		renderBuffers.bufferSource().beginFrame();
		if (player != null && level != null) {
			CameraType view = options.getCameraType();
			camera.setup(player, !view.isFirstPerson(), view.isMirrored(), partialTick);
			NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(camera));
			Vec3 eye = camera.getPosition();
			PoseStack pose = new PoseStack();
			for (Entity e : level.getAllEntitiesList()) {
				if (e == player && !camera.isDetached())
					continue;
				var renderer = entityRenderDispatcher.getRenderer(e);
				if (renderer == null && EntityType.getKey(e.getType()).getNamespace().equals("minecraft"))
					continue;
				if (renderer != null && !renderer.shouldRender(e, new Frustum(), eye.x, eye.y, eye.z))
					continue;
				entityRenderDispatcher.render(e, e.getX() - eye.x, e.getY() - eye.y, e.getZ() - eye.z, e.getYRot(), partialTick, pose, renderBuffers.bufferSource(), 0xF000F0);
			}
			for (BlockEntity be : level.getBlockEntities())
				renderBlockEntity(be, partialTick, pose);
			for (var stage : java.util.List.of(net.neoforged.neoforge.client.event.RenderLevelStageEvent.Stage.AFTER_ENTITIES, net.neoforged.neoforge.client.event.RenderLevelStageEvent.Stage.AFTER_BLOCK_ENTITIES,
					net.neoforged.neoforge.client.event.RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS))
				NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.RenderLevelStageEvent(stage, pose, camera, partialTick));
			if (!options.hideGui && !NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics)).isCanceled())
				NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
		}
		if (screen != null) {
			screen.render(graphics, 0, 0, partialTick);
			NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics));
		}
		return graphics;
	}

	private <T extends BlockEntity> void renderBlockEntity(T be, float partialTick, PoseStack pose) {
		BlockEntityRenderer<T> renderer = blockEntityRenderDispatcher.getRenderer(be);
		if (renderer != null)
			renderer.render(be, partialTick, pose, renderBuffers.bufferSource(), 0xF000F0, 0);
	}

	/** The keyboard: with a screen open a press goes to the screen; otherwise it sets the key mappings bound to it. */
	private void onKey(int key, int scancode, boolean down, int mods) {
		if (screen != null) {
			KeyMapping.set(key, false);
			if (down)
				screen.keyPressed(key, scancode, mods);
		} else {
			KeyMapping.set(key, down);
		}
	}
}
