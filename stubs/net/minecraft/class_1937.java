// Stand-in for Minecraft's World: its entities, a random source and the registries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = new class_5819();
    private final class_5455 registries = new class_5455();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /**
     * Takes no predicate, unlike Minecraft's World lookup, and boxes overlap on one axis.
     */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(type::isInstance).filter(entity -> entity.method_5829().intersects(box)).map(type::cast).toList();
    }

    public class_5819 method_8409() {
        return random;
    }

    public class_5455 method_30349() {
        return registries;
    }
}
