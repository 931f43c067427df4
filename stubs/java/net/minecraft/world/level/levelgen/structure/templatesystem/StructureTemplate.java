// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

/**
 * A saved arrangement of blocks at positions relative to its corner, read from a structure file's
 * tag or built with setBlock; placing one sets its blocks (not structure voids).
 */
public class StructureTemplate {
	private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
	private Vec3i size = Vec3i.ZERO;

	/** Stand-in: puts a block into the template (the size grows to hold it). */
	public StructureTemplate setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos.immutable(), state);
		size = new Vec3i(Math.max(size.getX(), pos.getX() + 1), Math.max(size.getY(), pos.getY() + 1), Math.max(size.getZ(), pos.getZ() + 1));
		return this;
	}

	public Vec3i getSize() {
		return size;
	}

	/** Where a template position lands after mirroring and rotating about the pivot. */
	public static BlockPos transform(BlockPos pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
		int x = pos.getX(), y = pos.getY(), z = pos.getZ();
		if (mirror == Mirror.LEFT_RIGHT)
			z = -z;
		else if (mirror == Mirror.FRONT_BACK)
			x = -x;
		int px = pivot.getX(), pz = pivot.getZ(), dx = x - px, dz = z - pz;
		return switch (rotation) {
			case NONE -> new BlockPos(x, y, z);
			case CLOCKWISE_90 -> new BlockPos(px - dz, y, pz + dx);
			case CLOCKWISE_180 -> new BlockPos(px - dx, y, pz - dz);
			case COUNTERCLOCKWISE_90 -> new BlockPos(px + dz, y, pz - dx);
		};
	}

	public BoundingBox getBoundingBox(StructurePlaceSettings settings, BlockPos origin) {
		Vec3i s = size;
		BlockPos a = transform(BlockPos.ZERO, settings.getMirror(), settings.getRotation(), settings.getRotationPivot()).offset(origin);
		BlockPos b = transform(new BlockPos(Math.max(0, s.getX() - 1), Math.max(0, s.getY() - 1), Math.max(0, s.getZ() - 1)), settings.getMirror(), settings.getRotation(),
				settings.getRotationPivot()).offset(origin);
		return BoundingBox.fromCorners(a, b);
	}

	/** Sets the template's blocks in the level, moved to pos; structure voids leave the world as it is. */
	public boolean placeInWorld(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		if (blocks.isEmpty())
			return false;
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			if (e.getValue().is(Blocks.STRUCTURE_VOID))
				continue;
			BlockPos at = transform(e.getKey(), settings.getMirror(), settings.getRotation(), settings.getRotationPivot()).offset(pos);
			level.setBlock(at, e.getValue(), flags);
		}
		return true;
	}

	/** Reads size, palette and blocks as structure files hold them (one palette). */
	public void load(HolderLookup<Block> blockLookup, CompoundTag tag) {
		ListTag palette = tag.getList("palette", Tag.TAG_COMPOUND), blockList = tag.getList("blocks", Tag.TAG_COMPOUND);
		for (int i = 0; i < blockList.size(); i++) {
			CompoundTag block = blockList.getCompound(i);
			ListTag pos = block.getList("pos", Tag.TAG_INT);
			setBlock(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), NbtUtils.readBlockState(blockLookup, palette.getCompound(block.getInt("state"))));
		}
		ListTag s = tag.getList("size", Tag.TAG_INT);
		size = new Vec3i(s.getInt(0), s.getInt(1), s.getInt(2));
	}

	/** Writes size, palette and blocks ({pos: [x, y, z], state: palette index}) as structure files hold them. */
	public CompoundTag save(CompoundTag tag) {
		List<BlockState> palette = new ArrayList<>();
		ListTag blockList = new ListTag();
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			int idx = palette.indexOf(e.getValue());
			if (idx < 0) {
				idx = palette.size();
				palette.add(e.getValue());
			}
			CompoundTag b = new CompoundTag();
			b.put("pos", ints(e.getKey().getX(), e.getKey().getY(), e.getKey().getZ()));
			b.putInt("state", idx);
			blockList.add(b);
		}
		ListTag paletteList = new ListTag();
		for (BlockState s : palette)
			paletteList.add(NbtUtils.writeBlockState(s));
		tag.put("size", ints(size.getX(), size.getY(), size.getZ()));
		tag.put("palette", paletteList);
		tag.put("blocks", blockList);
		tag.put("entities", new ListTag());
		return tag;
	}

	private static ListTag ints(int... values) {
		ListTag list = new ListTag();
		for (int v : values)
			list.add(IntTag.valueOf(v));
		return list;
	}
}
