/*
 * Tests the Matrix Pickaxe in a small world. Before each test a new world and player are built and
 * the pickaxe is put in inventory slot 0. fill lays 3x3 layers around ORIGIN, the break is run
 * through player.field_13974.method_14266 at ORIGIN, and air checks which offsets were cleared.
 * The area tests cover the 3x3x3 cube and what it leaves standing, the cube's shift upward, and
 * sneaking. The rest pin the tool settings, the repair tag, and the smithing template's texts and
 * recipe file.
 */
package dev.gardetec.items;

import com.google.gson.JsonObject;

import dev.gardetec.TestGame;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_5250;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8052;
import net.minecraft.class_9886;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static dev.gardetec.TestGame.resource;
import static org.junit.jupiter.api.Assertions.*;

class MatrixPickaxeTest {
    /**
     * Carries tag field_33715, the same tag the pickaxe's effectiveBlocks holds, as
     * pickaxeIsAFireproofMatrixTool asserts.
     */
    static final class_2680 STONE = new class_2680(1.5f, class_3481.field_33715);
    static final class_2338 ORIGIN = new class_2338(0, 10, 0);
    /**
     * Rebuilt before every test, so blocks placed by one test never reach another.
     */
    class_1937 world;
    class_3222 player;

    @BeforeAll
    static void start() throws Exception {
        TestGame.start(EnvType.CLIENT);
    }

    @BeforeEach
    void holdPickaxe() {
        world = new class_1937(new MinecraftServer());
        player = new class_3222(world);
        player.method_31548().method_5447(0, new class_1799(ModItems.MATRIX_PICKAXE.get()));
    }

    /**
     * y values are offsets from ORIGIN and both ends are included, e.g. fill(-2, 1, STONE) sets
     * four layers of nine, 36 blocks.
     */
    void fill(int fromY, int toY, class_2680 state) {
        for (int y = fromY; y <= toY; y++)
            for (int x = -1; x <= 1; x++)
                for (int z = -1; z <= 1; z++) world.setBlockState(ORIGIN.method_10069(x, y, z), state);
    }

    /**
     * Takes the same ORIGIN-relative offsets as fill.
     */
    boolean air(int x, int y, int z) {
        return world.method_8320(ORIGIN.method_10069(x, y, z)).method_26215();
    }

    @Test
    void breaksTheToolTaggedBreakableCubeAroundTheBlock() {
        // Stone fills y -2 to 1, then four blocks in the cube are replaced. One with -1f and one
        // with no tag must stay; the two carrying tags field_33713 and field_33716 must still
        // break.
        fill(-2, 1, STONE);
        world.setBlockState(ORIGIN.method_10069(1, 1, 1), new class_2680(-1f, class_3481.field_33715));
        world.setBlockState(ORIGIN.method_10069(-1, -1, -1), new class_2680(0.8f));
        world.setBlockState(ORIGIN.method_10069(1, 0, 0), new class_2680(2f, class_3481.field_33713));
        world.setBlockState(ORIGIN.method_10069(0, -1, 1), new class_2680(0.5f, class_3481.field_33716));

        assertTrue(player.field_13974.method_14266(ORIGIN));

        int broken = 0;
        for (int x = -1; x <= 1; x++)
            for (int y = -1; y <= 1; y++)
                for (int z = -1; z <= 1; z++) if (air(x, y, z)) broken++;
        // The 27 positions in the cube minus the two that stay gives 25.
        assertEquals(25, broken);
        assertFalse(air(1, 1, 1), "unbreakable");
        assertFalse(air(-1, -1, -1), "untagged");
        // Stone below the cube is left untouched.
        assertFalse(air(0, -2, 0), "outside the cube");
    }

    @Test
    void cubeMovesUpWhenTheLayerAboveIsAir() {
        // Layer 1 is left as air with stone at layer 2, so the cleared cube shifts to y 0 to 2:
        // layer 2 is cleared and layer -1 stays.
        fill(-1, 0, STONE);
        fill(2, 2, STONE);

        player.field_13974.method_14266(ORIGIN);

        assertTrue(air(1, 0, 1) && air(0, 2, 0) && air(-1, 2, 1));
        assertFalse(air(0, -1, 0) || air(1, -1, -1));
    }

    @Test
    void sneakingBreaksOnlyTheBlock() {
        fill(-1, 1, STONE);
        // With sneaking set, only ORIGIN is cleared; its neighbours above, beside and below all
        // stay.
        player.sneaking = true;

        player.field_13974.method_14266(ORIGIN);

        assertTrue(air(0, 0, 0));
        assertFalse(air(0, 1, 0) || air(1, 0, 0) || air(0, -1, 0));
    }

    @Test
    void pickaxeIsAFireproofMatrixTool() {
        var settings = ModItems.MATRIX_PICKAXE.get().settings;
        var repairTag = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("quantumtools", "matrix_tool_materials"));
        // The material's values and its repair tag quantumtools:matrix_tool_materials must match
        // exactly.
        assertEquals(new class_9886(class_3481.field_49925, 4062, 8f, 4f, 15, repairTag), settings.toolMaterial);
        assertSame(class_3481.field_33715, settings.effectiveBlocks);
        assertTrue(settings.fireproof);
        // Only the tag's first value is checked.
        assertEquals("minecraft:netherite_ingot", resource("data/quantumtools/tags/item/matrix_tool_materials.json").getAsJsonArray("values").get(0).getAsString());
    }

    @Test
    void templateTextsAreTranslatedAndRecipeUpgradesNetheritePickaxe() {
        var template = (class_8052) ModItems.MATRIX_UPGRADE_SMITHING_TEMPLATE.get();
        JsonObject lang = resource("assets/quantumtools/lang/en_us.json");
        // Each template text must be a class_5250 whose key is in en_us.json; the failing key is
        // the message.
        for (var text : template.texts) assertTrue(lang.has(((class_5250) text).key), ((class_5250) text).key);
        assertEquals(List.of(class_2960.method_60656("item/empty_slot_pickaxe")), template.emptyBaseSlotTextures);
        assertEquals(List.of(class_2960.method_60656("item/empty_slot_ingot")), template.emptyAdditionsSlotTextures);

        JsonObject recipe = resource("data/quantumtools/recipe/matrix_pickaxe_smithing.json");
        // The recipe is checked as JSON fields, not loaded as a recipe.
        assertEquals("minecraft:smithing_transform", recipe.get("type").getAsString());
        assertEquals("quantumtools:matrix_upgrade_smithing_template", recipe.get("template").getAsString());
        assertEquals("minecraft:netherite_pickaxe", recipe.get("base").getAsString());
        assertEquals("quantumtools:matrix_pickaxe", recipe.getAsJsonObject("result").get("id").getAsString());
    }
}
