/*
 * Client entry point whose only step is registering the QSRHudHandler when the client initialises.
 */
package dev.gardetec.fabric.client;

import dev.gardetec.qsring.client.QSRHudHandler;

import net.fabricmc.api.ClientModInitializer;

public final class QuantumToolsFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        QSRHudHandler.register();
    }
}
