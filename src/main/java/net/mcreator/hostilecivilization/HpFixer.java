/*
 * Raises the max-health attribute's upper bound to one million by writing RangedAttribute's
 * private bound field through reflection, so the attribute's clamp no longer caps higher health
 * values.
 */
package net.mcreator.hostilecivilization;

import java.lang.reflect.Field;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class HpFixer {

    public static void unlock() {
        if (!(Attributes.MAX_HEALTH.value() instanceof RangedAttribute ranged)) return;

        // Names are tried in order; the first one found is set and the loop ends.
        String[] possibleNames = {"maxValue", "f_22308_"};

        for (String fieldName : possibleNames) {
            try {
                Field f = RangedAttribute.class.getDeclaredField(fieldName);
                f.setAccessible(true);
                f.set(ranged, 1000000.0D);
                return;
            } catch (NoSuchFieldException ignored) {

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
