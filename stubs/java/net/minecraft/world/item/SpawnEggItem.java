// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

/** An egg that, used on a block, spawns its entity type there (MobSpawnType.SPAWN_EGG). */
public class SpawnEggItem extends Item {
	@Nullable
	private final EntityType<? extends Mob> defaultType;
	private final int backgroundColor, highlightColor;

	public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
		super(properties);
		this.defaultType = type;
		this.backgroundColor = backgroundColor;
		this.highlightColor = highlightColor;
	}

	/** The egg of a type, found among the registered items. */
	@Nullable
	public static SpawnEggItem byId(@Nullable EntityType<?> type) {
		for (Item item : BuiltInRegistries.ITEM)
			if (item instanceof SpawnEggItem egg && egg.getDefaultType() == type)
				return egg;
		return null;
	}

	public int getColor(int layer) {
		return layer == 0 ? backgroundColor : highlightColor;
	}

	/**
	 * Unlike vanilla, which first looks for an entity id in the stack's entity data, this stub
	 * ignores the stack and always gives the default type.
	 */
	public EntityType<?> getType(ItemStack stack) {
		return getDefaultType();
	}

	protected EntityType<? extends Mob> getDefaultType() {
		return defaultType;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (!(context.getLevel() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		ItemStack stack = context.getItemInHand();
		BlockPos clicked = context.getClickedPos();
		Direction face = context.getClickedFace();
		// Unlike vanilla, this stub does not set the entity of a clicked spawner. It also picks
		// the clicked block itself when that block can be replaced, where vanilla does so when the
		// block has no collision shape.
		BlockState state = level.getBlockState(clicked);
		BlockPos pos = state.canBeReplaced() ? clicked : clicked.relative(face);
		EntityType<?> type = getType(stack);
		var entity = type.spawn(level, e -> {
			if (stack.has(DataComponents.CUSTOM_NAME))
				e.setCustomName(stack.getHoverName());
		}, pos, MobSpawnType.SPAWN_EGG, true, !Objects.equals(clicked, pos) && face == Direction.UP);
		if (entity != null)
			stack.consume(1, context.getPlayer());
		return InteractionResult.CONSUME;
	}
}
