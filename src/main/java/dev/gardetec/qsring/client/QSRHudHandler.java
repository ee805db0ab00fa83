/*
 * Keeps the panel's cached entries in step with the ring the local player wears while a class_490
 * screen is open. Screen init records the screen, access and player, and forces a full refresh.
 * After that, each client tick either drops the tracking once another screen is current or
 * refreshes the cache when needed. updateContent reads the ring through TrinketHelper and writes
 * into QSRClientStorage, which QuantumPanelRenderer and QuantumPanelInputHandler read.
 */
package dev.gardetec.qsring.client;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.hooks.client.screen.ScreenAccess;
import dev.gardetec.qsring.QuantumStorageHandler;
import dev.gardetec.qsring.TrinketHelper;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_746;

/**
 * Tracks the open inventory screen and refreshes the client-side ring contents every tick.
 */
public final class QSRHudHandler {

    private static class_437 trackedScreen;
    private static ScreenAccess trackedAccess;
    private static class_746 trackedPlayer;
    private static class_1799 trackedRing;

    private QSRHudHandler() {}

    public static void register() {
        ClientGuiEvent.INIT_POST.register((screen, access) -> {
            if (!(screen instanceof class_490)) {
                return;
            }

            var player = class_310.method_1551().field_1724;
            if (player == null) {
                return;
            }

            trackedScreen = screen;
            trackedAccess = access;
            trackedPlayer = player;
            updateContent(trackedScreen, trackedAccess, true);
        });

        ClientTickEvent.CLIENT_POST.register(client -> {
            // Tracking ends once field_1755 is no longer the recorded screen; trackedRing is left
            // as it was, so getTrackedRing still returns the last ring seen.
            if (trackedScreen != null && client.field_1755 != trackedScreen) {
                detachListener();
            } else if (trackedScreen != null) {
                updateContent(trackedScreen, trackedAccess, false);
            }
        });
    }

    private static void detachListener() {
        trackedScreen = null;
        trackedAccess = null;
        trackedPlayer = null;
    }

    public static void render(class_437 screen, class_332 guiGraphics, int mouseX, int mouseY) {
        if (screen instanceof class_490 inventoryScreen) {
            QuantumPanelRenderer.render(inventoryScreen, guiGraphics, mouseX, mouseY);
        }
    }

    private static void updateContent(class_437 screen, ScreenAccess screenAccess, boolean initPhase) {
        if (!(screen instanceof class_490)) {
            QSRClientStorage.clear();
            return;
        }
        if (trackedPlayer == null) {
            return;
        }
        class_1799 ring = TrinketHelper.findRing(trackedPlayer);
        // With no ring, the cache is emptied and trackedRing becomes field_8037, which the
        // renderer tests with method_7960 before drawing.
        if (ring.method_7960()) {
            QSRClientStorage.clear();
            trackedRing = class_1799.field_8037;
            return;
        }
        // This is a reference comparison, so any different ring instance, even one with equal
        // contents, clears the cache and forces a full rebuild.
        if (ring != trackedRing) {
            QSRClientStorage.clear();
            initPhase = true;
            trackedRing = ring;
        }


        // Otherwise the cache is rebuilt only when QuantumStorageHandler reports changed content.
        // Each tracked item is wrapped in a new stack paired with its stored amount.
        if (initPhase || QuantumStorageHandler.isContentChanged(ring)) {
            List<QSRClientStorage.Entry> storedItems = QuantumStorageHandler.getTrackedItems(ring).stream()
                    .map(item -> new QSRClientStorage.Entry(new class_1799(item), QuantumStorageHandler.getStored(ring, item)))
                    .toList();
            QSRClientStorage.update(storedItems);
        }
    }

    public static class_1799 getTrackedRing() {
        return trackedRing;
    }
}
