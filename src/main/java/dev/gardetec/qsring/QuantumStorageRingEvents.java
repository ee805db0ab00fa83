/*
 * Server-side event hooks for the ring. Each player post-tick advances that player's counter, and
 * every fifth tick runs syncManagedStacks. Before an item pickup, the entity's stack is routed
 * into the tracked slot and ring. The entity is discarded once its stack is empty. The event
 * always passes, so vanilla pickup continues with whatever is left.
 */
package dev.gardetec.qsring;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

public final class QuantumStorageRingEvents {

    /**
     * One counter per player; each of that player's ticks advances it, and the tick that reaches 5
     * gets the sync.
     */
    private static final Map<class_1657, Integer> tickCounters = new WeakHashMap<>();

    public static void register() {
        TickEvent.PLAYER_POST.register(QuantumStorageRingEvents::onPlayerTick);
        PlayerEvent.PICKUP_ITEM_PRE.register(QuantumStorageRingEvents::onItemPickup);
    }

    private static void onPlayerTick(class_1657 player) {
        // Counting and syncing happen only when the world's field_9236 flag is false and
        // method_7325 is false for the player.
        if (player.method_37908().field_9236 || player.method_7325()) return;

        // merge adds 1 per tick. Ticks 1 to 4 return early, and tick 5 resets to 0 and syncs, so a
        // sync runs every five ticks.
        int tickCounter = tickCounters.merge(player, 1, Integer::sum);
        if (tickCounter < 5) return;
        tickCounters.put(player, 0);

        QuantumStorageRingLogic.syncManagedStacks(player);
    }

    private static EventResult onItemPickup(class_1657 player, class_1542 itemEntity, class_1799 itemStack){
        if (player.method_37908().field_9236) return EventResult.pass();

        // Entities for which method_6977 returns true are left entirely to vanilla.
        if (itemEntity.method_6977()) return EventResult.pass();
        
        // The entity's own stack is passed and shrunk in place, so vanilla later picks up only the
        // leftover.
        QuantumStorageRingLogic.routeIncomingStack(
                player,
                itemEntity.method_6983(),
                true,
                () -> {
                    if (itemEntity.method_6983().method_7960())
                        itemEntity.method_31472();
                }
        );
        
        return EventResult.pass();
    }

}
