/*
 * Declares the mod's config (feature switches, structure, raid and sound settings, and a health
 * and attack-damage pair for each custom mob) and applies those pairs to mobs as they join a
 * level. The static block builds one MobConfig together with its ModConfigSpec, and the static
 * getters read live values from that MobConfig for the rest of the mod. onModConfigEvent, on the
 * mod bus, sets configLoaded once this spec is loaded, and MobStatHandler, on the game bus, does
 * nothing until then. After that, each living entity that joins a level may be discarded as a
 * boss, or gets its configured stats written as attribute base values.
 */
package net.mcreator.hostilecivilization.config;

import net.mcreator.hostilecivilization.entity.ArexorEntity;
import net.mcreator.hostilecivilization.entity.Burrower1Entity;
import net.mcreator.hostilecivilization.entity.Burrower2Entity;
import net.mcreator.hostilecivilization.entity.Burrower3Entity;
import net.mcreator.hostilecivilization.entity.Burrower4Entity;
import net.mcreator.hostilecivilization.entity.Burrower5Entity;
import net.mcreator.hostilecivilization.entity.Burrower6Entity;
import net.mcreator.hostilecivilization.entity.Burrower7Entity;
import net.mcreator.hostilecivilization.entity.Castaway10Entity;
import net.mcreator.hostilecivilization.entity.Castaway11Entity;
import net.mcreator.hostilecivilization.entity.Castaway12Entity;
import net.mcreator.hostilecivilization.entity.Castaway1Entity;
import net.mcreator.hostilecivilization.entity.Castaway2Entity;
import net.mcreator.hostilecivilization.entity.Castaway3Entity;
import net.mcreator.hostilecivilization.entity.Castaway4Entity;
import net.mcreator.hostilecivilization.entity.Castaway5Entity;
import net.mcreator.hostilecivilization.entity.Castaway6Entity;
import net.mcreator.hostilecivilization.entity.Castaway7Entity;
import net.mcreator.hostilecivilization.entity.Castaway8Entity;
import net.mcreator.hostilecivilization.entity.Castaway9Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL1Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL2Entity;
import net.mcreator.hostilecivilization.entity.CastawayLeaderLVL3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model10Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model11Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model12Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model7Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model8Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl2model9Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3Model6Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model1Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model2Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model3Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model4Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model5Entity;
import net.mcreator.hostilecivilization.entity.Castawaylvl3model7Entity;
import net.mcreator.hostilecivilization.entity.ContainerEntity;
import net.mcreator.hostilecivilization.entity.DaxerasEntity;
import net.mcreator.hostilecivilization.entity.DrommerEntity;
import net.mcreator.hostilecivilization.entity.DrommerStage2Entity;
import net.mcreator.hostilecivilization.entity.GunnerausEntity;
import net.mcreator.hostilecivilization.entity.HarkoEntity;
import net.mcreator.hostilecivilization.entity.HarkoStage2Entity;
import net.mcreator.hostilecivilization.entity.KidnappedVillagerEntity;
import net.mcreator.hostilecivilization.entity.Masked1Entity;
import net.mcreator.hostilecivilization.entity.Masked2Entity;
import net.mcreator.hostilecivilization.entity.Masked3Entity;
import net.mcreator.hostilecivilization.entity.Masked4Entity;
import net.mcreator.hostilecivilization.entity.Masked6Entity;
import net.mcreator.hostilecivilization.entity.Masked7Entity;
import net.mcreator.hostilecivilization.entity.Masked8Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager1Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager2Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager3Entity;
import net.mcreator.hostilecivilization.entity.MutatedVillager4Entity;
import net.mcreator.hostilecivilization.entity.RaiderausEntity;
import net.mcreator.hostilecivilization.entity.RaiderausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.RiaderausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausEntity;
import net.mcreator.hostilecivilization.entity.SmasherausFriendlyEntity;
import net.mcreator.hostilecivilization.entity.SmasherausSTAGE2Entity;
import net.mcreator.hostilecivilization.entity.SmasherausStage2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.TankPazerk1Entity;
import net.mcreator.hostilecivilization.entity.TankPazerk2Entity;
import net.mcreator.hostilecivilization.entity.TankPazerk2FriendlyEntity;
import net.mcreator.hostilecivilization.entity.VariarchEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

import org.apache.commons.lang3.tuple.Pair;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.MOD)
public class MobConfigHandler {
    /**
     * The built spec that lists every key, default, range and comment defined in the MobConfig
     * constructor. onModConfigEvent compares loaded configs against this exact instance, so only
     * this spec's loads set configLoaded.
     */
    public static final ModConfigSpec MOB_CONFIG_SPEC;
    /**
     * Holder of the value handles, shared by every getter and by MobStatHandler. Each handle reads
     * the currently loaded value when get() is called, so callers see edits after a reload without
     * rebuilding anything. It is assigned once in the static block and so is set as soon as this
     * class is initialized.
     */
    public static final MobConfig MOB_CONFIG;
    /**
     * Gate for MobStatHandler: onEntitySpawn returns at once while this is false. It is private,
     * so only this class writes it, and the only write sets it to true; nothing here sets it back
     * to false.
     */
    private static boolean configLoaded = false;

    static {
        // configure creates a fresh builder and passes it to MobConfig's constructor, so every
        // define call runs and stores its handle in a field. It then builds the spec from those
        // definitions and returns both objects as a pair, the MobConfig on the left and the spec
        // on the right. Because both come from the same builder, the handles belong to exactly
        // this spec.
        Pair<MobConfig, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(MobConfig::new);
        MOB_CONFIG_SPEC = specPair.getRight();
        MOB_CONFIG = specPair.getLeft();
    }

    /**
     * One handle per config key. Every field is final and must be assigned in the constructor, so
     * adding a field without a matching define call fails to compile. The section a key lands in
     * depends on where its define call sits between push and pop in the constructor, not on where
     * the field is declared here.
     */
    public static class MobConfig {
        /**
         * Key enable_faction_war, default false. It is defined after the ai_settings section is
         * popped, so it sits directly under mob_stats; isFactionWarEnabled returns it.
         */
        public final ModConfigSpec.BooleanValue enableFactionWar;
        /**
         * Key enable_armor_randomizer, default false. Its define call sits inside the
         * structure_limits section, so its full path is
         * mob_stats.structure_limits.enable_armor_randomizer even though it concerns mob
         * equipment.
         */
        public final ModConfigSpec.BooleanValue enableArmorRandomizer;
        /**
         * Hurt and death sound switches are both defined in the sound_settings section with
         * default true, and are read through isFactionHurtSoundsEnabled and
         * isFactionDeathSoundsEnabled.
         */
        public final ModConfigSpec.BooleanValue enableFactionHurtSounds;
        public final ModConfigSpec.BooleanValue enableFactionDeathSounds;
        /**
         * Key enable_human_like_ai, default false, placed directly under mob_stats like
         * enable_faction_war; isHumanLikeAIEnabled returns it.
         */
        public final ModConfigSpec.BooleanValue enableHumanLikeAI;
        /**
         * Key enable_shop_removal in its own shop_removal_settings section, default false,
         * returned by isShopRemovalEnabled.
         */
        public final ModConfigSpec.BooleanValue enableShopRemoval;

        // Harko, Arexor and tank config values
        public final ModConfigSpec.DoubleValue harkoHealth;
        public final ModConfigSpec.DoubleValue harkoDamage;
        /**
         * The stage-2 Harko values are separate keys in the same harko section (defaults 750.0
         * health and 20.0 damage) and applyCustomStats uses them only for HarkoStage2Entity, never
         * for HarkoEntity.
         */
        public final ModConfigSpec.DoubleValue harkoStage2Health;
        public final ModConfigSpec.DoubleValue harkoStage2Damage;

        /**
         * Arexor keys live in their own arexor section, defaulting to 60.0 health and 9.0 damage.
         * ArexorEntity is in the isBossEntity list, so with boss spawning turned off these values
         * are never applied because the entity is discarded first.
         */
        public final ModConfigSpec.DoubleValue arexorHealth;
        public final ModConfigSpec.DoubleValue arexorDamage;

        /**
         * tank_pazerk1_damage defaults to 0.0 and has a minimum of 0.0, while most damage keys in
         * this class have a minimum of 0.5. TankPazerk1Entity is also treated as a boss by
         * isBossEntity.
         */
        public final ModConfigSpec.DoubleValue tankPazerk1Health;
        public final ModConfigSpec.DoubleValue tankPazerk1Damage;

        /**
         * TankPazerk2 defaults to 400.0 health and 8.0 damage, with a damage minimum of 0.0. Like
         * TankPazerk1 it is on the boss list.
         */
        public final ModConfigSpec.DoubleValue tankPazerk2Health;
        public final ModConfigSpec.DoubleValue tankPazerk2Damage;

        /**
         * The friendly TankPazerk2 variant has its own keys (defaults 500.0 and 8.0). It is not on
         * the boss list, so it still spawns and gets these stats when boss spawning is turned off.
         */
        public final ModConfigSpec.DoubleValue tankPazerk2FriendlyHealth;
        public final ModConfigSpec.DoubleValue tankPazerk2FriendlyDamage;

        /**
         * The next four switches are defined in different sections: enable_supply_drops in
         * supply_drop_settings, spawner removal, block destruction and loot reroll in
         * structure_limits. Supply drops, block destruction and loot reroll default to true;
         * spawner removal defaults to false.
         */
        public final ModConfigSpec.BooleanValue enableSupplyDrops;
        public final ModConfigSpec.BooleanValue enableSpawnerRemoval;
        public final ModConfigSpec.BooleanValue enableModBlockDestruction;
        public final ModConfigSpec.BooleanValue enableStructureLootRandomizer;
        /**
         * The four raid switches are all defined in raid_settings, all default to true, and each
         * is returned by its own isXRaidEnabled getter.
         */
        public final ModConfigSpec.BooleanValue enableMaskedRaids;
        public final ModConfigSpec.BooleanValue enableEndRaid;
        public final ModConfigSpec.BooleanValue enableBeaconRaid;
        public final ModConfigSpec.BooleanValue enableWitherRaid;
        /**
         * Key spacing_multiplier, defined with range -5.0 to 5.0 and default 0.0. It is read as a
         * double through getSpacingMultiplier.
         */
        public final ModConfigSpec.DoubleValue spacingMultiplier;
        /**
         * Key enable_custom_spacing, default false, in the same structure_spawning section as
         * spacing_multiplier.
         */
        public final ModConfigSpec.BooleanValue enableCustomSpacing;
        /**
         * Key enable_boss_spawn, default true. Unlike most switches it is also read directly by
         * onEntitySpawn, where false makes every entity matching isBossEntity get canceled and
         * discarded on joining.
         */
        public final ModConfigSpec.BooleanValue enableBossSpawn;
        /**
         * Key enable_mob_limiting, default false, returned by isStructureLimitingEnabled; the
         * three per-structure maximums below sit in the same section.
         */
        public final ModConfigSpec.BooleanValue enableMobLimiting;
        /**
         * Key enable_complex_ai, default true. It is defined inside the ai_settings section, so
         * its path is mob_stats.ai_settings.enable_complex_ai.
         */
        public final ModConfigSpec.BooleanValue enableComplexAI;
        /**
         * Per-structure maximums are integers in the range 1 to 500 with default 150 each. Because
         * the minimum is 1, a limit of 0 cannot be set through the config file.
         */
        public final ModConfigSpec.IntValue maxCastawayPerStructure;
        public final ModConfigSpec.IntValue maxMaskedPerStructure;
        public final ModConfigSpec.IntValue maxBurrowerPerStructure;
        // Castaway1Entity config values
        public final ModConfigSpec.DoubleValue castaway1Health;
        public final ModConfigSpec.DoubleValue castaway1Damage;

        // Castaway2Entity config values
        public final ModConfigSpec.DoubleValue castaway2Health;
        public final ModConfigSpec.DoubleValue castaway2Damage;

        // Castaway3Entity config values
        public final ModConfigSpec.DoubleValue castaway3Health;
        public final ModConfigSpec.DoubleValue castaway3Damage;

        // Castaway4Entity config values
        public final ModConfigSpec.DoubleValue castaway4Health;
        public final ModConfigSpec.DoubleValue castaway4Damage;

        // Castaway5Entity config values
        public final ModConfigSpec.DoubleValue castaway5Health;
        public final ModConfigSpec.DoubleValue castaway5Damage;

        // Castaway6Entity config values
        public final ModConfigSpec.DoubleValue castaway6Health;
        public final ModConfigSpec.DoubleValue castaway6Damage;

        // Castaway7Entity config values
        public final ModConfigSpec.DoubleValue castaway7Health;
        public final ModConfigSpec.DoubleValue castaway7Damage;

        // Castaway8Entity config values
        public final ModConfigSpec.DoubleValue castaway8Health;
        public final ModConfigSpec.DoubleValue castaway8Damage;

        // Castaway9Entity config values
        public final ModConfigSpec.DoubleValue castaway9Health;
        public final ModConfigSpec.DoubleValue castaway9Damage;

        // Castaway10Entity config values
        public final ModConfigSpec.DoubleValue castaway10Health;
        public final ModConfigSpec.DoubleValue castaway10Damage;

        // Castaway11Entity config values
        public final ModConfigSpec.DoubleValue castaway11Health;
        public final ModConfigSpec.DoubleValue castaway11Damage;

        // Castaway12Entity config values
        public final ModConfigSpec.DoubleValue castaway12Health;
        public final ModConfigSpec.DoubleValue castaway12Damage;

        // Castawaylvl2Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Damage;

        // Castawaylvl2model2Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Model2Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model2Damage;

        // Castawaylvl2model3Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Model3Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model3Damage;

        // Castawaylvl2model4Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Model4Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model4Damage;

        // Castawaylvl2model5Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Model5Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model5Damage;

        // Castawaylvl2model6Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Model6Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model6Damage;

        // Castawaylvl2model7Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Model7Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model7Damage;

        // Castawaylvl2model8Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Model8Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model8Damage;

        // Castawaylvl2model9Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Model9Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model9Damage;

        // Castawaylvl2model10Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl2Model10Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model10Damage;

        // Castawaylvl3model1Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl3Model1Health;
        public final ModConfigSpec.DoubleValue castawayLvl3Model1Damage;

        // Castawaylvl3model2Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl3Model2Health;
        public final ModConfigSpec.DoubleValue castawayLvl3Model2Damage;

        // Castawaylvl3model3Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl3Model3Health;
        public final ModConfigSpec.DoubleValue castawayLvl3Model3Damage;

        // Castawaylvl3model4Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl3Model4Health;
        public final ModConfigSpec.DoubleValue castawayLvl3Model4Damage;

        // Castawaylvl3model5Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl3Model5Health;
        public final ModConfigSpec.DoubleValue castawayLvl3Model5Damage;

        // Castawaylvl3Model6Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl3Model6Health;
        public final ModConfigSpec.DoubleValue castawayLvl3Model6Damage;

        // Castawaylvl3model7Entity config values
        public final ModConfigSpec.DoubleValue castawayLvl3Model7Health;
        public final ModConfigSpec.DoubleValue castawayLvl3Model7Damage;

        // SmasherausEntity config values
        public final ModConfigSpec.DoubleValue smasherausHealth;
        public final ModConfigSpec.DoubleValue smasherausDamage;

        // SmasherausFriendlyEntity config values
        public final ModConfigSpec.DoubleValue smasherausFriendlyHealth;
        public final ModConfigSpec.DoubleValue smasherausFriendlyDamage;

        // SmasherausSTAGE2Entity config values
        public final ModConfigSpec.DoubleValue smasherausStage2Health;
        public final ModConfigSpec.DoubleValue smasherausStage2Damage;

        // SmasherausStage2FriendlyEntity config values
        public final ModConfigSpec.DoubleValue smasherausStage2FriendlyHealth;
        public final ModConfigSpec.DoubleValue smasherausStage2FriendlyDamage;

        // RaiderausEntity config values
        public final ModConfigSpec.DoubleValue raiderausHealth;
        public final ModConfigSpec.DoubleValue raiderausDamage;

        // RaiderausFriendlyEntity config values
        public final ModConfigSpec.DoubleValue raiderausFriendlyHealth;
        public final ModConfigSpec.DoubleValue raiderausFriendlyDamage;

        // RiaderausStage2FriendlyEntity config values
        public final ModConfigSpec.DoubleValue raiderausStage2FriendlyHealth;
        public final ModConfigSpec.DoubleValue raiderausStage2FriendlyDamage;

        // Masked1Entity config values
        public final ModConfigSpec.DoubleValue masked1Health;
        public final ModConfigSpec.DoubleValue masked1Damage;

        // Masked2Entity config values
        public final ModConfigSpec.DoubleValue masked2Health;
        public final ModConfigSpec.DoubleValue masked2Damage;

        // Masked3Entity config values
        public final ModConfigSpec.DoubleValue masked3Health;
        public final ModConfigSpec.DoubleValue masked3Damage;

        // Masked4Entity config values
        public final ModConfigSpec.DoubleValue masked4Health;
        public final ModConfigSpec.DoubleValue masked4Damage;

        // Masked6Entity config values
        public final ModConfigSpec.DoubleValue masked6Health;
        public final ModConfigSpec.DoubleValue masked6Damage;

        // Masked7Entity config values
        public final ModConfigSpec.DoubleValue masked7Health;
        public final ModConfigSpec.DoubleValue masked7Damage;

        // Masked8Entity config values
        public final ModConfigSpec.DoubleValue masked8Health;
        public final ModConfigSpec.DoubleValue masked8Damage;

        public final ModConfigSpec.DoubleValue kidnappedVillagerHealth;
        public final ModConfigSpec.DoubleValue kidnappedVillagerDamage;

        // CastawayLeaderLVL1Entity config values
        public final ModConfigSpec.DoubleValue CastawayLeaderLVL1Health;
        public final ModConfigSpec.DoubleValue CastawayLeaderLVL1Damage;

        // CastawayLeaderLVL2Entity config values
        public final ModConfigSpec.DoubleValue CastawayLeaderLVL2Health;
        public final ModConfigSpec.DoubleValue CastawayLeaderLVL2Damage;

        // CastawayLeaderLVL3Entity config values
        public final ModConfigSpec.DoubleValue CastawayLeaderLVL3Health;
        public final ModConfigSpec.DoubleValue CastawayLeaderLVL3Damage;

        // Burrower1Entity config values
        public final ModConfigSpec.DoubleValue burrower1Health;
        public final ModConfigSpec.DoubleValue burrower1Damage;

        // Burrower2Entity config values
        public final ModConfigSpec.DoubleValue burrower2Health;
        public final ModConfigSpec.DoubleValue burrower2Damage;

        // Burrower3Entity config values
        public final ModConfigSpec.DoubleValue burrower3Health;
        public final ModConfigSpec.DoubleValue burrower3Damage;

        // Burrower4Entity config values
        public final ModConfigSpec.DoubleValue burrower4Health;
        public final ModConfigSpec.DoubleValue burrower4Damage;

        // Burrower5Entity config values
        public final ModConfigSpec.DoubleValue burrower5Health;
        public final ModConfigSpec.DoubleValue burrower5Damage;

        // Burrower6Entity config values
        public final ModConfigSpec.DoubleValue burrower6Health;
        public final ModConfigSpec.DoubleValue burrower6Damage;

        // DrommerEntity config values
        public final ModConfigSpec.DoubleValue drommerHealth;
        public final ModConfigSpec.DoubleValue drommerDamage;

        public final ModConfigSpec.DoubleValue castawayLvl2Model11Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model11Damage;

        public final ModConfigSpec.DoubleValue castawayLvl2Model12Health;
        public final ModConfigSpec.DoubleValue castawayLvl2Model12Damage;

        public final ModConfigSpec.DoubleValue gunnerausHealth;
        public final ModConfigSpec.DoubleValue gunnerausDamage;

        public final ModConfigSpec.DoubleValue variarchHealth;
        public final ModConfigSpec.DoubleValue variarchDamage;

        public final ModConfigSpec.DoubleValue drommerStage2Health;
        public final ModConfigSpec.DoubleValue drommerStage2Damage;

        public final ModConfigSpec.DoubleValue burrower7Health;
        public final ModConfigSpec.DoubleValue burrower7Damage;

        public final ModConfigSpec.DoubleValue containerHealth;
        public final ModConfigSpec.DoubleValue containerDamage;

        public final ModConfigSpec.DoubleValue mutatedVillager1Health;
        public final ModConfigSpec.DoubleValue mutatedVillager1Damage;

        public final ModConfigSpec.DoubleValue mutatedVillager2Health;
        public final ModConfigSpec.DoubleValue mutatedVillager2Damage;

        public final ModConfigSpec.DoubleValue mutatedVillager3Health;
        public final ModConfigSpec.DoubleValue mutatedVillager3Damage;

        public final ModConfigSpec.DoubleValue mutatedVillager4Health;
        public final ModConfigSpec.DoubleValue mutatedVillager4Damage;

        /**
         * Key enable_burrowers_event, default true. It is declared last among the fields but
         * defined first in the constructor, inside ai_settings.
         */
        public final ModConfigSpec.BooleanValue enableBurrowerEvent;

        /**
         * Daxeras keys live in a daxeras section, the last one before mob_stats is closed
         * (defaults 30.0 health, 7.0 damage).
         */
        public final ModConfigSpec.DoubleValue daxerasHealth;
        public final ModConfigSpec.DoubleValue daxerasDamage;

        /**
         * Builds the whole config layout in one pass. Each push opens a nested section and each
         * pop closes the most recent one, so the order of calls sets every key's path. Every
         * section opened here is closed again, and one outer mob_stats section wraps all of them.
         * Each define returns the handle that is stored in the matching final field.
         */
        public MobConfig(ModConfigSpec.Builder builder) {
            // Outer section closed by the last pop of the constructor, so every key in the file is
            // under mob_stats, for example mob_stats.castaway_lvl1.castaway1_health.
            builder.push("mob_stats");

            // ai_settings holds only enable_burrowers_event and enable_complex_ai. The pop after
            // them returns to mob_stats before the human-like AI and faction war keys are defined.
            builder.push("ai_settings");
            builder.comment("Settings for faction AI behavior");

            // The builder calls chain, so comment attaches to this define and define both
            // registers the key and returns the handle stored in the field. The second comment
            // string becomes a second line of the comment written into the file.
            enableBurrowerEvent = builder.comment("Enable Burrower Chapter Event", "Set to false to disable Burrowers event. Default: true").define("enable_burrowers_event", true);

            this.enableComplexAI = builder
                    .comment("Enable complex AI for faction mobs", "Set to false for standard vanilla like AI. Default: true")
                    .define("enable_complex_ai", true);

            // Closes ai_settings. Without this pop, every later key, including all the mob stats,
            // would land inside ai_settings.
            builder.pop();

            this.enableHumanLikeAI = builder
                    .comment("Enable human like AI for faction mobs (strafe, crit jump, gap jump)", "Set true to enable. Default: false")
                    .define("enable_human_like_ai", false);

            this.enableFactionWar = builder
                    .comment("Enable faction war", "Set true to allow factions to fight each other. (Only one click starts world war 3. Also will work vs mods). Default: false")
                    .define("enable_faction_war", false);

            // structure_spawning holds only the spacing multiplier and the custom spacing switch,
            // and is closed before structure_limits opens.
            builder.push("structure_spawning");
            builder.comment("Control structure spawn rates and distribution");

            // defineInRange declares both the default and the allowed bounds. A value outside -5.0
            // to 5.0 in the file fails the spec's range check and is corrected instead of being
            // returned as written.
            this.spacingMultiplier = builder
                    .comment("Structure spawn frequency (-5 to 5)", "Positive = more common (5 = 5x more common), Negative = more rare (-5 = 5x more rare), 0 = default")
                    .defineInRange("spacing_multiplier", 0.0, -5.0, 5.0);

            this.enableCustomSpacing = builder
                    .comment("Enable custom structure spacing system")
                    .define("enable_custom_spacing", false);

            builder.pop();

            // structure_limits collects the mob limits and also boss spawning, spawner removal,
            // block destruction, loot reroll and armor randomizer. They all stay in this section
            // until the pop that follows the armor randomizer.
            builder.push("structure_limits");
            builder.comment("Limit number of hostile mobs in structures to improve performance");

            this.enableMobLimiting = builder
                    .comment("Enable automatic mob limiting in structures")
                    .define("enable_mob_limiting", false);


            // Integer ranges use defineInRange with int arguments, which gives an IntValue. get()
            // then returns an Integer that the int getters unbox.
            this.maxCastawayPerStructure = builder
                    .comment("Maximum Castaway mobs per structure (default: 150)")
                    .defineInRange("max_castaway_per_structure", 150, 1, 500);

            this.maxMaskedPerStructure = builder
                    .comment("Maximum Masked mobs per structure (default: 150)")
                    .defineInRange("max_masked_per_structure", 150, 1, 500);

            this.maxBurrowerPerStructure = builder
                    .comment("Maximum Burrower mobs per structure (default: 150)")
                    .defineInRange("max_burrower_per_structure", 150, 1, 500);


            this.enableBossSpawn = builder
                    .comment("Enable bosses spawning (Raideraus, Smasheraus, Gunneraus, Variarch, Drommer)")
                    .define("enable_boss_spawn", true);

            this.enableSpawnerRemoval = builder
                    .comment("Remove spawners from Hostile Civilization structures")
                    .define("enable_spawner_removal", false);

            this.enableModBlockDestruction = builder
                    .comment("Let this mod's mobs and explosions break blocks", "Set to false to keep blocks. Default: true")
                    .define("enable_mod_block_destruction", true);

            this.enableStructureLootRandomizer = builder
                    .comment("Reroll the loot of chests and barrels in this mod's structures on first use. Default: true")
                    .define("enable_structure_loot_randomizer", true);

            this.enableArmorRandomizer = builder
                    .comment("Enable random armor, weapon equipping for faction mobs (Castaway, Masked, Burrower)", "Set to true to enable. Default: false")
                    .define("enable_armor_randomizer", false);

            builder.pop();

            // raid_settings and the following supply_drop, shop_removal and sound sections each
            // hold only a few boolean keys. Each is popped right after its last define, so they
            // sit side by side under mob_stats.
            builder.push("raid_settings");
            builder.comment("Settings for raids");

            this.enableMaskedRaids = builder
                    .comment("Enable Masked village raids")
                    .define("enable_masked_raids", true);

            this.enableEndRaid = builder
                    .comment("Enable End raid (triggered by picking up Elytra - Masked)")
                    .define("enable_end_raid", true);

            this.enableBeaconRaid = builder
                    .comment("Enable Beacon raid (triggered by placing a beacon - Castaways)")
                    .define("enable_beacon_raid", true);

            this.enableWitherRaid = builder
                    .comment("Enable wither raid (triggered by spawning wither - Castaways)")
                    .define("enable_wither_raid", true);

            builder.pop();

            builder.push("supply_drop_settings");
            builder.comment("Settings for supply drops");
            this.enableSupplyDrops = builder
                    .comment("Enable supply drops spawning at night")
                    .define("enable_supply_drops", true);
            builder.pop();

            // Shop removal settings
            builder.push("shop_removal_settings");
            builder.comment("Settings for shops removal");
            this.enableShopRemoval = builder
                    .comment("Automatically remove shops from players inventory", "Set to true to enable. (Default: false)")
                    .define("enable_shop_removal", false);
            builder.pop();


            // Sound Settings
            builder.push("sound_settings");
            builder.comment("Settings for mob sounds");
            this.enableFactionHurtSounds = builder
                    .comment("Enable factions hurt sounds  (Castaway, Masked and Burrower)")
                    .define("enable_faction_hurt_sounds", true);
            this.enableFactionDeathSounds = builder
                    .comment("Enable factions death sounds (Castaway, Masked and Burrower)")
                    .define("enable_faction_death_sounds", true);
            builder.pop();


            // Castaway lvl1 Settings
            builder.push("castaway_lvl1");
            // Each mob stat pair uses the same bounds: health 1.0 to 2000.0 and damage 0.5 to
            // 500.0, unless noted otherwise. Only the default differs; for example castaway3
            // starts at 15.0 health and 4.0 damage, while most level-1 castaways start at 20.0
            // health.
            this.castaway1Health = builder.defineInRange("castaway1_health", 20.0, 1.0, 2000.0);
            this.castaway1Damage = builder.defineInRange("castaway1_damage", 2.0, 0.5, 500.0);
            this.castaway2Health = builder.defineInRange("castaway2_health", 20.0, 1.0, 2000.0);
            this.castaway2Damage = builder.defineInRange("castaway2_damage", 5.0, 0.5, 500.0);
            this.castaway3Health = builder.defineInRange("castaway3_health", 15.0, 1.0, 2000.0);
            this.castaway3Damage = builder.defineInRange("castaway3_damage", 4.0, 0.5, 500.0);
            this.castaway4Health = builder.defineInRange("castaway4_health", 20.0, 1.0, 2000.0);
            this.castaway4Damage = builder.defineInRange("castaway4_damage", 1.0, 0.5, 500.0);
            this.castaway5Health = builder.defineInRange("castaway5_health", 20.0, 1.0, 2000.0);
            this.castaway5Damage = builder.defineInRange("castaway5_damage", 2.0, 0.5, 500.0);
            this.castaway6Health = builder.defineInRange("castaway6_health", 20.0, 1.0, 2000.0);
            this.castaway6Damage = builder.defineInRange("castaway6_damage", 2.0, 0.5, 500.0);
            this.castaway7Health = builder.defineInRange("castaway7_health", 20.0, 1.0, 2000.0);
            this.castaway7Damage = builder.defineInRange("castaway7_damage", 3.0, 0.5, 500.0);
            this.castaway8Health = builder.defineInRange("castaway8_health", 20.0, 1.0, 2000.0);
            this.castaway8Damage = builder.defineInRange("castaway8_damage", 1.0, 0.5, 500.0);
            this.castaway9Health = builder.defineInRange("castaway9_health", 20.0, 1.0, 2000.0);
            this.castaway9Damage = builder.defineInRange("castaway9_damage", 4.0, 0.5, 500.0);
            this.castaway10Health = builder.defineInRange("castaway10_health", 20.0, 1.0, 2000.0);
            this.castaway10Damage = builder.defineInRange("castaway10_damage", 4.0, 0.5, 500.0);
            this.castaway11Health = builder.defineInRange("castaway11_health", 20.0, 1.0, 2000.0);
            this.castaway11Damage = builder.defineInRange("castaway11_damage", 6.0, 0.5, 500.0);
            this.castaway12Health = builder.defineInRange("castaway12_health", 20.0, 1.0, 2000.0);
            this.castaway12Damage = builder.defineInRange("castaway12_damage", 3.0, 0.5, 500.0);
            builder.pop();

            // Castaway lvl2 Settings
            builder.push("castaway_lvl2");
            // castaway_lvl2 holds the base level-2 castaway and models 2 through 12. Models 11 and
            // 12 are defined here too (defaults 45.0 and 55.0 health), even though their fields
            // are declared much further down.
            this.castawayLvl2Health = builder.defineInRange("castaway_lvl2_health", 35.0, 1.0, 2000.0);
            this.castawayLvl2Damage = builder.defineInRange("castaway_lvl2_damage", 7.0, 0.5, 500.0);
            this.castawayLvl2Model2Health = builder.defineInRange("castaway_lvl2_model2_health", 35.0, 1.0, 2000.0);
            this.castawayLvl2Model2Damage = builder.defineInRange("castaway_lvl2_model2_damage", 4.0, 0.5, 500.0);
            this.castawayLvl2Model3Health = builder.defineInRange("castaway_lvl2_model3_health", 35.0, 1.0, 2000.0);
            this.castawayLvl2Model3Damage = builder.defineInRange("castaway_lvl2_model3_damage", 4.0, 0.5, 500.0);
            this.castawayLvl2Model4Health = builder.defineInRange("castaway_lvl2_model4_health", 35.0, 1.0, 2000.0);
            this.castawayLvl2Model4Damage = builder.defineInRange("castaway_lvl2_model4_damage", 7.0, 0.5, 500.0);
            this.castawayLvl2Model5Health = builder.defineInRange("castaway_lvl2_model5_health", 35.0, 1.0, 2000.0);
            this.castawayLvl2Model5Damage = builder.defineInRange("castaway_lvl2_model5_damage", 7.0, 0.5, 500.0);
            this.castawayLvl2Model6Health = builder.defineInRange("castaway_lvl2_model6_health", 35.0, 1.0, 2000.0);
            this.castawayLvl2Model6Damage = builder.defineInRange("castaway_lvl2_model6_damage", 4.0, 0.5, 500.0);
            this.castawayLvl2Model7Health = builder.defineInRange("castaway_lvl2_model7_health", 35.0, 1.0, 2000.0);
            this.castawayLvl2Model7Damage = builder.defineInRange("castaway_lvl2_model7_damage", 5.0, 0.5, 500.0);
            this.castawayLvl2Model8Health = builder.defineInRange("castaway_lvl2_model8_health", 35.0, 1.0, 2000.0);
            this.castawayLvl2Model8Damage = builder.defineInRange("castaway_lvl2_model8_damage", 4.0, 0.5, 500.0);
            this.castawayLvl2Model9Health = builder.defineInRange("castaway_lvl2_model9_health", 30.0, 1.0, 2000.0);
            this.castawayLvl2Model9Damage = builder.defineInRange("castaway_lvl2_model9_damage", 4.0, 0.5, 500.0);
            this.castawayLvl2Model10Health = builder.defineInRange("castaway_lvl2_model10_health", 45.0, 1.0, 2000.0);
            this.castawayLvl2Model10Damage = builder.defineInRange("castaway_lvl2_model10_damage", 7.0, 0.5, 500.0);
            this.castawayLvl2Model11Health = builder.defineInRange("castaway_lvl2_model11_health", 45.0, 1.0, 2000.0);
            this.castawayLvl2Model11Damage = builder.defineInRange("castaway_lvl2_model11_damage", 6.0, 0.5, 500.0);
            this.castawayLvl2Model12Health = builder.defineInRange("castaway_lvl2_model12_health", 55.0, 1.0, 2000.0);
            this.castawayLvl2Model12Damage = builder.defineInRange("castaway_lvl2_model12_damage", 7.0, 0.5, 500.0);
            builder.pop();

            // Castaway lvl3 Settings
            builder.push("castaway_lvl3");
            // castaway_lvl3 covers models 1 to 7. The key for Castawaylvl3Model6Entity follows the
            // same lowercase pattern as the rest: castaway_lvl3_model6_*.
            this.castawayLvl3Model1Health = builder.defineInRange("castaway_lvl3_model1_health", 40.0, 1.0, 2000.0);
            this.castawayLvl3Model1Damage = builder.defineInRange("castaway_lvl3_model1_damage", 5.0, 0.5, 500.0);
            this.castawayLvl3Model2Health = builder.defineInRange("castaway_lvl3_model2_health", 35.0, 1.0, 2000.0);
            this.castawayLvl3Model2Damage = builder.defineInRange("castaway_lvl3_model2_damage", 5.0, 0.5, 500.0);
            this.castawayLvl3Model3Health = builder.defineInRange("castaway_lvl3_model3_health", 35.0, 1.0, 2000.0);
            this.castawayLvl3Model3Damage = builder.defineInRange("castaway_lvl3_model3_damage", 4.0, 0.5, 500.0);
            this.castawayLvl3Model4Health = builder.defineInRange("castaway_lvl3_model4_health", 25.0, 1.0, 2000.0);
            this.castawayLvl3Model4Damage = builder.defineInRange("castaway_lvl3_model4_damage", 4.0, 0.5, 500.0);
            this.castawayLvl3Model5Health = builder.defineInRange("castaway_lvl3_model5_health", 40.0, 1.0, 2000.0);
            this.castawayLvl3Model5Damage = builder.defineInRange("castaway_lvl3_model5_damage", 6.0, 0.5, 500.0);
            this.castawayLvl3Model6Health = builder.defineInRange("castaway_lvl3_model6_health", 35.0, 1.0, 2000.0);
            this.castawayLvl3Model6Damage = builder.defineInRange("castaway_lvl3_model6_damage", 6.0, 0.5, 500.0);
            this.castawayLvl3Model7Health = builder.defineInRange("castaway_lvl3_model7_health", 35.0, 1.0, 2000.0);
            this.castawayLvl3Model7Damage = builder.defineInRange("castaway_lvl3_model7_damage", 6.0, 0.5, 500.0);
            builder.pop();

            // Smasheraus Settings
            builder.push("smasheraus");
            // The smasheraus section holds four pairs: hostile and friendly, each with a stage-2
            // version. Defaults rise from 300.0 to 550.0 health, and the two friendly variants
            // each get 50.0 more health than their hostile counterpart.
            this.smasherausHealth = builder.defineInRange("smasheraus_health", 300.0, 1.0, 2000.0);
            this.smasherausDamage = builder.defineInRange("smasheraus_damage", 11.0, 0.5, 500.0);
            this.smasherausFriendlyHealth = builder.defineInRange("smasheraus_friendly_health", 350.0, 1.0, 2000.0);
            this.smasherausFriendlyDamage = builder.defineInRange("smasheraus_friendly_damage", 11.0, 0.5, 500.0);
            this.smasherausStage2Health = builder.defineInRange("smasheraus_stage2_health", 500.0, 1.0, 2000.0);
            this.smasherausStage2Damage = builder.defineInRange("smasheraus_stage2_damage", 13.0, 0.5, 500.0);
            this.smasherausStage2FriendlyHealth = builder.defineInRange("smasheraus_stage2_friendly_health", 550.0, 1.0, 2000.0);
            this.smasherausStage2FriendlyDamage = builder.defineInRange("smasheraus_stage2_friendly_damage", 13.0, 0.5, 500.0);
            builder.pop();

            // Raideraus Settings
            builder.push("raideraus");
            // The raideraus section has hostile, friendly and friendly stage-2 pairs. The stage-2
            // friendly pair defaults to 800.0 health and 20.0 damage and is applied to
            // RiaderausStage2FriendlyEntity.
            this.raiderausHealth = builder.defineInRange("raideraus_health", 400.0, 1.0, 2000.0);
            this.raiderausDamage = builder.defineInRange("raideraus_damage", 14.0, 0.5, 500.0);
            this.raiderausFriendlyHealth = builder.defineInRange("raideraus_friendly_health", 450.0, 1.0, 2000.0);
            this.raiderausFriendlyDamage = builder.defineInRange("raideraus_friendly_damage", 12.0, 0.5, 500.0);
            this.raiderausStage2FriendlyHealth = builder.defineInRange("raideraus_stage2_friendly_health", 800.0, 1.0, 2000.0);
            this.raiderausStage2FriendlyDamage = builder.defineInRange("raideraus_stage2_friendly_damage", 20.0, 0.5, 500.0);
            builder.pop();

            // Gunneraus Settings
            builder.push("gunneraus");
            // Gunneraus defaults to high health (550.0) but low damage (4.0).
            this.gunnerausHealth = builder.defineInRange("gunneraus_health", 550.0, 1.0, 2000.0);
            this.gunnerausDamage = builder.defineInRange("gunneraus_damage", 4.0, 0.5, 500.0);
            builder.pop();

            // Masked Settings
            builder.push("masked");
            // The masked section has no Masked5 key; keys run 1 to 4, then 6 to 8, matching the
            // entity classes that applyCustomStats checks.
            this.masked1Health = builder.defineInRange("masked1_health", 25.0, 1.0, 2000.0);
            this.masked1Damage = builder.defineInRange("masked1_damage", 5.0, 0.5, 500.0);
            this.masked2Health = builder.defineInRange("masked2_health", 25.0, 1.0, 2000.0);
            this.masked2Damage = builder.defineInRange("masked2_damage", 5.0, 0.5, 500.0);
            this.masked3Health = builder.defineInRange("masked3_health", 25.0, 1.0, 2000.0);
            this.masked3Damage = builder.defineInRange("masked3_damage", 5.0, 0.5, 500.0);
            this.masked4Health = builder.defineInRange("masked4_health", 25.0, 1.0, 2000.0);
            this.masked4Damage = builder.defineInRange("masked4_damage", 5.0, 0.5, 500.0);
            this.masked6Health = builder.defineInRange("masked6_health", 25.0, 1.0, 2000.0);
            this.masked6Damage = builder.defineInRange("masked6_damage", 5.0, 0.5, 500.0);
            this.masked7Health = builder.defineInRange("masked7_health", 40.0, 1.0, 2000.0);
            this.masked7Damage = builder.defineInRange("masked7_damage", 8.0, 0.5, 500.0);
            this.masked8Health = builder.defineInRange("masked8_health", 75.0, 1.0, 2000.0);
            this.masked8Damage = builder.defineInRange("masked8_damage", 7.0, 0.5, 500.0);
            builder.pop();

            // The leader keys use snake_case in the file (castaway_leader_lvl1_health) while the
            // Java fields start with a capital letter. Only the string passed to define determines
            // the key.
            builder.push("castaway_leaders");
            this.CastawayLeaderLVL1Health = builder.defineInRange("castaway_leader_lvl1_health", 120.0, 1.0, 2000.0);
            this.CastawayLeaderLVL1Damage = builder.defineInRange("castaway_leader_lvl1_damage", 6.0, 0.5, 500.0);
            this.CastawayLeaderLVL2Health = builder.defineInRange("castaway_leader_lvl2_health", 200.0, 1.0, 2000.0);
            this.CastawayLeaderLVL2Damage = builder.defineInRange("castaway_leader_lvl2_damage", 8.0, 0.5, 500.0);
            this.CastawayLeaderLVL3Health = builder.defineInRange("castaway_leader_lvl3_health", 260.0, 1.0, 2000.0);
            this.CastawayLeaderLVL3Damage = builder.defineInRange("castaway_leader_lvl3_damage", 11.0, 0.5, 500.0);
            builder.pop();

            // Burrower Settings
            builder.push("burrowers");
            // The burrowers section holds all seven burrower pairs, including burrower7 (defaults
            // 65.0 and 10.0), whose field is declared separately.
            this.burrower1Health = builder.defineInRange("burrower1_health", 25.0, 1.0, 2000.0);
            this.burrower1Damage = builder.defineInRange("burrower1_damage", 6.0, 0.5, 500.0);
            this.burrower2Health = builder.defineInRange("burrower2_health", 30.0, 1.0, 2000.0);
            this.burrower2Damage = builder.defineInRange("burrower2_damage", 8.0, 0.5, 500.0);
            this.burrower3Health = builder.defineInRange("burrower3_health", 50.0, 1.0, 2000.0);
            this.burrower3Damage = builder.defineInRange("burrower3_damage", 8.0, 0.5, 500.0);
            this.burrower4Health = builder.defineInRange("burrower4_health", 25.0, 1.0, 2000.0);
            this.burrower4Damage = builder.defineInRange("burrower4_damage", 4.0, 0.5, 500.0);
            this.burrower5Health = builder.defineInRange("burrower5_health", 35.0, 1.0, 2000.0);
            this.burrower5Damage = builder.defineInRange("burrower5_damage", 6.0, 0.5, 500.0);
            this.burrower6Health = builder.defineInRange("burrower6_health", 50.0, 1.0, 2000.0);
            this.burrower6Damage = builder.defineInRange("burrower6_damage", 8.0, 0.5, 500.0);
            this.burrower7Health = builder.defineInRange("burrower7_health", 65.0, 1.0, 2000.0);
            this.burrower7Damage = builder.defineInRange("burrower7_damage", 10.0, 0.5, 500.0);
            builder.pop();

            // Drommer Settings
            builder.push("drommer");
            this.drommerHealth = builder.defineInRange("drommer_health", 25.0, 1.0, 2000.0);
            // drommer_damage defaults to 0.0 and allows a minimum of 0.0, so a Drommer gets an
            // attack damage base of 0 unless the file raises it. The stage-2 pair below returns to
            // the usual 0.5 minimum.
            this.drommerDamage = builder.defineInRange("drommer_damage", 0.0, 0.0, 500.0); // 0 damage
            this.drommerStage2Health = builder.defineInRange("drommer_stage2_health", 100.0, 1.0, 2000.0);
            this.drommerStage2Damage = builder.defineInRange("drommer_stage2_damage", 10.0, 0.5, 500.0);
            builder.pop();

            // The villagers section holds only the kidnapped villager pair. The mutated villagers
            // have their own section further down.
            builder.push("villagers");
            this.kidnappedVillagerHealth = builder.defineInRange("kidnapped_villager_health", 20.0, 1.0, 2000.0);
            this.kidnappedVillagerDamage = builder.defineInRange("kidnapped_villager_damage", 1.0, 0.5, 500.0);
            builder.pop();

            builder.push("variarch");
            this.variarchHealth = builder.defineInRange("variarch_health", 500.0, 1.0, 2000.0);
            this.variarchDamage = builder.defineInRange("variarch_damage", 11.0, 0.5, 500.0);
            builder.pop();

            builder.push("harko");
            this.harkoHealth = builder.defineInRange("harko_health", 500.0, 1.0, 2000.0);
            this.harkoDamage = builder.defineInRange("harko_damage", 11.0, 0.5, 500.0);
            this.harkoStage2Health = builder.defineInRange("harko_stage2_health", 750.0, 1.0, 2000.0);
            this.harkoStage2Damage = builder.defineInRange("harko_stage2_damage", 20.0, 0.5, 500.0);
            builder.pop();

            builder.push("arexor");
            this.arexorHealth = builder.defineInRange("arexor_health", 60.0, 1.0, 2000.0);
            this.arexorDamage = builder.defineInRange("arexor_damage", 9.0, 0.5, 500.0);
            builder.pop();

            // All three tank damage keys allow 0.0 as a minimum, while their health keys keep the
            // usual 1.0 minimum.
            builder.push("tanks");
            this.tankPazerk1Health = builder.defineInRange("tank_pazerk1_health", 250.0, 1.0, 2000.0);
            this.tankPazerk1Damage = builder.defineInRange("tank_pazerk1_damage", 0.0, 0.0, 500.0);

            this.tankPazerk2Health = builder.defineInRange("tank_pazerk2_health", 400.0, 1.0, 2000.0);
            this.tankPazerk2Damage = builder.defineInRange("tank_pazerk2_damage", 8.0, 0.0, 500.0);

            this.tankPazerk2FriendlyHealth = builder.defineInRange("tank_pazerk2_friendly_health", 500.0, 1.0, 2000.0);
            this.tankPazerk2FriendlyDamage = builder.defineInRange("tank_pazerk2_friendly_damage", 8.0, 0.0, 500.0);
            builder.pop();

            // The container pair defaults to 45.0 health and 0.0 damage, with a damage minimum of
            // 0.0.
            builder.push("container");
            this.containerHealth = builder.defineInRange("container_health", 45.0, 1.0, 2000.0);
            this.containerDamage = builder.defineInRange("container_damage", 0.0, 0.0, 500.0);
            builder.pop();

            // mutated_villager3 defaults to 26.0 damage; the other three default to 20.0. All four
            // default to 50.0 health.
            builder.push("mutated_villagers");
            this.mutatedVillager1Health = builder.defineInRange("mutated_villager1_health", 50.0, 1.0, 2000.0);
            this.mutatedVillager1Damage = builder.defineInRange("mutated_villager1_damage", 20.0, 0.5, 500.0);

            this.mutatedVillager2Health = builder.defineInRange("mutated_villager2_health", 50.0, 1.0, 2000.0);
            this.mutatedVillager2Damage = builder.defineInRange("mutated_villager2_damage", 20.0, 0.5, 500.0);

            this.mutatedVillager3Health = builder.defineInRange("mutated_villager3_health", 50.0, 1.0, 2000.0);
            this.mutatedVillager3Damage = builder.defineInRange("mutated_villager3_damage", 26.0, 0.5, 500.0);

            this.mutatedVillager4Health = builder.defineInRange("mutated_villager4_health", 50.0, 1.0, 2000.0);
            this.mutatedVillager4Damage = builder.defineInRange("mutated_villager4_damage", 20.0, 0.5, 500.0);
            builder.pop();

            builder.push("daxeras");
            this.daxerasHealth = builder.defineInRange("daxeras_health", 30.0, 1.0, 2000.0);
            this.daxerasDamage = builder.defineInRange("daxeras_damage", 7.0, 0.5, 500.0);
            builder.pop();

            // Closes mob_stats, the section opened first, leaving the builder at the root as
            // configure expects before it builds the spec.
            builder.pop();
        }
    }

    // Getters
    public static double getCastaway1Health() { return MOB_CONFIG.castaway1Health.get(); }
    public static double getCastaway1AttackDamage() { return MOB_CONFIG.castaway1Damage.get(); }
    public static double getCastaway2Health() { return MOB_CONFIG.castaway2Health.get(); }
    public static double getCastaway2AttackDamage() { return MOB_CONFIG.castaway2Damage.get(); }
    public static double getCastaway3Health() { return MOB_CONFIG.castaway3Health.get(); }
    public static double getCastaway3AttackDamage() { return MOB_CONFIG.castaway3Damage.get(); }
    public static double getCastaway4Health() { return MOB_CONFIG.castaway4Health.get(); }
    public static double getCastaway4AttackDamage() { return MOB_CONFIG.castaway4Damage.get(); }
    public static double getCastaway5Health() { return MOB_CONFIG.castaway5Health.get(); }
    public static double getCastaway5AttackDamage() { return MOB_CONFIG.castaway5Damage.get(); }
    public static double getCastaway6Health() { return MOB_CONFIG.castaway6Health.get(); }
    public static double getCastaway6AttackDamage() { return MOB_CONFIG.castaway6Damage.get(); }
    public static double getCastaway7Health() { return MOB_CONFIG.castaway7Health.get(); }
    public static double getCastaway7AttackDamage() { return MOB_CONFIG.castaway7Damage.get(); }
    public static double getCastaway8Health() { return MOB_CONFIG.castaway8Health.get(); }
    public static double getCastaway8AttackDamage() { return MOB_CONFIG.castaway8Damage.get(); }
    public static double getCastaway9Health() { return MOB_CONFIG.castaway9Health.get(); }
    public static double getCastaway9AttackDamage() { return MOB_CONFIG.castaway9Damage.get(); }
    public static double getCastaway10Health() { return MOB_CONFIG.castaway10Health.get(); }
    public static double getCastaway10AttackDamage() { return MOB_CONFIG.castaway10Damage.get(); }
    public static double getCastaway11Health() { return MOB_CONFIG.castaway11Health.get(); }
    public static double getCastaway11AttackDamage() { return MOB_CONFIG.castaway11Damage.get(); }
    public static double getCastaway12Health() { return MOB_CONFIG.castaway12Health.get(); }
    public static double getCastaway12AttackDamage() { return MOB_CONFIG.castaway12Damage.get(); }
    /**
     * Every getter reads its handle on each call instead of caching it, so after a config reload
     * callers get the new value. None of them check configLoaded, so calling one before the config
     * is loaded reaches get() on an unloaded value, which ModConfigSpec reports by throwing
     * IllegalStateException.
     */
    public static double getCastawayLvl2Health() { return MOB_CONFIG.castawayLvl2Health.get(); }
    public static double getCastawayLvl2AttackDamage() { return MOB_CONFIG.castawayLvl2Damage.get(); }
    public static double getCastawayLvl2Model2Health() { return MOB_CONFIG.castawayLvl2Model2Health.get(); }
    public static double getCastawayLvl2Model2AttackDamage() { return MOB_CONFIG.castawayLvl2Model2Damage.get(); }
    public static double getCastawayLvl2Model3Health() { return MOB_CONFIG.castawayLvl2Model3Health.get(); }
    public static double getCastawayLvl2Model3AttackDamage() { return MOB_CONFIG.castawayLvl2Model3Damage.get(); }
    public static double getCastawayLvl2Model4Health() { return MOB_CONFIG.castawayLvl2Model4Health.get(); }
    public static double getCastawayLvl2Model4AttackDamage() { return MOB_CONFIG.castawayLvl2Model4Damage.get(); }
    public static double getCastawayLvl2Model5Health() { return MOB_CONFIG.castawayLvl2Model5Health.get(); }
    public static double getCastawayLvl2Model5AttackDamage() { return MOB_CONFIG.castawayLvl2Model5Damage.get(); }
    public static double getCastawayLvl2Model6Health() { return MOB_CONFIG.castawayLvl2Model6Health.get(); }
    public static double getCastawayLvl2Model6AttackDamage() { return MOB_CONFIG.castawayLvl2Model6Damage.get(); }
    public static double getCastawayLvl2Model7Health() { return MOB_CONFIG.castawayLvl2Model7Health.get(); }
    public static double getCastawayLvl2Model7AttackDamage() { return MOB_CONFIG.castawayLvl2Model7Damage.get(); }
    public static double getCastawayLvl2Model8Health() { return MOB_CONFIG.castawayLvl2Model8Health.get(); }
    public static double getCastawayLvl2Model8AttackDamage() { return MOB_CONFIG.castawayLvl2Model8Damage.get(); }
    public static double getCastawayLvl2Model9Health() { return MOB_CONFIG.castawayLvl2Model9Health.get(); }
    public static double getCastawayLvl2Model9AttackDamage() { return MOB_CONFIG.castawayLvl2Model9Damage.get(); }
    public static double getCastawayLvl2Model10Health() { return MOB_CONFIG.castawayLvl2Model10Health.get(); }
    public static double getCastawayLvl2Model10AttackDamage() { return MOB_CONFIG.castawayLvl2Model10Damage.get(); }
    public static double getCastawayLvl3Model1Health() { return MOB_CONFIG.castawayLvl3Model1Health.get(); }
    public static double getCastawayLvl3Model1AttackDamage() { return MOB_CONFIG.castawayLvl3Model1Damage.get(); }
    public static double getCastawayLvl3Model2Health() { return MOB_CONFIG.castawayLvl3Model2Health.get(); }
    public static double getCastawayLvl3Model2AttackDamage() { return MOB_CONFIG.castawayLvl3Model2Damage.get(); }
    public static double getCastawayLvl3Model3Health() { return MOB_CONFIG.castawayLvl3Model3Health.get(); }
    public static double getCastawayLvl3Model3AttackDamage() { return MOB_CONFIG.castawayLvl3Model3Damage.get(); }
    public static double getCastawayLvl3Model4Health() { return MOB_CONFIG.castawayLvl3Model4Health.get(); }
    public static double getCastawayLvl3Model4AttackDamage() { return MOB_CONFIG.castawayLvl3Model4Damage.get(); }
    public static double getCastawayLvl3Model5Health() { return MOB_CONFIG.castawayLvl3Model5Health.get(); }
    public static double getCastawayLvl3Model5AttackDamage() { return MOB_CONFIG.castawayLvl3Model5Damage.get(); }
    public static double getCastawayLvl3Model6Health() { return MOB_CONFIG.castawayLvl3Model6Health.get(); }
    public static double getCastawayLvl3Model6AttackDamage() { return MOB_CONFIG.castawayLvl3Model6Damage.get(); }
    public static double getCastawayLvl3Model7Health() { return MOB_CONFIG.castawayLvl3Model7Health.get(); }
    public static double getCastawayLvl3Model7AttackDamage() { return MOB_CONFIG.castawayLvl3Model7Damage.get(); }
    /**
     * Boss-type and friendly variant getters return the same handles that applyCustomStats reads,
     * so a caller setting stats by hand gets the same numbers the join handler applies.
     */
    public static double getSmasherausHealth() { return MOB_CONFIG.smasherausHealth.get(); }
    public static double getSmasherausAttackDamage() { return MOB_CONFIG.smasherausDamage.get(); }
    public static double getSmasherausFriendlyHealth() { return MOB_CONFIG.smasherausFriendlyHealth.get(); }
    public static double getSmasherausFriendlyAttackDamage() { return MOB_CONFIG.smasherausFriendlyDamage.get(); }
    public static double getSmasherausStage2Health() { return MOB_CONFIG.smasherausStage2Health.get(); }
    public static double getSmasherausStage2AttackDamage() { return MOB_CONFIG.smasherausStage2Damage.get(); }
    public static double getSmasherausStage2FriendlyHealth() { return MOB_CONFIG.smasherausStage2FriendlyHealth.get(); }
    public static double getSmasherausStage2FriendlyAttackDamage() { return MOB_CONFIG.smasherausStage2FriendlyDamage.get(); }
    public static double getRaiderausHealth() { return MOB_CONFIG.raiderausHealth.get(); }
    public static double getRaiderausAttackDamage() { return MOB_CONFIG.raiderausDamage.get(); }
    public static double getRaiderausFriendlyHealth() { return MOB_CONFIG.raiderausFriendlyHealth.get(); }
    public static double getRaiderausFriendlyAttackDamage() { return MOB_CONFIG.raiderausFriendlyDamage.get(); }
    public static double getRaiderausStage2FriendlyHealth() { return MOB_CONFIG.raiderausStage2FriendlyHealth.get(); }
    public static double getRaiderausStage2FriendlyAttackDamage() { return MOB_CONFIG.raiderausStage2FriendlyDamage.get(); }
    /**
     * Masked getters skip 5, in step with the masked keys and fields.
     */
    public static double getMasked1Health() { return MOB_CONFIG.masked1Health.get(); }
    public static double getMasked1AttackDamage() { return MOB_CONFIG.masked1Damage.get(); }
    public static double getMasked2Health() { return MOB_CONFIG.masked2Health.get(); }
    public static double getMasked2AttackDamage() { return MOB_CONFIG.masked2Damage.get(); }
    public static double getMasked3Health() { return MOB_CONFIG.masked3Health.get(); }
    public static double getMasked3AttackDamage() { return MOB_CONFIG.masked3Damage.get(); }
    public static double getMasked4Health() { return MOB_CONFIG.masked4Health.get(); }
    public static double getMasked4AttackDamage() { return MOB_CONFIG.masked4Damage.get(); }
    public static double getMasked6Health() { return MOB_CONFIG.masked6Health.get(); }
    public static double getMasked6AttackDamage() { return MOB_CONFIG.masked6Damage.get(); }
    public static double getMasked7Health() { return MOB_CONFIG.masked7Health.get(); }
    public static double getMasked7AttackDamage() { return MOB_CONFIG.masked7Damage.get(); }
    public static double getMasked8Health() { return MOB_CONFIG.masked8Health.get(); }
    public static double getMasked8AttackDamage() { return MOB_CONFIG.masked8Damage.get(); }
    /**
     * Leader getters keep the capitalised LVL spelling of their fields.
     */
    public static double getCastawayLeaderLVL1Health() { return MOB_CONFIG.CastawayLeaderLVL1Health.get(); }
    public static double getCastawayLeaderLVL1AttackDamage() { return MOB_CONFIG.CastawayLeaderLVL1Damage.get(); }
    public static double getCastawayLeaderLVL2Health() { return MOB_CONFIG.CastawayLeaderLVL2Health.get(); }
    public static double getCastawayLeaderLVL2AttackDamage() { return MOB_CONFIG.CastawayLeaderLVL2Damage.get(); }
    public static double getCastawayLeaderLVL3Health() { return MOB_CONFIG.CastawayLeaderLVL3Health.get(); }
    public static double getCastawayLeaderLVL3AttackDamage() { return MOB_CONFIG.CastawayLeaderLVL3Damage.get(); }
    /**
     * Burrower 1 to 6 getters sit here; the burrower7 getter comes later, next to the stage-2
     * Drommer getter.
     */
    public static double getBurrower1Health() { return MOB_CONFIG.burrower1Health.get(); }
    public static double getBurrower1AttackDamage() { return MOB_CONFIG.burrower1Damage.get(); }
    public static double getBurrower2Health() { return MOB_CONFIG.burrower2Health.get(); }
    public static double getBurrower2AttackDamage() { return MOB_CONFIG.burrower2Damage.get(); }
    public static double getBurrower3Health() { return MOB_CONFIG.burrower3Health.get(); }
    public static double getBurrower3AttackDamage() { return MOB_CONFIG.burrower3Damage.get(); }
    public static double getBurrower4Health() { return MOB_CONFIG.burrower4Health.get(); }
    public static double getBurrower4AttackDamage() { return MOB_CONFIG.burrower4Damage.get(); }
    public static double getBurrower5Health() { return MOB_CONFIG.burrower5Health.get(); }
    public static double getBurrower5AttackDamage() { return MOB_CONFIG.burrower5Damage.get(); }
    public static double getBurrower6Health() { return MOB_CONFIG.burrower6Health.get(); }
    public static double getBurrower6AttackDamage() { return MOB_CONFIG.burrower6Damage.get(); }
    public static double getDrommerHealth() { return MOB_CONFIG.drommerHealth.get(); }
    public static double getDrommerAttackDamage() { return MOB_CONFIG.drommerDamage.get(); }
    public static double getKidnappedVillagerHealth() { return MOB_CONFIG.kidnappedVillagerHealth.get(); }
    public static double getKidnappedVillagerAttackDamage() { return MOB_CONFIG.kidnappedVillagerDamage.get(); }
    /**
     * The getters from here on follow the order in which their fields were declared, not the
     * config sections.
     */
    public static double getCastawayLvl2Model11Health() { return MOB_CONFIG.castawayLvl2Model11Health.get(); }
    public static double getCastawayLvl2Model11AttackDamage() { return MOB_CONFIG.castawayLvl2Model11Damage.get(); }
    public static double getCastawayLvl2Model12Health() { return MOB_CONFIG.castawayLvl2Model12Health.get(); }
    public static double getCastawayLvl2Model12AttackDamage() { return MOB_CONFIG.castawayLvl2Model12Damage.get(); }
    public static double getGunnerausHealth() { return MOB_CONFIG.gunnerausHealth.get(); }
    public static double getGunnerausAttackDamage() { return MOB_CONFIG.gunnerausDamage.get(); }
    public static double getVariarchHealth() { return MOB_CONFIG.variarchHealth.get(); }
    public static double getVariarchAttackDamage() { return MOB_CONFIG.variarchDamage.get(); }
    public static double getDrommerStage2Health() { return MOB_CONFIG.drommerStage2Health.get(); }
    public static double getDrommerStage2AttackDamage() { return MOB_CONFIG.drommerStage2Damage.get(); }
    public static double getBurrower7Health() { return MOB_CONFIG.burrower7Health.get(); }
    public static double getBurrower7AttackDamage() { return MOB_CONFIG.burrower7Damage.get(); }
    public static double getHarkoHealth() { return MOB_CONFIG.harkoHealth.get(); }
    public static double getHarkoAttackDamage() { return MOB_CONFIG.harkoDamage.get(); }
    public static double getHarkoStage2Health() { return MOB_CONFIG.harkoStage2Health.get(); }
    public static double getHarkoStage2AttackDamage() { return MOB_CONFIG.harkoStage2Damage.get(); }
    public static double getArexorHealth() { return MOB_CONFIG.arexorHealth.get(); }
    public static double getArexorAttackDamage() { return MOB_CONFIG.arexorDamage.get(); }
    /**
     * Tank getters can return 0.0 for damage, since all three tank damage keys allow a minimum of
     * 0.0.
     */
    public static double getTankPazerk1Health() { return MOB_CONFIG.tankPazerk1Health.get(); }
    public static double getTankPazerk1AttackDamage() { return MOB_CONFIG.tankPazerk1Damage.get(); }
    public static double getTankPazerk2Health() { return MOB_CONFIG.tankPazerk2Health.get(); }
    public static double getTankPazerk2AttackDamage() { return MOB_CONFIG.tankPazerk2Damage.get(); }
    public static double getTankPazerk2FriendlyHealth() { return MOB_CONFIG.tankPazerk2FriendlyHealth.get(); }
    public static double getTankPazerk2FriendlyAttackDamage() { return MOB_CONFIG.tankPazerk2FriendlyDamage.get(); }
    public static double getContainerHealth() { return MOB_CONFIG.containerHealth.get(); }
    public static double getContainerAttackDamage() { return MOB_CONFIG.containerDamage.get(); }

    public static double getMutatedVillager1Health() { return MOB_CONFIG.mutatedVillager1Health.get(); }
    public static double getMutatedVillager1AttackDamage() { return MOB_CONFIG.mutatedVillager1Damage.get(); }
    public static double getMutatedVillager2Health() { return MOB_CONFIG.mutatedVillager2Health.get(); }
    public static double getMutatedVillager2AttackDamage() { return MOB_CONFIG.mutatedVillager2Damage.get(); }
    public static double getMutatedVillager3Health() { return MOB_CONFIG.mutatedVillager3Health.get(); }
    public static double getMutatedVillager3AttackDamage() { return MOB_CONFIG.mutatedVillager3Damage.get(); }
    public static double getMutatedVillager4Health() { return MOB_CONFIG.mutatedVillager4Health.get(); }
    public static double getMutatedVillager4AttackDamage() { return MOB_CONFIG.mutatedVillager4Damage.get(); }
    /**
     * getDaxerasDamage returns the same kind of value that the other pairs' AttackDamage getters
     * return.
     */
    public static double getDaxerasHealth() { return MOB_CONFIG.daxerasHealth.get(); }
    public static double getDaxerasDamage() { return MOB_CONFIG.daxerasDamage.get(); }







    /**
     * The structure-limit getters unbox IntValue handles to int; the max-per-structure values are
     * always between 1 and 500 once the spec has checked the file.
     */
    public static boolean isStructureLimitingEnabled() { return MOB_CONFIG.enableMobLimiting.get(); }
    public static int getMaxCastawayPerStructure() { return MOB_CONFIG.maxCastawayPerStructure.get(); }
    public static int getMaxMaskedPerStructure() { return MOB_CONFIG.maxMaskedPerStructure.get(); }
    public static int getMaxBurrowerPerStructure() { return MOB_CONFIG.maxBurrowerPerStructure.get(); }
    public static boolean isBossSpawnEnabled() { return MOB_CONFIG.enableBossSpawn.get(); }
    public static double getSpacingMultiplier() { return MOB_CONFIG.spacingMultiplier.get(); }
    public static boolean isCustomSpacingEnabled() { return MOB_CONFIG.enableCustomSpacing.get(); }

    /**
     * Boolean switches for raids, spawners, block breaking, loot, supply drops, complex AI and
     * shops. Each reads its BooleanValue live.
     */
    public static boolean isMaskedRaidsEnabled() { return MOB_CONFIG.enableMaskedRaids.get(); }
    public static boolean isEndRaidEnabled() { return MOB_CONFIG.enableEndRaid.get(); }
    public static boolean isBeaconRaidEnabled() { return MOB_CONFIG.enableBeaconRaid.get(); }
    public static boolean isWitherRaidEnabled() { return MOB_CONFIG.enableWitherRaid.get(); }
    public static boolean isSpawnerRemovalEnabled() { return MOB_CONFIG.enableSpawnerRemoval.get(); }
    public static boolean isModBlockDestructionEnabled() { return MOB_CONFIG.enableModBlockDestruction.get(); }
    public static boolean isStructureLootRandomizerEnabled() { return MOB_CONFIG.enableStructureLootRandomizer.get(); }
    public static boolean isSupplyDropsEnabled() { return MOB_CONFIG.enableSupplyDrops.get(); }
    public static boolean isComplexAIEnabled() { return MOB_CONFIG.enableComplexAI.get(); }
    public static boolean isShopRemovalEnabled() { return MOB_CONFIG.enableShopRemoval.get(); }



    /**
     * These five switches come from different sections (mob_stats, sound_settings and
     * structure_limits), but each getter reads its own handle the same way.
     */
    public static boolean isHumanLikeAIEnabled() { return MOB_CONFIG.enableHumanLikeAI.get(); }
    public static boolean isFactionHurtSoundsEnabled() { return MOB_CONFIG.enableFactionHurtSounds.get(); }
    public static boolean isFactionDeathSoundsEnabled() {return MOB_CONFIG.enableFactionDeathSounds.get();}
    public static boolean isArmorRandomizerEnabled() {return MOB_CONFIG.enableArmorRandomizer.get();}
    public static boolean isFactionWarEnabled() { return MOB_CONFIG.enableFactionWar.get(); }

    /**
     * Reads the switch defined first in the constructor, inside ai_settings.
     */
    public static boolean isBurrowerEventEnabled() { return MOB_CONFIG.enableBurrowerEvent.get(); }

    /**
     * Receives the ModConfigEvent subtypes posted on the mod bus, such as loading and reloading,
     * for every config of this mod.
     */
    @SubscribeEvent
    public static void onModConfigEvent(final ModConfigEvent event) {
        // Reference comparison against the spec built in the static block, so events for any other
        // config spec the mod registers are ignored and do not set the flag.
        if (event.getConfig().getSpec() == MOB_CONFIG_SPEC) {
            configLoaded = true;
            // Runs on every matching event, so a reload of this config prints the line again;
            // configLoaded is already true then and stays true.
            System.out.println("Hostile Civilization config loaded successfully!");
        }
    }

    /**
     * Game-bus subscriber, because EntityJoinLevelEvent is posted on the game bus. Its static
     * methods read MOB_CONFIG and configLoaded from the outer class.
     */
    @EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
    public static class MobStatHandler {
        /**
         * Runs for every entity joining any level, both new spawns and entities loaded back from
         * saved chunks. Everything before the configLoaded check costs nothing beyond the flag
         * read.
         */
        @SubscribeEvent
        public static void onEntitySpawn(final EntityJoinLevelEvent event) {
            // Until this spec has been loaded, joining entities keep whatever stats their own
            // attribute setup gives them, and bosses are not filtered. Because stats are applied
            // only on joining, entities already in a level when the config loads or changes keep
            // their old values until they rejoin.
            if (!configLoaded) return;

            // Only living entities have the MAX_HEALTH and ATTACK_DAMAGE attributes used here.
            // Items, projectiles and other non-living entities pass through untouched.
            if (event.getEntity() instanceof LivingEntity livingEntity) {
                if (MOB_CONFIG == null) return;

                // Boss spawning check
                if (!MOB_CONFIG.enableBossSpawn.get() && isBossEntity(livingEntity)) {
                    // Canceling keeps the entity from being added to the level, and discard also
                    // marks the entity instance as removed. The return skips stat work on an
                    // entity that is going away.
                    event.setCanceled(true);
                    livingEntity.discard();
                    return;
                }

                // The health read, the stat writes and the restore all share one try. If any
                // config read throws, the restore is skipped, but nothing was changed by then
                // either.
                try {
                    // An entity loaded back from a saved chunk gets its stats again but keeps the
                    // health it had, so a chunk reload does not fully heal it.
                    float health = livingEntity.getHealth();
                    // Inside applyCustomStats, both config values of a branch are read as
                    // arguments before setEntityStats runs. An IllegalStateException from an
                    // unloaded value is therefore thrown before any attribute is touched, so a
                    // failure never leaves health set without damage.
                    applyCustomStats(livingEntity);
                    // Newly spawned entities keep the full health that setEntityStats gave them.
                    // For reloaded ones the earlier value goes back: a Castaway1 saved at 7.0
                    // returns at 7.0 with max 20.0. LivingEntity.setHealth clamps to the current
                    // maximum, so if the file now sets 10.0, a Castaway1 saved at 15.0 comes back
                    // at 10.0.
                    if (event.loadedFromDisk())
                        livingEntity.setHealth(health);
                } catch (IllegalStateException e) {
                    // Logs the entity's simple class name and lets it join with its unchanged
                    // attributes; a later rejoin, such as a chunk reload, is the next chance for
                    // stats to be applied.
                    System.err.println("Config not ready yet, skipping stats for: " + livingEntity.getClass().getSimpleName());
                }
            }
        }
        /**
         * Types removed when enable_boss_spawn is false. HarkoEntity, HarkoStage2Entity and all
         * friendly variants are not on the list, so they still spawn and get their configured
         * stats.
         */
        private static boolean isBossEntity(LivingEntity entity) {
            return entity instanceof RaiderausEntity ||
                    entity instanceof SmasherausEntity ||
                    entity instanceof SmasherausSTAGE2Entity ||
                    entity instanceof GunnerausEntity ||
                    entity instanceof DrommerEntity ||
                    entity instanceof DrommerStage2Entity ||
                    entity instanceof TankPazerk1Entity ||
                    entity instanceof TankPazerk2Entity ||
                    entity instanceof ArexorEntity ||
                    entity instanceof VariarchEntity;
        }
        /**
         * Picks the first branch whose instanceof matches and passes that type's health and damage
         * handles to setEntityStats. Entities matching no branch, such as vanilla mobs, are left
         * unchanged. If one listed class extended another, the branch that comes first would win,
         * so branch order matters only for subclasses. For example, a Castawaylvl2model5Entity
         * falls through to its branch and gets 35.0 health and 7.0 damage by default.
         */
        private static void applyCustomStats(LivingEntity entity) {
            if (entity instanceof Castaway1Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway1Health.get(), MOB_CONFIG.castaway1Damage.get());
            } else if (entity instanceof Castaway2Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway2Health.get(), MOB_CONFIG.castaway2Damage.get());
            } else if (entity instanceof Castaway3Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway3Health.get(), MOB_CONFIG.castaway3Damage.get());
            } else if (entity instanceof Castaway4Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway4Health.get(), MOB_CONFIG.castaway4Damage.get());
            } else if (entity instanceof Castaway5Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway5Health.get(), MOB_CONFIG.castaway5Damage.get());
            } else if (entity instanceof Castaway6Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway6Health.get(), MOB_CONFIG.castaway6Damage.get());
            } else if (entity instanceof Castaway7Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway7Health.get(), MOB_CONFIG.castaway7Damage.get());
            } else if (entity instanceof Castaway8Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway8Health.get(), MOB_CONFIG.castaway8Damage.get());
            } else if (entity instanceof Castaway9Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway9Health.get(), MOB_CONFIG.castaway9Damage.get());
            } else if (entity instanceof Castaway10Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway10Health.get(), MOB_CONFIG.castaway10Damage.get());
            } else if (entity instanceof Castaway11Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway11Health.get(), MOB_CONFIG.castaway11Damage.get());
            } else if (entity instanceof Castaway12Entity) {
                setEntityStats(entity, MOB_CONFIG.castaway12Health.get(), MOB_CONFIG.castaway12Damage.get());
            } else if (entity instanceof Castawaylvl2Entity) {
                // The base level-2 castaway reads castaway_lvl2_* keys with no model number;
                // models 2 to 12 follow, each with its own numbered pair.
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Health.get(), MOB_CONFIG.castawayLvl2Damage.get());
            } else if (entity instanceof Castawaylvl2model2Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model2Health.get(), MOB_CONFIG.castawayLvl2Model2Damage.get());
            } else if (entity instanceof Castawaylvl2model3Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model3Health.get(), MOB_CONFIG.castawayLvl2Model3Damage.get());
            } else if (entity instanceof Castawaylvl2model4Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model4Health.get(), MOB_CONFIG.castawayLvl2Model4Damage.get());
            } else if (entity instanceof Castawaylvl2model5Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model5Health.get(), MOB_CONFIG.castawayLvl2Model5Damage.get());
            } else if (entity instanceof Castawaylvl2model6Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model6Health.get(), MOB_CONFIG.castawayLvl2Model6Damage.get());
            } else if (entity instanceof Castawaylvl2model7Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model7Health.get(), MOB_CONFIG.castawayLvl2Model7Damage.get());
            } else if (entity instanceof Castawaylvl2model8Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model8Health.get(), MOB_CONFIG.castawayLvl2Model8Damage.get());
            } else if (entity instanceof Castawaylvl2model9Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model9Health.get(), MOB_CONFIG.castawayLvl2Model9Damage.get());
            } else if (entity instanceof Castawaylvl2model10Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model10Health.get(), MOB_CONFIG.castawayLvl2Model10Damage.get());
            } else if (entity instanceof Castawaylvl2model11Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model11Health.get(), MOB_CONFIG.castawayLvl2Model11Damage.get());
            } else if (entity instanceof Castawaylvl2model12Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl2Model12Health.get(), MOB_CONFIG.castawayLvl2Model12Damage.get());
            }
            else if (entity instanceof Castawaylvl3model1Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl3Model1Health.get(), MOB_CONFIG.castawayLvl3Model1Damage.get());
            } else if (entity instanceof Castawaylvl3model2Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl3Model2Health.get(), MOB_CONFIG.castawayLvl3Model2Damage.get());
            } else if (entity instanceof Castawaylvl3model3Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl3Model3Health.get(), MOB_CONFIG.castawayLvl3Model3Damage.get());
            } else if (entity instanceof Castawaylvl3model4Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl3Model4Health.get(), MOB_CONFIG.castawayLvl3Model4Damage.get());
            } else if (entity instanceof Castawaylvl3model5Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl3Model5Health.get(), MOB_CONFIG.castawayLvl3Model5Damage.get());
            } else if (entity instanceof Castawaylvl3Model6Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl3Model6Health.get(), MOB_CONFIG.castawayLvl3Model6Damage.get());
            } else if (entity instanceof Castawaylvl3model7Entity) {
                setEntityStats(entity, MOB_CONFIG.castawayLvl3Model7Health.get(), MOB_CONFIG.castawayLvl3Model7Damage.get());
            } else if (entity instanceof SmasherausEntity) {
                setEntityStats(entity, MOB_CONFIG.smasherausHealth.get(), MOB_CONFIG.smasherausDamage.get());
            } else if (entity instanceof SmasherausFriendlyEntity) {
                setEntityStats(entity, MOB_CONFIG.smasherausFriendlyHealth.get(), MOB_CONFIG.smasherausFriendlyDamage.get());
            } else if (entity instanceof SmasherausSTAGE2Entity) {
                setEntityStats(entity, MOB_CONFIG.smasherausStage2Health.get(), MOB_CONFIG.smasherausStage2Damage.get());
            } else if (entity instanceof SmasherausStage2FriendlyEntity) {
                setEntityStats(entity, MOB_CONFIG.smasherausStage2FriendlyHealth.get(), MOB_CONFIG.smasherausStage2FriendlyDamage.get());
            } else if (entity instanceof RaiderausEntity) {
                setEntityStats(entity, MOB_CONFIG.raiderausHealth.get(), MOB_CONFIG.raiderausDamage.get());
            } else if (entity instanceof RaiderausFriendlyEntity) {
                setEntityStats(entity, MOB_CONFIG.raiderausFriendlyHealth.get(), MOB_CONFIG.raiderausFriendlyDamage.get());
            } else if (entity instanceof RiaderausStage2FriendlyEntity) {
                // RiaderausStage2FriendlyEntity reads the raideraus_stage2_friendly_* keys, so the
                // class name and the config key are spelled differently.
                setEntityStats(entity, MOB_CONFIG.raiderausStage2FriendlyHealth.get(), MOB_CONFIG.raiderausStage2FriendlyDamage.get());
            } else if (entity instanceof Masked1Entity) {
                setEntityStats(entity, MOB_CONFIG.masked1Health.get(), MOB_CONFIG.masked1Damage.get());
            } else if (entity instanceof GunnerausEntity) {
                setEntityStats(entity, MOB_CONFIG.gunnerausHealth.get(), MOB_CONFIG.gunnerausDamage.get());
            } else if (entity instanceof Masked2Entity) {
                setEntityStats(entity, MOB_CONFIG.masked2Health.get(), MOB_CONFIG.masked2Damage.get());
            } else if (entity instanceof Masked3Entity) {
                setEntityStats(entity, MOB_CONFIG.masked3Health.get(), MOB_CONFIG.masked3Damage.get());
            } else if (entity instanceof Masked4Entity) {
                setEntityStats(entity, MOB_CONFIG.masked4Health.get(), MOB_CONFIG.masked4Damage.get());
            } else if (entity instanceof Masked6Entity) {
                setEntityStats(entity, MOB_CONFIG.masked6Health.get(), MOB_CONFIG.masked6Damage.get());
            } else if (entity instanceof Masked7Entity) {
                setEntityStats(entity, MOB_CONFIG.masked7Health.get(), MOB_CONFIG.masked7Damage.get());
            } else if (entity instanceof Masked8Entity) {
                setEntityStats(entity, MOB_CONFIG.masked8Health.get(), MOB_CONFIG.masked8Damage.get());
            } else if (entity instanceof CastawayLeaderLVL1Entity) {
                setEntityStats(entity, MOB_CONFIG.CastawayLeaderLVL1Health.get(), MOB_CONFIG.CastawayLeaderLVL1Damage.get());
            } else if (entity instanceof CastawayLeaderLVL2Entity) {
                setEntityStats(entity, MOB_CONFIG.CastawayLeaderLVL2Health.get(), MOB_CONFIG.CastawayLeaderLVL2Damage.get());
            } else if (entity instanceof CastawayLeaderLVL3Entity) {
                setEntityStats(entity, MOB_CONFIG.CastawayLeaderLVL3Health.get(), MOB_CONFIG.CastawayLeaderLVL3Damage.get());
            } else if (entity instanceof Burrower1Entity) {
                setEntityStats(entity, MOB_CONFIG.burrower1Health.get(), MOB_CONFIG.burrower1Damage.get());
            } else if (entity instanceof Burrower2Entity) {
                setEntityStats(entity, MOB_CONFIG.burrower2Health.get(), MOB_CONFIG.burrower2Damage.get());
            } else if (entity instanceof Burrower3Entity) {
                setEntityStats(entity, MOB_CONFIG.burrower3Health.get(), MOB_CONFIG.burrower3Damage.get());
            } else if (entity instanceof Burrower4Entity) {
                setEntityStats(entity, MOB_CONFIG.burrower4Health.get(), MOB_CONFIG.burrower4Damage.get());
            } else if (entity instanceof Burrower5Entity) {
                setEntityStats(entity, MOB_CONFIG.burrower5Health.get(), MOB_CONFIG.burrower5Damage.get());
            } else if (entity instanceof Burrower6Entity) {
                setEntityStats(entity, MOB_CONFIG.burrower6Health.get(), MOB_CONFIG.burrower6Damage.get());
            } else if (entity instanceof DrommerEntity) {
                // With the default drommer_damage of 0.0, the ATTACK_DAMAGE base becomes 0.0 when
                // that attribute exists.
                setEntityStats(entity, MOB_CONFIG.drommerHealth.get(), MOB_CONFIG.drommerDamage.get());
            } else if (entity instanceof KidnappedVillagerEntity) {
                setEntityStats(entity, MOB_CONFIG.kidnappedVillagerHealth.get(), MOB_CONFIG.kidnappedVillagerDamage.get());
            }  else if (entity instanceof VariarchEntity) {
                setEntityStats(entity, MOB_CONFIG.variarchHealth.get(), MOB_CONFIG.variarchDamage.get());
            } else if (entity instanceof DrommerStage2Entity) {
                setEntityStats(entity, MOB_CONFIG.drommerStage2Health.get(), MOB_CONFIG.drommerStage2Damage.get());
            } else if (entity instanceof Burrower7Entity) {
                setEntityStats(entity, MOB_CONFIG.burrower7Health.get(), MOB_CONFIG.burrower7Damage.get());
            } else if (entity instanceof HarkoEntity) {
                setEntityStats(entity, MOB_CONFIG.harkoHealth.get(), MOB_CONFIG.harkoDamage.get());
            } else if (entity instanceof ArexorEntity) {
                setEntityStats(entity, MOB_CONFIG.arexorHealth.get(), MOB_CONFIG.arexorDamage.get());
            } else if (entity instanceof TankPazerk1Entity) {
                // Tank branches apply only when boss spawning is enabled, except for the friendly
                // TankPazerk2, which is not in isBossEntity.
                setEntityStats(entity, MOB_CONFIG.tankPazerk1Health.get(), MOB_CONFIG.tankPazerk1Damage.get());
            } else if (entity instanceof TankPazerk2Entity) {
                setEntityStats(entity, MOB_CONFIG.tankPazerk2Health.get(), MOB_CONFIG.tankPazerk2Damage.get());
            } else if (entity instanceof TankPazerk2FriendlyEntity) {
                setEntityStats(entity, MOB_CONFIG.tankPazerk2FriendlyHealth.get(), MOB_CONFIG.tankPazerk2FriendlyDamage.get());
            }  else if (entity instanceof ContainerEntity) {
                setEntityStats(entity, MOB_CONFIG.containerHealth.get(), MOB_CONFIG.containerDamage.get());
            }else if (entity instanceof HarkoStage2Entity) {
                setEntityStats(entity, MOB_CONFIG.harkoStage2Health.get(), MOB_CONFIG.harkoStage2Damage.get());
            }
            else if (entity instanceof MutatedVillager1Entity) {
                setEntityStats(entity, MOB_CONFIG.mutatedVillager1Health.get(), MOB_CONFIG.mutatedVillager1Damage.get());
            } else if (entity instanceof MutatedVillager2Entity) {
                setEntityStats(entity, MOB_CONFIG.mutatedVillager2Health.get(), MOB_CONFIG.mutatedVillager2Damage.get());
            } else if (entity instanceof MutatedVillager3Entity) {
                setEntityStats(entity, MOB_CONFIG.mutatedVillager3Health.get(), MOB_CONFIG.mutatedVillager3Damage.get());
            } else if (entity instanceof MutatedVillager4Entity) {
                setEntityStats(entity, MOB_CONFIG.mutatedVillager4Health.get(), MOB_CONFIG.mutatedVillager4Damage.get());
            }else if (entity instanceof DaxerasEntity) {
                setEntityStats(entity, MOB_CONFIG.daxerasHealth.get(), MOB_CONFIG.daxerasDamage.get());
            }


        }










        /**
         * Overwrites the base values of MAX_HEALTH and ATTACK_DAMAGE. Modifiers from armour,
         * effects or other sources still apply on top. Current health is reset to full every time
         * this runs; onEntitySpawn puts back the health of an entity loaded from a saved chunk.
         */
        private static void setEntityStats(LivingEntity entity, double health, double attackDamage) {
            // Set max health
            AttributeInstance maxHealthAttribute = entity.getAttribute(Attributes.MAX_HEALTH);
            // getAttribute returns null when the entity type was registered without that
            // attribute. In that case neither max health nor current health is changed, and damage
            // is still handled below.
            if (maxHealthAttribute != null) {
                maxHealthAttribute.setBaseValue(health);
                // Current health is set from the same configured number and cast to float. Every
                // allowed health value, from 1.0 to 2000.0, converts to float without rounding.
                entity.setHealth((float) health);
            }

            // Set attack damage
            AttributeInstance attackDamageAttribute = entity.getAttribute(Attributes.ATTACK_DAMAGE);
            // Entities without an ATTACK_DAMAGE attribute, for example mobs registered without
            // melee damage, skip this step, and their configured damage value is never used.
            if (attackDamageAttribute != null) {
                attackDamageAttribute.setBaseValue(attackDamage);
            }
        }
    }
}
