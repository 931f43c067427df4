// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/** A count of an item with its data components (the item's defaults, changed per stack). */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Void) null);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Optional<Object>> patch = new HashMap<>();

	private ItemStack(Void nothing) {
		this.item = null;
		this.count = 0;
	}

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		// A null item gives a stack that counts as empty, unlike Minecraft, which fails on a null
		// item.
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public ItemStack(Holder<Item> item) {
		this(item.value(), 1);
	}

	public ItemStack(Holder<Item> item, int count) {
		this(item.value(), count);
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public Holder<Item> getItemHolder() {
		return getItem().builtInRegistryHolder();
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void limitSize(int max) {
		if (!isEmpty() && count > max)
			setCount(max);
	}

	public void grow(int n) {
		setCount(count + n);
	}

	public void shrink(int n) {
		grow(-n);
	}

	public void consume(int n, @Nullable LivingEntity entity) {
		if (entity == null || !(entity instanceof Player p && p.getAbilities().instabuild))
			shrink(n);
	}

	public ItemStack split(int n) {
		int taken = Math.min(n, getCount());
		ItemStack out = copyWithCount(taken);
		shrink(taken);
		return out;
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack c = new ItemStack(item, count);
		c.patch.putAll(patch);
		return c;
	}

	public ItemStack copyWithCount(int n) {
		if (isEmpty())
			return EMPTY;
		ItemStack c = copy();
		c.setCount(n);
		return c;
	}

	/** A copy as another item, keeping count and changed data. */
	public ItemStack transmuteCopy(ItemLike other) {
		if (isEmpty())
			return EMPTY;
		ItemStack c = new ItemStack(other, count);
		c.patch.putAll(patch);
		return c;
	}

	public ItemStack copyAndClear() {
		ItemStack c = copy();
		setCount(0);
		return c;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(TagKey<Item> tag) {
		return getItemHolder().is(tag);
	}

	public boolean is(Holder<Item> holder) {
		return getItem() == holder.value();
	}

	public boolean is(java.util.function.Predicate<Holder<Item>> test) {
		return test.test(getItemHolder());
	}

	// data components

	@Nullable
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		Optional<Object> changed = patch.get(type);
		if (changed != null)
			return (T) changed.orElse(null);
		return isEmpty() ? null : item.components().get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T v = get(type);
		return v != null ? v : fallback;
	}

	public boolean has(DataComponentType<?> type) {
		return get(type) != null;
	}

	@Nullable
	public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
		@SuppressWarnings("unchecked")
		T old = (T) get(type);
		if (value == null)
			remove(type);
		else
			patch.put(type, Optional.of(value));
		return old;
	}

	@Nullable
	public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> updater) {
		return set(type, updater.apply(getOrDefault(type, fallback)));
	}

	@Nullable
	public <T> T remove(DataComponentType<? extends T> type) {
		@SuppressWarnings("unchecked")
		T old = (T) get(type);
		if (!isEmpty() && item.components().has(type))
			patch.put(type, Optional.empty());
		else
			patch.remove(type);
		return old;
	}

	public DataComponentMap getComponents() {
		DataComponentMap.Builder b = DataComponentMap.builder();
		if (!isEmpty())
			b.addAll(item.components());
		patch.forEach((type, value) -> setRaw(b, type, value.orElse(null)));
		return b.build();
	}

	@SuppressWarnings("unchecked")
	private static <T> void setRaw(DataComponentMap.Builder b, DataComponentType<T> type, Object value) {
		b.set(type, (T) value);
	}

	public DataComponentPatch getComponentsPatch() {
		DataComponentPatch.Builder b = DataComponentPatch.builder();
		patch.forEach((type, value) -> patchRaw(b, type, value));
		return b.build();
	}

	@SuppressWarnings("unchecked")
	private static <T> void patchRaw(DataComponentPatch.Builder b, DataComponentType<T> type, Optional<Object> value) {
		if (value.isPresent())
			b.set(type, (T) value.get());
		else
			b.remove(type);
	}

	public void applyComponents(DataComponentPatch other) {
		other.entries().forEach((type, value) -> patch.put(type, value.map(v -> (Object) v)));
	}

	/** The stack's attribute modifiers, or its item's default ones (NeoForge's getAttributeModifiers). */
	public net.minecraft.world.item.component.ItemAttributeModifiers getAttributeModifiers() {
		var own = get(DataComponents.ATTRIBUTE_MODIFIERS);
		return own != null ? own : getItem().getDefaultAttributeModifiers();
	}

	// stack size and durability

	public int getMaxStackSize() {
		return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
	}

	public boolean isStackable() {
		return getMaxStackSize() > 1 && !isDamageableItem();
	}

	public boolean isDamageableItem() {
		return has(DataComponents.MAX_DAMAGE) && !has(DataComponents.UNBREAKABLE) && has(DataComponents.DAMAGE);
	}

	public boolean isDamaged() {
		return isDamageableItem() && getDamageValue() > 0;
	}

	public int getDamageValue() {
		return Math.max(0, getOrDefault(DataComponents.DAMAGE, 0));
	}

	public void setDamageValue(int damage) {
		set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
	}

	public int getMaxDamage() {
		return getOrDefault(DataComponents.MAX_DAMAGE, 0);
	}

	/** Wears the item; it breaks (count 0) at its max damage. */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Wears the stack on either side and resets damage to 0 after a break, unlike Minecraft,
		// which acts only on a server level, lets enchantments such as Unbreaking lower the wear
		// and calls the entity's broken-item hook.
		if (!isDamageableItem() || entity instanceof Player p && p.getAbilities().instabuild)
			return;
		int d = getDamageValue() + amount;
		setDamageValue(d);
		if (d >= getMaxDamage()) {
			shrink(1);
			setDamageValue(0);
		}
	}

	public void hurtAndBreak(int amount, net.minecraft.server.level.ServerLevel level, @Nullable LivingEntity entity, java.util.function.Consumer<Item> onBreak) {
		// Creative players are not skipped here and no enchantment lowers the wear, unlike
		// Minecraft, which leaves a stack unworn for players with infinite materials and applies
		// Unbreaking.
		if (!isDamageableItem())
			return;
		int d = getDamageValue() + amount;
		setDamageValue(d);
		if (d >= getMaxDamage()) {
			Item broken = getItem();
			shrink(1);
			onBreak.accept(broken);
		}
	}

	// names and enchantments

	public Component getHoverName() {
		Component custom = get(DataComponents.CUSTOM_NAME);
		return custom != null ? custom : getItem().getName(this);
	}

	public Component getDisplayName() {
		// Returns the bare hover name, unlike Minecraft, which wraps it in square brackets
		// coloured by rarity, with a hover tooltip.
		return getHoverName();
	}

	public String getDescriptionId() {
		return getItem().getDescriptionId(this);
	}

	public Rarity getRarity() {
		return getOrDefault(DataComponents.RARITY, Rarity.COMMON);
	}

	public boolean isEnchanted() {
		ItemEnchantments e = get(DataComponents.ENCHANTMENTS);
		return e != null && !e.isEmpty();
	}

	public ItemEnchantments getEnchantments() {
		return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
	}

	public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
		return getEnchantments().getLevel(enchantment);
	}

	/** Adds or raises an enchantment (stored enchantments on an enchanted book). */
	public void enchant(Holder<Enchantment> enchantment, int level) {
		var type = net.minecraft.world.item.enchantment.EnchantmentHelper.getComponentType(this);
		ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(getOrDefault(type, ItemEnchantments.EMPTY));
		m.upgrade(enchantment, level);
		set(type, m.toImmutable());
	}

	public boolean isEnchantable() {
		return getItem().isEnchantable(this) && !isEnchanted();
	}

	public boolean hasFoil() {
		// Ignores the ENCHANTMENT_GLINT_OVERRIDE component, which Minecraft checks before asking
		// the item.
		return getItem().isFoil(this);
	}

	// item hooks, as the player or game calls them

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
		return getItem().useOn(context);
	}

	public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
		return getItem().interactLivingEntity(this, player, target, hand);
	}

	public ItemStack finishUsingItem(Level level, LivingEntity entity) {
		return getItem().finishUsingItem(this, level, entity);
	}

	public void releaseUsing(Level level, LivingEntity entity, int timeLeft) {
		getItem().releaseUsing(this, level, entity, timeLeft);
	}

	public int getUseDuration(LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	public UseAnim getUseAnimation() {
		return getItem().getUseAnimation(this);
	}

	public void inventoryTick(Level level, net.minecraft.world.entity.Entity entity, int slot, boolean selected) {
		if (!isEmpty())
			getItem().inventoryTick(this, level, entity, slot, selected);
	}

	// comparing

	public static boolean matches(ItemStack a, ItemStack b) {
		return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem();
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (a.isEmpty() || b.isEmpty())
			return a.isEmpty() && b.isEmpty();
		return a.getItem() == b.getItem() && Objects.equals(a.getComponents().keySet(), b.getComponents().keySet()) && a.getComponents().keySet().stream()
				.allMatch(t -> Objects.equals(a.get(t), b.get(t)));
	}

	// saving

	/** Writes id, count, damage, custom data, name, lore, enchantments and potion (names as plain text). */
	public Tag save(HolderLookup.Provider registries) {
		if (isEmpty())
			throw new IllegalStateException("Cannot encode empty ItemStack");
		return save(registries, new CompoundTag());
	}

	/** Encodes onto a copy of the prefix, as the host's codec does; the prefix itself is left as it was. */
	public Tag save(HolderLookup.Provider registries, Tag prefix) {
		if (isEmpty())
			throw new IllegalStateException("Cannot encode empty ItemStack");
		CompoundTag tag = prefix instanceof CompoundTag c ? c.copy() : new CompoundTag();
		tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
		tag.putInt("count", count);
		CompoundTag comps = new CompoundTag();
		CustomData custom = get(DataComponents.CUSTOM_DATA);
		if (custom != null)
			comps.put("minecraft:custom_data", custom.copyTag());
		if (has(DataComponents.CUSTOM_NAME))
			comps.putString("minecraft:custom_name", get(DataComponents.CUSTOM_NAME).getString());
		net.minecraft.world.item.component.ItemLore lore = get(DataComponents.LORE);
		if (lore != null) {
			net.minecraft.nbt.ListTag l = new net.minecraft.nbt.ListTag();
			lore.lines().forEach(line -> l.add(net.minecraft.nbt.StringTag.valueOf(line.getString())));
			comps.put("minecraft:lore", l);
		}
		for (DataComponentType<ItemEnchantments> type : List.of(DataComponents.ENCHANTMENTS, DataComponents.STORED_ENCHANTMENTS)) {
			ItemEnchantments e = patchValue(type);
			if (e != null) {
				CompoundTag levels = new CompoundTag();
				e.entrySet().forEach(en -> levels.putInt(en.getKey().getRegisteredName(), en.getIntValue()));
				comps.put(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), levels);
			}
		}
		var potion = get(DataComponents.POTION_CONTENTS);
		if (potion != null && potion.potion().isPresent())
			comps.putString("minecraft:potion_contents", potion.potion().get().getRegisteredName());
		if (!comps.isEmpty())
			tag.put("components", comps);
		// Damage goes at the top level as Damage here, unlike Minecraft's codec, which stores it
		// among the components as minecraft:damage; components not handled above are not written
		// at all.
		if (isDamageableItem())
			tag.putInt("Damage", getDamageValue());
		return tag;
	}

	@Nullable
	@SuppressWarnings("unchecked")
	private <T> T patchValue(DataComponentType<T> type) {
		Optional<Object> v = patch.get(type);
		return v == null ? null : (T) v.orElse(null);
	}

	public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = net.minecraft.network.codec.StreamCodec.of(
			(buf, stack) -> buf.writeNbt(stack.isEmpty() ? null : stack.save(buf.registryAccess())), buf -> {
				CompoundTag t = buf.readNbt();
				return t == null ? EMPTY : parseOptional(buf.registryAccess(), t);
			});

	public Tag saveOptional(HolderLookup.Provider registries) {
		return isEmpty() ? new CompoundTag() : save(registries, new CompoundTag());
	}

	public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
		if (!(tag instanceof CompoundTag c) || !c.contains("id"))
			return Optional.empty();
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(c.getString("id")));
		if (item == null || item == Items.AIR)
			return Optional.empty();
		ItemStack s = new ItemStack(item, c.contains("count") ? c.getInt("count") : 1);
		CompoundTag comps = c.getCompound("components");
		if (comps.contains("minecraft:custom_data"))
			s.set(DataComponents.CUSTOM_DATA, CustomData.of(comps.getCompound("minecraft:custom_data")));
		if (comps.contains("minecraft:custom_name"))
			s.set(DataComponents.CUSTOM_NAME, Component.literal(comps.getString("minecraft:custom_name")));
		if (comps.contains("minecraft:lore")) {
			net.minecraft.nbt.ListTag l = comps.getList("minecraft:lore", Tag.TAG_STRING);
			List<Component> lines = new java.util.ArrayList<>();
			for (int i = 0; i < l.size(); i++)
				lines.add(Component.literal(l.getString(i)));
			s.set(DataComponents.LORE, new net.minecraft.world.item.component.ItemLore(lines));
		}
		for (DataComponentType<ItemEnchantments> type : List.of(DataComponents.ENCHANTMENTS, DataComponents.STORED_ENCHANTMENTS)) {
			String key = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString();
			if (comps.contains(key)) {
				CompoundTag levels = comps.getCompound(key);
				ItemEnchantments.Mutable m = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
				var reg = BuiltInRegistries.lookup(net.minecraft.core.registries.Registries.ENCHANTMENT);
				for (String id : levels.getAllKeys())
					reg.getHolder(ResourceLocation.parse(id)).ifPresent(h -> m.set(h, levels.getInt(id)));
				s.set(type, m.toImmutable());
			}
		}
		if (comps.contains("minecraft:potion_contents"))
			BuiltInRegistries.POTION.getHolder(ResourceLocation.parse(comps.getString("minecraft:potion_contents")))
					.ifPresent(h -> s.set(DataComponents.POTION_CONTENTS, new net.minecraft.world.item.alchemy.PotionContents(h)));
		if (c.contains("Damage"))
			s.setDamageValue(c.getInt("Damage"));
		return Optional.of(s);
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
