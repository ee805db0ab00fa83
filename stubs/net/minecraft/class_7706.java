// Stand-in for Minecraft 1.21.4's ItemGroups (class_7706): the keys of the creative tabs the mod fills.
package net.minecraft;

public class class_7706 {
    private static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry(class_2960.method_60656("item_group"));
    public static final class_5321<class_1761> field_41060 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("tools_and_utilities"));
    public static final class_5321<class_1761> field_41062 = class_5321.method_29179(ITEM_GROUP, class_2960.method_60656("ingredients"));
}
