/*
 * Reads the entrypoints object from fabric.mod.json on the classpath. For each class name in its
 * main array, in array order, it builds an instance through the no-argument constructor and calls
 * onInitialize. Only a client start then does the same for the client array with
 * onInitializeClient. The environment and the config directory go onto FabricLoader.HOST before
 * any of this, so the initializers can read them. main performs a client start and prints what
 * that start registered.
 */
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.architectury.registry.CreativeTabRegistry;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_7923;

/**
 * Starts QuantumTools as Fabric Loader does, and no more: it reads fabric.mod.json, then creates and
 * calls the main entrypoints and, on a client, the client entrypoints.
 */
public final class FabricLoaderExample {
    public static void start(EnvType environment, Path configDir) throws Exception {
        // Set before the descriptor is read and before any initializer runs, because
        // QuantumTools.init resolves its config file against the config directory.
        FabricLoader.HOST.environmentType = environment;
        FabricLoader.HOST.configDir = configDir;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(FabricLoaderExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Each name must be a ModInitializer with an accessible no-argument constructor. A failure
        // in reflection, in the cast or inside an initializer ends start, and the later
        // entrypoints do not run.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        if (environment == EnvType.CLIENT) {
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start(EnvType.CLIENT, Path.of("target", "config"));
        // Prints only ids in the quantumtools namespace, sorted as strings, e.g. item
        // quantumtools:matrix_pickaxe.
        class_7923.ITEMS.values.keySet().stream().filter(id -> id.namespace.equals("quantumtools")).map(Object::toString).sorted()
                .forEach(id -> System.out.println("item " + id));
        // Each tab is printed with its method_29177 value, followed by its items' ids from
        // class_7923.field_41178 in list order.
        CreativeTabRegistry.CONTENTS.forEach((tab, items) -> System.out.println("tab " + tab.method_29177() + ": "
                + items.stream().map(item -> class_7923.field_41178.method_10221(item).toString()).toList()));
    }
}
