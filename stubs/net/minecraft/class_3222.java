// Stand-in for Minecraft 1.21.4's ServerPlayerEntity (class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225(this);

    public class_3222(class_1937 world) {
        super(world);
        world.server.method_3760().players.add(this);
    }
}
