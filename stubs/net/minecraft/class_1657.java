// Stand-in for Minecraft's PlayerEntity: inventory, stats, the open trade screen, and the data save/load hooks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1657 extends class_1309 {
    public final class_1661 inventory = new class_1661(this);
    public final Map<class_2960, Integer> stats = new HashMap<>();
    public class_1728 menu;

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    /**
     * Both data hooks are empty; Minecraft's player writes and reads its data.
     */
    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    public void method_7281(class_2960 stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void openMenu(class_1728 menu, class_2561 title) {
        this.menu = menu;
        System.out.println("Screen: " + title);
    }
}
