// Stand-in for Minecraft's RegistryWrapper.
package net.minecraft;

public interface class_7225<T> {
    interface class_7226<T> extends class_7225<T> {
        class_6880.class_6883<T> method_46747(class_5321<T> key);
    }
}
