// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/** A piece made from a template placed at a position with settings; its box is the placed template's. */
public class TemplateStructurePiece extends StructurePiece {
	private final StructureTemplate template;
	private final BlockPos templatePosition;
	private final StructurePlaceSettings placeSettings;

	public TemplateStructurePiece(StructureTemplate template, BlockPos templatePosition, StructurePlaceSettings placeSettings) {
		super(template.getBoundingBox(placeSettings, templatePosition), placeSettings.getRotation());
		this.template = template;
		this.templatePosition = templatePosition.immutable();
		this.placeSettings = placeSettings;
	}

	public StructureTemplate template() {
		return template;
	}

	public BlockPos templatePosition() {
		return templatePosition;
	}

	public StructurePlaceSettings placeSettings() {
		return placeSettings;
	}
}
