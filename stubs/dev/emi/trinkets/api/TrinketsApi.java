// Stand-in for the Trinkets API's TrinketsApi: one component per living entity, whose slots a test or
// example fills with equip.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3545;

public class TrinketsApi {
    private static final Map<class_1309, Map<String, class_1799>> WORN = new WeakHashMap<>();

    public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
        Map<String, class_1799> slots = slots(entity);
        return Optional.of(item -> {
            List<class_3545<SlotReference, class_1799>> equipped = new ArrayList<>();
            slots.forEach((slot, stack) -> {
                if (stack.method_31574(item)) equipped.add(new class_3545<>(new SlotReference(slot, 0), stack));
            });
            return equipped;
        });
    }

    /** Puts the stack into the entity's slot, such as "hand/ring". */
    public static void equip(class_1309 entity, String slot, class_1799 stack) {
        slots(entity).put(slot, stack);
    }

    private static Map<String, class_1799> slots(class_1309 entity) {
        return WORN.computeIfAbsent(entity, e -> new LinkedHashMap<>());
    }
}
