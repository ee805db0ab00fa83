// Stand-in for Architectury's NetworkManager: one client joined to one server player in the same
// process. A payload is encoded with its type's codec, decoded on the other side and handed to that
// side's receiver, whose queued tasks run at once.
package dev.architectury.networking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class NetworkManager {
    /** The server player of the client's connection, set by the host. */
    public static class_3222 connectedPlayer;
    /** Every payload delivered, in order. */
    public static final List<class_8710> DELIVERED = new ArrayList<>();
    public static final Set<class_8710.class_9154<?>> S2C_TYPES = new HashSet<>();
    private static final Map<class_8710.class_9154<?>, Receiver<?>> C2S = new HashMap<>();
    private static final Map<class_8710.class_9154<?>, Receiver<?>> S2C = new HashMap<>();

    public enum Side {
        S2C,
        C2S
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable runnable);
    }

    private record Receiver<T>(class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        @SuppressWarnings("unchecked")
        void deliver(class_8710 payload, class_1657 player) {
            class_9129 buf = new class_9129();
            codec.encode(buf, (T) payload);
            T decoded = codec.decode(buf);
            DELIVERED.add((class_8710) decoded);
            receiver.receive(decoded, new PacketContext() {
                @Override
                public class_1657 getPlayer() {
                    return player;
                }

                @Override
                public void queue(Runnable runnable) {
                    runnable.run();
                }
            });
        }
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        (side == Side.C2S ? C2S : S2C).put(id, new Receiver<>(codec, receiver));
        if (side == Side.S2C) registerS2CPayloadType(id, codec);
    }

    public static <T extends class_8710> void registerS2CPayloadType(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        S2C_TYPES.add(id);
    }

    public static void sendToServer(class_8710 payload) {
        Receiver<?> receiver = C2S.get(payload.method_56479());
        if (receiver == null) throw new IllegalArgumentException("No receiver for " + payload.method_56479());
        receiver.deliver(payload, connectedPlayer);
    }

    /** Needs the payload type registered; the client's receiver, where there is one, gets it. */
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        if (!S2C_TYPES.contains(payload.method_56479())) throw new IllegalArgumentException("Unregistered payload " + payload.method_56479());
        Receiver<?> receiver = S2C.get(payload.method_56479());
        if (receiver != null && player == connectedPlayer) receiver.deliver(payload, class_310.method_1551().field_1724);
    }
}
