// Stand-in for Minecraft 1.21.4's NbtCompound (class_2487): typed values under string keys.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** The NBT type ids: 4 long, 8 string, 9 list, 10 compound; 0 when absent. */
    private static int typeOf(Object value) {
        if (value instanceof Long) return 4;
        if (value instanceof String) return 8;
        if (value instanceof class_2499) return 9;
        return value instanceof class_2487 ? 10 : 0;
    }

    /** True when the key holds that type; type 99 stands for any number. */
    public boolean method_10573(String key, int type) {
        int actual = typeOf(values.get(key));
        return actual == type || type == 99 && actual == 4;
    }

    public long method_10537(String key) {
        return values.get(key) instanceof Long value ? value : 0L;
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    /** The stored list itself when it is empty or holds that element type, else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (values.get(key) instanceof class_2499 list && (list.isEmpty() || typeOf(list.get(0)) == type)) return list;
        return new class_2499();
    }

    public class_2520 method_10566(String key, class_2520 element) {
        Object previous = values.put(key, element);
        return previous instanceof class_2520 nbt ? nbt : null;
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public boolean method_33133() {
        return values.isEmpty();
    }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 nbt ? nbt.copy() : value));
        return copy;
    }
}
