/*
 * Fixtures shared by the test classes. Two items are registered when the class loads, and a reader
 * loads JSON resources from the classpath. start runs the mod with its own temporary config
 * directory, and joinServer joins a server player with a ring equipped.
 */
package dev.gardetec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.architectury.networking.NetworkManager;
import dev.emi.trinkets.api.TrinketsApi;
import dev.gardetec.items.ModItems;

import example.FabricLoaderExample;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Sets up what the game would for the tests: the mod started as the example starts it, vanilla
 * items, and a server player that wears a ring, joined by the client.
 */
public final class TestGame {
    /**
     * Registered during static initialisation, so any test that names COBBLESTONE or DIRT finds
     * them in the registry.
     */
    public static final class_1792 COBBLESTONE = item("cobblestone");
    public static final class_1792 DIRT = item("dirt");

    public static class_1792 item(String name) {
        return class_7923.ITEMS.add(class_2960.method_60656(name), new class_1792(new class_1792.class_1793()));
    }

    public static JsonObject resource(String path) {
        // The leading slash is added here, so callers pass paths such as
        // assets/quantumtools/lang/en_us.json.
        return JsonParser.parseReader(new InputStreamReader(TestGame.class.getResourceAsStream("/" + path))).getAsJsonObject();
    }

    public static void start(EnvType environment) throws Exception {
        // A new directory is made for each call, so each start writes the default config.
        FabricLoaderExample.start(environment, Files.createTempDirectory("config"));
    }

    public static class_3222 joinServer() {
        class_3222 player = new class_3222(new class_1937(new MinecraftServer()));
        // Each join replaces the previous connected player, so the last one joined is the one held
        // here.
        NetworkManager.connectedPlayer = player;
        // Each player gets its own ring stack, so stored items are not shared between players.
        TrinketsApi.equip(player, "hand/ring", new class_1799(ModItems.QUANTUM_STORAGE_RING.get()));
        return player;
    }
}
