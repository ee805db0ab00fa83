/*
 * Loads the mod config from quantumtools.json in the loader's config directory, then registers the
 * ring's data components, networking, ring events and the loot injector.
 */
package dev.gardetec;

import dev.gardetec.items.loot_injector.LootInjector;
import dev.gardetec.jconfiglib.ConfigLoader;
import dev.gardetec.qsring.ModDataComponents;
import dev.gardetec.qsring.QuantumStorageRingEvents;
import dev.gardetec.qsring.network.QuantumStorageNetworking;

import net.fabricmc.loader.api.FabricLoader;

public final class QuantumTools {
    /**
     * Read from quantumtools.json in the config folder when the mod starts.
     */
    public static ModConfig config;

    public static void init() {
        // The config is assigned first, so it is already in place for every registration below.
        config = ConfigLoader.load(FabricLoader.getInstance().getConfigDir().resolve("quantumtools.json"), ModConfig.class);
        ModDataComponents.register();
        QuantumStorageNetworking.register();
        QuantumStorageRingEvents.register();
        LootInjector.register();
    }
}
