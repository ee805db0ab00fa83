// Stand-in for Minecraft 1.21.4's Slot (class_1735): one inventory index shown at x, y of a screen.
package net.minecraft;

public class class_1735 {
    private final class_1263 inventory;
    private final int index;
    public final int x;
    public final int y;
    public int field_7874;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    /** Puts what fits of the stack into this slot and gives back the rest. */
    public class_1799 method_32756(class_1799 stack) {
        if (stack.method_7960() || !method_7680(stack)) return stack;
        class_1799 current = method_7677();
        if (current.method_7960()) {
            method_7673(stack.method_7971(stack.method_7914()));
        } else if (class_1799.method_31577(current, stack)) {
            int moved = Math.min(stack.method_7947(), current.method_7914() - current.method_7947());
            stack.method_7934(moved);
            current.method_7933(moved);
        }
        return stack;
    }
}
