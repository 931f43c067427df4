// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

/** The server's templates by id; the stand-in reads no files, templates are put in with register. */
public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new ConcurrentHashMap<>();

	public Optional<StructureTemplate> get(ResourceLocation id) {
		return Optional.ofNullable(templates.get(id));
	}

	/** The template with that id, made empty if there is none. */
	public StructureTemplate getOrCreate(ResourceLocation id) {
		return templates.computeIfAbsent(id, k -> new StructureTemplate());
	}

	/** Stand-in: makes a template known under an id. */
	public void register(ResourceLocation id, StructureTemplate template) {
		templates.put(id, template);
	}
}
