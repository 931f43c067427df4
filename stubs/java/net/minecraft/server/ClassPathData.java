// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in only: the data files on the class path, as the host's resource manager lists them from
 * data packs (the mod's jar among them).
 */
public final class ClassPathData {
	private ClassPathData() {
	}

	/** The text of every data/<ns>/<folder>/<path><suffix> file, by the id <ns>:<path>. */
	public static Map<ResourceLocation, String> read(String folder, String suffix) {
		Map<ResourceLocation, String> out = new TreeMap<>();
		try {
			for (URL root : Collections.list(ClassPathData.class.getClassLoader().getResources("data"))) {
				URI uri = root.toURI();
				if ("jar".equals(uri.getScheme())) {
					try (FileSystem fs = FileSystems.newFileSystem(uri, Map.of())) {
						collect(fs.getPath("/data"), folder, suffix, out);
					}
				} else {
					collect(Path.of(uri), folder, suffix, out);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return out;
	}

	private static void collect(Path data, String folder, String suffix, Map<ResourceLocation, String> out) throws IOException {
		try (Stream<Path> namespaces = Files.list(data)) {
			for (Path ns : namespaces.toList()) {
				Path dir = ns.resolve(folder);
				if (!Files.isDirectory(dir))
					continue;
				try (Stream<Path> files = Files.walk(dir)) {
					for (Path f : files.filter(p -> p.toString().endsWith(suffix)).toList()) {
						String path = dir.relativize(f).toString().replace('\\', '/');
						out.put(ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString().replace("/", ""), path.substring(0, path.length() - suffix.length())),
								Files.readString(f, StandardCharsets.UTF_8));
					}
				}
			}
		}
	}
}
