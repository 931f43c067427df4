/*
 * When a mob ticks on the server and the epicfight mod is loaded, this reads an animation request
 * (a serial plus a cue number) from the mob's persistent NBT and, once per new serial, plays a
 * matching Epic Fight animation through reflection. The tick handler marks the serial as handled
 * before trying anything, then maps the cue to candidate field names that play tries in order. The
 * Epic Fight class and method handles are looked up once, lazily, into static fields, and any
 * unexpected failure in play clears available, which turns the bridge off for every later call. A
 * successful play is recorded under a success tag; otherwise, cues that count as attacks fall back
 * to a vanilla main-hand swing.
 */
package net.mcreator.hostilecivilization;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class EpicFightFactionsAnimations {
    /**
     * Holds the last serial this handler acted on; comparing it with HCEpicAnimationSerial lets
     * each request run at most once.
     */
    private static final String PLAYED_SERIAL_TAG = "HCEpicPlayedAnimationSerial";

    /**
     * initialized is set before the lookup runs, so a failed lookup is never retried; available
     * stays true only while the getEntityPatch handle exists and no call has failed outright.
     */
    private static boolean initialized;
    private static boolean available;
    private static Class<?> animationsClass;
    private static Class<?> livingPatchClass;
    private static Method getEntityPatchMethod;

    private EpicFightFactionsAnimations() {
    }

    /**
     * LOWEST priority makes this run after higher-priority handlers of the same tick event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingTick(EntityTickEvent.Pre event) {
        // Only the server copy of the entity handles requests; client-side ticks return at once.
        if (event.getEntity().level().isClientSide()) {
            return;
        }
        // Skipping here keeps the reflection lookups from running at all when Epic Fight is
        // absent.
        if (!ModList.get().isLoaded("epicfight")) {
            return;
        }
        if (!(event.getEntity() instanceof Mob mob)) {
            return;
        }
        CompoundTag data = mob.getPersistentData();
        int serial = data.getInt("HCEpicAnimationSerial");
        // getInt returns 0 for a missing tag, so 0 means no request; a serial equal to the played
        // one is already handled. Example: serial 5 with played 4 goes on and stores 5, and the
        // next tick stops here.
        if (serial == 0 || serial == data.getInt(PLAYED_SERIAL_TAG)) {
            return;
        }
        // Stored before the attempt, so a failed play is not retried on later ticks; only a new
        // serial value triggers another try.
        data.putInt(PLAYED_SERIAL_TAG, serial);
        // A missing cue reads as 0, which no case matches, so it ends in default and counts as not
        // played.
        int cue = data.getInt("HCEpicAnimationCue");
        // Each cue lists Epic Fight animation fields in order of preference; the first playable one wins.
        boolean played = switch (cue) {
            case 1 ->
                    play(mob, "BIPED_STEP_LEFT", "BIPED_ROLL_FORWARD");
            case 2 ->
                    play(mob, "BIPED_STEP_RIGHT", "BIPED_ROLL_FORWARD");
            case 3 ->
                    play(mob, "SWORD_DASH", "UCHIGATANA_DASH", "LONGSWORD_DASH", "FIST_DASH");
            case 4 ->
                    play(mob, "SWORD_AUTO1", "UCHIGATANA_AUTO1", "BIPED_MOB_ONEHAND1");
            case 5 ->
                    play(mob, "SWORD_AUTO2", "UCHIGATANA_AUTO2", "BIPED_MOB_ONEHAND2");
            case 6 ->
                    play(mob, "SWORD_AUTO3", "UCHIGATANA_AUTO3", "WITHER_SKELETON_ATTACK3");
            case 7 ->
                    play(mob, "DANCING_EDGE", "RELENTLESS_COMBO", "SWORD_AIR_SLASH",
                            "LONGSWORD_AIR_SLASH");
            case 8 ->
                    play(mob, "BIPED_DEMOLITION_LEAP_CHARGING", "BIPED_KNEEL");
            case 9 ->
                    play(mob, "BIPED_DEMOLITION_LEAP", "FIST_DASH", "RAVAGER_ATTACK1");
            case 10 ->
                    play(mob, "BIPED_LANDING", "METEOR_SLAM", "GOLEM_ATTACK1");
            case 11 ->
                    play(mob, "STEEL_WHIRLWIND", "METEOR_SLAM", "FIST_DASH");
            case 12 ->
                    play(mob, "BIPED_ROLL_FORWARD", "BIPED_STEP_FORWARD");
            case 13 ->
                    play(mob, "BIPED_ROLL_BACKWARD", "BIPED_STEP_BACKWARD", "WITHER_BACKFLIP");
            case 14 ->
                    play(mob, "RELENTLESS_COMBO", "RUSHING_TEMPO3", "SWORD_AIR_SLASH",
                            "SWORD_AUTO3");
            case 15 ->
                    play(mob, "BIPED_JAVELIN_THROW", "BIPED_MOB_ONEHAND1");
            case 16 ->
                    play(mob, "BATTOJUTSU_DASH", "UCHIGATANA_DASH", "SWORD_DASH");
            case 17 ->
                    play(mob, "SHARP_STAB", "HEARTPIERCER", "SWORD_AUTO3");
            case 18 ->
                    play(mob, "GRASPING_SPIRAL_FIRST", "DANCING_EDGE", "SWORD_AUTO1");
            case 19 ->
                    play(mob, "GRASPING_SPIRAL_SECOND", "RELENTLESS_COMBO", "SWORD_AUTO3");
            case 20 ->
                    play(mob, "FIST_DASH", "AXE_DASH", "RAVAGER_ATTACK1");
            case 21 ->
                    play(mob, "FIST_AIR_SLASH", "THE_GUILLOTINE", "GOLEM_ATTACK2");
            case 22 ->
                    play(mob, "BLADE_RUSH_COMBO1", "RUSHING_TEMPO1", "SWORD_AUTO1");
            case 23 ->
                    play(mob, "BLADE_RUSH_COMBO2", "RUSHING_TEMPO2", "SWORD_AUTO2");
            case 24 ->
                    play(mob, "SWORD_AIR_SLASH", "THE_GUILLOTINE", "METEOR_SLAM", "SWORD_AUTO3");
            case 101 ->
                    play(mob, "BATTOJUTSU_DASH", "BATTOJUTSU", "UCHIGATANA_DASH", "SWORD_DASH");
            case 102 ->
                    play(mob, "EVISCERATE_FIRST", "GRASPING_SPIRAL_FIRST", "SWORD_AUTO1");
            case 103 ->
                    play(mob, "EVISCERATE_SECOND", "GRASPING_SPIRAL_SECOND", "SWORD_AUTO3");
            case 104 ->
                    play(mob, "DANCING_EDGE", "RELENTLESS_COMBO", "SWORD_AUTO2");
            case 105 ->
                    play(mob, "BIPED_PHANTOM_ASCENT_FORWARD", "BIPED_DEMOLITION_LEAP", "BIPED_JUMP");
            case 106 ->
                    play(mob, "SWORD_AIR_SLASH", "UCHIGATANA_AIR_SLASH", "FIST_AIR_SLASH");
            case 107 ->
                    play(mob, "SWORD_GUARD_ACTIVE_HIT1", "SWORD_GUARD_HIT", "BIPED_BLOCK");
            case 108 ->
                    play(mob, "HEARTPIERCER", "SHARP_STAB", "SWORD_AUTO3");
            case 111 ->
                    play(mob, "THE_GUILLOTINE", "METEOR_SLAM", "GOLEM_ATTACK1");
            case 112 ->
                    play(mob, "METEOR_SLAM", "THE_GUILLOTINE", "GOLEM_ATTACK1");
            case 113 ->
                    play(mob, "AXE_DASH", "FIST_DASH", "RAVAGER_ATTACK1");
            case 114 ->
                    play(mob, "BIPED_MOB_LONGSWORD1", "BIPED_MOB_GREATSWORD", "AXE_AUTO1");
            case 115 ->
                    play(mob, "BIPED_MOB_LONGSWORD2", "BIPED_MOB_GREATSWORD", "AXE_AUTO2");
            case 116 ->
                    play(mob, "AXE_AUTO1", "BIPED_MOB_GREATSWORD", "BIPED_MOB_ONEHAND1");
            case 117 ->
                    play(mob, "AXE_AUTO2", "BIPED_MOB_GREATSWORD", "BIPED_MOB_ONEHAND2");
            case 118 ->
                    play(mob, "STEEL_WHIRLWIND", "METEOR_SLAM", "AXE_AUTO2");
            case 121 ->
                    play(mob, "RUSHING_TEMPO1", "SWORD_AUTO1", "BIPED_MOB_ONEHAND1");
            case 122 ->
                    play(mob, "RUSHING_TEMPO2", "SWORD_AUTO2", "BIPED_MOB_ONEHAND2");
            case 123 ->
                    play(mob, "RUSHING_TEMPO3", "SWORD_AUTO3", "RELENTLESS_COMBO");
            case 124 ->
                    play(mob, "BLADE_RUSH_COMBO1", "SWORD_DASH", "SWORD_AUTO1");
            case 125 ->
                    play(mob, "BLADE_RUSH_COMBO2", "SWORD_AUTO2", "UCHIGATANA_AUTO2");
            case 126 ->
                    play(mob, "BLADE_RUSH_COMBO3", "SWORD_AUTO3", "RELENTLESS_COMBO");
            case 127 ->
                    play(mob, "SPEAR_DASH", "SPEAR_ONEHAND_AUTO", "FIST_DASH");
            case 128 ->
                    play(mob, "DAGGER_DUAL_AUTO1", "DAGGER_AUTO1", "SWORD_AUTO1");
            case 129 ->
                    play(mob, "DAGGER_DUAL_AUTO2", "DAGGER_AUTO2", "SWORD_AUTO2");
            case 130 ->
                    play(mob, "DAGGER_DUAL_AUTO3", "DAGGER_AUTO3", "SWORD_AUTO3");
            case 131 ->
                    play(mob, "DAGGER_DUAL_AUTO4", "RELENTLESS_COMBO", "SWORD_AUTO3");
            case 132 ->
                    play(mob, "TSUNAMI", "TSUNAMI_REINFORCED", "SWEEPING_EDGE", "STEEL_WHIRLWIND");
            default -> false;
        };
        // The success tag gets the same serial, so a reader can tell whether the current request
        // really played. Otherwise, if either combat AI class treats the cue as an attack, the mob
        // swings its main hand so the attack is still visible.
        if (played) {
            data.putInt("HCEpicAnimationSuccess", serial);
        } else if (FactionsCombatAI.isAttackCue(cue) || FactionsAdvancedSkillsAI.isAttackCue(cue)) {
            mob.swing(InteractionHand.MAIN_HAND, true);
        }
    }

    /**
     * Returns true only when one candidate was actually passed to the play method; candidates that
     * are missing or fail to play are skipped. false also covers Epic Fight being unavailable, a
     * mob with no living patch, and a patch class without a usable play method.
     */
    private static boolean play(Mob mob, String... animationFields) {
        try {
            initializeReflection();
            if (!available) {
                return false;
            }
            // getEntityPatch is static, so the receiver is null; it is asked for the mob's patch
            // as the LivingEntityPatch type.
            Object patch = getEntityPatchMethod.invoke(null, mob, livingPatchClass);
            if (patch == null) {
                return false;
            }
            Method playMethod = findPlayMethod(patch.getClass());
            if (playMethod == null) {
                return false;
            }
            // The first parameter type of the play method decides which object getAnimation must
            // return for each field name.
            Class<?> expectedType = playMethod.getParameterTypes()[0];
            for (String fieldName : animationFields) {
                Object animation = getAnimation(fieldName, expectedType);
                if (animation == null) {
                    continue;
                }
                try {
                    // The second argument is a numeric zero built to match that parameter's type;
                    // for example, a float parameter receives 0.0F.
                    playMethod.invoke(patch, animation, numericZero(playMethod.getParameterTypes()[1]));
                    return true;
                } catch (Throwable ignored) {
                    // Try the next candidate; a failed play does not disable the bridge.
                }
            }
            return false;
        } catch (Throwable ignored) {
            available = false;
            return false;
        }
    }

    /**
     * Resolves the capabilities class, the living patch class, the animations class and the
     * getEntityPatch method by name; any missing class lands in the catch and leaves available
     * false.
     */
    private static void initializeReflection() {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            Class<?> capabilitiesClass = Class.forName("yesman.epicfight.world.capabilities.EpicFightCapabilities");
            livingPatchClass = Class.forName("yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch");
            animationsClass = Class.forName("yesman.epicfight.gameasset.Animations");
            // Takes the first public static getEntityPatch with two parameters whose second is a
            // Class, which matches the (entity, type) call made in play.
            for (Method method : capabilitiesClass.getMethods()) {
                if ("getEntityPatch".equals(method.getName())
                        && Modifier.isStatic(method.getModifiers())
                        && method.getParameterCount() == 2
                        && method.getParameterTypes()[1] == Class.class) {
                    getEntityPatchMethod = method;
                    break;
                }
            }
            available = getEntityPatchMethod != null;
        } catch (Throwable ignored) {
            available = false;
        }
    }

    /**
     * Looked up on every play call from the patch's runtime class; it returns the first public
     * two-argument method with that name, and getMethods gives no fixed order if several such
     * overloads exist.
     */
    private static Method findPlayMethod(Class<?> patchClass) {
        for (Method method : patchClass.getMethods()) {
            if ("playAnimationSynchronized".equals(method.getName())
                    && method.getParameterCount() == 2) {
                return method;
            }
        }
        return null;
    }

    /**
     * Returns null rather than throwing, so play can move on to the next candidate. getField finds
     * only public fields and throws for an unknown name, which the catch turns into null.
     */
    private static Object getAnimation(String fieldName, Class<?> expectedType) {
        try {
            Field field = animationsClass.getField(fieldName);
            Object value = field.get(null);
            if (value == null) {
                return null;
            }
            if (expectedType.isInstance(value)) {
                return value;
            }
            // The field may hold a wrapper; unwrap it through a no-arg accessor returning the expected type.
            for (Method method : value.getClass().getMethods()) {
                // Only no-argument methods whose return type can hold the expected type are
                // invoked.
                if (method.getParameterCount() != 0
                        || !expectedType.isAssignableFrom(method.getReturnType())) {
                    continue;
                }
                // If an accessor throws, the catch returns null for this whole field name, and any
                // later accessors on the wrapper are not tried.
                Object unwrapped = method.invoke(value);
                if (expectedType.isInstance(unwrapped)) {
                    return unwrapped;
                }
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Boxed and primitive forms map to the same zero. Any other type gets 0.0F; if the parameter
     * is not a float, the invoke in play throws, is caught there, and the next candidate is tried.
     */
    private static Object numericZero(Class<?> type) {
        if (type == double.class || type == Double.class) {
            return 0.0D;
        }
        if (type == int.class || type == Integer.class) {
            return 0;
        }
        if (type == long.class || type == Long.class) {
            return 0L;
        }
        return 0.0F;
    }
}
