// Stand-in for Minecraft 1.21.4's LootPoolEntry (class_79) and its Builder (class_80), which keeps its conditions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_79 {
    public abstract static class class_80<T extends class_80<T>> {
        public final List<class_5341.class_210> conditions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public T method_421(class_5341.class_210 condition) {
            conditions.add(condition);
            return (T) this;
        }
    }
}
