/*
 * Mixin interface on the container screen class that exposes four int fields as the left and top
 * position and the image width and height, plus an invoker for method_64240.
 */
package dev.gardetec.mixin;

import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Mixin accessor interface for vanilla's AbstractContainerScreen.
 */
@Mixin(class_465.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("field_2776")
    int quantumtools$getLeftPos();

    @Accessor("field_2800")
    int quantumtools$getTopPos();

    @Accessor("field_2792")
    int quantumtools$getImageWidth();

    @Accessor("field_2779")
    int quantumtools$getImageHeight();

    /**
     * Returns the slot under the given mouse point, as computed by the screen's own method_64240.
     */
    @Invoker("method_64240")
    class_1735 quantumtools$getHoveredSlot(double mouseX, double mouseY);
}
