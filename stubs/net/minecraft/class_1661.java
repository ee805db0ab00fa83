// Stand-in for Minecraft 1.21.4's PlayerInventory (class_1661): the 36 main slots, hotbar first.
package net.minecraft;

import java.util.Arrays;

/**
 * Only the 36 main slots; no armor or offhand slots.
 */
public class class_1661 implements class_1263 {
    private final class_1799[] main = new class_1799[36];
    public int selectedSlot;

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
    }

    public static int method_7368() {
        return 9;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        main[slot] = stack;
    }
}
