// Stand-in for Minecraft 1.21.4's NbtElement (class_2520).
package net.minecraft;

public interface class_2520 {
    /** A deep copy. */
    class_2520 copy();
}
