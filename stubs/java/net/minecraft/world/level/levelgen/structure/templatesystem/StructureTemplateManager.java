// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * The server's templates by id: the structure files that ship on the class path as
 * data/<ns>/structure/<path>.nbt, and those made with getOrCreate.
 */
public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new ConcurrentHashMap<>();
	private final HolderLookup<Block> blocks;

	public StructureTemplateManager(HolderLookup<Block> blocks) {
		this.blocks = blocks;
	}

	public Optional<StructureTemplate> get(ResourceLocation id) {
		return Optional.ofNullable(templates.computeIfAbsent(id, this::loadFromClassPath));
	}

	private StructureTemplate loadFromClassPath(ResourceLocation id) {
		String path = "data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt";
		try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null)
				return null;
			StructureTemplate template = new StructureTemplate();
			template.load(blocks, NbtIo.readCompressed(in));
			return template;
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot read structure " + id, e);
		}
	}

	/** The template with that id, made empty if there is none. */
	public StructureTemplate getOrCreate(ResourceLocation id) {
		return templates.computeIfAbsent(id, k -> new StructureTemplate());
	}
}
