// Stand-in for Minecraft 1.21.4's TextRenderer (class_327): no renderer here.
package net.minecraft;

public class class_327 {
}
