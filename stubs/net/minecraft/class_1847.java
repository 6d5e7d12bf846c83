// Stand-in for Minecraft's Potions.
package net.minecraft;

public class class_1847 {
    public static final class_6880<class_1842> field_8982 = of("poison"), field_8996 = of("slowness"), field_9004 = of("harming"),
            field_8963 = of("healing"), field_8986 = of("regeneration"), field_8978 = of("strength"),
            field_9005 = of("swiftness"), field_8987 = of("fire_resistance"), field_8997 = of("invisibility");

    private static class_6880<class_1842> of(String path) {
        return new class_6880.class_6883<>(new class_5321<>(class_2960.method_60655("minecraft", path)));
    }
}
