// Stand-in for Minecraft 1.21.4's ItemStack (class_1799): an item, a count and a map of data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Components sit in one plain map with no item defaults, so a read sees only what was set; the
 * game's stack also reports its item's default components.
 */
public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

    /** Writes the item, the count and every component that has a packet codec. */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437((buf, stack) -> {
        // The game writes the count first and sends component changes against the item's defaults,
        // not the whole map.
        buf.write(stack.method_7960() ? null : stack.item);
        if (!stack.method_7960()) buf.write(stack.count);
        Map<class_9331<?>, Object> sent = new HashMap<>(stack.components);
        sent.keySet().removeIf(type -> type.packetCodec() == null);
        buf.write(sent.size());
        sent.forEach((type, value) -> {
            buf.write(type);
            encode(buf, type, value);
        });
    }, buf -> {
        class_1792 item = buf.read();
        class_1799 stack = item == null ? field_8037 : new class_1799(item, buf.<Integer>read());
        for (int i = buf.<Integer>read(); i > 0; i--) {
            class_9331<?> type = buf.read();
            stack.components.put(type, type.packetCodec().decode(buf));
        }
        return stack;
    });

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    private static <T> void encode(class_9129 buf, class_9331<T> type, Object value) {
        type.packetCodec().encode(buf, (T) value);
    }

    /**
     * Gives the stored item even for an empty stack, where the game gives air.
     */
    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public int method_7914() {
        return item == null ? 64 : item.method_7882();
    }

    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_46651(int count) {
        class_1799 copy = method_7972();
        if (!copy.method_7960()) copy.method_7939(count);
        return copy;
    }

    /** Takes up to amount off this stack and gives it as a new stack. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** Sets a component and gives the one before; null removes it. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }
}
