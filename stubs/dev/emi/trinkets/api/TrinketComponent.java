// Stand-in for the Trinkets API's TrinketComponent: what an entity wears in its trinket slots.
package dev.emi.trinkets.api;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3545;

public interface TrinketComponent {
    List<class_3545<SlotReference, class_1799>> getEquipped(class_1792 item);
}
