// Stand-in for Minecraft 1.21.4's NbtComponent (class_9279): an NBT compound, copied in and out.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_9279 {
    /**
     * Unlike Minecraft's codec, which reads and writes the NBT compound, this one has an empty
     * body.
     */
    public static final Codec<class_9279> field_49303 = new Codec<>() {
    };
    public static final class_9139<class_9129, class_9279> field_49305 = class_9139.method_56437(
            (buf, component) -> buf.write(component.method_57461()), buf -> method_57456(buf.read()));

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.copy());
    }

    public class_2487 method_57461() {
        return nbt.copy();
    }
}
