// Stand-in for Minecraft 1.21.4's Screen (class_437).
package net.minecraft;

public class class_437 {
}
