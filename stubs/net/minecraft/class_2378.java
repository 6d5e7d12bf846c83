// Stand-in for Minecraft's Registry type.
package net.minecraft;

public interface class_2378<T> {
}
