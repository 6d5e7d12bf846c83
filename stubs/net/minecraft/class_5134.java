// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23721 =
            new class_6880.class_6883<>(new class_5321<>(class_2960.method_60655("minecraft", "generic.attack_damage")));
}
