// Stand-in for Minecraft's RaiderEntity: targets the nearest player on its own.
package net.minecraft;

public class class_3763 extends class_1314 {
    public class_3763(class_1299<?> type, class_1937 world) {
        super(type, world);
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false, null));
    }
}
