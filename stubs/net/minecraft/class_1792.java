// Stand-in for Minecraft's Item.
package net.minecraft;

public record class_1792(String name) implements class_1935 {
    @Override
    public String toString() {
        return name;
    }
}
