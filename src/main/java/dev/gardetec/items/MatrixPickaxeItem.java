/*
 * Pickaxe that, when a server player breaks a block with it, also breaks the surrounding 3x3x3
 * cube, skipping the block just mined. method_7879 wraps the area break in a per-thread flag, so
 * blocks broken through the player's interaction manager, which can call back into method_7879, do
 * not start another cube. mine3x3x3 first asks isLayerAllAir about the layer above, then walks the
 * 27 positions and breaks those in the chosen tags with non-negative hardness.
 */
package dev.gardetec.items;

import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7924;
import net.minecraft.class_9886;

public class MatrixPickaxeItem extends class_1792 implements CustomItem {
    /**
     * ThreadLocal gives each thread its own flag, starting as false.
     */
    private static final ThreadLocal<Boolean> IS_MINING = ThreadLocal.withInitial(() -> false); // Guard to prevent recursive mining
    /**
     * Item tag quantumtools:matrix_tool_materials, passed as the material's last argument.
     */
    private static final class_6862<class_1792> MATRIX_TOOL_MATERIALS_TAG = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("quantumtools", "matrix_tool_materials"));

    private static final class_9886 MATRIX_MATERIAL = new class_9886(
            class_3481.field_49925,
            4062,
            8f,
            4.0f,
            15,
            MATRIX_TOOL_MATERIALS_TAG
    );

    public MatrixPickaxeItem(class_1792.class_1793 props) {
        super(MATRIX_MATERIAL.method_61663(props.method_24359(), class_3481.field_33715, 1.0F, -2.8f));
    }

    @Override
    public boolean method_7879(final class_1799 stack, final class_1937 level, final class_2680 state, final class_2338 pos, final class_1309 entity) {
        // Acts only on the logical server and only for a server player; client calls and other
        // entities fall through to the base method.
        if (!level.method_8608() && entity instanceof class_3222 player) {
            // A re-entrant call from a neighbouring break runs only the base behaviour.
            if (IS_MINING.get()) { // Avoid recursive mining
                return super.method_7879(stack, level, state, pos, entity);
            }
            try {
                IS_MINING.set(true);
                mine3x3x3(level, pos, player, stack);
            } finally {
                IS_MINING.set(false);
            }
            return super.method_7879(stack, level, state, pos, entity);
        }
        return super.method_7879(stack, level, state, pos, entity);
    }

    private void mine3x3x3(class_1937 level, class_2338 origin, class_3222 player, class_1799 stack) {
        // Perform the mining logic
        if (player.method_5715()) {
            return; // Disable 3x3x3 mining if the player is sneaking
        }
        class_2338 initialOrigin = origin;  // Keep track of the original position
        // Example: mining a block at y=64 with all nine blocks at y=65 being air moves the cube to
        // span y=64..66 instead of y=63..65.
        boolean topLayerAir = isLayerAllAir(level, origin, 1);
        if (topLayerAir) {
            origin = origin.method_10084(); // Adjust origin if top layer is all air
        }
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 target = origin.method_10069(dx, dy, dz);
                    // Compares with initialOrigin rather than origin, so the mined block is
                    // skipped even when the cube is shifted up; it then sits at dy=-1.
                    if (target.equals(initialOrigin)) {  // Skip the mined block
                        continue;
                    }
                    class_2680 targetState = level.method_8320(target);
                    // A block qualifies if it is in any of these three block tags.
                    boolean effective = targetState.method_26164(class_3481.field_33715) ||
                            targetState.method_26164(class_3481.field_33713) ||
                            targetState.method_26164(class_3481.field_33716);

                    // Avoid unbreakable blocks (like bedrock, whose hardness is -1.0)
                    if (effective && targetState.method_26214(level, target) >= 0f) {
                        player.field_13974.method_14266(target); // Break the block
                    }
                }
            }
        }
    }

    // Helper method to check if all blocks in a layer are air
    private boolean isLayerAllAir(class_1937 level, class_2338 center, int layerOffset) {
        // Scans the 3x3 square at the given vertical offset from center.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2338 layerPos = center.method_10069(dx, layerOffset, dz);
                if (!level.method_8320(layerPos).method_26215()) {
                    return false; // If any block is not air, return false
                }
            }
        }
        return true; // All blocks are air in the layer
    }

    @Override
    public class_5321<class_1761> getItemGroup() {
        return class_7706.field_41060;
    }
}
