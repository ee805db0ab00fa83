// Stand-in for Minecraft 1.21.4's Item (class_1792): keeps the settings it was built with.
package net.minecraft;

public class class_1792 implements class_1935 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    public int method_7882() {
        return settings.maxCount;
    }

    /** Called after the item has broken a block; the plain item does nothing more. */
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        return false;
    }

    public static class class_1793 {
        public int maxCount = 64;
        public class_1814 rarity;
        public boolean fireproof;
        public class_5321<class_1792> registryKey;
        public class_9886 toolMaterial;
        public class_6862<?> effectiveBlocks;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }
    }
}
