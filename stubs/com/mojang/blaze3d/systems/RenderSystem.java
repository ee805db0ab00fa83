// Stand-in for Minecraft 1.21.4's RenderSystem: no renderer here, so blending is a no-op.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
