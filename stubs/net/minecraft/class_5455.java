// Stand-in for Minecraft's DynamicRegistryManager: a lookup gives the entry for each key it is asked.
package net.minecraft;

public class class_5455 {
    public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registry) {
        return class_6880.class_6883::new;
    }
}
