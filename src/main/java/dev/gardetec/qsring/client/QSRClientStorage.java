/*
 * Holds the six entries the ring panel shows, each a stack with a long amount. Every public method
 * leaves the list at exactly MAX_VISIBLE entries, padding with the shared EMPTY entry, so callers
 * can index 0 to 5 without size checks.
 */
package dev.gardetec.qsring.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

/**
 * Client-side cache of what the player can access via the QSR.
 */
public final class QSRClientStorage {

    public static final int MAX_VISIBLE = 6;
    public record Entry(class_1799 stack, long amount) {
        public static final Entry EMPTY = new Entry(class_1799.field_8037, 0L);

    }

    /**
     * Declared above the static block so the list already exists when fillWithEmptyEntries runs
     * during class initialization.
     */
    private static final List<Entry> entries = new ArrayList<>(MAX_VISIBLE);

    static {
        fillWithEmptyEntries();
    }

    public static List<Entry> getEntries() {
        ensureSize();

        // Callers get an unmodifiable copy, so they cannot change the cached list.
        return List.copyOf(entries);
    }

    public static void update(List<Entry> newEntries) {
        entries.clear();
        // Only the first six new entries are kept, and ensureSize pads a shorter list with EMPTY.
        entries.addAll(newEntries.stream().limit(MAX_VISIBLE).toList());
        ensureSize();

    }

    public static void clear() {
        entries.clear();
        fillWithEmptyEntries();
    }

    private static void ensureSize(){
        while (entries.size() < MAX_VISIBLE) {
            entries.add(Entry.EMPTY);
        }
        while (entries.size() > MAX_VISIBLE) {
            int emptyIndex = findLastEmptyIndex();
            if (emptyIndex >= 0) {
                entries.remove(emptyIndex);
            }
            else{
                entries.removeLast();
            }
        }
    }
    private static int findLastEmptyIndex() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry == Entry.EMPTY || entry.stack().method_7960()) {
                return i;
            }
        }
        return -1;
    }
    private static void fillWithEmptyEntries() {
        entries.clear();
        for (int i = 0; i < MAX_VISIBLE; i++) {
            entries.add(Entry.EMPTY);
        }
    }
}
