// Stand-in for Minecraft 1.21.4's Registry (class_2378): ids to values and back.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> {
    class_2960 method_10221(T value);

    Optional<T> method_17966(class_2960 id);
}
