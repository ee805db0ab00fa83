/*
 * Draws the ring panel centred under a class_490 screen's image: a background texture, six slot
 * sprites and, for each cached entry, its item, a shortened count and, under the mouse, a tooltip.
 * Nothing is drawn while the ring QSRHudHandler tracks reports method_7960. The entries come from
 * QSRClientStorage.
 */
package dev.gardetec.qsring.client;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.gardetec.mixin.AbstractContainerScreenAccessor;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_490;

public final class QuantumPanelRenderer {

    private static final class_2960 PANEL_TEXTURE = class_2960.method_60655("quantumtools", "textures/gui/qsr_slot_bg.png");
    private static final class_2960 SLOT_SPRITE = class_2960.method_60655("minecraft", "container/slot");

    /**
     * QuantumPanelInputHandler repeats these sizes in its hit test. A 6 px margin, six 18 px slots
     * and another 6 px give 120 wide, and 6 + 18 + 6 gives 30 high.
     */
    public static final int PANEL_WIDTH = 120;
    public static final int PANEL_HEIGHT = 30;
    public static final int SLOT_SIZE = 18;
    public static final int SLOT_COUNT = 6;

    public static void render(class_490 screen, class_332 guiGraphics, int mouseX, int mouseY) {
        if (QSRHudHandler.getTrackedRing().method_7960()) {
            return;
        }
        class_310 mc = class_310.method_1551();

        List<QSRClientStorage.Entry> entries = QSRClientStorage.getEntries();

        AbstractContainerScreenAccessor acc = (AbstractContainerScreenAccessor) screen;
        int left = acc.quantumtools$getLeftPos();
        // The panel sits 4 px below the bottom of the screen image and is centred on its width.
        // For example, an image width of 176 at leftPos 100 gives panelLeft 100 + 88 - 60 = 128.
        int top = acc.quantumtools$getTopPos() + acc.quantumtools$getImageHeight() + 4;
        int panelLeft = left + acc.quantumtools$getImageWidth() / 2 - PANEL_WIDTH / 2;

        RenderSystem.enableBlend();
        // The panel texture is drawn first, under the slots, at its full 120x30 size from UV 0,0,
        // with the texture size equal to the drawn region.
        guiGraphics.method_25290(class_1921::method_62277, PANEL_TEXTURE, panelLeft, top, 0.0F, 0.0F, PANEL_WIDTH, PANEL_HEIGHT, PANEL_WIDTH, PANEL_HEIGHT);

        int slotStartX = panelLeft + 6;
        int slotY = top + 6;
        for (int i = 0; i < SLOT_COUNT; ++i) {
            int slotX = slotStartX + i * SLOT_SIZE;
            guiGraphics.method_52706(class_1921::method_62277, SLOT_SPRITE, slotX, slotY, SLOT_SIZE, SLOT_SIZE);
            // getEntries always pads to six, so every slot gets an entry, EMPTY ones included.
            if (i < entries.size()) {
                QSRClientStorage.Entry entry = entries.get(i);
                class_1799 stack = entry.stack();
                long total = entry.amount();
                guiGraphics.method_51427(stack, slotX + 1, slotY + 1);
                // The count text is formatCount of the entry's long amount, not the stack's own
                // count.
                guiGraphics.method_51432(mc.field_1772, stack, slotX + 1, slotY + 1, formatCount(total));
                // This uses the same half-open bounds as the input hit test, so the tooltip shows
                // on the slot a click would hit.
                if (isMouseOver(mouseX, mouseY, slotX, slotY)) {
                    guiGraphics.method_51446(mc.field_1772, stack, mouseX, mouseY);
                }
            }
        }
        RenderSystem.disableBlend();
    }

    private static boolean isMouseOver(int mouseX, int mouseY, int x, int y) {
        return mouseX >= x && mouseX < x + SLOT_SIZE && mouseY >= y && mouseY < y + SLOT_SIZE;
    }

    /**
     * Integer division truncates: 999 gives "999", 1500 gives "1k", and 2,500,000 gives "2M".
     */
    private static String formatCount(long total) {
        if (total >= 1_000_000L) {
            return (total / 1_000_000L) + "M";
        }
        if (total >= 1000L) {
            return (total / 1000L) + "k";
        }
        return Long.toString(total);
    }
}
