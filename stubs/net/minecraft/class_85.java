// Stand-in for Minecraft 1.21.4's LeafEntry (class_85) and its Builder (class_86).
package net.minecraft;

public abstract class class_85 extends class_79 {
    public static class class_86<T extends class_86<T>> extends class_79.class_80<T> {
    }
}
