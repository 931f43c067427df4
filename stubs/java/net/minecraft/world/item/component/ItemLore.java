// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** The extra tooltip lines of a stack. */
public record ItemLore(List<Component> lines, List<Component> styledLines) {
	public static final ItemLore EMPTY = new ItemLore(List.of());

	public ItemLore(List<Component> lines) {
		this(List.copyOf(lines), List.copyOf(lines));
	}

	public ItemLore withLineAdded(Component line) {
		List<Component> l = new ArrayList<>(lines);
		l.add(line);
		return new ItemLore(l);
	}
}
