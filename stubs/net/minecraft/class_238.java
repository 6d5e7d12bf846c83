// Stand-in for Minecraft's Box, along the stand-in world's one axis.
package net.minecraft;

public record class_238(double minX, double maxX) {
    public class_238 method_1014(double value) {
        return new class_238(minX - value, maxX + value);
    }

    public boolean intersects(class_238 other) {
        return minX < other.maxX && maxX > other.minX;
    }
}
