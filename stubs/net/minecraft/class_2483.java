// Stand-in for Minecraft 1.21.4's AbstractNbtList (class_2483).
package net.minecraft;

import java.util.AbstractList;

public abstract class class_2483<T extends class_2520> extends AbstractList<T> implements class_2520 {
    public class_2520 method_10536(int index) {
        return remove(index);
    }
}
