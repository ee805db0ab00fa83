/*
 * Adds one extra pool to a fixed list of built-in chest loot tables. The pool holds the storage
 * ring and the matrix upgrade template, and each entry gets a chance condition built from the
 * current config values. register() hooks the loot-table modification event. From then on, every
 * table modification passes through injectToDungeonChests, which filters on the built-in flag and
 * on the table's identifier before it adds the pool.
 */
package dev.gardetec.items.loot_injector;

import dev.architectury.event.events.common.LootEvent;
import dev.gardetec.QuantumTools;
import dev.gardetec.items.ModItems;

import java.util.Set;

import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;

public final class LootInjector {

    /**
     * Only tables whose key identifier is in this set get the pool. Set.of rejects duplicate
     * elements, so a repeated path here would fail when the class initialises.
     */
    private static final Set<class_2960> TARGET_TABLES =
            Set.of(
                    class_2960.method_60656("chests/ancient_city"),
                    class_2960.method_60656("chests/bastion_treasure"),
                    class_2960.method_60656("chests/bastion_bridge"),
                    class_2960.method_60656("chests/bastion_hoglin_stable"),
                    class_2960.method_60656("chests/end_city_treasure"),
                    class_2960.method_60656("chests/stronghold_library"),
                    class_2960.method_60656("chests/woodland_mansion"),
                    class_2960.method_60656("chests/stronghold_crossing"),
                    class_2960.method_60656("chests/stronghold_corridor"),
                    class_2960.method_60656("chests/pillager_outpost"),
                    class_2960.method_60656("chests/buried_treasure"),
                    class_2960.method_60656("chests/shipwreck_treasure")
            );

    public static void register() {
        LootEvent.MODIFY_LOOT_TABLE.register(LootInjector::injectToDungeonChests);
    }

    /**
     * Runs once per table modification. It adds nothing to tables that are not built in or not
     * listed, and it adds exactly one pool to the others.
     */
    private static void injectToDungeonChests(class_5321<class_52> key, LootEvent.LootTableModificationContext ctx, boolean isBuiltin) {
        if (!isBuiltin) //leave out custom loot tables
            return;
        if (!TARGET_TABLES.contains(key.method_29177())) {
            return;
        }

        // The config getters are read here on each call, so the chances used are those in the
        // config when the table is modified. The pool's roll count is the constant 1.0.
        class_55.class_56 poolBuilder = class_55.method_347()
                .method_352(class_44.method_32448(1.0f))
                .method_351(
                        class_77.method_411(ModItems.QUANTUM_STORAGE_RING.get())
                                .method_421(class_219.method_932(QuantumTools.config.getQuantumStorageRingDropChance())))
                .method_351(
                        class_77.method_411(ModItems.MATRIX_UPGRADE_SMITHING_TEMPLATE.get())
                                .method_421(class_219.method_932(QuantumTools.config.getMatrixPickaxeUpgradeDropChance())));

       ctx.addPool(poolBuilder);
    }
}
