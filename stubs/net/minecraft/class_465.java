// Stand-in for Minecraft 1.21.4's HandledScreen (class_465): a container screen at x, y with its
// slots; vanilla's own drawing and clicking are not modelled, so its mouse methods handle nothing.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    private final T handler;
    protected int field_2776;
    protected int field_2800;
    protected int field_2792 = 176;
    protected int field_2779 = 166;

    protected class_465(T handler) {
        this.handler = handler;
    }

    @Override
    public T method_17577() {
        return handler;
    }

    /** The slot under the mouse, if any. */
    protected class_1735 method_64240(double mouseX, double mouseY) {
        for (class_1735 slot : handler.field_7761) {
            double x = mouseX - field_2776 - slot.x;
            double y = mouseY - field_2800 - slot.y;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
        }
        return null;
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }
}
