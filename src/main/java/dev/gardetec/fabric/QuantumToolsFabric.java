/*
 * Fabric entry point that runs setup in a fixed order: items are registered before shared init,
 * attachments, creative tabs (which read each item supplier) and data components.
 */
package dev.gardetec.fabric;

import dev.gardetec.QuantumTools;
import dev.gardetec.items.ModItems;
import dev.gardetec.qsring.ModDataComponents;
import dev.gardetec.qsring.fabric.QsrAttachmentsImpl;

import net.fabricmc.api.ModInitializer;

public final class QuantumToolsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ModItems.REGISTER.register();
        QuantumTools.init();
        QsrAttachmentsImpl.init();
        ModItems.initTabs();
        ModDataComponents.afterRegister();
    }
}
