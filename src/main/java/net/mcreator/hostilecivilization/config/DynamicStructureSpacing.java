/*
 * When a server is about to start and custom spacing is turned on in MobConfigHandler, reads the
 * configured spacing value and turns it into a multiplier. It then rescales spacing and separation
 * on the random-spread structure sets registered under this mod's namespace. The two int fields of
 * RandomSpreadStructurePlacement are found once by reflection and cached in static fields. They
 * are then read and written in place on the placement objects held by the server's registry.
 * initializeFields must succeed before the getters or modifyPlacement run, which onServerStart
 * ensures by checking the cache first.
 */
package net.mcreator.hostilecivilization.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

@EventBusSubscriber(modid = "hostile_civilization", bus = EventBusSubscriber.Bus.GAME)
public class DynamicStructureSpacing {

    /**
     * Used as the namespace filter for structure sets, so it has to match the modid in the
     * annotation above.
     */
    private static final String MOD_ID = "hostile_civilization";

    // Cached field references
    private static Field SPACING_FIELD;
    /**
     * Both handles stay null until initializeFields succeeds, and are shared by getSpacing,
     * getSeparation and modifyPlacement for every later server start in the same JVM.
     */
    private static Field SEPARATION_FIELD;

    /**
     * Fires once per server start, before any of the work below.
     */
    @SubscribeEvent
    public static void onServerStart(ServerAboutToStartEvent event) {
        // When disabled, the method returns before any reflection, so no placement is read or
        // touched.
        if (!MobConfigHandler.isCustomSpacingEnabled()) {
            return;
        }

        double configValue = MobConfigHandler.getSpacingMultiplier();
        // A config value of 3.0 gives 1/(1+3) = 0.25, so a spacing of 80 becomes 20.
        double multiplier = calculateMultiplier(configValue);

        try {
            // Initialize fields if not already done
            if (SPACING_FIELD == null || SEPARATION_FIELD == null) {
                initializeFields();
            }

            RegistryAccess.Frozen registryAccess = event.getServer().registryAccess();
            // If the structure-set registry is absent, registryOrThrow throws, and that exception
            // goes to the same outer catch as any other.
            Registry<StructureSet> structureSetRegistry = registryAccess.registryOrThrow(Registries.STRUCTURE_SET);

            List<String> modifiedStructures = new ArrayList<>();
            int modified = 0;

            for (Holder.Reference<StructureSet> holder : structureSetRegistry.holders().toList()) {
                ResourceLocation location = holder.key().location();

                // getNamespace is the part of the key before the colon, so sets keyed in the
                // minecraft namespace or another mod's namespace are skipped.
                if (!location.getNamespace().equals(MOD_ID)) {
                    continue;
                }

                StructureSet structureSet = holder.value();
                StructurePlacement placement = structureSet.placement();

                // Other placement types have no spacing or separation to scale and are left as
                // they are.
                if (placement instanceof RandomSpreadStructurePlacement randomSpread) {
                    // If a reflective read throws, the getters return 80 and 30, and the new
                    // values are then derived from those defaults instead of the set's real ones.
                    int originalSpacing = getSpacing(randomSpread);
                    int originalSeparation = getSeparation(randomSpread);

                    // With spacing 80, separation 30 and multiplier 0.5 this gives 40 and 15; with
                    // 1.5 it gives 120 and 45. The cast truncates, and a result below 1 becomes 1.
                    // Separation stays below spacing (the placement needs spacing > separation),
                    // so 6 and 5 at a sixth give 1 and 0, not 1 and 1.
                    int newSpacing = (int) Math.max(1, originalSpacing * multiplier);
                    int newSeparation = (int) Math.min(newSpacing - 1, Math.max(1, originalSeparation * multiplier));

                    // Config value 0 gives multiplier 1.0, so spacing 80 and separation 30 come
                    // back as 80 and 30, and the set is skipped without writing.
                    if (newSpacing == originalSpacing && newSeparation == originalSeparation) {
                        continue;
                    }

                    // modifyPlacement rethrows a failure as a RuntimeException, which ends the
                    // loop in the outer catch: sets already rewritten keep their new values, and
                    // the rest keep their originals.
                    modifyPlacement(randomSpread, newSpacing, newSeparation);
                    modified++;
                    modifiedStructures.add(location.getPath());
                }
            }

        } catch (Exception e) {
            // Any failure is printed to standard error and not rethrown, so the server start
            // carries on.
            e.printStackTrace();
        }
    }

    /**
     * Collects int fields in the order getDeclaredFields returns them, using only fields declared
     * on the class itself, not inherited ones. It throws before assigning anything if fewer than
     * two are found.
     */
    private static void initializeFields() throws Exception {
        // Get all int fields from RandomSpreadStructurePlacement
        Field[] fields = RandomSpreadStructurePlacement.class.getDeclaredFields();

        List<Field> intFields = new ArrayList<>();
        for (Field field : fields) {
            // Only primitive int fields qualify; Integer or other numeric types are not collected.
            if (field.getType() == int.class) {
                field.setAccessible(true);
                intFields.add(field);
            }
        }

        if (intFields.size() < 2) {
            throw new RuntimeException("Could not find enough int fields in RandomSpreadStructurePlacement");
        }

        // First int field = spacing, second = separation
        SPACING_FIELD = intFields.get(0);
        SEPARATION_FIELD = intFields.get(1);

        SPACING_FIELD.setAccessible(true);
        SEPARATION_FIELD.setAccessible(true);
    }

    /**
     * Zero and NaN fail both comparisons and fall through to 1.0. Any other finite input gives a
     * positive multiplier: below 1 for positive values and above 1 for negative ones.
     */
    private static double calculateMultiplier(double configValue) {
        if (configValue > 0) {
            // Positive: closer together (divide spacing)
            // +0.5 → 1/(1+0.5) = 0.667 → 67% spacing
            // +1.0 → 0.5 → 50% spacing
            // +2.0 → 0.333 → 33% spacing
            return 1.0 / (1.0 + configValue);
        } else if (configValue < 0) {
            // Negative: farther apart (multiply spacing)
            // -0.5 → 1.5 → 150% spacing
            // -1.0 → 2.0 → 200% spacing
            return 1.0 + Math.abs(configValue);
        }
        return 1.0; // 0 = no change
    }

    /**
     * Any exception from the reflective read, including one from a null handle, is turned into the
     * value 80.
     */
    private static int getSpacing(RandomSpreadStructurePlacement placement) {
        try {
            return SPACING_FIELD.getInt(placement);
        } catch (Exception e) {
            return 80; // fallback default
        }
    }

    /**
     * Works like getSpacing, with 30 as the value returned when the read throws.
     */
    private static int getSeparation(RandomSpreadStructurePlacement placement) {
        try {
            return SEPARATION_FIELD.getInt(placement);
        } catch (Exception e) {
            return 30; // fallback default
        }
    }

    /**
     * Clears FINAL on both handles and then writes spacing before separation. Any failure is
     * rethrown as a RuntimeException with the original exception as its cause.
     */
    private static void modifyPlacement(RandomSpreadStructurePlacement placement, int spacing, int separation) {
        try {
            // Try to clear the final modifiers before writing
            removeFinalModifier(SPACING_FIELD);
            removeFinalModifier(SEPARATION_FIELD);

            SPACING_FIELD.setInt(placement, spacing);
            SEPARATION_FIELD.setInt(placement, separation);
        } catch (Exception e) {
            throw new RuntimeException("Failed to modify structure placement: " + e.getMessage(), e);
        }
    }

    /**
     * Every failure is swallowed, so modifyPlacement always goes on to the setInt calls whether or
     * not the modifier change happened.
     */
    private static void removeFinalModifier(Field field) {
        try {
            // Looks up the internal modifiers field of java.lang.reflect.Field itself. If it isn't
            // found, the NoSuchFieldException lands in the first catch and the handle is left
            // unchanged.
            Field modifiersField = Field.class.getDeclaredField("modifiers");
            modifiersField.setAccessible(true);
            // ~Modifier.FINAL clears only bit 0x10, so a private final field with modifiers 0x12
            // is given 0x02 and all other bits stay as they were.
            modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
        } catch (NoSuchFieldException e) {
            // Ignored; the field is written anyway
        } catch (Exception e) {
            // Ignore and try anyway
        }
    }
}
