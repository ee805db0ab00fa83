// Stand-in for Fabric API's AttachmentType: data of one kind attached to entities.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

public interface AttachmentType<A> {
    Supplier<A> initializer();
}
