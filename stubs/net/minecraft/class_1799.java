// Stand-in for Minecraft's ItemStack: an item, a count and its components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    private final class_1935 item;
    private final int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item, int count) {
        this.item = item;
        this.count = count;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        var enchantments = new class_9304.class_9305((class_9304) components.getOrDefault(class_9334.field_49633, class_9304.field_49385));
        enchantments.method_57547(enchantment, level);
        components.put(class_9334.field_49633, enchantments.method_57549());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    @Override
    public String toString() {
        return count + " " + item + (components.isEmpty() ? "" : " " + components);
    }
}
