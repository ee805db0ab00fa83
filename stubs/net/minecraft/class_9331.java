// Stand-in for Minecraft 1.21.4's ComponentType (class_9331): a data component with its codecs.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_9331<T> {
    class_9139<? super class_9129, T> packetCodec();

    static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    class class_9332<T> {
        private class_9139<? super class_9129, T> packetCodec;

        /**
         * The codec argument is ignored here, whereas Minecraft's builder keeps it for saving
         * components.
         */
        public class_9332<T> method_57881(Codec<T> codec) {
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        public class_9331<T> method_57880() {
            class_9139<? super class_9129, T> codec = packetCodec;
            return () -> codec;
        }
    }
}
