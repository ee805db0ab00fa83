/*
 * Registers the mod's items through one deferred register and keeps each supplier so creative tabs
 * can be filled later. Each register call derives the id from the class name, defers building the
 * item, and records the supplier; initTabs resolves every supplier and appends it to the tab its
 * CustomItem names.
 */
package dev.gardetec.items;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.gardetec.helpers.StringFormater;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModItems {
    public static final DeferredRegister<class_1792> REGISTER = DeferredRegister.create("quantumtools", class_7924.field_41197);

    /**
     * Insertion order is kept, so tabs receive items in declaration order; a duplicate id would
     * replace the earlier entry.
     */
    private static final Map<class_2960, RegistrySupplier<class_1792>> ITEMS = new LinkedHashMap<>();

    //Items:
    public static RegistrySupplier<class_1792> MATRIX_PICKAXE = register(MatrixPickaxeItem.class, MatrixPickaxeItem::new);
    /**
     * These fields call register during class initialisation, so REGISTER and ITEMS must stay
     * declared above them.
     */
    public static RegistrySupplier<class_1792> MATRIX_UPGRADE_SMITHING_TEMPLATE = register(MatrixUpgradeSmithingTemplateItem.class, MatrixUpgradeSmithingTemplateItem::new);
    public static RegistrySupplier<class_1792> QUANTUM_STORAGE_RING = register(QuantumStorageRingItem.class, QuantumStorageRingItem::new);

    private static <T extends class_1792 & CustomItem> RegistrySupplier<class_1792> register(Class<T> clazz, Function<class_1792.class_1793, T> factory) {
        // replace drops every "Item" substring, e.g. QuantumStorageRingItem becomes
        // QuantumStorageRing before snake-casing.
        String name = StringFormater.toSnakeCase(clazz.getSimpleName().replace("Item", ""));

        class_5321<class_1792> itemRegistryKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("quantumtools", name));

        RegistrySupplier<class_1792> item = REGISTER.register(name, () -> factory.apply(new class_1792.class_1793().method_63686(itemRegistryKey)));
        ITEMS.put(item.getId(), item);
        return item;
    }

    public static void initTabs() {
        for (var supplier : ITEMS.values()) {
            // get() requires REGISTER.register() to have run first.
            class_1792 item = supplier.get();
            if (item instanceof CustomItem ci) {
                CreativeTabRegistry.append(ci.getItemGroup(), item);
            }
        }
    }
}
