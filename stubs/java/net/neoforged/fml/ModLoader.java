// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * FML's part in the stand-in: reads META-INF/neoforge.mods.toml, builds the @Mod class with its mod
 * bus and container, registers every @EventBusSubscriber class of the mod id (each listener routed
 * by its event type: to the mod bus for an IModBusEvent, to the game bus otherwise) and fires the
 * mod-bus events in the host's order. A JVM loads the mod once; later calls return the same mod.
 */
public final class ModLoader {
	/** The registries in the order RegisterEvent fires for them; any other registry follows. */
	private static final List<String> REGISTRY_ORDER = List.of("minecraft:sound_event", "neoforge:fluid_type", "minecraft:fluid", "minecraft:mob_effect", "minecraft:block", "minecraft:data_component_type",
			"minecraft:armor_material", "minecraft:attribute", "minecraft:entity_type", "minecraft:item", "minecraft:potion", "minecraft:particle_type", "minecraft:block_entity_type", "minecraft:menu",
			"minecraft:creative_mode_tab");
	private static ModContainer container;

	private ModLoader() {
	}

	private static net.minecraft.server.MinecraftServer server;

	/**
	 * The host's whole start, once per JVM: loads the mod on the client side, starts the server with
	 * its three levels and lets the player "Dev" join. Later calls return the same running server.
	 */
	public static synchronized net.minecraft.server.MinecraftServer launch() {
		if (server == null) {
			load(Dist.CLIENT);
			server = new net.minecraft.server.MinecraftServer();
			server.start();
			ModLoaderEvents.afterJoin(server, server.joinPlayer("Dev"));
		}
		return server;
	}

	/** The loaded mod, or null before {@link #load}. */
	public static ModContainer container() {
		return container;
	}

	public static synchronized ModContainer load(Dist dist) {
		if (container != null)
			return container;
		FMLEnvironment.dist = dist;
		Bootstrap.bootStrap();
		try {
			URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
			if (toml == null)
				throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
			String tomlText;
			try (InputStream in = toml.openStream()) {
				tomlText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			String modId = readModId(tomlText);
			checkDependencies(tomlText);
			List<Class<?>> classes = scanClasses(toml);
			IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
			ModContainer mod = new ModContainer(modId, modBus);
			ModList.get().add(mod);
			ModLoadingContext.get().setActiveContainer(mod);
			container = mod;
			Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
					.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
			mod.setMod(construct(modClass, modBus, mod, dist));
			for (Class<?> c : classes) {
				EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
				if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)) && Arrays.asList(sub.value()).contains(dist))
					registerSubscriber(c, modBus);
			}
			fireModBusEvents(mod, dist);
			return mod;
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading the mod failed", e);
		}
	}

	private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

	private static String readModId(String toml) {
		Matcher m = MOD_ID.matcher(toml);
		if (!m.find())
			throw new IllegalStateException("neoforge.mods.toml names no modId");
		return m.group(1);
	}

	/** The versions this stand-in plays, for the required dependencies a mods.toml declares. */
	private static final Map<String, String> HOST_VERSIONS = Map.of("minecraft", "1.21.1", "neoforge", "21.1.181");

	/** Refuses the mod, as FML does, when a required dependency is missing or outside its versionRange. */
	private static void checkDependencies(String toml) {
		for (String entry : toml.split("\\[\\[")) {
			Matcher id = MOD_ID.matcher(entry), range = Pattern.compile("(?m)^\\s*versionRange\\s*=\\s*\"([^\"]+)\"").matcher(entry);
			if (!entry.startsWith("dependencies.") || !entry.matches("(?s).*\\btype\\s*=\\s*\"required\".*") || !id.find() || !range.find())
				continue;
			String version = HOST_VERSIONS.get(id.group(1));
			if (version == null || !inRange(range.group(1).trim(), version))
				throw new IllegalStateException("Required dependency " + id.group(1) + " " + range.group(1) + " is not met (here: " + version + ")");
		}
	}

	/** Whether a Maven-style range such as [21.1.181,) or [1.21.1] holds the version. */
	private static boolean inRange(String range, String version) {
		String inner = range.substring(1, range.length() - 1);
		if (!inner.contains(","))
			return compareVersions(version, inner.trim()) == 0;
		String low = inner.substring(0, inner.indexOf(',')).trim(), high = inner.substring(inner.indexOf(',') + 1).trim();
		int lo = low.isEmpty() ? 1 : compareVersions(version, low), hi = high.isEmpty() ? -1 : compareVersions(version, high);
		return (lo > 0 || lo == 0 && range.startsWith("[")) && (hi < 0 || hi == 0 && range.endsWith("]"));
	}

	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (c != 0)
				return c;
		}
		return 0;
	}

	/** Every class beside the mods.toml: the mod's jar or output folder. */
	private static List<Class<?>> scanClasses(URL toml) throws IOException, ClassNotFoundException {
		URI uri = URI.create(toml.toString().replace("META-INF/neoforge.mods.toml", ""));
		List<String> names = new ArrayList<>();
		if ("jar".equals(uri.getScheme())) {
			try (FileSystem fs = FileSystems.newFileSystem(uri, Map.of())) {
				collect(fs.getPath("/"), names);
			}
		} else {
			collect(Paths.get(uri), names);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
		return classes;
	}

	private static void collect(Path root, List<String> names) throws IOException {
		try (Stream<Path> files = Files.walk(root)) {
			files.map(p -> root.relativize(p).toString()).filter(p -> p.endsWith(".class") && !p.contains("module-info")).sorted()
					.forEach(p -> names.add(p.substring(0, p.length() - 6).replace('/', '.').replace('\\', '.')));
		}
	}

	private static Object construct(Class<?> modClass, IEventBus bus, ModContainer mod, Dist dist) throws ReflectiveOperationException {
		Constructor<?> ctor = modClass.getDeclaredConstructors()[0];
		Object[] args = new Object[ctor.getParameterCount()];
		Class<?>[] types = ctor.getParameterTypes();
		for (int i = 0; i < types.length; i++)
			args[i] = types[i] == IEventBus.class ? bus : types[i] == ModContainer.class ? mod : types[i] == Dist.class ? dist : null;
		ctor.setAccessible(true);
		return ctor.newInstance(args);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void registerSubscriber(Class<?> c, IEventBus modBus) {
		for (Method m : c.getDeclaredMethods()) {
			SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
			if (ann == null || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
				continue;
			Class<? extends Event> type = (Class<? extends Event>) m.getParameterTypes()[0];
			m.setAccessible(true);
			Consumer listener = e -> {
				try {
					m.invoke(null, e);
				} catch (java.lang.reflect.InvocationTargetException ex) {
					if (ex.getCause() instanceof RuntimeException re)
						throw re;
					if (ex.getCause() instanceof Error err)
						throw err;
					throw new IllegalStateException(ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			};
			IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
			bus.addListener(ann.priority(), ann.receiveCanceled(), (Class) type, listener);
		}
	}

	private static void fireModBusEvents(ModContainer mod, Dist dist) {
		IEventBus bus = mod.getEventBus();
		List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.all());
		registries.sort((a, b) -> Integer.compare(order(a), order(b)));
		for (Registry<?> registry : registries)
			bus.post(new RegisterEvent(registry));
		ModLoaderEvents.afterRegistration(bus, dist);
		FMLCommonSetupEvent common = bus.post(new FMLCommonSetupEvent());
		common.runQueuedWork();
		ModLoaderEvents.afterCommonSetup(bus, dist);
		loadConfigs(mod, false);
		if (dist.isClient()) {
			FMLClientSetupEvent client = bus.post(new FMLClientSetupEvent());
			client.runQueuedWork();
			ModLoaderEvents.afterClientSetup(bus);
		}
	}

	private static int order(Registry<?> registry) {
		int i = REGISTRY_ORDER.indexOf(registry.key().location().toString());
		return i < 0 ? REGISTRY_ORDER.size() : i;
	}

	/** Loads the configs of one kind (server configs when a server starts, the others at start) and tells the mod. */
	public static void loadConfigs(ModContainer mod, boolean server) {
		for (ModConfig config : mod.getConfigs())
			if ((config.getType() == ModConfig.Type.SERVER) == server && !config.getSpec().isLoaded()) {
				config.getSpec().load();
				mod.getEventBus().post(new ModConfigEvent.Loading(config));
			}
	}

	/** Unloads the server configs when the server stops. */
	public static void unloadServerConfigs(ModContainer mod) {
		for (ModConfig config : mod.getConfigs())
			if (config.getType() == ModConfig.Type.SERVER && config.getSpec().isLoaded()) {
				mod.getEventBus().post(new ModConfigEvent.Unloading(config));
				config.getSpec().unload();
			}
	}
}
