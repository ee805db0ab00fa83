/*
 * Keeps one QsrSlotTracker per player as a registered attachment, created on first lookup by its
 * no-argument constructor. Registration happens when this class loads, so init() must run before
 * get is used.
 */
package dev.gardetec.qsring.fabric;

import dev.gardetec.qsring.QsrSlotTracker;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class QsrAttachmentsImpl {
    public static final AttachmentType<QsrSlotTracker> QSR_SLOT_TRACKER =
            AttachmentRegistry.<QsrSlotTracker>builder()
                    .initializer(QsrSlotTracker::new)
                    .buildAndRegister(class_2960.method_60655("quantumtools", "slot_tracker"));

    public static QsrSlotTracker get(class_1657 player) {
        // Returns the player's existing tracker, or creates, attaches and returns a new one.
        return player.getAttachedOrCreate(QSR_SLOT_TRACKER);
    }

    // Loading this class registers the attachment type
    public static void init() {
    }
}
