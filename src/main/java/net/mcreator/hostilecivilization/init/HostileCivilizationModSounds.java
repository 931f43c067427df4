/*
 * Declares the mod's sound events and registers them through NeoForge's deferred registration. One
 * DeferredRegister is bound to the sound-event registry and the "hostile_civilization" namespace,
 * and each static field adds one entry to it. Each field holds a DeferredHolder that resolves to
 * its SoundEvent only after the register has been attached to the mod event bus and registration
 * has run. Every entry is built the same way: the registry name and the ResourceLocation path in
 * its supplier are the same string, so each event's own location equals its registry id.
 */
package net.mcreator.hostilecivilization.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds no instance state. All members are static finals, initialised in declaration order when
 * the class is first loaded, and each initialiser adds one entry to REGISTRY. Loading must
 * therefore happen before the sound-event registry is populated, because DeferredRegister rejects
 * new entries once its registration has fired.
 */
public class HostileCivilizationModSounds {
	/**
	 * The namespace here must equal the one passed to every ResourceLocation below, or an event's
	 * location would not match its registry id. Entries reach the game only after
	 * REGISTRY.register is called with the mod event bus during mod construction.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "hostile_civilization");
	/**
	 * The supplier does not run here. DeferredRegister stores it and calls it while the
	 * sound-event registry is being filled, so calling CASTAWAYHURT1.get() before then fails
	 * instead of returning a usable event. createVariableRangeEvent makes how far away the sound
	 * can be heard depend on the volume it is played at, rather than on a fixed distance.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYHURT1 = REGISTRY.register("castawayhurt1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurt1")));
	/**
	 * "castawaydie1" appears twice, as the registry name and as the ResourceLocation path, and the
	 * two must change together. The register files the entry under
	 * hostile_civilization:castawaydie1, while the event reports its own location, and the client
	 * uses that location to find the sound's entry in the namespace's sounds.json.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYDIE1 = REGISTRY.register("castawaydie1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydie1")));
	/**
	 * Each hurt sound and death sound is its own entry. A mob that uses both needs two separate
	 * holders, and nothing links the pair except naming.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYWOMENDEATHSOUND1 = REGISTRY.register("castawaywomendeathsound1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaywomendeathsound1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYWOMENHURT1 = REGISTRY.register("castawaywomenhurt1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaywomenhurt1")));
	/**
	 * Register names must be unique within this register. A second register call with an existing
	 * name such as "castawayhurt2" throws while the class initialises, and then none of the later
	 * fields are set.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYHURT2 = REGISTRY.register("castawayhurt2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurt2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYDEATHSOUND2 = REGISTRY.register("castawaydeathsound2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound2")));
	/**
	 * The Java constant name is only a code handle. Renaming DEATHSOUND leaves the id
	 * hostile_civilization:deathsound unchanged, but editing the string changes the id. After
	 * that, the matching sounds.json key and any command or data file that names the sound must be
	 * updated too.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DEATHSOUND = REGISTRY.register("deathsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "deathsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HURTSOUND = REGISTRY.register("hurtsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "hurtsound")));
	/**
	 * Follows the same pattern: the string "womendeathsound" is both the register key and the
	 * sound location path, so the resource pack needs a sounds.json key of exactly that text.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> WOMENDEATHSOUND = REGISTRY.register("womendeathsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "womendeathsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WOMENHURTSOUND = REGISTRY.register("womenhurtsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "womenhurtsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYMANDEATHSOUND1 = REGISTRY.register("castawaymandeathsound1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaymandeathsound1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYMANHURTSOUND1 = REGISTRY.register("castawaymanhurtsound1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaymanhurtsound1")));
	/**
	 * Numbers in an id are just characters. "castawaydeathsound5" and "castawaydeathsound" further
	 * down are unrelated ids, and neither is a variant of the other.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYDEATHSOUND5 = REGISTRY.register("castawaydeathsound5",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound5")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYHURTSOUND5 = REGISTRY.register("castawayhurtsound5",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurtsound5")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAY6HURTSOUND = REGISTRY.register("castaway6hurtsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway6hurtsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAY6DEATHSOUND = REGISTRY.register("castaway6deathsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway6deathsound")));
	/**
	 * "hurtcasta7" and "hurtcasta7o" differ only by the trailing letter and are two independent
	 * events. Each needs its own sounds.json entry, and sounds are never matched by prefix.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HURTCASTA7 = REGISTRY.register("hurtcasta7",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "hurtcasta7")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HURTCASTA7O = REGISTRY.register("hurtcasta7o",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "hurtcasta7o")));
	/**
	 * Paths given to fromNamespaceAndPath may contain only lowercase letters, digits and the
	 * characters _ - . /. An id with an uppercase letter or a space would throw a
	 * ResourceLocationException inside the supplier during registration.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAHURT10 = REGISTRY.register("castahurt10",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castahurt10")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAHURT10E = REGISTRY.register("castahurt10e",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castahurt10e")));
	/**
	 * "castawayhurtsound" has no numeric suffix, unlike CASTAWAYHURTSOUND5 above. Both are kept as
	 * separate registry entries, so either can be played without affecting the other.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYHURTSOUND = REGISTRY.register("castawayhurtsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawayhurtsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAYDEATHSOUND = REGISTRY.register("castawaydeathsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castawaydeathsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAY13DEATHSOUND = REGISTRY.register("castaway13deathsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway13deathsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAWAY13HURTSOUND = REGISTRY.register("castaway13hurtsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castaway13hurtsound")));
	/**
	 * This sound is registered like the mob sounds. Whether it plays only at night, or at all,
	 * depends entirely on the code that calls this holder, because registration sets no
	 * conditions.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SCARYWHISTLENIGHT1 = REGISTRY.register("scarywhistlenight1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "scarywhistlenight1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTA14HURT = REGISTRY.register("casta14hurt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "casta14hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTA14DEATH = REGISTRY.register("casta14death",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "casta14death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WHISTLE2 = REGISTRY.register("whistle2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "whistle2")));
	/**
	 * The trailing character in "castadeaths0" is the digit zero, and lookup in sounds.json is by
	 * the exact string, so it must be written the same way there.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTADEATHS0 = REGISTRY.register("castadeaths0",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castadeaths0")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTAHURTSOUND0 = REGISTRY.register("castahurtsound0",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castahurtsound0")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTASOUNDHURT = REGISTRY.register("castasoundhurt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castasoundhurt")));
	/**
	 * Variable range applies here too. Playing the sound at a volume above 1 lets it be heard
	 * further away, which matters for ambient sounds that nearby players should hear.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CAVEWHISTLE1 = REGISTRY.register("cavewhistle1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "cavewhistle1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HURTSOUNDMEN = REGISTRY.register("hurtsoundmen",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "hurtsoundmen")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DEATHSOUNDMEN = REGISTRY.register("deathsoundmen",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "deathsoundmen")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MENHURTSOUND2 = REGISTRY.register("menhurtsound2",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "menhurtsound2")));
	/**
	 * Registration only declares that the event exists. The audio files, their volume and their
	 * pitch come from the sounds.json entry for "nuclears1", not from this class.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> NUCLEARS1 = REGISTRY.register("nuclears1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "nuclears1")));
	/**
	 * Looping or repeating a sound such as this is decided by whoever plays it. A SoundEvent
	 * itself carries only its location and range rule.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> TICKINGMINE = REGISTRY.register("tickingmine",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "tickingmine")));
	public static final DeferredHolder<SoundEvent, SoundEvent> FLASHBANGSOUND = REGISTRY.register("flashbangsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "flashbangsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MASKED6HURT = REGISTRY.register("masked6hurt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "masked6hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MASKED6DEATH = REGISTRY.register("masked6death",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "masked6death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MASKED7DEATH = REGISTRY.register("masked7death",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "masked7death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MASKED7HURT = REGISTRY.register("masked7hurt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "masked7hurt")));
	/**
	 * The burrower entries use two forms, "deaths1" and "2deaths". Each string is a distinct id,
	 * and callers must reference the holder for the exact form they need.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> BURROWERHURT1 = REGISTRY.register("burrowerhurt1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrowerhurt1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BURROWERDEATHS1 = REGISTRY.register("burrowerdeaths1",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrowerdeaths1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BURROWER2HURTS = REGISTRY.register("burrower2hurts",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrower2hurts")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BURROWER2DEATHS = REGISTRY.register("burrower2deaths",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrower2deaths")));
	/**
	 * Like every holder here, RADARSOUND may be kept in fields by other classes. Only its get()
	 * result, read after registration, is a usable SoundEvent.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> RADARSOUND = REGISTRY.register("radarsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "radarsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ROBOTHURTSOUND = REGISTRY.register("robothurtsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "robothurtsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ROBOTDEATHSOUND = REGISTRY.register("robotdeathsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "robotdeathsound")));
	/**
	 * A long music clip is registered the same way as a short effect. Whether it is streamed from
	 * disk instead of loaded whole is set by its sounds.json entry, not by anything in this call.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CHESTSSOUNDTRACK = REGISTRY.register("chestssoundtrack",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "chestssoundtrack")));
	/**
	 * Registered without a creature prefix, so the id hostile_civilization:booo is shared by every
	 * caller that plays this holder.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> BOOO = REGISTRY.register("booo",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "booo")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CHEERS = REGISTRY.register("cheers",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "cheers")));
	/**
	 * These two ids spell the level part differently, as "lvl2" and "level2". Because lookup
	 * matches the whole string, each must appear in sounds.json exactly as written here.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTALVL2MODEL11HURT = REGISTRY.register("castalvl2model11hurt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castalvl2model11hurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CASTALEVEL2MODEL12DEATH = REGISTRY.register("castalevel2model12death",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "castalevel2model12death")));
	public static final DeferredHolder<SoundEvent, SoundEvent> VAHURTSOUND = REGISTRY.register("vahurtsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "vahurtsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> VADEATHSOUND = REGISTRY.register("vadeathsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "vadeathsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BURROWER7DEATHSOUND = REGISTRY.register("burrower7deathsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrower7deathsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> BURROWER7HURTSOUND = REGISTRY.register("burrower7hurtsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrower7hurtsound")));
	/**
	 * Every supplier creates a new SoundEvent when the registry fires. Comparing events by
	 * identity only works with the instance returned from the holder, not with one built
	 * separately from the same location.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> AREXORHURT = REGISTRY.register("arexorhurt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "arexorhurt")));
	public static final DeferredHolder<SoundEvent, SoundEvent> AREXORDEATH = REGISTRY.register("arexordeath",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "arexordeath")));
	public static final DeferredHolder<SoundEvent, SoundEvent> OVERSEERHURTSOUND = REGISTRY.register("overseerhurtsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "overseerhurtsound")));
	public static final DeferredHolder<SoundEvent, SoundEvent> OVERSEERDEATHSOUND = REGISTRY.register("overseerdeathsound",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "overseerdeathsound")));
	/**
	 * This creature has three entries instead of a pair: death, roar and hurt. The roar holder is
	 * an extra event, so callers pick whichever holder fits.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CALDERAXDIE = REGISTRY.register("calderaxdie",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "calderaxdie")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CALDERAXROAR = REGISTRY.register("calderaxroar",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "calderaxroar")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CALDERAXHURT = REGISTRY.register("calderaxhurt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "calderaxhurt")));
	/**
	 * A digging loop or a one-shot effect registers identically. Playback timing belongs entirely
	 * to the code that calls BURROWERSDIGGING.get().
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> BURROWERSDIGGING = REGISTRY.register("burrowersdigging",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "burrowersdigging")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DAXERASDEATH = REGISTRY.register("daxerasdeath",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "daxerasdeath")));
	/**
	 * Last entry in the register. New sounds are added as further fields in this same form, with a
	 * unique lowercase name repeated as the ResourceLocation path, and they take effect on the
	 * next registration.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> DAXERASHURT = REGISTRY.register("daxerashurt",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("hostile_civilization", "daxerashurt")));
}
