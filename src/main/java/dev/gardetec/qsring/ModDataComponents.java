/*
 * Declares the "stored" data component type in the quantumtools namespace through a deferred
 * register. register() submits the entries. afterRegister() must run after registration completes
 * so that the supplier can resolve. It copies the type into QuantumStorageHandler.STORED, which
 * every ring read and write depends on.
 */
package dev.gardetec.qsring;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9331;

public class ModDataComponents {

    public static final DeferredRegister<class_9331<?>> COMPONENTS =
            DeferredRegister.create("quantumtools", class_7924.field_49659);

    /**
     * The component holds a class_9279 value, and the builder is given that class's two codec
     * fields.
     */
    public static final RegistrySupplier<class_9331<class_9279>> STORED =
            COMPONENTS.register("stored", () ->
                    class_9331.<class_9279>method_57873()
                            .method_57881(class_9279.field_49303)
                            .method_57882(class_9279.field_49305)
                            .method_57880()
            );

    public static void register() {
        COMPONENTS.register();
    }

    public static void afterRegister(){
        QuantumStorageHandler.STORED = STORED.get();
    }
}
