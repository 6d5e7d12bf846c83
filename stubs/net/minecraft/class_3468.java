// Stand-in for Minecraft's Stats.
package net.minecraft;

public class class_3468 {
    public static final class_2960 field_15384 = class_2960.method_60655("minecraft", "talked_to_villager");
}
