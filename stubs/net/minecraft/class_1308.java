// Stand-in for Minecraft's MobEntity: goal and target selectors, a target and attributes; a tick runs the goals.
package net.minecraft;

import java.util.Map;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected class_5132 attributes = new class_5132(Map.of());
    private class_1309 target;

    public class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        if (target != this.target) {
            System.out.println(target == null ? this + " stops targeting " + this.target : this + " targets " + target);
        }
        this.target = target;
    }

    /**
     * Empty here; Minecraft's mob stores this attacking flag in its tracked data.
     */
    public void method_19540(boolean attacking) {
    }

    public void tick() {
        field_6185.tick();
        field_6201.tick();
    }
}
