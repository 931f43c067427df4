// Part of the stand-in for the host (Minecraft 1.21.1 with NeoForge 21.1); written from the mod's callers.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod names (as constants or by id), registered under minecraft:<id>. */
public class SoundEvents {
	public static final SoundEvent ANVIL_LAND = register("block.anvil.land");
	public static final SoundEvent ANVIL_USE = register("block.anvil.use");
	public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_DIAMOND = registerForHolder("item.armor.equip_diamond");
	public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_LEATHER = registerForHolder("item.armor.equip_leather");
	public static final SoundEvent ARROW_SHOOT = register("entity.arrow.shoot");
	public static final SoundEvent BEACON_ACTIVATE = register("block.beacon.activate");
	public static final SoundEvent BLAZE_AMBIENT = register("entity.blaze.ambient");
	public static final SoundEvent BLAZE_SHOOT = register("entity.blaze.shoot");
	public static final SoundEvent BUBBLE_COLUMN_BUBBLE_POP = register("block.bubble_column.bubble_pop");
	public static final SoundEvent BUCKET_EMPTY = register("item.bucket.empty");
	public static final SoundEvent BUCKET_FILL = register("item.bucket.fill");
	public static final SoundEvent CHAIN_BREAK = register("block.chain.break");
	public static final SoundEvent ELDER_GUARDIAN_CURSE = register("entity.elder_guardian.curse");
	public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");
	public static final SoundEvent ENDER_DRAGON_FLAP = register("entity.ender_dragon.flap");
	public static final SoundEvent ENDER_DRAGON_GROWL = register("entity.ender_dragon.growl");
	public static final SoundEvent ENDER_PEARL_THROW = register("entity.ender_pearl.throw");
	public static final SoundEvent END_PORTAL_SPAWN = register("block.end_portal.spawn");
	public static final SoundEvent EVOKER_CAST_SPELL = register("entity.evoker.cast_spell");
	public static final SoundEvent GENERIC_DRINK = register("entity.generic.drink");
	public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = registerForHolder("entity.generic.explode");
	public static final SoundEvent GENERIC_SPLASH = register("entity.generic.splash");
	public static final SoundEvent GHAST_SHOOT = register("entity.ghast.shoot");
	public static final SoundEvent GLASS_BREAK = register("block.glass.break");
	public static final SoundEvent GRAVEL_BREAK = register("block.gravel.break");
	public static final SoundEvent IRON_GOLEM_ATTACK = register("entity.iron_golem.attack");
	public static final SoundEvent IRON_GOLEM_DEATH = register("entity.iron_golem.death");
	public static final SoundEvent IRON_GOLEM_HURT = register("entity.iron_golem.hurt");
	public static final SoundEvent IRON_GOLEM_STEP = register("entity.iron_golem.step");
	public static final SoundEvent ITEM_PICKUP = register("entity.item.pickup");
	public static final SoundEvent LAVA_EXTINGUISH = register("block.lava.extinguish");
	public static final SoundEvent PLAYER_ATTACK_CRIT = register("entity.player.attack.crit");
	public static final SoundEvent PLAYER_ATTACK_KNOCKBACK = register("entity.player.attack.knockback");
	public static final SoundEvent PLAYER_ATTACK_SWEEP = register("entity.player.attack.sweep");
	public static final SoundEvent PLAYER_HURT = register("entity.player.hurt");
	public static final SoundEvent PLAYER_LEVELUP = register("entity.player.levelup");
	public static final SoundEvent RAVAGER_CELEBRATE = register("entity.ravager.celebrate");
	public static final SoundEvent RAVAGER_DEATH = register("entity.ravager.death");
	public static final SoundEvent RAVAGER_HURT = register("entity.ravager.hurt");
	public static final SoundEvent RAVAGER_ROAR = register("entity.ravager.roar");
	public static final SoundEvent SHIELD_BREAK = register("item.shield.break");
	public static final SoundEvent SKELETON_SHOOT = register("entity.skeleton.shoot");
	public static final SoundEvent SPLASH_POTION_THROW = register("entity.splash_potion.throw");
	public static final SoundEvent STONE_BREAK = register("block.stone.break");
	public static final SoundEvent STONE_PLACE = register("block.stone.place");
	public static final SoundEvent TNT_PRIMED = register("entity.tnt.primed");
	public static final SoundEvent TRIDENT_HIT = register("item.trident.hit");
	public static final SoundEvent VILLAGER_NO = register("entity.villager.no");
	public static final SoundEvent VILLAGER_YES = register("entity.villager.yes");
	public static final SoundEvent WITCH_AMBIENT = register("entity.witch.ambient");
	public static final SoundEvent WITHER_SHOOT = register("entity.wither.shoot");
	public static final SoundEvent WITHER_SKELETON_STEP = register("entity.wither_skeleton.step");
	public static final SoundEvent WITHER_SPAWN = register("entity.wither.spawn");
	public static final SoundEvent WOOL_BREAK = register("block.wool.break");

	static {
		// These ids are registered under the minecraft namespace but get no field here, unlike
		// Minecraft, where each has its own constant (block.chest.open as CHEST_OPEN,
		// entity.player.attack.strong as PLAYER_ATTACK_STRONG), so code can reach them only
		// through the registry by id.
		for (String id : new String[] {"block.chest.open",
				"block.note_block.bass",
				"entity.arrow.hit",
				"entity.ender_dragon.death",
				"entity.experience_orb.pickup",
				"entity.fishing_bobber.retrieve",
				"entity.fishing_bobber.throw",
				"entity.iron_golem.damage",
				"entity.lightning_bolt.impact",
				"entity.lightning_bolt.thunder",
				"entity.player.attack.strong"})
			register(id);
	}

	protected static SoundEvent register(String id) {
		ResourceLocation loc = ResourceLocation.withDefaultNamespace(id);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, loc, SoundEvent.createVariableRangeEvent(loc));
	}

	protected static Holder.Reference<SoundEvent> registerForHolder(String id) {
		ResourceLocation loc = ResourceLocation.withDefaultNamespace(id);
		return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, loc, SoundEvent.createVariableRangeEvent(loc));
	}
}
