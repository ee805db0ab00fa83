/*
 * Answers whether the process is a physical client or a physical server by comparing the Fabric
 * loader's environment type against the matching EnvType.
 */
package dev.gardetec.fabric;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class PlatformHelperImpl {
    public static boolean isPhysicalClient() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }

    public static boolean isPhysicalServer() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER;
    }
}
