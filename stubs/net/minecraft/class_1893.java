// Stand-in for Minecraft's Enchantments: the keys of the data-driven enchantments.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9111 = of("protection"), field_9095 = of("fire_protection"),
            field_9129 = of("feather_falling"), field_9107 = of("blast_protection"), field_9096 = of("projectile_protection"),
            field_9127 = of("respiration"), field_9128 = of("depth_strider"), field_9118 = of("sharpness"),
            field_9123 = of("smite"), field_9121 = of("knockback"), field_9098 = of("quick_charge"), field_9101 = of("mending"),
            field_9124 = of("fire_aspect"), field_9110 = of("looting"), field_9131 = of("efficiency"),
            field_9099 = of("silk_touch"), field_9119 = of("unbreaking"), field_9130 = of("fortune"), field_9103 = of("power"),
            field_9116 = of("punch"), field_9126 = of("flame"), field_9125 = of("infinity"), field_9132 = of("piercing");

    private static class_5321<class_1887> of(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", path));
    }
}
