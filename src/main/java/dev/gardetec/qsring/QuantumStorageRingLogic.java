/*
 * Moves items between the ring and the player's inventory. syncManagedStacks visits each tracked
 * item's assigned slot: it fills an empty slot or tops up a partial stack from the ring, pushes
 * any overflow back into the ring, and then sends a ring sync to the player. routeIncomingStack
 * takes a picked-up stack: it first tops up the assigned slot, or fills it if empty when
 * forceSlotFill is set, then stores the rest in the ring. The callback runs after each change, so
 * it can run more than once per call.
 */
package dev.gardetec.qsring;

import dev.gardetec.qsring.network.QuantumStorageNetworking;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class QuantumStorageRingLogic {

    public static void syncManagedStacks(class_1657 player) {
        class_1799 ring = TrinketHelper.findRing(player);
        if (ring.method_7960()) return;

        class_1661 inv = player.method_31548();
        QsrSlotTracker tracker = QsrSlotTracker.get(player);

        for (class_1792 trackedItem : QuantumStorageHandler.getTrackedItems(ring)){
            int slot = tracker.getOrAssignSlot(trackedItem, inv);
            // -1 means the item was unbound and no empty main slot exists.
            if (slot == -1) continue;

            class_1799 invStack = inv.method_5438(slot);

            if (invStack.method_7960()) {
                // This overload keeps the last piece. Example: with 1 stored, nothing is extracted
                // and the slot stays empty.
                class_1799 refill = QuantumStorageHandler.extractToFill(ring, trackedItem, trackedItem.method_7882());
                if (!refill.method_7960()) inv.method_5447(slot, refill);
                continue;
            }
            // Top-up and overflow apply only to a stack of the tracked item; a slot that now holds
            // something else is left alone.
            if (!invStack.method_31574(trackedItem)) continue;

            // Example: a limit of 64 with 50 held gives 14 pulled, or fewer if the ring holds
            // less.
            int missing = invStack.method_7914() - invStack.method_7947();
            if (missing > 0) {
                class_1799 pulled = QuantumStorageHandler.extractToFill(ring, trackedItem, missing);
                if (!pulled.method_7960()) invStack.method_7933(pulled.method_7947());
            }

            // The copy holds only the surplus count. The slot shrinks by the amount the ring
            // accepted, so any part the ring refuses stays in the slot.
            int overflow = Math.max(0, invStack.method_7947() - invStack.method_7914());
            if (overflow > 0) {
                class_1799 overflowStack = invStack.method_46651(overflow);
                int accepted = QuantumStorageHandler.addStored(ring, overflowStack);
                if (accepted > 0) invStack.method_7934(accepted);
            }
        }

        // Looks up the server player by UUID in the server's player list before sending the ring
        // contents.
        class_3222 serverPlayer = player.method_5682().method_3760().method_14602(player.method_5667());
        QuantumStorageNetworking.sendRingSync(serverPlayer, ring);
    }
    

    public static void routeIncomingStack(class_1657 player, class_1799 incoming, boolean forceSlotFill, Runnable callback) {
        if (incoming.method_7960()) return;

        class_1799 ring = TrinketHelper.findRing(player);
        if (ring.method_7960()) return;

        class_1792 item = incoming.method_7909();
        if (!QuantumStorageHandler.canStore(ring, item)) return;

        class_1661 inv = player.method_31548();
        QsrSlotTracker tracker = QsrSlotTracker.get(player);

        int slot = tracker.getOrAssignSlot(item, inv);
        
        if (slot >= 0) {
            class_1799 target = inv.method_5438(slot);
            
            // The slot's stack is grown in place. Example: incoming 40 into 50 of 64 moves 14, and
            // the remaining 26 go to the ring.
            if (!target.method_7960() && target.method_31574(item)) {
                int missing = target.method_7914() - target.method_7947();
                if (missing > 0) {
                    int move = Math.min(missing, incoming.method_7947());
                    target.method_7933(move);
                    incoming.method_7934(move);
                    callback.run();
                }
            } else if (forceSlotFill && target.method_7960()) {
                // The split is capped by item.method_7882(), and method_7971 removes those items
                // from incoming.
                int move = Math.min(incoming.method_7947(), item.method_7882());
                inv.method_5447(slot, incoming.method_7971(move));
                callback.run();
            }
        }

        // Whatever the slot did not take is offered to the ring, and incoming shrinks only by what
        // was accepted.
        if (!incoming.method_7960()) {
            int accepted = QuantumStorageHandler.addStored(ring, incoming);
            if (accepted > 0) {
                incoming.method_7934(accepted);
                callback.run();
            }
        }
    }

}
