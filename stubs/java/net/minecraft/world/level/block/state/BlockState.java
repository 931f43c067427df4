// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block with one value for each of its properties; the block decides the behaviour. */
public class BlockState {
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;
	private final StateDefinition<Block, BlockState> definition;

	BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
		this.owner = owner;
		this.values = values;
		this.definition = definition;
	}

	public Block getBlock() {
		return owner;
	}

	public Holder<Block> getBlockHolder() {
		return owner.builtInRegistryHolder();
	}

	public boolean is(Block block) {
		return owner == block;
	}

	public boolean is(TagKey<Block> tag) {
		return owner.builtInRegistryHolder().is(tag);
	}

	public boolean is(Holder<Block> holder) {
		return holder.value() == owner;
	}

	public boolean isAir() {
		return owner.properties().isAir;
	}

	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	public Collection<Property<?>> getProperties() {
		return values.keySet();
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Comparable<?> v = values.get(property);
		if (v == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		return property.getValueClass().cast(v);
	}

	public <T extends Comparable<T>> java.util.Optional<T> getOptionalValue(Property<T> property) {
		Comparable<?> v = values.get(property);
		return v == null ? java.util.Optional.empty() : java.util.Optional.of(property.getValueClass().cast(v));
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		if (!property.getPossibleValues().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
		Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
		next.put(property, value);
		return definition.state(next);
	}

	public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
		java.util.List<T> all = new java.util.ArrayList<>(property.getPossibleValues());
		int i = all.indexOf(getValue(property));
		return setValue(property, all.get((i + 1) % all.size()));
	}

	// what the block says

	public boolean blocksMotion() {
		return owner.properties().hasCollision && !isAir() && !owner.properties().liquid;
	}

	public boolean isSolid() {
		return blocksMotion();
	}

	public boolean canOcclude() {
		return owner.properties().canOcclude && !isAir();
	}

	/**
	 * Ignores the block's shape, so an occluding part-height block such as a slab counts as solid
	 * here, where the game requires a full-cube occlusion shape.
	 */
	public boolean isSolidRender(BlockGetter level, BlockPos pos) {
		return canOcclude() && blocksMotion();
	}

	public boolean canBeReplaced() {
		return owner.properties().replaceable || isAir();
	}

	public boolean liquid() {
		return owner.properties().liquid;
	}

	public float getDestroySpeed(BlockGetter level, BlockPos pos) {
		return owner.properties().destroyTime;
	}

	public boolean requiresCorrectToolForDrops() {
		return owner.properties().requiresCorrectToolForDrops;
	}

	public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
		return ((BlockBehaviour) owner).getExplosionResistance(this, level, pos, explosion);
	}

	public SoundType getSoundType() {
		return owner.properties().soundType;
	}

	public int getLightEmission() {
		return owner.properties().lightEmission.applyAsInt(this);
	}

	public int getLightEmission(BlockGetter level, BlockPos pos) {
		return ((BlockBehaviour) owner).getLightEmission(this, level, pos);
	}

	public FluidState getFluidState() {
		return ((BlockBehaviour) owner).getFluidState(this);
	}

	public boolean hasBlockEntity() {
		return owner instanceof net.minecraft.world.level.block.EntityBlock;
	}

	public boolean isRandomlyTicking() {
		return owner.properties().randomlyTicking;
	}

	public boolean isSignalSource() {
		return ((BlockBehaviour) owner).isSignalSource(this);
	}

	public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
		return ((BlockBehaviour) owner).getSignal(this, level, pos, direction);
	}

	/** Whether the face is fully covered by the collision shape. */
	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
		// Judges by the bounding box of the collision shape, so a shape with gaps that spans the
		// face counts as sturdy, while the game tests the block's support shape itself.
		VoxelShape shape = getCollisionShape(level, pos);
		if (shape.isEmpty())
			return false;
		net.minecraft.world.phys.AABB b = shape.bounds();
		boolean x = b.minX <= 0 && b.maxX >= 1, y = b.minY <= 0 && b.maxY >= 1, z = b.minZ <= 0 && b.maxZ >= 1;
		return switch (face) {
			case UP -> x && z && b.maxY >= 1;
			case DOWN -> x && z && b.minY <= 0;
			case EAST -> y && z && b.maxX >= 1;
			case WEST -> y && z && b.minX <= 0;
			case SOUTH -> x && y && b.maxZ >= 1;
			case NORTH -> x && y && b.minZ <= 0;
		};
	}

	public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) {
		return isSolidRender(level, pos);
	}

	public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> type) {
		// Checks only collision and occlusion, while the game asks for a sturdy top face and a
		// light emission below 14.
		return blocksMotion() && canOcclude();
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos) {
		return ((BlockBehaviour) owner).getShape(this, level, pos, CollisionContext.empty());
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext ctx) {
		return ((BlockBehaviour) owner).getShape(this, level, pos, ctx);
	}

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
		return ((BlockBehaviour) owner).getCollisionShape(this, level, pos, CollisionContext.empty());
	}

	public void onPlace(Level level, BlockPos pos, BlockState old, boolean moving) {
		((BlockBehaviour) owner).onPlace(this, level, pos, old, moving);
	}

	public void onRemove(Level level, BlockPos pos, BlockState now, boolean moving) {
		((BlockBehaviour) owner).onRemove(this, level, pos, now, moving);
	}

	public void handleNeighborChanged(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
		((BlockBehaviour) owner).neighborChanged(this, level, pos, from, fromPos, moving);
	}

	public void onBlockExploded(Level level, BlockPos pos, Explosion explosion) {
		((BlockBehaviour) owner).onBlockExploded(this, level, pos, explosion);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return ((BlockBehaviour) owner).useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return ((BlockBehaviour) owner).useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}

	public void randomTick(net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) {
		((BlockBehaviour) owner).randomTick(this, level, pos, random);
	}

	public void tick(net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource random) {
		((BlockBehaviour) owner).tick(this, level, pos, random);
	}

	public void entityInside(Level level, BlockPos pos, net.minecraft.world.entity.Entity entity) {
		((BlockBehaviour) owner).entityInside(this, level, pos, entity);
	}

	@Nullable
	public net.minecraft.world.MenuProvider getMenuProvider(Level level, BlockPos pos) {
		return ((BlockBehaviour) owner).getMenuProvider(this, level, pos);
	}

	@Override
	public String toString() {
		return "Block{" + owner.builtInRegistryHolder().getRegisteredName() + "}" + (values.isEmpty() ? "" : values);
	}
}
