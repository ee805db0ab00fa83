/*
 * Reads and edits the ring's stored contents. These live in the STORED component as a compound
 * whose "StoredItems" list holds entries of the form {id, count}, with count kept as a long. Each
 * public method loads the root through loadRoot, works on it, and writes back through saveRoot,
 * which also marks the ring in ringContentChangedButUINotYetUpdated until isContentChanged
 * consumes the mark. Only addAllowedItem creates entries, so an item is storable only after it was
 * first added that way. Entries are matched by the string form of the item's registry identifier.
 */
package dev.gardetec.qsring;

import dev.gardetec.helpers.MathHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9331;

public final class QuantumStorageHandler {

    private static final String STORED_ITEMS_KEY = "StoredItems";
    private static final String ITEM_ID_KEY = "id";
    private static final String COUNT_KEY = "count";

    /**
     * Stays null until ModDataComponents.afterRegister assigns it. Every load and save here reads
     * it, so that must happen first.
     */
    public static class_9331<class_9279> STORED = null;
    /**
     * Each save puts the ring stack as a key, and isContentChanged removes it, so each change is
     * reported once.
     */
    public static Map<class_1799, Boolean> ringContentChangedButUINotYetUpdated = new HashMap<>();

    private QuantumStorageHandler() {}

    /**
     * Returns the first matching entry's count, or 0 when the item has no entry.
     */
    public static long getStored(class_1799 ring, class_1792 item) {
        class_2487 root = loadRoot(ring);
        // In NBT, type 10 selects compound elements. loadRoot guarantees the list exists, even if
        // empty.
        class_2499 list = root.method_10554(STORED_ITEMS_KEY, 10);
        class_2960 id = class_7923.field_41178.method_10221(item);
        for (class_2520 element : list) {
            class_2487 cmp = (class_2487) element;
            if (cmp.method_10558(ITEM_ID_KEY).equals(id.toString()))
                return cmp.method_10537(COUNT_KEY);
        }
        return 0L;
    }

    public static int addStored(class_1799 ring, class_1799 toStore) {
        if (toStore.method_7960() || !canStore(ring, toStore.method_7909()))
            return 0;

        class_2487 root = loadRoot(ring);
        class_2499 list = root.method_10554(STORED_ITEMS_KEY, 10);
        class_2960 id = class_7923.field_41178.method_10221(toStore.method_7909());
        int toStoreCount = toStore.method_7947();

        for (class_2520 e : list) {
            class_2487 cmp = (class_2487) e;
            if (cmp.method_10558(ITEM_ID_KEY).equals(id.toString())) {
                long currentCount = cmp.method_10537(COUNT_KEY);

                // Only the part that fits is stored, and the returned accepted count excludes the
                // remainder. Example: current 100, adding 20, remainder 0 gives 120 stored and 20
                // returned.
                int remainder = MathHelpers.addWithOverflowRemainder(currentCount, toStoreCount);
                currentCount = currentCount + toStoreCount - remainder;
                cmp.method_10544(COUNT_KEY, currentCount);
                saveRoot(ring, root);
                return toStoreCount - remainder;
            }
        }

        // The canStore check above ensures an entry exists, so this point returns 0 without
        // saving.
        return 0;
    }

    public static class_1799 extractToFill(class_1799 ring, class_1792 item, int desiredCount, boolean keepLastPiece) {
        if (desiredCount <= 0 || !canStore(ring, item))
            return class_1799.field_8037;

        class_2487 root = loadRoot(ring);
        class_2499 list = root.method_10554(STORED_ITEMS_KEY, 10);
        class_2960 id = class_7923.field_41178.method_10221(item);

        for (int i = 0; i < list.size(); i++) {
            class_2487 cmp = list.method_10602(i);
            if (!cmp.method_10558(ITEM_ID_KEY).equals(id.toString()))
                continue;

            long stored = cmp.method_10537(COUNT_KEY);
            if (stored <= 0) return class_1799.field_8037;

            // With keepLastPiece set, one item always stays so the entry, and with it the tracked
            // item, survives.
            if (keepLastPiece && stored <= 1) return class_1799.field_8037;

            // Example: stored 10, desired 64 and keepLastPiece set gives min(64, 9) = 9, then
            // capped again by item.method_7882().
            long extracted = Math.min(desiredCount, keepLastPiece ? stored - 1 : stored);
            extracted = Math.min(extracted, item.method_7882());

            cmp.method_10544(COUNT_KEY, stored - extracted);
            // An entry is removed only when its count reaches zero, which needs keepLastPiece to
            // be false. After that, the item is no longer trackable until addAllowedItem adds it
            // again.
            if (cmp.method_10537(COUNT_KEY) <= 0) list.method_10536(i);
            // Dropping the empty list lets the root become empty, so saveRoot can choose to remove
            // the component.
            if (list.isEmpty()) root.method_10551(STORED_ITEMS_KEY);

            saveRoot(ring, root);
            return new class_1799(item, (int) extracted);
        }

        return class_1799.field_8037;
    }

    /**
     * The short form keeps the last piece.
     */
    public static class_1799 extractToFill(class_1799 ring, class_1792 item, int desiredCount) {
        return extractToFill(ring, item, desiredCount, true);
    }

    public static boolean canStore(class_1799 ring, class_1792 item) {
        class_2487 root = loadRoot(ring);
        class_2499 list = root.method_10554(STORED_ITEMS_KEY, 10);
        class_2960 id = class_7923.field_41178.method_10221(item);
        for (class_2520 e : list) {
            class_2487 cmp = (class_2487) e;
            if (cmp.method_10558(ITEM_ID_KEY).equals(id.toString()))
                return true;
        }

        return false;
    }

    /**
     * Results follow the list order, and panel indices on the server side refer to this order. Ids
     * that fail to parse or are not in the registry are skipped, and each item appears at most
     * once.
     */
    public static List<class_1792> getTrackedItems(class_1799 ring) {
        List<class_1792> tracked = new ArrayList<>();
        class_2487 root = loadRoot(ring);
        class_2499 list = root.method_10554(STORED_ITEMS_KEY, 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 cmp = list.method_10602(i);
            class_2960 id = class_2960.method_12829(cmp.method_10558(ITEM_ID_KEY));
            if (id == null) continue;
            class_1792 item = class_7923.field_41178.method_17966(id).orElse(null);
            if (item != null && canStore(ring, item) && !tracked.contains(item))
                tracked.add(item);
        }

        return tracked;
    }

    public static boolean isContentChanged(class_1799 ring) {
        Boolean contentChanged = ringContentChangedButUINotYetUpdated.remove(ring);
        if (contentChanged == null) {
            contentChanged = false;
        }
        return contentChanged;
    }

    /**
     * Stores a stack and creates a new entry for an unseen type. The return value is how many
     * items were taken, and 0 means the caller keeps the whole stack.
     */
    public static int addAllowedItem(class_1799 ring, class_1799 stackToStore) {
        class_2487 root = loadRoot(ring);
        class_2499 list = root.method_10554(STORED_ITEMS_KEY, 10);
        class_2960 id = class_7923.field_41178.method_10221(stackToStore.method_7909());
        
        boolean alreadyTrackedItemType = list.stream().anyMatch(entry -> {
            class_2487 cmp = (class_2487) entry;
            return cmp.method_10558(ITEM_ID_KEY).equals(id.toString());
        });
        
        // At most six item types are allowed. Example: six entries plus a new type gives 0, while
        // an already listed type still passes.
        if(list.size() >= 6 && !alreadyTrackedItemType) {
            return 0;
        }
        
        for (class_2520 e : list) {
            class_2487 cmp = (class_2487) e;
            if (cmp.method_10558(ITEM_ID_KEY).equals(id.toString())) {
                // Known types go through addStored, so the overflow limit applies.
                return addStored(ring, stackToStore);
            }
        }

        class_2487 newEntry = new class_2487();
        newEntry.method_10582(ITEM_ID_KEY, id.toString());
        // A new entry takes the full stack count in one step.
        newEntry.method_10544(COUNT_KEY, stackToStore.method_7947());
        list.add(newEntry);
        root.method_10566(STORED_ITEMS_KEY, list);
        saveRoot(ring, root);

        return stackToStore.method_7947();
    }

    private static class_2487 loadRoot(class_1799 ring) {
        class_9279 comp = ring.method_57824(STORED);
        class_2487 root = comp != null ? comp.method_57461() : new class_2487();
        // In NBT, type 9 is a list. A missing or wrongly typed key is replaced by an empty list so
        // callers can always iterate.
        if (!root.method_10573(STORED_ITEMS_KEY, 9))
            root.method_10566(STORED_ITEMS_KEY, new class_2499());
        
        return root;
    }

    private static void saveRoot(class_1799 ring, class_2487 root) {
        if (root.method_33133())
            ring.method_57381(STORED);
        else
            ring.method_57379(STORED, class_9279.method_57456(root));

        // The ring is marked on every save, including when the component is removed.
        ringContentChangedButUINotYetUpdated.put(ring, true);
    }
}
