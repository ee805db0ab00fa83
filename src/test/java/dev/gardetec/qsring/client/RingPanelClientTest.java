/*
 * Drives the ring panel through InventoryScreen, which routes background drawing to QSRHudHandler
 * and mouse press and release to QuantumPanelInputHandler. A server player is joined in the same
 * run, so each test reads server state right after a click. Each test gets a new server player and
 * ring, plus a client player with its own ring set as class_310.method_1551().field_1724.
 * openInventory fires INIT_POST so the panel loads what it shows. The tests cover storing from the
 * cursor, take-out and drop by press and release, the tick refresh, drawing, the six-entry client
 * list and the mixin targets.
 */
package dev.gardetec.qsring.client;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.emi.trinkets.api.TrinketsApi;
import dev.gardetec.TestGame;
import dev.gardetec.items.ModItems;
import dev.gardetec.mixin.AbstractContainerScreenAccessor;
import dev.gardetec.mixin.AbstractContainerScreenMixin;
import dev.gardetec.qsring.QuantumStorageHandler;
import dev.gardetec.qsring.TrinketHelper;
import dev.gardetec.qsring.network.QuantumStorageNetworking;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import static dev.gardetec.TestGame.COBBLESTONE;
import static dev.gardetec.TestGame.DIRT;
import static org.junit.jupiter.api.Assertions.*;

class RingPanelClientTest {
    // The screen is at 100, 50, so panel slot i spans x 134 + 18i to 152 + 18i and y 226 to 244.
    static final int PANEL_Y = 235;
    class_3222 serverPlayer;
    class_1799 serverRing;
    class_746 player;
    InventoryScreen screen;

    /**
     * Mixin's part: the accessor, and what AbstractContainerScreenMixin injects into class_465.
     */
    static final class InventoryScreen extends class_490 implements AbstractContainerScreenAccessor {
        /**
         * Left 100 and top 50 are the origin the panel coordinates in the comment above are
         * computed from.
         */
        InventoryScreen(class_1657 player) {
            super(player);
            field_2776 = 100;
            field_2800 = 50;
        }

        /**
         * The accessor methods return the fields and the hover lookup directly, under the names
         * the last test checks.
         */
        public int quantumtools$getLeftPos() { return field_2776; }
        public int quantumtools$getTopPos() { return field_2800; }
        public int quantumtools$getImageWidth() { return field_2792; }
        public int quantumtools$getImageHeight() { return field_2779; }
        public class_1735 quantumtools$getHoveredSlot(double x, double y) { return method_64240(x, y); }

        @Override
        public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
            // The panel is drawn after the screen background, as the TAIL injection on
            // method_25420 does.
            super.method_25420(context, mouseX, mouseY, delta);
            QSRHudHandler.render(this, context, mouseX, mouseY);
        }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            // The panel handles the press first; the screen sees it only when the panel returns
            // false.
            return QuantumPanelInputHandler.mouseClicked(this, mouseX, mouseY, button) || super.method_25402(mouseX, mouseY, button);
        }

        @Override
        public boolean method_25406(double mouseX, double mouseY, int button) {
            // A cancellable callback like the one the HEAD injection receives: when the handler
            // cancels, its return value is used and the screen's own release is skipped.
            var cir = new CallbackInfoReturnable<Boolean>("method_25406", true);
            QuantumPanelInputHandler.mouseReleased(this, mouseX, mouseY, button, cir);
            return cir.isCancelled() ? cir.getReturnValue() : super.method_25406(mouseX, mouseY, button);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        TestGame.start(EnvType.CLIENT);
    }

    @BeforeEach
    void join() {
        serverPlayer = TestGame.joinServer();
        serverRing = TrinketHelper.findRing(serverPlayer);
        // The client player is separate from serverPlayer and wears its own ring; only the server
        // ring stores what the panel sends.
        player = new class_746(new class_1937(null));
        TrinketsApi.equip(player, "hand/ring", new class_1799(ModItems.QUANTUM_STORAGE_RING.get()));
        // Set as the client player so the panel and the tick listeners find this ring.
        class_310.method_1551().field_1724 = player;
    }

    void openInventory() {
        screen = new InventoryScreen(player);
        class_310.method_1551().field_1755 = screen;
        // A new screen is made on each call; INIT_POST lets the panel load the ring contents into
        // QSRClientStorage.
        ClientGuiEvent.INIT_POST.invoker().init(screen, null);
    }

    void storeOnServerAndSync(int count) {
        QuantumStorageHandler.addAllowedItem(serverRing, new class_1799(COBBLESTONE, count));
        // The sync carries the server ring to the client list before the screen opens.
        QuantumStorageNetworking.sendRingSync(serverPlayer, serverRing);
    }

    QSRClientStorage.Entry shown(int slot) {
        return QSRClientStorage.getEntries().get(slot);
    }

    @Test
    void clickingThePanelWhileCarryingStoresAndTheSyncedRingIsShownOnReopen() {
        openInventory();
        // Both cursors carry 20. The click stores the server cursor's stack and clears the client
        // cursor.
        player.field_7512.method_34254(new class_1799(COBBLESTONE, 20));
        serverPlayer.field_7512.method_34254(new class_1799(COBBLESTONE, 20));

        // x 143 lies in slot 0's range of 134 to 152, and PANEL_Y lies in 226 to 244, so the press
        // is consumed.
        assertTrue(screen.method_25402(143, PANEL_Y, 0));

        assertEquals(20, QuantumStorageHandler.getStored(serverRing, COBBLESTONE));
        assertTrue(player.field_7512.method_34255().method_7960());
        // Reopening reloads the list: index 0 shows 20 cobblestone, and with one type stored,
        // index 5 is EMPTY.
        openInventory();
        assertSame(COBBLESTONE, shown(0).stack().method_7909());
        assertEquals(20, shown(0).amount());
        assertSame(QSRClientStorage.Entry.EMPTY, shown(5));
    }

    @Test
    void pressingAPanelSlotAndReleasingOverASlotTakesOut() {
        storeOnServerAndSync(100);
        openInventory();

        // With 100 stored, pressing slot 0 puts 64 on the client cursor. Releasing at 116, 200
        // over a slot sends them to inventory slot 0 on the server, leaving 36 stored.
        assertTrue(screen.method_25402(143, PANEL_Y, 0));
        assertEquals(64, player.field_7512.method_34255().method_7947());
        assertTrue(screen.method_25406(116, 200, 0));

        assertEquals(64, serverPlayer.method_31548().method_5438(0).method_7947());
        assertEquals(36, QuantumStorageHandler.getStored(serverRing, COBBLESTONE));
        assertTrue(player.field_7512.method_34255().method_7960());
    }

    @Test
    void releasingOutsidePanelAndSlotsDrops() {
        storeOnServerAndSync(100);
        openInventory();

        screen.method_25402(143, PANEL_Y, 0);
        // The point 10, 10 is outside the panel and every slot, so the release drops one entity of
        // 64 into the server world.
        screen.method_25406(10, 10, 0);

        var dropped = (class_1542) serverPlayer.method_37908().entities.getFirst();
        assertEquals(64, dropped.method_6983().method_7947());
        assertTrue(player.field_7512.method_34255().method_7960());
    }

    @Test
    void tickKeepsContentsCurrentUntilAnotherScreenOpens() {
        openInventory();
        var clientRing = TrinketHelper.findRing(player);
        // The client ring is changed directly, and one client tick then shows 5.
        QuantumStorageHandler.addAllowedItem(clientRing, new class_1799(COBBLESTONE, 5));
        ClientTickEvent.CLIENT_POST.invoker().tick(class_310.method_1551());
        assertEquals(5, shown(0).amount());

        // With another screen current, ticks stop refreshing: 5 more are added, yet 5 still shows.
        class_310.method_1551().field_1755 = new class_437();
        ClientTickEvent.CLIENT_POST.invoker().tick(class_310.method_1551());
        QuantumStorageHandler.addStored(clientRing, new class_1799(COBBLESTONE, 5));
        ClientTickEvent.CLIENT_POST.invoker().tick(class_310.method_1551());
        assertEquals(5, shown(0).amount());
    }

    @Test
    void panelDrawsSixSlotsItemsCountsAndTooltip() throws Exception {
        var clientRing = TrinketHelper.findRing(player);
        // 999, 1500 and 2,500,000 are stored. The counts read 999, 1k and 2M, so 1500 shows 1k
        // rather than 2k, and empty slots show 0.
        QuantumStorageHandler.addAllowedItem(clientRing, new class_1799(COBBLESTONE, 999));
        QuantumStorageHandler.addAllowedItem(clientRing, new class_1799(DIRT, 1500));
        QuantumStorageHandler.addAllowedItem(clientRing, new class_1799(TestGame.item("sand"), 2_500_000));
        openInventory();
        var context = new class_332();

        // The mouse at 140, 230 is over slot 0, giving exactly one tooltip.
        screen.method_25420(context, 140, 230, 0f);

        var calls = context.calls;
        var sprites = calls.stream().filter(c -> c.what().equals("sprite")).toList();
        for (int i = 0; i < 6; i++) {
            // Slot i's frame is at x 134 + 18i, y 226, e.g. slot 2 at 170.
            assertEquals(new class_332.Call("sprite", 134 + 18 * i, 226, class_2960.method_60656("container/slot")), sprites.get(i));
        }
        assertEquals(List.of("999", "1k", "2M", "0", "0", "0"), calls.stream().filter(c -> c.what().equals("count")).map(c -> (String) c.detail()).toList());
        var item = calls.stream().filter(c -> c.what().equals("item")).findFirst().orElseThrow();
        // Items sit one pixel inside the frame: 135, 227 for slot 0.
        assertEquals(List.of(135, 227, COBBLESTONE), List.of(item.x(), item.y(), ((class_1799) item.detail()).method_7909()));
        assertEquals(1, calls.stream().filter(c -> c.what().equals("tooltip")).count());
        var texture = class_2960.method_60655("quantumtools", "textures/gui/qsr_slot_bg.png");
        // The background is drawn first, at 128, 220, six pixels left of and above slot 0. Its
        // image is 120 by 30, six 18-wide slots plus 12.
        assertEquals(new class_332.Call("texture", 128, 220, texture), calls.getFirst());
        var image = ImageIO.read(getClass().getResource("/assets/" + texture.namespace + "/" + texture.path));
        assertEquals(List.of(120, 30), List.of(image.getWidth(), image.getHeight()));
    }

    @Test
    void clientStoragePadsWithEmptyAndKeepsTheFirstSix() {
        var entry = new QSRClientStorage.Entry(new class_1799(COBBLESTONE), 1);
        // Two entries are padded with four EMPTY to make six; nine entries are cut to the first
        // six.
        QSRClientStorage.update(List.of(entry, entry));
        assertEquals(List.of(entry, entry, QSRClientStorage.Entry.EMPTY, QSRClientStorage.Entry.EMPTY, QSRClientStorage.Entry.EMPTY, QSRClientStorage.Entry.EMPTY), QSRClientStorage.getEntries());
        var other = new QSRClientStorage.Entry(new class_1799(DIRT), 2);
        QSRClientStorage.update(Stream.concat(Collections.nCopies(6, entry).stream(), Collections.nCopies(3, other).stream()).toList());
        assertEquals(Collections.nCopies(6, entry), QSRClientStorage.getEntries());
    }

    @Test
    void mixinsNameTheGameMembersByIntermediaryNames() throws Exception {
        // Collects each injection's target, point and cancellable flag by reflection and compares
        // them sorted; the accessor and invoker targets are compared the same way below.
        var injected = Arrays.stream(AbstractContainerScreenMixin.class.getDeclaredMethods())
                .filter(m -> m.isAnnotationPresent(Inject.class)).map(m -> m.getAnnotation(Inject.class))
                .map(i -> i.method()[0] + " " + i.at()[0].value() + " " + i.cancellable()).sorted().toList();
        assertEquals(List.of("method_25402 HEAD true", "method_25403 HEAD true", "method_25406 HEAD true", "method_25420 TAIL false"), injected);
        var accessed = Arrays.stream(AbstractContainerScreenAccessor.class.getDeclaredMethods())
                .map(m -> m.isAnnotationPresent(Accessor.class) ? m.getAnnotation(Accessor.class).value() : m.getAnnotation(Invoker.class).value())
                .sorted().toList();
        assertEquals(List.of("field_2776", "field_2779", "field_2792", "field_2800", "method_64240"), accessed);
        // Both classes must be listed under the client key of quantumtools.mixins.json.
        assertEquals("[\"AbstractContainerScreenAccessor\",\"AbstractContainerScreenMixin\"]",
                TestGame.resource("quantumtools.mixins.json").get("client").toString());
    }
}
