/*
 * Exercises the ring on the server side with a joined player. It covers storing the cursor stack,
 * moving a stored stack into container slots, dropping, the pickup top-up, the restock every fifth
 * tick, QuantumStorageHandler's limits and QsrSlotTracker's slot choice. Before each test a new
 * player and ring come from TestGame.joinServer, and NetworkManager.DELIVERED is emptied so the
 * last delivered packet shows whether the action synced the ring. The send methods are called
 * directly and act on the player joinServer set as connected.
 */
package dev.gardetec.qsring;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.networking.NetworkManager;
import dev.gardetec.TestGame;
import dev.gardetec.qsring.network.QuantumStorageNetworking;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import net.minecraft.class_9279;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static dev.gardetec.TestGame.COBBLESTONE;
import static dev.gardetec.TestGame.DIRT;
import static org.junit.jupiter.api.Assertions.*;

class QuantumStorageRingServerTest {
    class_3222 player;
    class_1799 ring;
    class_1661 inventory;

    @BeforeAll
    static void start() throws Exception {
        TestGame.start(EnvType.CLIENT);
    }

    @BeforeEach
    void join() {
        player = TestGame.joinServer();
        ring = TrinketHelper.findRing(player);
        inventory = player.method_31548();
        // Emptied so assertRingSynced sees only this test's packets.
        NetworkManager.DELIVERED.clear();
    }

    /**
     * Goes through addAllowedItem, so the item becomes one of the ring's tracked types.
     */
    void store(class_1792 item, int count) {
        QuantumStorageHandler.addAllowedItem(ring, new class_1799(item, count));
    }

    long stored(class_1792 item) {
        return QuantumStorageHandler.getStored(ring, item);
    }

    void assertRingSynced() {
        // Only the last packet is checked, so the sync must be the final thing sent.
        assertInstanceOf(QuantumStorageNetworking.SyncRingPayload.class, NetworkManager.DELIVERED.getLast());
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) TickEvent.PLAYER_POST.invoker().tick(player);
    }

    @Test
    void storeTakesTheCarriedStack() {
        // With 20 on the cursor, all 20 go into the ring, the cursor ends empty and exactly one
        // content update is recorded.
        player.field_7512.method_34254(new class_1799(COBBLESTONE, 20));

        QuantumStorageNetworking.sendVanillaToRing();

        assertEquals(20, stored(COBBLESTONE));
        assertTrue(player.field_7512.method_34255().method_7960());
        assertEquals(1, player.field_7512.contentUpdates);
        assertRingSynced();
    }

    @Test
    void takeOutFillsMergesOrSwapsWithTheContainerSlot() {
        store(COBBLESTONE, 200);
        // Container slot 27 shows inventory slot 0, as the check on method_5438(0) below confirms.
        var slot = player.field_7512.method_7611(27);

        // Slot empty: 64 of the 200 come out, leaving 136.
        QuantumStorageNetworking.sendMoveToVanilla(0, 27);
        assertEquals(64, slot.method_7677().method_7947());
        assertSame(COBBLESTONE, inventory.method_5438(0).method_7909());
        assertEquals(136, stored(COBBLESTONE));

        slot.method_7677().method_7939(10);
        // Same item at 10: the slot is topped up by 54, so 136 - 54 = 82.
        QuantumStorageNetworking.sendMoveToVanilla(0, 27);
        assertEquals(64, slot.method_7677().method_7947());
        assertEquals(82, stored(COBBLESTONE));

        // Different item: the dirt goes to the cursor and 64 cobblestone come out, so 82 - 64 =
        // 18.
        slot.method_7673(new class_1799(DIRT, 5));
        QuantumStorageNetworking.sendMoveToVanilla(0, 27);
        assertTrue(slot.method_7677().method_31574(COBBLESTONE));
        assertTrue(player.field_7512.method_34255().method_31574(DIRT));
        assertEquals(18, stored(COBBLESTONE));
        assertRingSynced();

        // Ring index 1 holds nothing, and the move to container slot 36 moves nothing either: 18
        // stay stored and container slot 0 stays empty.
        QuantumStorageNetworking.sendMoveToVanilla(1, 0);
        QuantumStorageNetworking.sendMoveToVanilla(0, 36);
        assertEquals(18, stored(COBBLESTONE));
        assertTrue(player.field_7512.method_7611(0).method_7677().method_7960());
    }

    @Test
    void takeOutKeepsWhatTheSlotOrCursorDoesNotTakeInTheRing() {
        store(COBBLESTONE, 30);
        inventory.method_5447(1, new class_1799(COBBLESTONE, 60));
        // Slot 1 already holds 60, so only 4 fit and 30 - 4 = 26 stay in the ring.
        QuantumStorageNetworking.sendMoveToVanilla(0, 28);
        assertEquals(64, inventory.method_5438(1).method_7947());
        assertEquals(26, stored(COBBLESTONE));

        // A slot whose method_7680 always returns false accepts nothing, so inventory slot 0 stays
        // empty and nothing leaves the ring.
        player.field_7512.field_7761.set(27, new class_1735(inventory, 0, 8, 142) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });
        QuantumStorageNetworking.sendMoveToVanilla(0, 27);
        assertTrue(inventory.method_5438(0).method_7960());
        assertEquals(26, stored(COBBLESTONE));

        inventory.method_5447(2, new class_1799(DIRT, 5));
        player.field_7512.method_34254(new class_1799(DIRT, 3));
        // Slot 2 holds dirt and the cursor already holds dirt, so the swapped-out stack has
        // nowhere to go: both keep their counts and the ring keeps 26.
        QuantumStorageNetworking.sendMoveToVanilla(0, 29);
        assertEquals(5, inventory.method_5438(2).method_7947());
        assertEquals(3, player.field_7512.method_34255().method_7947());
        assertEquals(26, stored(COBBLESTONE));
    }

    @Test
    void dropThrowsOneStackFromTheRing() {
        store(COBBLESTONE, 100);

        // Index 0 drops one entity of 64 from the 100 stored, leaving 36.
        QuantumStorageNetworking.sendDropFromRing(0);

        // The player's world is new for each join, so the first entity is the drop.
        var dropped = (class_1542) player.method_37908().entities.getFirst();
        assertEquals(64, dropped.method_6983().method_7947());
        assertEquals(36, stored(COBBLESTONE));
        assertRingSynced();
    }

    @Test
    void pickupTopsUpTheBoundSlotAndStoresTheRest() {
        // With one cobblestone stored and 60 in slot 4, the 10 picked up split as 4 into slot 4
        // and 6 into the ring, so 1 + 6 = 7. Dirt is not tracked and the delayed entity has a
        // pickup delay, so both keep 10.
        store(COBBLESTONE, 1);
        inventory.method_5447(4, new class_1799(COBBLESTONE, 60));
        var world = player.method_37908();
        var tracked = new class_1542(world, new class_1799(COBBLESTONE, 10));
        var untracked = new class_1542(world, new class_1799(DIRT, 10));
        var delayed = new class_1542(world, new class_1799(COBBLESTONE, 10));
        delayed.pickupDelay = 10;

        // Iterates a copy of the list, because pickup removes entities from it.
        for (var entity : world.entities.toArray(class_1542[]::new)) {
            PlayerEvent.PICKUP_ITEM_PRE.invoker().canPickup(player, entity, entity.method_6983());
        }

        assertEquals(64, inventory.method_5438(4).method_7947());
        assertEquals(7, stored(COBBLESTONE));
        assertTrue(tracked.removed);
        assertFalse(untracked.removed || delayed.removed);
        assertEquals(10, untracked.method_6983().method_7947());
        assertEquals(10, delayed.method_6983().method_7947());
    }

    @Test
    void everyFifthTickKeepsTheBoundSlotStocked() {
        store(COBBLESTONE, 200);
        // Four ticks do nothing; the fifth moves 64 into empty slot 0, so 200 - 64 = 136.
        tick(4);
        assertTrue(inventory.method_5438(0).method_7960());
        tick(1);
        assertEquals(64, inventory.method_5438(0).method_7947());
        assertEquals(136, stored(COBBLESTONE));
        assertRingSynced();

        // With the slot down to 10, the next fifth tick adds 54: 136 - 54 = 82.
        inventory.method_5438(0).method_7939(10);
        tick(5);
        assertEquals(64, inventory.method_5438(0).method_7947());
        assertEquals(82, stored(COBBLESTONE));

        // At 70, above 64, the fifth tick brings the slot back to 64 and returns 6 to the ring: 82
        // + 6 = 88.
        inventory.method_5438(0).method_7939(70);
        tick(5);
        assertEquals(64, inventory.method_5438(0).method_7947());
        assertEquals(88, stored(COBBLESTONE));
    }

    @Test
    void everyPlayerIsStockedWhenFiveTickInTurn() {
        // Five players are ticked in turn and each is restocked on its own fifth tick. With 10
        // stored, each slot 0 ends at 9, as one piece stays in the ring.
        var players = List.of(player, TestGame.joinServer(), TestGame.joinServer(), TestGame.joinServer(), TestGame.joinServer());
        for (var each : players) QuantumStorageHandler.addAllowedItem(TrinketHelper.findRing(each), new class_1799(COBBLESTONE, 10));
        for (int i = 0; i < 5; i++) players.forEach(each -> TickEvent.PLAYER_POST.invoker().tick(each));
        for (var each : players) assertEquals(9, each.method_31548().method_5438(0).method_7947());
    }

    @Test
    void aDifferentItemInTheBoundSlotIsNotToppedUp() {
        store(COBBLESTONE, 200);
        tick(5);
        inventory.method_5447(0, new class_1799(DIRT, 5));
        tick(5);
        assertEquals(5, inventory.method_5438(0).method_7947());
        assertEquals(136, stored(COBBLESTONE));
    }

    @Test
    void handlerTracksSixTypesAndKeepsTheLastPiece() {
        // Six distinct types are accepted, each returning the 1 taken; a seventh type returns 0.
        for (int i = 0; i < 6; i++) assertEquals(1, QuantumStorageHandler.addAllowedItem(ring, new class_1799(TestGame.item("type" + i), 1)));
        assertEquals(0, QuantumStorageHandler.addAllowedItem(ring, new class_1799(COBBLESTONE, 1)));
        var first = QuantumStorageHandler.getTrackedItems(ring).getFirst();
        // More of a tracked type is still taken: 3, for 4 stored.
        assertEquals(3, QuantumStorageHandler.addAllowedItem(ring, new class_1799(first, 3)));

        // A fill gives 3 of the 4 and keeps 1, and the next fill gives an empty stack. With false
        // the last piece comes out, after which 5 types remain and canStore is false.
        assertEquals(3, QuantumStorageHandler.extractToFill(ring, first, 64).method_7947());
        assertTrue(QuantumStorageHandler.extractToFill(ring, first, 64).method_7960());
        assertEquals(1, QuantumStorageHandler.extractToFill(ring, first, 64, false).method_7947());
        assertFalse(QuantumStorageHandler.canStore(ring, first));
        assertEquals(5, QuantumStorageHandler.getTrackedItems(ring).size());
    }

    @Test
    void handlerGivesBackWhatPassesLongMaxValue() {
        // Hand-built stored data: a single StoredItems entry of cobblestone with count
        // Long.MAX_VALUE - 5.
        var entry = new class_2487();
        entry.method_10582("id", "minecraft:cobblestone");
        entry.method_10544("count", Long.MAX_VALUE - 5);
        var list = new class_2499();
        list.add(entry);
        var root = new class_2487();
        root.method_10566("StoredItems", list);
        ring.method_57379(QuantumStorageHandler.STORED, class_9279.method_57456(root));

        // Only 5 of the 8 fit before Long.MAX_VALUE, and that 5 is returned; the total stops at
        // Long.MAX_VALUE.
        assertEquals(5, QuantumStorageHandler.addStored(ring, new class_1799(COBBLESTONE, 8)));
        assertEquals(Long.MAX_VALUE, stored(COBBLESTONE));
    }

    @Test
    void slotTrackerPrefersTheHotbarAndGivesMinusOneWhenFull() {
        // Slot 20 is chosen while it is the only one with cobblestone; once slot 3 holds it too, 3
        // is returned.
        QsrSlotTracker tracker = QsrSlotTracker.get(player);
        inventory.method_5447(20, new class_1799(COBBLESTONE, 1));
        assertEquals(20, tracker.getOrAssignSlot(COBBLESTONE, inventory));
        inventory.method_5447(3, new class_1799(COBBLESTONE, 1));
        assertEquals(3, tracker.getOrAssignSlot(COBBLESTONE, inventory));

        // Fills every empty slot from 0 to 35 with dirt, so an item held nowhere finds no free
        // slot and gets -1.
        for (int i = 0; i < 36; i++) if (inventory.method_5438(i).method_7960()) inventory.method_5447(i, new class_1799(DIRT, 1));
        assertEquals(-1, tracker.getOrAssignSlot(TestGame.item("unbound"), inventory));
    }
}
