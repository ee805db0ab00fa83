/*
 * Hooks every container screen but acts only when the instance is the player inventory screen. The
 * QSR panel is drawn at the end of method_25420. The panel input handler sees clicks, drags and
 * releases before the vanilla code runs. For clicks and drags, a true result sets the return
 * value, which cancels the rest of the vanilla method. For releases, the callback itself is handed
 * over.
 */
package dev.gardetec.mixin;

import dev.gardetec.qsring.client.QSRHudHandler;
import dev.gardetec.qsring.client.QuantumPanelInputHandler;

import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_465.class)
public abstract class AbstractContainerScreenMixin {

    /**
     * TAIL injection so we draw after the vanilla background.
     */
    @Inject(method = "method_25420", at = @At("TAIL"))
    private void quantumtools$renderPanel(class_332 graphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Only act on the player inventory screen
        if ((Object) this instanceof class_490 inv) {
            // Gets the mouse position so the panel can draw hover state on top of the finished
            // background.
            QSRHudHandler.render(inv, graphics, mouseX, mouseY);
        }
    }

    /**
     * HEAD injections, so the panel sees mouse input before vanilla; a true from the handler skips
     * vanilla.
     */
    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void quantumtools$mouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // Because of the short-circuit, the handler is called only for the inventory screen.
        // Setting a return value on a cancellable callback also ends the vanilla method early, so
        // the click never reaches vanilla slots.
        if ((Object) this instanceof class_490 inv && QuantumPanelInputHandler.mouseClicked(inv, mouseX, mouseY, button)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_25403", at = @At("HEAD"), cancellable = true)
    private void quantumtools$mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY, CallbackInfoReturnable<Boolean> cir) {
        // Follows the same rule as clicks: a drag the panel consumes is hidden from vanilla.
        if ((Object) this instanceof class_490 inv && QuantumPanelInputHandler.mouseDragged(inv, mouseX, mouseY, button, dragX, dragY)) {
            cir.setReturnValue(true);
        }
    }

    // mouseReleased sets the return value itself.
    @Inject(method = "method_25406", at = @At("HEAD"), cancellable = true)
    private void quantumtools$mouseReleased(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof class_490 inv) {
            // Every release on the inventory screen reaches the handler, even one the panel did
            // not start, and the handler decides whether to cancel.
            QuantumPanelInputHandler.mouseReleased(inv, mouseX, mouseY, button, cir);
        }
    }
}
