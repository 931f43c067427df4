// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;

/** A signed book: title, author, copy generation, pages. */
public record WrittenBookContent(Filterable<String> title, String author, int generation, List<Filterable<Component>> pages, boolean resolved) {
	public List<Component> getPages(boolean filtered) {
		return pages.stream().map(p -> p.get(filtered)).toList();
	}
}
