package dev.gardetec.helpers;

public class StringFormater {
    /**
     * Puts an underscore before each inner capital and lowers the case: QuantumStorageRing becomes
     * quantum_storage_ring.
     */
    public static String toSnakeCase(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }
}
