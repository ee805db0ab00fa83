// Stand-in for Minecraft 1.21.4's ScreenHandler (class_1703): the player inventory's slots as its
// screen lays them out (main rows, then the hotbar), the cursor stack, and a count of content updates.
package net.minecraft;

public class class_1703 {
    public final class_2371<class_1735> field_7761 = new class_2371<>();
    private class_1799 cursor = class_1799.field_8037;
    public int contentUpdates;

    public class_1703(class_1661 inventory) {
        for (int i = 0; i < 36; i++) {
            class_1735 slot = i < 27 ? new class_1735(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18)
                    : new class_1735(inventory, i - 27, 8 + (i - 27) * 18, 142);
            slot.field_7874 = field_7761.size();
            field_7761.add(slot);
        }
    }

    public class_1735 method_7611(int id) {
        return field_7761.get(id);
    }

    public class_1799 method_34255() {
        return cursor;
    }

    public void method_34254(class_1799 stack) {
        cursor = stack;
    }

    public void method_7623() {
        contentUpdates++;
    }
}
