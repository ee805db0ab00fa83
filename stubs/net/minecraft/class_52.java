// Stand-in for Minecraft 1.21.4's LootTable (class_52): only its keys are used.
package net.minecraft;

public class class_52 {
}
