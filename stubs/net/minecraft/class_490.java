// Stand-in for Minecraft 1.21.4's InventoryScreen (class_490): the player's own inventory screen.
package net.minecraft;

public class class_490 extends class_465<class_1703> {
    public class_490(class_1657 player) {
        super(player.field_7512);
    }
}
