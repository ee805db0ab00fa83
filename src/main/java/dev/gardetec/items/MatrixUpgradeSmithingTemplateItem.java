/*
 * Smithing template item whose four tooltip texts come from translation keys in the quantumtools
 * namespace and whose slots show one empty-slot icon each: a pickaxe for the base and an ingot for
 * the addition. The constructor passes these texts, both icon lists and the properties with a
 * rarity set to the smithing-template superclass.
 */
package dev.gardetec.items;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_8052;

public class MatrixUpgradeSmithingTemplateItem extends class_8052 implements CustomItem {
    private static final class_124 TITLE_FORMAT = class_124.field_1080;
    private static final class_124 DESCRIPTION_FORMAT = class_124.field_1078;

    /**
     * method_646 builds the key from a type and an id, e.g.
     * item.quantumtools.matrix_upgrade_smithing_template.applies_to; only the two description
     * lines get DESCRIPTION_FORMAT.
     */
    private static final class_2561 MATRIX_UPGRADE_APPLIES_TO = class_2561.method_43471(class_156.method_646("item", class_2960.method_60655("quantumtools", "matrix_upgrade_smithing_template.applies_to"))).method_27692(DESCRIPTION_FORMAT);
    private static final class_2561 MATRIX_UPGRADE_INGREDIENTS = class_2561.method_43471(class_156.method_646("item", class_2960.method_60655("quantumtools", "matrix_upgrade_smithing_template.ingredients"))).method_27692(DESCRIPTION_FORMAT);
    private static final class_2561 MATRIX_UPGRADE_BASE_SLOT_DESCRIPTION = class_2561.method_43471(class_156.method_646("item", class_2960.method_60655("quantumtools", "matrix_upgrade_smithing_template.base_slot_description")));
    private static final class_2561 MATRIX_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = class_2561.method_43471(class_156.method_646("item", class_2960.method_60655("quantumtools", "matrix_upgrade_smithing_template.additions_slot_description")));
    /**
     * method_60656 takes only a path, so these ids use the default minecraft namespace.
     */
    private static final class_2960 EMPTY_SLOT_PICKAXE = class_2960.method_60656("item/empty_slot_pickaxe");
    private static final class_2960 EMPTY_SLOT_INGOT = class_2960.method_60656("item/empty_slot_ingot");

    public MatrixUpgradeSmithingTemplateItem(class_1792.class_1793 props) {
        super(MATRIX_UPGRADE_APPLIES_TO, MATRIX_UPGRADE_INGREDIENTS, MATRIX_UPGRADE_BASE_SLOT_DESCRIPTION, MATRIX_UPGRADE_ADDITIONS_SLOT_DESCRIPTION, createMatrixUpgradeIconList(), createMatrixUpgradeMaterialList(), props.method_7894(class_1814.field_8907));
    }

    /**
     * Returns an immutable one-element list, so the base slot has only the pickaxe icon.
     */
    private static List<class_2960> createMatrixUpgradeIconList() {
        return List.of(EMPTY_SLOT_PICKAXE);
    }

    private static List<class_2960> createMatrixUpgradeMaterialList() {
        return List.of(EMPTY_SLOT_INGOT);
    }

    @Override
    public class_5321<class_1761> getItemGroup() {
        return class_7706.field_41062;
    }
}
