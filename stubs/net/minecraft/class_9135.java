// Stand-in for Minecraft 1.21.4's PacketCodecs (class_9135).
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Integer> field_48550 = class_9139.method_56437(class_9129::write, class_9129::read);
}
