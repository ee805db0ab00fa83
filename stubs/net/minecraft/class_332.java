// Stand-in for Minecraft 1.21.4's DrawContext (class_332): with no renderer, it keeps each draw call
// (what, where, and the texture, item or text) so the result can be read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_332 {
    public record Call(String what, int x, int y, Object detail) {
    }

    public final List<Call> calls = new ArrayList<>();

    public void method_52706(Function<class_2960, class_1921> layer, class_2960 sprite, int x, int y, int width, int height) {
        calls.add(new Call("sprite", x, y, layer.apply(sprite).texture));
    }

    public void method_25290(Function<class_2960, class_1921> layer, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        calls.add(new Call("texture", x, y, layer.apply(texture).texture));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        calls.add(new Call("item", x, y, stack));
    }

    public void method_51432(class_327 font, class_1799 stack, int x, int y, String text) {
        calls.add(new Call("count", x, y, text));
    }

    public void method_51446(class_327 font, class_1799 stack, int x, int y) {
        calls.add(new Call("tooltip", x, y, stack));
    }
}
