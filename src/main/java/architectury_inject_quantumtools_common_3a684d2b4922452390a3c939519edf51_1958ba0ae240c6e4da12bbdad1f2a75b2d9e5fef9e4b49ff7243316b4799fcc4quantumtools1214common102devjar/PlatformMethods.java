/*
 * Returns a fixed string naming the Fabric loader as the current platform target.
 */
package architectury_inject_quantumtools_common_3a684d2b4922452390a3c939519edf51_1958ba0ae240c6e4da12bbdad1f2a75b2d9e5fef9e4b49ff7243316b4799fcc4quantumtools1214common102devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
