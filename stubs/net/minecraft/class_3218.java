// Stand-in for Minecraft's ServerWorld: a named dimension.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final String name;

    public class_3218(String name) {
        super(false);
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
