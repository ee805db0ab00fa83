// Stand-in for Minecraft 1.21.4's Registries (class_7923): the item registry, filled by
// DeferredRegister.register() and by a test or example for vanilla items.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_7923 {
    public static final Simple<class_1792> ITEMS = new Simple<>();
    public static final class_7922<class_1792> field_41178 = ITEMS;

    public static final class Simple<T> implements class_7922<T> {
        public final Map<class_2960, T> values = new HashMap<>();
        private final Map<T, class_2960> ids = new HashMap<>();

        public T add(class_2960 id, T value) {
            values.put(id, value);
            ids.put(value, id);
            return value;
        }

        @Override
        public class_2960 method_10221(T value) {
            return ids.get(value);
        }

        @Override
        public Optional<T> method_17966(class_2960 id) {
            return Optional.ofNullable(values.get(id));
        }
    }
}
