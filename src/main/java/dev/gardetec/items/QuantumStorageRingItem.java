/*
 * Ring item whose constructor caps the stack size at 1 and sets a rarity; getItemGroup names the
 * creative tab it is listed in.
 */
package dev.gardetec.items;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_5321;
import net.minecraft.class_7706;

public class QuantumStorageRingItem extends class_1792 implements CustomItem {
    public QuantumStorageRingItem(class_1792.class_1793 props) {
        super(props.method_7889(1).method_7894(class_1814.field_8904));
    }

    @Override
    public class_5321<class_1761> getItemGroup() {
        return class_7706.field_41060;
    }
}
