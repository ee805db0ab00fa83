// Stand-in for Minecraft 1.21.4's RegistryByteBuf (class_9129): codecs write values into it and read
// them back in the same order; it queues the values rather than bytes.
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public void write(Object value) {
        values.add(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T read() {
        return (T) values.remove();
    }
}
