// Stand-in for Minecraft 1.21.4's Formatting (class_124): the two colours the mod names.
package net.minecraft;

public enum class_124 {
    field_1078,
    field_1080
}
