/*
 * Keeps, for each item the ring tracks, one main-inventory slot (0 to 35) where that item is
 * mirrored, and re-picks the slot when needed. getOrAssignSlot tries these in order: a bound slot
 * that still holds the item, moved to a hotbar copy of the item if one exists; then the first slot
 * holding the item; then, only if nothing was bound, the first empty hotbar slot followed by the
 * first empty main slot. Bindings persist in the map, and each player's instance comes from
 * QsrAttachments.
 */
package dev.gardetec.qsring;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class QsrSlotTracker {
    /**
     * Unbound items read as -1 through getOrDefault.
     */
    private final Object2IntMap<class_1792> boundSlots = new Object2IntOpenHashMap<>();

    /**
     * Exclusive upper bound, so slots 0 to 35 are considered.
     */
    static final int MAIN_END = 36;
    
    public static QsrSlotTracker get(class_1657 player){
        return QsrAttachments.get(player);
    }

    /** Returns a stable inventory slot to use for mirroring this item. Allocates if needed. */
    public int getOrAssignSlot(class_1792 item, class_1661 inventory) {
        int slot = boundSlots.getOrDefault(item, -1);
        if (slot >= 0 && slot < MAIN_END) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_31574(item)) {
                int hotbarSize = class_1661.method_7368();

                // Example: item bound to slot 20 and also present in hotbar slot 3 gives a binding
                // of 3 and a result of 3.
                int hotbarSlot = findHotbarSlotWithItem(item, inventory, hotbarSize);
                if (hotbarSlot >= 0) {
                    if (slot != hotbarSlot)
                        boundSlots.put(item, hotbarSlot);
                    return hotbarSlot;
                }
                
                return slot;
            }
        }

        for (int i = 0; i < MAIN_END; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_31574(item)) {
                boundSlots.put(item, i);
                return i;
            }
        }

        // A bound slot that is now empty or holds something else is returned unchanged without
        // rebinding. Example: bound 5, slot 5 emptied, item nowhere else gives 5, so the caller
        // can refill it.
        if (slot < 0) {
            slot = findPreferredSlot(inventory);
            if (slot >= 0) boundSlots.put(item, slot);
        }
        return slot;
    }

    private static int findHotbarSlotWithItem(class_1792 item, class_1661 inv, int hotbarSize) {
        for (int i = 0; i < hotbarSize; i++) {
            if (inv.method_5438(i).method_31574(item)) return i;
        }
        return -1;
    }

    private static int findPreferredSlot(class_1661 inv) {
        int hotbarSize = class_1661.method_7368();
        for (int i = 0; i < hotbarSize; i++) if (inv.method_5438(i).method_7960()) return i;
        for (int i = hotbarSize; i < MAIN_END; i++) if (inv.method_5438(i).method_7960()) return i;
        return -1;
    }

}
