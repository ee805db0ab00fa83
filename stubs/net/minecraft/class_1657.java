// Stand-in for Minecraft 1.21.4's PlayerEntity (class_1657): an inventory and its open screen handler.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    public class_1703 field_7512 = new class_1703(inventory);

    protected class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** Throws the stack into the world. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return stack.method_7960() ? null : new class_1542(method_37908(), stack);
    }
}
