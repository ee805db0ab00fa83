// Stand-in for Minecraft 1.21.4's ServerPlayerInteractionManager (class_3225): breaks blocks for its player.
package net.minecraft;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** Removes the block, then, as the game does, lets the item in the main hand know of the break. */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        world.setBlockState(pos, class_2680.AIR);
        class_1661 inventory = player.method_31548();
        class_1799 stack = inventory.method_5438(inventory.selectedSlot);
        if (!stack.method_7960()) stack.method_7909().method_7879(stack, world, state, pos, player);
        return true;
    }
}
