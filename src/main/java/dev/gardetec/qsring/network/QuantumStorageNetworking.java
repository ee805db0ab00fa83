/*
 * Defines the packet IDs, payload records and codecs that carry ring actions between client and
 * server. Client code calls the send methods, which wrap their arguments in a payload record. On
 * the server, register() installs receivers that call the matching QuantumStorageServerActions
 * method for the sending player. On the client, it installs a receiver that passes ring snapshots
 * to QuantumStorageClientSync. register() must run on both sides before any packet is sent.
 */
package dev.gardetec.qsring.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.utils.Env;
import dev.architectury.utils.EnvExecutor;
import dev.gardetec.PlatformHelper;
import dev.gardetec.qsring.QuantumStorageServerActions;
import dev.gardetec.qsring.client.QuantumStorageClientSync;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class QuantumStorageNetworking {

    /* ---------- Payload IDs ---------- */
    public static final class_8710.class_9154<MoveToVanillaPayload> MOVE_TO_VANILLA =
            new class_8710.class_9154<>(class_2960.method_60655("qsring", "move_to_vanilla"));

    public static final class_8710.class_9154<VanillaToRingPayload> VANILLA_TO_RING =
            new class_8710.class_9154<>(class_2960.method_60655("qsring", "vanilla_to_ring"));

    public static final class_8710.class_9154<DropFromRingPayload> DROP_FROM_RING =
            new class_8710.class_9154<>(class_2960.method_60655("qsring", "drop_from_ring"));

    /** Server -> client ring sync (full ring stack snapshot). */
    public static final class_8710.class_9154<SyncRingPayload> SYNC_RING =
            new class_8710.class_9154<>(class_2960.method_60655("qsring", "sync_ring"));


    public static void register() {
        // S2C from dedicated server
        if (PlatformHelper.isPhysicalServer()) {
            // A dedicated server never runs the client-only block below, so the sync payload type
            // is registered here so that it can be sent.
            NetworkManager.registerS2CPayloadType(SYNC_RING, SyncRingPayload.CODEC);
        }

        // C2S actions
        NetworkManager.registerReceiver(
                NetworkManager.Side.C2S,
                MOVE_TO_VANILLA,
                MoveToVanillaPayload.CODEC,
                (payload, ctx) -> ctx.queue(() ->
                        QuantumStorageServerActions.moveToVanilla((class_3222) ctx.getPlayer(), payload.panelSlot(), payload.vanillaSlot())
                )
        );

        // As in every handler here, the action is queued rather than run on the network thread.
        // The cast relies on C2S contexts holding the server-side player. No payload data is used,
        // only the sender.
        NetworkManager.registerReceiver(
                NetworkManager.Side.C2S,
                VANILLA_TO_RING,
                VanillaToRingPayload.CODEC,
                (payload, ctx) -> ctx.queue(() ->
                        QuantumStorageServerActions.vanillaToRing((class_3222) ctx.getPlayer())
                )
        );

        // The panelSlot comes straight from the client and is passed to dropFromRing unchanged,
        // with no range check at this point.
        NetworkManager.registerReceiver(
                NetworkManager.Side.C2S,
                DROP_FROM_RING,
                DropFromRingPayload.CODEC,
                (payload, ctx) -> ctx.queue(() ->
                        QuantumStorageServerActions.dropFromRing((class_3222) ctx.getPlayer(), payload.panelSlot())
                )
        );

        // S2C ring sync (client applies)
        EnvExecutor.runInEnv(Env.CLIENT, () -> () -> {
            // The nested supplier keeps the client-sync receiver, and the QuantumStorageClientSync
            // class it names, from being touched outside a client environment.
            NetworkManager.registerReceiver(
                    NetworkManager.Side.S2C,
                    SYNC_RING,
                    SyncRingPayload.CODEC,
                    (payload, ctx) -> ctx.queue(() ->
                            QuantumStorageClientSync.applyRingSync(payload.ring())
                    )
            );
        });
    }


    /* ---------- Client -> Server senders ---------- */
    public static void sendMoveToVanilla(int panelSlot, int vanillaSlot) {
        // For example, sendMoveToVanilla(3, 12) sends panelSlot 3 and vanillaSlot 12, which the
        // server passes to moveToVanilla with the sender as the player.
        NetworkManager.sendToServer(new MoveToVanillaPayload(panelSlot, vanillaSlot));
    }

    public static void sendVanillaToRing() {
        NetworkManager.sendToServer(new VanillaToRingPayload());
    }

    public static void sendDropFromRing(int panelSlot) {
        NetworkManager.sendToServer(new DropFromRingPayload(panelSlot));
    }

    /* ---------- Server -> Client ring sync ---------- */
    public static void sendRingSync(class_3222 player, class_1799 ring) {
        // Called on the server for a single player. The ring stack travels through
        // SyncRingPayload.CODEC, so only that player's client gets the snapshot.
        NetworkManager.sendToPlayer(player, new SyncRingPayload(ring));
    }

    /* ---------- Payload records + codecs ---------- */
    public record MoveToVanillaPayload(int panelSlot, int vanillaSlot) implements class_8710 {
        /**
         * Writes panelSlot and then vanillaSlot, and reads them back in the same order into the
         * constructor. Client and server must agree on this order.
         */
        public static final class_9139<class_9129, MoveToVanillaPayload> CODEC =
                class_9139.method_56435(
                        class_9135.field_48550, MoveToVanillaPayload::panelSlot,
                        class_9135.field_48550, MoveToVanillaPayload::vanillaSlot,
                        MoveToVanillaPayload::new
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            // The returned ID must match the one this record's CODEC is registered under in
            // register().
            return MOVE_TO_VANILLA;
        }
    }

    public record VanillaToRingPayload() implements class_8710 {
        // No fields: nothing is written, a fresh instance is read
        public static final class_9139<class_9129, VanillaToRingPayload> CODEC =
                class_9139.method_56437(
                        (buf, payload) -> {
                        },
                        buf -> new VanillaToRingPayload()
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            // Returns VANILLA_TO_RING, the ID its receiver is registered under in register().
            return VANILLA_TO_RING;
        }
    }

    public record DropFromRingPayload(int panelSlot) implements class_8710 {
        /**
         * Encodes the single panelSlot int and rebuilds the record from it on decode.
         */
        public static final class_9139<class_9129, DropFromRingPayload> CODEC =
                class_9139.method_56434(
                        class_9135.field_48550, DropFromRingPayload::panelSlot,
                        DropFromRingPayload::new
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            // Returns DROP_FROM_RING, the ID its receiver is registered under in register().
            return DROP_FROM_RING;
        }
    }

    /* Ring sync: uses the item stack codec so the stack's components are preserved. */
    public record SyncRingPayload(class_1799 ring) implements class_8710 {
        /**
         * Encodes the whole stack through the stack's own stream codec, so its components reach
         * the client along with it.
         */
        public static final class_9139<class_9129, SyncRingPayload> CODEC =
                class_9139.method_56434(
                        class_1799.field_48349, SyncRingPayload::ring,
                        SyncRingPayload::new
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            // Returns SYNC_RING, the ID used both for the S2C type registration and for the client
            // receiver.
            return SYNC_RING;
        }
    }

}
