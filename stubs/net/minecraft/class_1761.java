// Stand-in for Minecraft 1.21.4's ItemGroup (class_1761): only its keys are used.
package net.minecraft;

public class class_1761 {
}
