// Stand-in for Minecraft 1.21.4's Entity (class_1297), with the getAttachedOrCreate that Fabric API's
// attachments add to every entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.server.MinecraftServer;

/**
 * Keeps attachments in a plain per-entity map, made on first access; discard drops the entity from
 * its world's list at once.
 */
public class class_1297 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    public boolean sneaking;
    public boolean spectator;
    public boolean removed;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.server;
    }

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_7325() {
        return spectator;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        return (A) attachments.computeIfAbsent(type, t -> type.initializer().get());
    }
}
