// Stand-in for Architectury's LootEvent: loot table loading, which may add pools.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;

import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;

/**
 * Declares loot table loading as a looping event whose listeners add pools.
 */
public interface LootEvent {
    Event<ModifyLootTable> MODIFY_LOOT_TABLE = EventFactory.createLoop();

    interface ModifyLootTable {
        void modifyLootTable(class_5321<class_52> key, LootTableModificationContext context, boolean builtin);
    }

    interface LootTableModificationContext {
        void addPool(class_55.class_56 pool);
    }
}
