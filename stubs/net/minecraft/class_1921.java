// Stand-in for Minecraft 1.21.4's RenderLayer (class_1921): names the texture it draws.
package net.minecraft;

public class class_1921 {
    public final class_2960 texture;

    private class_1921(class_2960 texture) {
        this.texture = texture;
    }

    public static class_1921 method_62277(class_2960 texture) {
        return new class_1921(texture);
    }
}
