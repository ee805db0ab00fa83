// Stand-in for Minecraft 1.21.4's BlockState (class_2680); AIR is the state of an empty position.
package net.minecraft;

import java.util.Set;

public class class_2680 extends class_4970.class_4971 {
    public static final class_2680 AIR = new class_2680(true, 0f, Set.of());

    public class_2680(float hardness, class_6862<?>... tags) {
        this(false, hardness, Set.of(tags));
    }

    private class_2680(boolean air, float hardness, Set<class_6862<?>> tags) {
        super(air, hardness, tags);
    }
}
