// Stand-in for Minecraft 1.21.4's AbstractBlock (class_4970) and its AbstractBlockState (class_4971):
// a state knows its tags, its hardness and whether it is air.
package net.minecraft;

import java.util.Set;

public abstract class class_4970 {
    public abstract static class class_4971 {
        private final boolean air;
        private final float hardness;
        private final Set<class_6862<?>> tags;

        protected class_4971(boolean air, float hardness, Set<class_6862<?>> tags) {
            this.air = air;
            this.hardness = hardness;
            this.tags = tags;
        }

        public boolean method_26164(class_6862<?> tag) {
            return tags.contains(tag);
        }

        public float method_26214(class_1922 world, class_2338 pos) {
            return hardness;
        }

        public boolean method_26215() {
            return air;
        }
    }
}
