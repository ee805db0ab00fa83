// Stand-in for Minecraft 1.21.4's BlockTags (class_3481): the block tags the mod names.
package net.minecraft;

public class class_3481 {
    /**
     * Builds the block registry key itself, where the game takes it from RegistryKeys.
     */
    private static final class_5321<class_2378<Object>> BLOCK = class_5321.ofRegistry(class_2960.method_60656("block"));
    public static final class_6862<Object> field_33713 = class_6862.method_40092(BLOCK, class_2960.method_60656("mineable/axe"));
    public static final class_6862<Object> field_33715 = class_6862.method_40092(BLOCK, class_2960.method_60656("mineable/pickaxe"));
    public static final class_6862<Object> field_33716 = class_6862.method_40092(BLOCK, class_2960.method_60656("mineable/shovel"));
    public static final class_6862<Object> field_49925 = class_6862.method_40092(BLOCK, class_2960.method_60656("incorrect_for_netherite_tool"));
}
