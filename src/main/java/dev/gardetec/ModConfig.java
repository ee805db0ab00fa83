/*
 * Holds two drop chances as fractions, each defaulting to 0.01; ConfigField attaches a comment for
 * the config library, and the getters return the boxed values.
 */
package dev.gardetec;

import dev.gardetec.jconfiglib.ConfigField;

public class ModConfig {
    @ConfigField(comment = "0.01 means 1%")
    private Float quantumStorageRingDropChance = 0.01f;
    @ConfigField(comment = "0.01 means 1%")
    private Float matrixPickaxeUpgradeDropChance = 0.01f;

    public Float getQuantumStorageRingDropChance() {
        return quantumStorageRingDropChance;
    }

    public Float getMatrixPickaxeUpgradeDropChance() {
        return matrixPickaxeUpgradeDropChance;
    }
}
