// Stand-in for Fabric API's AttachmentRegistry: builds attachment types.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/**
 * Ignores the id and registers nothing; each built type just hands back its initializer.
 */
public final class AttachmentRegistry {
    public static <A> Builder<A> builder() {
        return new Builder<>() {
            private Supplier<A> initializer;

            @Override
            public Builder<A> initializer(Supplier<A> initializer) {
                this.initializer = initializer;
                return this;
            }

            @Override
            public AttachmentType<A> buildAndRegister(class_2960 id) {
                Supplier<A> init = initializer;
                return () -> init;
            }
        };
    }

    public interface Builder<A> {
        Builder<A> initializer(Supplier<A> initializer);

        AttachmentType<A> buildAndRegister(class_2960 id);
    }
}
