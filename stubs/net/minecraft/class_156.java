// Stand-in for Minecraft 1.21.4's Util (class_156): translation keys from ids.
package net.minecraft;

public class class_156 {
    public static String method_646(String type, class_2960 id) {
        return type + "." + id.namespace + "." + id.path.replace('/', '.');
    }
}
