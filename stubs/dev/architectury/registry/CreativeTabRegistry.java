// Stand-in for Architectury's CreativeTabRegistry: each tab's appended items, in order.
package dev.architectury.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_5321;

/**
 * Records appended items per tab in call order; nothing reaches game tabs.
 */
public final class CreativeTabRegistry {
    public static final Map<class_5321<class_1761>, List<class_1792>> CONTENTS = new LinkedHashMap<>();

    public static void append(class_5321<class_1761> tab, class_1935... items) {
        for (class_1935 item : items) CONTENTS.computeIfAbsent(tab, t -> new ArrayList<>()).add(item.asItem());
    }
}
