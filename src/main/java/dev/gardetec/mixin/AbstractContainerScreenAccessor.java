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
    /**
     * The quantumtools$ prefix keeps these names from clashing with same-named methods that other
     * mixins add to this class.
     */
    @Accessor("leftPos")
    int quantumtools$getLeftPos();

    @Accessor("topPos")
    int quantumtools$getTopPos();

    @Accessor("imageWidth")
    int quantumtools$getImageWidth();

    @Accessor("imageHeight")
    int quantumtools$getImageHeight();

    /**
     * Calls the screen's own hovered-slot lookup with these mouse coordinates.
     */
    @Invoker("getHoveredSlot")
    class_1735 quantumtools$getHoveredSlot(double mouseX, double mouseY);
}
