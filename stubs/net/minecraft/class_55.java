// Stand-in for Minecraft 1.21.4's LootPool (class_55) and its Builder (class_56), which keeps its rolls and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public static class_56 method_347() {
        return new class_56();
    }

    public static class class_56 {
        public class_5658 rolls;
        public final List<class_79.class_80<?>> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry);
            return this;
        }
    }
}
