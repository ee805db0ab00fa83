/*
 * Starts the mod once as a client over an empty temporary config directory, then checks what that
 * start leaves behind. The registry returns the same item instances, two tabs list the expected
 * items, and the STORED component exists. The missing config file has been written with its
 * defaults. Every quantumtools item has its model, texture and name, and the ring has its trinket
 * slot data.
 */
package dev.gardetec;

import com.google.gson.JsonObject;

import dev.architectury.registry.CreativeTabRegistry;
import dev.gardetec.items.ModItems;
import dev.gardetec.qsring.QuantumStorageHandler;

import example.FabricLoaderExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static dev.gardetec.TestGame.resource;
import static org.junit.jupiter.api.Assertions.*;

class QuantumToolsStartTest {
    @TempDir
    static Path configDir;

    @BeforeAll
    static void start() throws Exception {
        FabricLoaderExample.start(EnvType.CLIENT, configDir);
    }

    @Test
    void startRegistersItemsTabsAndComponent() {
        for (var item : List.of(ModItems.MATRIX_PICKAXE, ModItems.MATRIX_UPGRADE_SMITHING_TEMPLATE, ModItems.QUANTUM_STORAGE_RING)) {
            // The registry must return the very instance each supplier holds, not just an equal
            // one.
            assertSame(item.get(), class_7923.field_41178.method_17966(item.getId()).orElseThrow());
        }
        assertEquals(class_2960.method_60655("quantumtools", "matrix_upgrade_smithing_template"), ModItems.MATRIX_UPGRADE_SMITHING_TEMPLATE.getId());
        // List equality makes order count: the pickaxe must come before the ring in this tab.
        assertEquals(List.of(ModItems.MATRIX_PICKAXE.get(), ModItems.QUANTUM_STORAGE_RING.get()), CreativeTabRegistry.CONTENTS.get(class_7706.field_41060));
        assertEquals(List.of(ModItems.MATRIX_UPGRADE_SMITHING_TEMPLATE.get()), CreativeTabRegistry.CONTENTS.get(class_7706.field_41062));
        assertNotNull(QuantumStorageHandler.STORED);
    }

    @Test
    void absentConfigIsWrittenWithDefaultsUnderComments() throws Exception {
        List<String> lines = Files.readAllLines(configDir.resolve("quantumtools.json"));
        // The lines must match exactly: two-space indent, each property under its comment line,
        // and no comma after the last property.
        assertEquals(List.of("{", "  // 0.01 means 1%", "  \"quantumStorageRingDropChance\": 0.01,",
                "  // 0.01 means 1%", "  \"matrixPickaxeUpgradeDropChance\": 0.01", "}"), lines);
        // The value held in memory is the same default that was written to the file.
        assertEquals(0.01f, QuantumTools.config.getQuantumStorageRingDropChance());
    }

    @Test
    void everyItemHasDefinitionModelAndName() {
        JsonObject lang = resource("assets/quantumtools/lang/en_us.json");
        // Ids come from the registry, so a newly registered quantumtools item without its files
        // fails here. The last two checks carry the item name as their message.
        for (String name : class_7923.ITEMS.values.keySet().stream().filter(id -> id.namespace.equals("quantumtools")).map(id -> id.path).toList()) {
            assertEquals("quantumtools:item/" + name, resource("assets/quantumtools/items/" + name + ".json")
                    .getAsJsonObject("model").get("model").getAsString());
            assertEquals("quantumtools:item/" + name, resource("assets/quantumtools/models/item/" + name + ".json")
                    .getAsJsonObject("textures").get("layer0").getAsString());
            assertNotNull(getClass().getResource("/assets/quantumtools/textures/item/" + name + ".png"), name);
            assertTrue(lang.has("item.quantumtools." + name), name);
        }
        // Only the first entry of each list is checked.
        assertEquals("quantumtools:quantum_storage_ring", resource("data/trinkets/tags/item/hand/ring.json").getAsJsonArray("values").get(0).getAsString());
        assertEquals("hand/ring", resource("data/trinkets/entities/quantumtools.json").getAsJsonArray("slots").get(0).getAsString());
    }
}
