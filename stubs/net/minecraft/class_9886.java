// Stand-in for Minecraft 1.21.4's ToolMaterial (class_9886): applies itself to item settings.
package net.minecraft;

public record class_9886(class_6862<?> incorrectBlocksForDrops, int durability, float speed, float attackDamageBonus,
                         int enchantmentValue, class_6862<class_1792> repairItems) {
    public class_1792.class_1793 method_61663(class_1792.class_1793 settings, class_6862<?> effectiveBlocks, float attackDamage, float attackSpeed) {
        settings.toolMaterial = this;
        settings.effectiveBlocks = effectiveBlocks;
        return settings.method_7889(1);
    }
}
