package dev.gardetec.qsring;

import dev.emi.trinkets.api.TrinketsApi;
import dev.gardetec.items.ModItems;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public final class TrinketHelper {
    /**
     * The Quantum Storage Ring worn in a trinket slot, or class_1799.field_8037 when there is none.
     */
    public static class_1799 findRing(class_1657 player) {
        return TrinketsApi.getTrinketComponent(player)
                .flatMap(component -> component.getEquipped(ModItems.QUANTUM_STORAGE_RING.get()).stream().findFirst())
                .map(pair -> pair.method_15441())
                .orElse(class_1799.field_8037);
    }
}
