/*
 * Returns the per-player slot tracker through a platform hook, and this body delegates to the
 * Fabric QsrAttachmentsImpl.
 */
package dev.gardetec.qsring;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.gardetec.qsring.fabric.QsrAttachmentsImpl;

import net.minecraft.class_1657;

public class QsrAttachments {

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static QsrSlotTracker get(class_1657 player) { return QsrAttachmentsImpl.get(player); }
}
