/*
 * Starts the mod as a dedicated server over a config file edited beforehand, then checks that the
 * edited values are the ones used. The sync payload type is registered for server-to-client
 * sending, and the ring drop chance reads 0.25. Loot changes reach only a listed built-in table.
 * loot fires MODIFY_LOOT_TABLE directly and collects the pools the listeners add.
 */
package dev.gardetec;

import dev.architectury.event.events.common.LootEvent;
import dev.architectury.networking.NetworkManager;
import dev.gardetec.items.ModItems;
import dev.gardetec.qsring.network.QuantumStorageNetworking;

import example.FabricLoaderExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A dedicated server start, with a drop chance edited in the config file beforehand.
 */
class ServerStartTest {
    @TempDir
    static Path configDir;

    @BeforeAll
    static void start() throws Exception {
        // Written before start so ConfigLoader parses it instead of writing defaults. The // line
        // also checks that comments are accepted.
        Files.writeString(configDir.resolve("quantumtools.json"), """
                {
                  // edited
                  "quantumStorageRingDropChance": 0.25,
                  "matrixPickaxeUpgradeDropChance": 0.01
                }
                """);
        // SERVER means the client entrypoints never run.
        FabricLoaderExample.start(EnvType.SERVER, configDir);
    }

    static List<class_55.class_56> loot(String table, boolean builtin) {
        List<class_55.class_56> pools = new ArrayList<>();
        class_5321<class_2378<class_52>> lootTables = class_5321.ofRegistry(class_2960.method_60656("loot_table"));
        // pools::add is the consumer, so each pool a listener adds is collected; builtin is passed
        // on as given.
        LootEvent.MODIFY_LOOT_TABLE.invoker().modifyLootTable(class_5321.method_29179(lootTables, class_2960.method_60656(table)), pools::add, builtin);
        return pools;
    }

    @Test
    void serverStartRegistersSyncPayloadTypeAndReadsEditedConfig() {
        assertTrue(NetworkManager.S2C_TYPES.contains(QuantumStorageNetworking.SYNC_RING));
        assertEquals(0.25f, QuantumTools.config.getQuantumStorageRingDropChance());
    }

    @Test
    void listedBuiltinChestGetsOnePoolWithRingAndTemplate() {
        List<class_55.class_56> pools = loot("chests/ancient_city", true);
        assertEquals(1, pools.size());
        assertEquals(new class_44(1f), pools.get(0).rolls);
        var ring = (class_77.Builder) pools.get(0).entries.get(0);
        var template = (class_77.Builder) pools.get(0).entries.get(1);
        assertSame(ModItems.QUANTUM_STORAGE_RING.get(), ring.item);
        assertSame(ModItems.MATRIX_UPGRADE_SMITHING_TEMPLATE.get(), template.item);
        // Each entry's first condition holds its chance: 0.25 from the edited file for the ring,
        // and the default 0.01 for the template.
        assertEquals(new class_219(0.25f), ring.conditions.get(0).build());
        assertEquals(new class_219(0.01f), template.conditions.get(0).build());
    }

    @Test
    void unlistedOrNonBuiltinTablesGetNothing() {
        // A table not in the list and a listed table that is not built-in both get no pool.
        assertTrue(loot("chests/simple_dungeon", true).isEmpty());
        assertTrue(loot("chests/ancient_city", false).isEmpty());
    }
}
