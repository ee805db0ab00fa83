/*
 * Implementing items name the creative tab that ModItems.initTabs appends them to.
 */
package dev.gardetec.items;

import net.minecraft.class_1761;
import net.minecraft.class_5321;

public interface CustomItem {
    class_5321<class_1761> getItemGroup();
}
