package dev.gardetec.mixin;

import dev.gardetec.qsring.client.QSRHudHandler;

import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applied to the base container screen class, so this hook runs for every container screen each
 * frame; the instanceof test limits the drawing to one screen type.
 */
@Mixin(class_465.class)
public abstract class AbstractContainerScreenMixin {

    /**
     * TAIL injection so we draw after the vanilla background.
     */
    @Inject(method = "renderBackground", at = @At("TAIL"))
    private void quantumtools$renderPanel(class_332 graphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Only act on the player inventory screen
        if ((Object) this instanceof class_490 inv) {
            QSRHudHandler.render(inv, graphics, mouseX, mouseY);
        }
    }
}
