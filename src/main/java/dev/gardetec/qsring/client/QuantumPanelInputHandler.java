/*
 * Handles mouse input on the six-slot ring panel below a class_490 screen; a true return means the
 * event was handled here. Pressing a panel slot puts a copy of its entry on the cursor and starts
 * a panel drag. Where that drag is released, or pressed again, decides whether the server is asked
 * to move the stack to an inventory slot, drop it, or do nothing. A carried stack pressed or
 * released on the panel is sent to the ring. draggingSlot is shared by all handlers: -1 idle, 0 to
 * 5 a panel slot, -2 an inventory-slot press.
 */
package dev.gardetec.qsring.client;

import dev.gardetec.mixin.AbstractContainerScreenAccessor;
import dev.gardetec.qsring.network.QuantumStorageNetworking;

import java.util.List;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_490;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class QuantumPanelInputHandler {

    /**
     * These must match QuantumPanelRenderer's layout constants, because hitTest repeats its
     * geometry.
     */
    private static final int PANEL_WIDTH = 120;
    private static final int SLOT_SIZE = 18;
    private static final int SLOT_COUNT = 6;

    private static int draggingSlot = -1;
    private static class_1735 carriedFromVanilla = null;
    private static int draggingButton = -1;

    private QuantumPanelInputHandler() {}

    public static boolean mouseClicked(class_490 screen, double mouseX, double mouseY, int button) {
        if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT && button != GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
            return false;
        }
        // A recorded drag is cleared once the cursor holds nothing, so a finished drag does not
        // steer this click.
        syncStateWithCursor(screen);
        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
        SlotHit panelHit = hitTest(screen, mouseX, mouseY);
        class_1735 vanillaSlot = accessor.quantumtools$getHoveredSlot(mouseX, mouseY);
        class_1799 carried = screen.method_17577().method_34255();

        // During a panel drag with a stack still carried, a second press is consumed. Only a press
        // outside both the panel and every inventory slot acts: it asks the server to drop from
        // the dragged slot.
        if (draggingSlot >= 0) {
            if(!carried.method_7960()) {
                if (vanillaSlot != null ) {
                    return true;
                } else if (panelHit == null) {
                    QuantumStorageNetworking.sendDropFromRing(draggingSlot);
                    screen.method_17577().method_34254(class_1799.field_8037);
                    resetDragState();
                    return true;
                }
                return true;
            }
        }

        // A carried stack pressed on any panel slot goes to the ring, whichever slot was hit, and
        // the cursor is cleared locally right after the request.
        if(panelHit != null && !carried.method_7960()){ //quantum transfer mode
            QuantumStorageNetworking.sendVanillaToRing();
            screen.method_17577().method_34254(class_1799.field_8037);
            resetDragState();
            return true;
        }

        if(panelHit != null){//start quantum drag
            beginPanelDrag(screen, panelHit, button);
            return true;
        }

        // A press on a slot whose method_7681 is true is only remembered as -2 and returns false,
        // so the screen still handles it; mouseReleased then checks whether it ends on the panel.
        if (vanillaSlot != null && vanillaSlot.method_7681()) {
            draggingSlot = -2;
            draggingButton = button;
            carriedFromVanilla = vanillaSlot;
        } else {
            resetDragState();
        }
        return false;
    }

    public static boolean mouseDragged(class_490 screen, double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (draggingSlot >= 0 && button == draggingButton) {
            return true;
        }
        return false;
    }

    public static boolean mouseReleased(class_490 screen, double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        syncStateWithCursor(screen);
        if ( draggingSlot != -1 && button == draggingButton) {
            if (draggingSlot >= 0) {
                class_1735 vanilla = ((AbstractContainerScreenAccessor) screen).quantumtools$getHoveredSlot(mouseX, mouseY);
                if (vanilla != null) {
                    // The slot's field_7874 is sent with the panel index, so the move targets that
                    // slot.
                    QuantumStorageNetworking.sendMoveToVanilla(draggingSlot, vanilla.field_7874);
                    screen.method_17577().method_34254(class_1799.field_8037);
                    cir.setReturnValue(true);
                    resetDragState();
                    return true;
                } else {
                    SlotHit hit = hitTest(screen, mouseX, mouseY);
                    if(hit == null) {
                        QuantumStorageNetworking.sendDropFromRing(draggingSlot);
                        screen.method_17577().method_34254(class_1799.field_8037);
                        resetDragState();
                        return true;
                    } else {
                        // When released back over the panel, the drag and cursor stay as they are,
                        // and the next press decides.
                        cir.setReturnValue(true);
                        return true;
                    }
                }
            } else if (draggingSlot == -2) {
                SlotHit panelHit = hitTest(screen, mouseX, mouseY);
                 // For a drag that started on an inventory slot, the move to the ring happens only
                 // if it is released over the panel while the cursor still holds something.
                 if (panelHit != null && carriedFromVanilla != null && !screen.method_17577().method_34255().method_7960()) {
                     QuantumStorageNetworking.sendVanillaToRing();
                     screen.method_17577().method_34254(class_1799.field_8037);
                     cir.setReturnValue(true);
                     resetDragState();
                     return true;
                 }
                resetDragState();
                return false;
            } else {
                resetDragState();
                return false;
            }
        }
        return false;
    }

    private static void beginPanelDrag(class_490 screen, SlotHit hit, int button) {
        draggingSlot = hit.index();
        draggingButton = button;
        carriedFromVanilla = null;
        List<QSRClientStorage.Entry> entries = QSRClientStorage.getEntries();
        if (hit.index() >= entries.size()) {
            screen.method_17577().method_34254(class_1799.field_8037);
            resetDragState();
            return;
        }
        QSRClientStorage.Entry entry = entries.get(hit.index());
        // A copy goes on the cursor, so the cached entry itself is left untouched.
        class_1799 stack = entry.stack().method_7972();
        if (stack.method_7960()) {
            screen.method_17577().method_34254(class_1799.field_8037);
            resetDragState();
            return;
        }
        // The long amount is clamped to int before the cap at method_7914. For example,
        // 3,000,000,000 becomes 2,147,483,647, and then the smaller of that and method_7914 is
        // used.
        int amount = (int) Math.min(entry.amount(), Integer.MAX_VALUE);
        stack.method_7939(Math.min(stack.method_7914(), amount));
        screen.method_17577().method_34254(stack);
    }

    private static void syncStateWithCursor(class_490 screen) {
        class_1799 carried = screen.method_17577().method_34255();
        if ((draggingSlot >= 0 || draggingSlot == -2) && carried.method_7960()) {
            resetDragState();
        }
    }

    private static void resetDragState() {
        draggingSlot = -1;
        draggingButton = -1;

        carriedFromVanilla = null;
    }

    private static @Nullable SlotHit hitTest(class_490 screen, double mouseX, double mouseY) {

        AbstractContainerScreenAccessor acc = (AbstractContainerScreenAccessor) screen;
        int left = acc.quantumtools$getLeftPos();
        // Example: leftPos 100, topPos 50 and an image of 176x166 give panel top 220 and panelLeft
        // 128. Slots then start at x 134, y 226, and slot i covers x from 134+18i up to, but not
        // including, 152+18i.
        int top = acc.quantumtools$getTopPos() + acc.quantumtools$getImageHeight() + 4;
        int panelLeft = left + acc.quantumtools$getImageWidth() / 2 - PANEL_WIDTH / 2;
        int slotStartX = panelLeft + 6;
        int slotY = top + 6;
        for (int i = 0; i < SLOT_COUNT; ++i) {
            int slotX = slotStartX + i * SLOT_SIZE;
            if (mouseX >= slotX && mouseX < slotX + SLOT_SIZE && mouseY >= slotY && mouseY < slotY + SLOT_SIZE) {
                return new SlotHit(i, slotX, slotY);
            }
        }
        return null;
    }

    private record SlotHit(int index, int x, int y) {}
}
