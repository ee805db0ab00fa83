/*
 * Carries out panel requests for a server player against the player's open container, field_7512.
 * The panel index refers to the order of getTrackedItems. moveToVanilla extracts up to one stack
 * and places it in a container slot, merges it with a matching stack, swaps with the slot's stack
 * via an empty cursor, or returns it to the ring. vanillaToRing stores the carried cursor stack.
 * dropFromRing drops up to one stack. Each action ends with method_7623 on the container and a
 * ring sync.
 */
package dev.gardetec.qsring;

import dev.gardetec.qsring.network.QuantumStorageNetworking;

import java.util.List;

import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class QuantumStorageServerActions {
    public static void moveToVanilla(class_3222 player, int panelSlotIdx, int vanillaSlotId) {

        class_1799 ring = TrinketHelper.findRing(player);
        if (ring.method_7960()) return;

        // Bounds-checks the id against the container's slot list before method_7611 reads it.
        if (vanillaSlotId < 0 || vanillaSlotId >= player.field_7512.field_7761.size()) return;
        class_1735 vanillaSlot = player.field_7512.method_7611(vanillaSlotId);

        List<class_1792> tracked = QuantumStorageHandler.getTrackedItems(ring);
        if (panelSlotIdx < 0 || panelSlotIdx >= tracked.size()) return;
        class_1792 item = tracked.get(panelSlotIdx);
        if (item == null) return;

        // keepLastPiece is false, so the whole entry can be taken out.
        class_1799 extracted = QuantumStorageHandler.extractToFill(ring, item, item.method_7882(), false);

        // Vanilla move logic
        if (vanillaSlot.method_7680(extracted) && vanillaSlot.method_7677().method_7960()) {
            // Anything the slot does not take goes back to the ring, as a new entry if the
            // extraction emptied it.
            class_1799 remainder = vanillaSlot.method_32756(extracted);
            if (!remainder.method_7960()) {
                QuantumStorageHandler.addAllowedItem(ring, remainder);
            }
        } else if (vanillaSlot.method_7680(extracted) && class_1799.method_31577(vanillaSlot.method_7677(), extracted)) {
            class_1799 remainder = vanillaSlot.method_32756(extracted);
            if (!remainder.method_7960()) {
                QuantumStorageHandler.addAllowedItem(ring, remainder);
            }
        } else if (vanillaSlot.method_7680(extracted) && player.field_7512.method_34255().method_7960()) {
            // Different item: swap, the slot's stack goes onto the empty cursor
            class_1799 slotStack = vanillaSlot.method_7677();
            vanillaSlot.method_7673(extracted);
            // The extracted stack now sits in the slot, and the displaced stack becomes the
            // cursor.
            player.field_7512.method_34254(slotStack);
        } else {
            // The slot refuses the stack or the cursor is taken: it goes back to the ring.
            if (!extracted.method_7960()) QuantumStorageHandler.addAllowedItem(ring, extracted);
        }
        
        player.field_7512.method_7623();
        QuantumStorageNetworking.sendRingSync(player, ring);
    }

    public static void vanillaToRing(class_3222 player) {

        class_1799 ring = TrinketHelper.findRing(player);
        if (ring.method_7960()) return;

        class_1799 carried = player.field_7512.method_34255();
        if (carried.method_7960()) return;

        // Inserts a copy so the carried stack changes only by the accepted amount. Example:
        // carrying 64 of a listed type with room in the ring leaves an empty cursor.
        class_1799 toInsert = carried.method_7972();
        int accepted = QuantumStorageHandler.addAllowedItem(ring, toInsert);
        if (accepted <= 0) return;

        carried.method_7934(accepted);

        // An emptied cursor is set explicitly to the empty stack.
        player.field_7512.method_34254(carried.method_7960() ? class_1799.field_8037 : carried);

        player.field_7512.method_7623();
        QuantumStorageNetworking.sendRingSync(player, ring);
    }

    public static void dropFromRing(class_3222 player, int panelSlotIdx) {

        class_1799 ring = TrinketHelper.findRing(player);
        if (ring.method_7960()) return;

        List<class_1792> tracked = QuantumStorageHandler.getTrackedItems(ring);
        if (panelSlotIdx < 0 || panelSlotIdx >= tracked.size()) return;
        class_1792 item = tracked.get(panelSlotIdx);
        if (item == null) return;

        // Extracts up to one stack, the last piece included, and hands it to method_7328 to drop.
        class_1799 extracted = QuantumStorageHandler.extractToFill(ring, item, item.method_7882(), false);
        if (!extracted.method_7960()) {
            player.method_7328(extracted, true);
        }

        player.field_7512.method_7623();
        QuantumStorageNetworking.sendRingSync(player, ring);
    }

}
