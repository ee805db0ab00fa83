package dev.gardetec.qsring.client;

import dev.gardetec.qsring.QuantumStorageHandler;
import dev.gardetec.qsring.TrinketHelper;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_9279;

/**
 * Applies QSR contents received from the server to the local client ring instance.
 * Keeps the stored data component of the client ring in sync with the server copy.
 */
public class QuantumStorageClientSync {

    /**
     * Copies only the STORED component from the server ring onto the ring found locally. Without a
     * player or a ring, nothing changes.
     */
    public static void applyRingSync(class_1799 serverRing) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }

        class_1799 clientRing = TrinketHelper.findRing(player);
        if (clientRing.method_7960()) {
            return;
        }
        class_9279 data = serverRing.method_57824(QuantumStorageHandler.STORED);
        class_2487 root = data != null ? data.method_57461() : null;
        // If the server ring has no STORED data, null is written to the client ring.
        clientRing.method_57379(QuantumStorageHandler.STORED, data == null ? null : class_9279.method_57456(root));

    }
}
