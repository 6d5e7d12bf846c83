// Stand-in for Minecraft's ItemEnchantmentsComponent: levels by enchantment.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    private class_9304(Map<class_6880<class_1887>, Integer> levels) {
        this.levels = levels;
    }

    @Override
    public String toString() {
        return levels.toString();
    }

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;

        public class_9305(class_9304 enchantments) {
            levels = new LinkedHashMap<>(enchantments.levels);
        }

        /**
         * Stores any level; Minecraft's drops levels of zero or less and caps at 255.
         */
        public void method_57547(class_6880<class_1887> enchantment, int level) {
            levels.put(enchantment, level);
        }

        public class_9304 method_57549() {
            return new class_9304(levels);
        }
    }
}
