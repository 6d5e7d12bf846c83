// Stand-in for Minecraft's Entity: a type, a world and a position along the stand-in world's one axis.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    public class_1937 world;
    public double x;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public final class_238 method_5829() {
        return new class_238(x - 0.3, x + 0.3);
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
