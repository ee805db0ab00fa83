// Stand-in for Minecraft 1.21.4's Rarity (class_1814): the two rarities the mod names.
package net.minecraft;

public enum class_1814 {
    field_8904,
    field_8907
}
