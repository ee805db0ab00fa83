// Stand-in for Minecraft 1.21.4's RegistryKeys (class_7924): the registry keys the mod names.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60656("item"));
    public static final class_5321<class_2378<class_9331<?>>> field_49659 = class_5321.ofRegistry(class_2960.method_60656("data_component_type"));
}
