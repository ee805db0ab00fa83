package dev.gardetec;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.gardetec.fabric.PlatformHelperImpl;

public class PlatformHelper {
    /**
     * It returns a boolean that indicates whether the physical client exists.
     *
     * @return {@code true} if this is the physical client.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean isPhysicalClient() {
        // Delegates to the Fabric implementation, so the answer comes from the loader's
        // environment type.
        return PlatformHelperImpl.isPhysicalClient();
    }

    /**
     * Both checks compare one environment value, so at most one of the two methods returns true.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static boolean isPhysicalServer() {
        return PlatformHelperImpl.isPhysicalServer();
    }


}
